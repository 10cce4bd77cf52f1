/*
 * Recommendation click handler that opens the tapped product through the JKDDetailsActivity
 * presenter, passing its jump_url and pid with an empty string and 1; a null presenter, jump_url
 * or pid throws.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_details

import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity
import com.meltelor.jangkauan.jkd.jkd_view.dialog.RecommendDialog

/**
 * 推荐产品点击事件
 * @property activity JKDDetailsActivity
 */
class ProductClickHandler(private val activity: JKDDetailsActivity) : RecommendDialog.OnRecommendClickListener {

    override fun onProductClick(productBean: JKDProductEntity) {
        JKDDetailsActivity.getPresenter(activity)!!.openProduct(productBean.jump_url!!, "", productBean.pid!!, 1)
    }
}
