/*
 * Forwards a long press to the adapter's current long-click listener, reporting it consumed only
 * if that listener exists.
 */
package com.meltelor.jangkauan.jkd.jkd_base.jkd_adapter

import android.view.View

internal class ItemLongClickListener<T>(private val adapter: BaseRecyclerAdapter<T, *>, private val item: T) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val listener = BaseRecyclerAdapter.getLongClickListener(adapter)
        listener?.onItemLongClick(view.context, item)
        return listener != null
    }
}
