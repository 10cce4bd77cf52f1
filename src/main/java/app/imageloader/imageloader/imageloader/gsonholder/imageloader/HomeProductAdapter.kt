/*
 * Turns each JKDProductEntity into a jkd_item_main row. createViewHolder inflates the layout into
 * a HomeProductHolder, and bindItem fills its views with the product's name, icon, top price, loan
 * days, interest rate and review.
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
 * Adapter for jkd_item_main rows; each row is held by HomeProductHolder.
 */
class HomeProductAdapter : BaseRecyclerAdapter<JKDProductEntity, HomeProductHolder>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
            HomeProductHolder(inflateView(parent, R.layout.jkd_item_main))

    /**
     * The entity, priceMax and every view except logoView are force-unwrapped, so a null among
     * them throws while the row binds.
     */
    override fun bindItem(holder: HomeProductHolder, position: Int, entity: JKDProductEntity?) {
        val nameView = holder.nameView!!
        with(entity!!) {
            nameView.text = productName
            ImageLoader.loadImage(entity.icon, holder.logoView)
            holder.amountView!!.text = "RP " + PriceFormatter.format(priceMax!!)
            holder.prosesView!!.text = "Proses $loanDay Hari"
            holder.bungaView!!.text = "Bunga \u2265 $interestRate%/hari"
            holder.tipsView!!.text = review
        }
    }
}
