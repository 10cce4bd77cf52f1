/*
 * Forwards each product tapped in the list adapter to the fragment's openDetails, passing the item
 * unchanged to open its details.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_fragment

import android.content.Context
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity
import com.meltelor.jangkauan.jkd.jkd_base.jkd_adapter.BaseRecyclerAdapter

class ProductSelectListener(private val fragment: JKDMainFragment) : BaseRecyclerAdapter.OnItemClickListener<JKDProductEntity> {

    override fun onItemClick(context: Context, item: JKDProductEntity) {
        JKDMainFragment.openDetails(fragment, item)
    }
}
