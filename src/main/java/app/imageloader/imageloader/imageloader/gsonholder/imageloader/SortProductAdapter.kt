/*
 * Turns each JKDProductEntity into a jkd_item_recommend row. createViewHolder inflates the layout
 * into a SortProductHolder, and bindItem fills its name, score, icon and price-range views.
 */
package app.imageloader.imageloader.imageloader.gsonholder.imageloader

import android.view.LayoutInflater
import android.view.ViewGroup
import app.imageloader.imageloader.imageloader.util.PriceFormatter
import com.meltelor.jangkauan.R
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity
import com.meltelor.jangkauan.jkd.jkd_base.imageloader.ImageLoader
import com.meltelor.jangkauan.jkd.jkd_base.jkd_adapter.BaseRecyclerAdapter

/**
 * Adapter for jkd_item_recommend rows, held by SortProductHolder. Each row shows a score and a price range.
 */
class SortProductAdapter : BaseRecyclerAdapter<JKDProductEntity, SortProductHolder>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
            SortProductHolder(inflateView(parent, R.layout.jkd_item_recommend))

    /**
     * The entity, both prices and every view except logoView are force-unwrapped, so a null among
     * them throws during binding.
     */
    override fun bindItem(holder: SortProductHolder, position: Int, entity: JKDProductEntity?) {
        val nameView = holder.nameView!!
        with(entity!!) {
            nameView.text = productName
            holder.scoreView!!.text = totalScore
            ImageLoader.loadImage(entity.icon, holder.logoView)
            // Min and max are each formatted by PriceFormatter and joined by a tilde with no
            // spaces, giving "RP <min>~RP <max>".
            holder.amountView!!.text = "RP ${PriceFormatter.format(priceMin!!)}" +
                    "~" + "RP ${PriceFormatter.format(priceMax!!)}"
        }
    }
}
