/*
 * Click listener for one product that passes that product to the adapter's item listener.
 */
package com.meltelor.jangkauan.jkd.jkd_view.dialog

import android.view.View
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity

class ProductPickClickListener(private val handler: RecommendDialog.RecommendAdapter, private val product: JKDProductEntity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The listener is read when the click happens, so a listener set after this object was
        // made still gets the click.
        if (handler.listener != null) {
            handler.listener!!.onProductClick(product)
        }
    }
}
