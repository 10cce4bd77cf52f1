/*
 * Item listener for RecommendDialog that closes the dialog when a product is picked and then
 * passes the product on to the caller's listener.
 */
package com.meltelor.jangkauan.jkd.jkd_view.dialog

import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity

//列表点击事件处理
class ProductSelectHandler(private val dialog: RecommendDialog, private val listener: RecommendDialog.OnRecommendClickListener?) :
    RecommendDialog.RecommendAdapter.OnItemClickListener {

    override fun onProductClick(productBean: JKDProductEntity) {
        // The dialog is dismissed before the outer listener runs, and it is dismissed even when
        // that listener is null.
        dialog.dismiss()
        if (listener != null) {
            listener.onProductClick(productBean)
        }
    }
}
