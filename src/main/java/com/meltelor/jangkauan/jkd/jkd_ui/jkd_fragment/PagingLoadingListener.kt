package com.meltelor.jangkauan.jkd.jkd_ui.jkd_fragment

import observer.core.core.core.observer.page.PageView
import com.jcodecraeer.xrecyclerview.XRecyclerView

class PagingLoadingListener(private val fragment: JKDMainFragment) : XRecyclerView.LoadingListener {
    override fun onRefresh() {
        // Refresh events are ignored
    }

    override fun onLoadMore() {
        // Throws if the fragment has no presenter; each call asks for the next page.
        val mPresenter: PageView = JKDMainFragment.getPresenter(fragment)!!
        mPresenter.nextPage()
    }
}
