/*
 * Forwards clicks on an empty layout to the layout's own click listener.
 */
package com.meltelor.jangkauan.jkd.jkd_view

import android.view.View

class EmptyLayoutClickListener(private val layout: JKDEmptyLayout) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The click is dropped while the layout is not ready or has no listener.
        if (layout.isReady
            && layout.layoutClickListener != null
        ) {
            layout.layoutClickListener!!.onClick(v)
        }
    }

}
