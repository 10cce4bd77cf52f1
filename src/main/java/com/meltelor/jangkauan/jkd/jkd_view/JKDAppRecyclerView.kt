package com.meltelor.jangkauan.jkd.jkd_view

import android.content.Context
import android.util.AttributeSet
import com.jcodecraeer.xrecyclerview.XRecyclerView

/**
 * The product list: an XRecyclerView with the app's load-more footer.
 */
class JKDAppRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : XRecyclerView(context, attrs) {

    /**
     * True while the first row is fully shown, so pull-to-refresh may start.
     */
    val isAtTop: Boolean
        get() = !canScrollVertically(-1)

    init {
        setFootView(JKDLoadMoreView(context), FootViewManager())
    }
}
