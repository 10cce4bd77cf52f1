package app.imageloader.imageloader.imageloader.gsonholder.imageloader

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meltelor.jangkauan.R

class SortProductHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Found once per holder. An id missing from the row layout leaves its field null, and
     * SortProductAdapter force-unwraps all but logoView.
     */
    val nameView: TextView? = itemView.findViewById<TextView>(R.id.tv_name)
    val scoreView: TextView? = itemView.findViewById<TextView>(R.id.tv_score)
    val logoView: ImageView? = itemView.findViewById<ImageView>(R.id.iv_logo)
    val amountView: TextView? = itemView.findViewById<TextView>(R.id.tv_amount)
}
