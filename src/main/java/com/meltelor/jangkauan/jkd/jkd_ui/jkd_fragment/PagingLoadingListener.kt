/*
 * Passes the list's load-more event to the fragment's presenter, which requests the next page;
 * pull-to-refresh from this list does nothing.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_fragment

import observer.core.core.core.observer.page.PagePresenter
import com.jcodecraeer.xrecyclerview.XRecyclerView

class PagingLoadingListener(private val fragment: JKDMainFragment) : XRecyclerView.LoadingListener {
    override fun onRefresh() {
        // Refresh events are ignored
    }

    override fun onLoadMore() {
        // The presenter must exist before paging begins.
        val mPresenter: PagePresenter = JKDMainFragment.getPresenter(fragment)!!
        mPresenter.nextPage()
    }
}
