/*
 * Declares a view contract for showing one shop's details and a loading state.
 */
package com.meltelor.jangkauan.jkd.jkd_base.observer

import com.meltelor.jangkauan.jkd.jkd_base.contract.ContextProvider as BaseView

/**
 * Implementers must also provide the members of BaseView, an alias for ContextProvider.
 */
interface ProviderView : BaseView {

    fun show(shopName: String, shopAddress: String, shopUrl: String, shopId: Int)

    fun showLoading()

    fun hideLoading()

}
