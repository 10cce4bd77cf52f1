/*
 * Shows a dialog with a three-column grid of products and passes a tapped product onward. The
 * constructor inflates the layout and builds a RecommendAdapter. That adapter is given a
 * ProductSelectHandler, which wraps this dialog and the caller's listener. The constructor also
 * wires the close icon and the grid. Callers then supply data through setProducts, which forwards
 * straight to the adapter, and each bound row hands its product to the adapter's listener when
 * tapped.
 */
package com.meltelor.jangkauan.jkd.jkd_view.dialog

import android.content.Context
import android.support.v7.app.AppCompatDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.meltelor.jangkauan.R
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity
import com.meltelor.jangkauan.jkd.jkd_base.imageloader.ImageLoader

class RecommendDialog(context: Context, mOnRecommendClickListener: RecommendDialog.OnRecommendClickListener) : AppCompatDialog(context, R.style.JKDDialogTheme) {
    private var adapter:RecommendAdapter?

    init {
        setContentView(R.layout.jkd_dialog_recommend)
        adapter = RecommendAdapter(context,ProductSelectHandler(this, mOnRecommendClickListener))
        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(DismissClickListener(this))
        // Inside run, a bare adapter means the RecyclerView's own property, so the dialog's field
        // has to be named through this@RecommendDialog.
        findViewById<RecyclerView>(R.id.rc_recommend)!!.run {
            // Each row holds three columns, so seven products fill rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(context,3)
            adapter = this@RecommendDialog.adapter
        }
    }

    fun setProducts(datas:List<JKDProductEntity>){
        adapter?.setProducts(datas)
    }

    interface OnRecommendClickListener{
        fun onProductClick(product: JKDProductEntity)
    }
    class RecommendAdapter(private val context: Context,var listener: OnItemClickListener?) : RecyclerView.Adapter<RecommendAdapter.ViewHolder>() {

        /**
         * The adapter owns this list. setProducts replaces its contents but never swaps the list
         * itself.
         */
        private val products: MutableList<JKDProductEntity> = ArrayList()

        /**
         * 创建展示View
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.jkd_dialog_item_recommend, parent, false)
            return ViewHolder(itemView)
        }

        /**
         * 展示操作
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = products[position]
            // The lambda captures the item fetched for this position, and rebinding a recycled
            // holder replaces it.
            holder.itemView.setOnClickListener { listener?.onProductClick(item) }
            // An empty icon skips the image load and clears what the recycled holder showed.
            if (!TextUtils.isEmpty(item.icon)) {
                ImageLoader.loadImage(item!!.icon, holder.iconView)
            } else {
                Glide.with(holder.iconView).clear(holder.iconView)
            }
        }

        /**
         * 数据数量
         */
        override fun getItemCount(): Int {
            return products.size
        }

        /**
         * 重置产品数据
         */
        fun setProducts(list: List<JKDProductEntity>?) {
            // A null or empty list leaves the current products in place, yet the notify below
            // still runs.
            if (list != null&&list.isNotEmpty()) {
                products.clear()
                products.addAll(list)
            }
            notifyDataSetChanged()
        }

        interface OnItemClickListener{
            fun onProductClick(product: JKDProductEntity)
        }
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val iconView: ImageView

            init {
                iconView = itemView.findViewById(R.id.iv_logo)
            }
        }
    }
}
