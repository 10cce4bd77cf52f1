package com.meltelor.jangkauan.jkd.jkd_base.observer

import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDDetailsEntity
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity
import com.meltelor.jangkauan.jkd.jkd_base.mvp.ContextProvider

/**
 * Also a ContextProvider; show takes either one details entity or a product list.
 */
interface ProviderHolder: ContextProvider {

    fun getParams_2(): Map<String, Any>

    fun show(details: JKDDetailsEntity)

    fun show(products: List<JKDProductEntity>)

    fun dismissLoading()

}
