package com.meltelor.jangkauan.jkd.jkd_base.jkd_adapter

import android.view.View

internal class ItemLongClickListener(private val imageLoader: BaseRecyclerAdapter<*, *>, private val data: Any) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        if (BaseRecyclerAdapter.getLongClickListener(imageLoader) != null) {
            BaseRecyclerAdapter.getLongClickListener(imageLoader)!!.onItemLongClick(v.context, data)
        }
        // Returns false so the long click stays unconsumed and the view's own handling still runs.
        return false
    }
}
