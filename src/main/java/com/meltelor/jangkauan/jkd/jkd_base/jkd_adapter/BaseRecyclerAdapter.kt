/*
 * Generic RecyclerView adapter base that holds a mutable list of models, leaves holder creation
 * and binding to subclasses, and attaches click and long-click listeners to each bound row.
 * onCreateViewHolder caches the context and inflater from the first parent, which inflateView
 * later needs. onBindViewHolder looks up the item, calls bindItem, then wires listeners that read
 * the adapter's current listeners when the row is clicked.
 */
package com.meltelor.jangkauan.jkd.jkd_base.jkd_adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * @param <T> the model type this adapter uses.
 * @param <VH> your [android.support.v7.widget.RecyclerView.ViewHolder]
 */
abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder>() : RecyclerView.Adapter<VH>() {

    interface OnItemClickListener<T> {
        fun onItemClick(context: Context, item: T)
    }

    interface OnItemLongClickListener<T> {
        fun onItemLongClick(context: Context, item: T)
    }


    private var context: Context? = null
    private var layoutInflater: LayoutInflater? = null
    private var data: MutableList<T>? = null
    private var clickListener: OnItemClickListener<T>? = null
    private var longClickListener: OnItemLongClickListener<T>? = null

    fun getItem(position: Int): T? {
        var position = position

        position = Math.max(0, position) // to avoid negative indices

        // positions past the end wrap around to the start of the data
        return if (data != null && data!!.size > 0) {
            // Example: with three items, position 4 returns item 1 (4 % 3) and position -2 returns
            // item 0.
            data!![position % data!!.size]
        } else null
    }

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VH

    abstract fun bindItem(holder: VH, position: Int, item: T?)

    protected fun setItemListeners(holder: VH, position: Int, item: T) {
        // skipViewType is shared by every adapter instance through the companion; rows whose view
        // type equals it, 2 by default, get neither listener.
        if (getItemViewType(position) == skipViewType) {
            return // items of the skipped view type get no listeners
        }

        holder.itemView.setOnClickListener(ItemClickListener(this, item))
        holder.itemView.setOnLongClickListener(ItemLongClickListener(this, item))
    }

    fun replaceData(data: MutableList<T>?) {
        // A different list replaces the old one only after the old list is emptied, which also
        // empties it for any other holder of that list; passing the same list keeps its contents.
        if (this.data != null && this.data !== data) {
            this.data!!.clear()
            this.data = null
        }


        this.data = data
    }

    override fun getItemCount(): Int {
        return if (data == null) 0 else data!!.size
    }

    protected fun inflateView(parent: ViewGroup, layoutId: Int): View {
        return layoutInflater!!.inflate(layoutId, parent, false)
    }

    fun setData(data: MutableList<T>) {
        // replaceData alone doesn't notify the RecyclerView; this adds the full refresh.
        replaceData(data)
        notifyDataSetChanged()
    }

    fun setClickListener(itemClickListener: OnItemClickListener<T>) {
        this.clickListener = itemClickListener
    }

    fun setLongClickListener(itemLongClickListener: OnItemLongClickListener<T>) {
        this.longClickListener = itemLongClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (context == null) {
            context = parent.context
        }
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        return createViewHolder(layoutInflater!!, parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(Math.max(0, position))

        bindItem(holder, position, item)

        // A long-click listener alone attaches nothing: both row listeners depend on the click
        // listener and a non-null item.
        if (clickListener != null && item != null) {
            // attach the item listeners once a click listener is set
            setItemListeners(holder, position, item)
        }
    }

    companion object {

        private val defaultCount = 3
        private var skipViewType = 2

        fun <T> getClickListener(adapter: BaseRecyclerAdapter<T, *>): BaseRecyclerAdapter.OnItemClickListener<T>? {
            return adapter.clickListener
        }

        fun <T> getLongClickListener(adapter: BaseRecyclerAdapter<T, *>): BaseRecyclerAdapter.OnItemLongClickListener<T>? {
            return adapter.longClickListener
        }
    }
}
