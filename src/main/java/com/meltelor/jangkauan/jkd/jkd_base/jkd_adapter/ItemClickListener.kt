/*
 * Forwards a row click to the adapter's click listener, read at click time, with the view's
 * context and item.
 */
package com.meltelor.jangkauan.jkd.jkd_base.jkd_adapter

import android.view.View

internal class ItemClickListener<T>(private val adapter: BaseRecyclerAdapter<T, *>, private val item: T) : View.OnClickListener {

    override fun onClick(view: View) {
        val listener = BaseRecyclerAdapter.getClickListener(adapter)
        listener?.onItemClick(view.context, item)
    }
}
