// Stand-in for the XRecyclerView library (not served by any registry): the load-more footer,
// a progress bar (child 0) and a text (child 1).
package com.jcodecraeer.xrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

open class LoadingMoreFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        initView()
    }

    open fun initView() {
        gravity = Gravity.CENTER
        addView(ProgressBar(context, null, android.R.attr.progressBarStyleSmall))
        addView(TextView(context))
        visibility = View.GONE
    }

    open fun setState(state: Int) {
        val text = getChildAt(1) as TextView
        getChildAt(0).visibility = if (state == STATE_LOADING) View.VISIBLE else View.GONE
        text.text = if (state == STATE_LOADING) "Loading..." else if (state == STATE_NOMORE) "No more" else ""
        visibility = if (state == STATE_COMPLETE) View.GONE else View.VISIBLE
    }

    companion object {
        const val STATE_LOADING = 0
        const val STATE_COMPLETE = 1
        const val STATE_NOMORE = 2
    }
}
