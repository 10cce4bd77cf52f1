package app.imageloader.imageloader.imageloader.gsonholder.imageloader

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meltelor.jangkauan.R

class HomeProductHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Views are found once when the holder is built. A field is null if the row layout lacks that
     * id, and HomeProductAdapter force-unwraps all but logoView.
     */
    val nameView: TextView? = itemView.findViewById<TextView>(R.id.tv_name)
    val logoView: ImageView? = itemView.findViewById<ImageView>(R.id.iv_logo)
    val amountView: TextView? = itemView.findViewById<TextView>(R.id.tv_amount)
    val prosesView: TextView? = itemView.findViewById<TextView>(R.id.tv_proses)
    val bungaView: TextView? = itemView.findViewById<TextView>(R.id.tv_bunga)
    val tipsView: TextView? = itemView.findViewById<TextView>(R.id.tv_tips)
}
