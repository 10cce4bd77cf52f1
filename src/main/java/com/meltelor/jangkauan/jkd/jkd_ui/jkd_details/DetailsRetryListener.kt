/*
 * Click listener that asks the presenter of its JKDDetailsActivity to retry; when getPresenter
 * returns null, the tap does nothing.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_details

import android.view.View

/**
 * 重试监听
 * @property activity JKDDetailsActivity
 */
internal class DetailsRetryListener(private val activity: JKDDetailsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        JKDDetailsActivity.getPresenter(activity)?.retry()
    }
}
