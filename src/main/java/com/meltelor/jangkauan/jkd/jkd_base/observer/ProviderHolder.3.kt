package com.meltelor.jangkauan.jkd.jkd_base.observer

import com.meltelor.jangkauan.jkd.jkd_base.mvp.ContextProvider

interface ProviderHolder : ContextProvider {



    /**
     * AuthPresenter calls this when a provider is already set or the config check fails.
     */
    fun showLoading()

}
