/*
 * Turns a product row tap from the list adapter into a call to the fragment's openDetails with
 * that product item.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_fragment

import android.content.Context
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity
import com.meltelor.jangkauan.jkd.jkd_base.jkd_adapter.BaseRecyclerAdapter

class ProductTapListener(private val fragment: JKDMainFragment) : BaseRecyclerAdapter.OnItemClickListener<JKDProductEntity> {

    override fun onItemClick(context: Context, item: JKDProductEntity) {
        JKDMainFragment.openDetails(fragment, item)
    }
}
