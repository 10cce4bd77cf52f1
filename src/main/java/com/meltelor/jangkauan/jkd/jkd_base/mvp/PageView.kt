package com.meltelor.jangkauan.jkd.jkd_base.mvp

/**
 * What PageLoader and ResultObserver show on a list screen.
 */
interface PageView<T> {
    fun showData(data: MutableList<T>)
    fun showError(msg: String)
    fun showNoMore()
}
