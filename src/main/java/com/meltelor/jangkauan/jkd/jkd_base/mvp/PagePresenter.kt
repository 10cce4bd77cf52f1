package com.meltelor.jangkauan.jkd.jkd_base.mvp

import com.meltelor.jangkauan.jkd.jkd_base.observer.ProviderHolder

/**
 * What a screen calls on its presenter.
 */
interface PagePresenter : ProviderHolder {
    fun start()
    fun resume()
    fun destroy()
}
