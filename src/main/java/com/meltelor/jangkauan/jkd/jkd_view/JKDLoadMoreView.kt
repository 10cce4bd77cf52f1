/*
 * Load-more footer for XRecyclerView that shows its own "no more" text in grey. It hides the
 * footer's first child while that text is shown and leaves all other states to the superclass.
 */
package com.meltelor.jangkauan.jkd.jkd_view

import android.content.Context
import android.support.annotation.ColorInt
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.meltelor.jangkauan.R
import com.jcodecraeer.xrecyclerview.LoadingMoreFooter

class JKDLoadMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LoadingMoreFooter(context, attrs) {

    private lateinit var textView: TextView
    private lateinit var mContainer: View

    private var noMoreText: String? = null
    init {
        // These padding values are raw pixels, not dp.
        this.setPadding(0, 32, 0, 32)
    }

    fun setNoMoreText(text: String) {
        this.noMoreText = text
    }

    override fun setState(i: Int) {
        when(i) {
            // no more data
            2 -> {
                // Shows whatever noMoreText holds: the default set in initView, or the text passed
                // to setNoMoreText.
                textView.text = this.noMoreText
                mContainer.visibility = View.GONE
                this.visibility = View.VISIBLE
            }
            else -> super.setState(i)
        }
    }

    fun setTextColor(@ColorInt color: Int) {
        textView.setTextColor(color)
    }

    override fun initView() {
        super.initView()
        mContainer = this.getChildAt(0)
        // Relies on the superclass adding its container first and its text view second; any other
        // order makes this cast fail.
        textView = this.getChildAt(1) as TextView
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.color_FF919191))
        noMoreText = "Tidak ada konten"
    }

}
