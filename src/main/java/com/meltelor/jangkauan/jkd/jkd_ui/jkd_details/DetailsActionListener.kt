/*
 * Click listener that calls JKDDetailsActivity.startLoad with its activity on every tap of the
 * view it is attached to.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_details

import android.view.View

/**
 * 点击监听
 * @property activity JKDDetailsActivity
 */
internal class DetailsActionListener(private val activity: JKDDetailsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        JKDDetailsActivity.startLoad(activity)
    }
}
