// Stand-in for the XRecyclerView library (not served by any registry): a vertical RecyclerView with
// header views, a load-more footer and a listener asked for the next page at the end of the list.
package com.jcodecraeer.xrecyclerview

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

open class XRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /**
     * Nothing in this stub ever calls onRefresh, because it has no pull-to-refresh header, unlike
     * the XRecyclerView library, which calls it when the list is pulled down.
     */
    interface LoadingListener {
        fun onRefresh()
        fun onLoadMore()
    }

    private val headers = ArrayList<View>()
    private var footView: View = LoadingMoreFooter(context)
    private var footerCallBack: CustomFooterViewCallBack? = null
    private var loadingListener: LoadingListener? = null
    private var wrapAdapter: WrapAdapter? = null
    private var loading = false
    private var noMore = false

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun setLoadingListener(listener: LoadingListener) {
        loadingListener = listener
    }

    fun addHeaderView(view: View) {
        headers.add(view)
        wrapAdapter?.notifyDataSetChanged()
    }

    fun setFootView(view: View, callBack: CustomFooterViewCallBack) {
        footView = view
        footerCallBack = callBack
    }

    @Suppress("UNCHECKED_CAST")
    override fun setAdapter(adapter: Adapter<*>?) {
        wrapAdapter = adapter?.let { WrapAdapter(it as Adapter<ViewHolder>) }
        super.setAdapter(wrapAdapter)
    }

    fun loadMoreComplete() {
        loading = false
        setFooterState(LoadingMoreFooter.STATE_COMPLETE)
        footerCallBack?.onLoadMoreComplete(footView)
    }

    fun setNoMore(noMore: Boolean) {
        loading = false
        this.noMore = noMore
        setFooterState(if (noMore) LoadingMoreFooter.STATE_NOMORE else LoadingMoreFooter.STATE_COMPLETE)
        footerCallBack?.onSetNoMore(footView, noMore)
    }

    private fun setFooterState(state: Int) {
        (footView as? LoadingMoreFooter)?.setState(state)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        val manager = layoutManager as? LinearLayoutManager ?: return
        val wrap = wrapAdapter ?: return
        if (state == SCROLL_STATE_IDLE && loadingListener != null && !loading && !noMore
            && wrap.inner.itemCount > 0 && manager.findLastVisibleItemPosition() >= wrap.itemCount - 1) {
            loading = true
            setFooterState(LoadingMoreFooter.STATE_LOADING)
            footerCallBack?.onLoadingMore(footView)
            loadingListener!!.onLoadMore()
        }
    }

    private class PlainHolder(view: View) : ViewHolder(view)

    private inner class WrapAdapter(val inner: Adapter<ViewHolder>) : Adapter<ViewHolder>() {

        init {
            inner.registerAdapterDataObserver(object : AdapterDataObserver() {
                override fun onChanged() = notifyDataSetChanged()
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            })
        }

        override fun getItemCount() = headers.size + inner.itemCount + 1

        override fun getItemViewType(position: Int): Int = when {
            position < headers.size -> TYPE_HEADER + position
            position == itemCount - 1 -> TYPE_FOOTER
            else -> inner.getItemViewType(position - headers.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = when {
                viewType == TYPE_FOOTER -> footView
                viewType >= TYPE_HEADER -> headers[viewType - TYPE_HEADER]
                else -> return inner.onCreateViewHolder(parent, viewType)
            }
            view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return PlainHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder !is PlainHolder) inner.onBindViewHolder(holder, position - headers.size)
        }
    }

    companion object {
        private const val TYPE_FOOTER = 100000
        private const val TYPE_HEADER = 100001
    }
}
