/*
 * Gives XRecyclerView a footer callback whose no-more, loading and complete hooks all leave the
 * footer view as it is.
 */
package com.meltelor.jangkauan.jkd.jkd_view

import android.view.View
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack

// Footer state changes are deliberately ignored
class FootViewManager : CustomFooterViewCallBack {
    /**
     * The show flag is ignored, so nothing changes when the list reports there are no more items.
     */
    override fun onSetNoMore( yourFooterView: View,  show: Boolean) { }
    override fun onLoadingMore( yourFooterView: View) { }
    override fun onLoadMoreComplete( yourFooterView: View) { }
}
