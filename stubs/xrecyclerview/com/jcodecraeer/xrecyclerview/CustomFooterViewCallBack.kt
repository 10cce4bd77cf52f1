// Stand-in for the XRecyclerView library (not served by any registry): only the members the app calls.
package com.jcodecraeer.xrecyclerview

import android.view.View

interface CustomFooterViewCallBack {
    fun onLoadingMore(yourFooterView: View)
    fun onLoadMoreComplete(yourFooterView: View)
    fun onSetNoMore(yourFooterView: View, noMore: Boolean)
}
