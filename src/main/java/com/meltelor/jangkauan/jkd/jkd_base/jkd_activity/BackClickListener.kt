/*
 * Sends toolbar navigation-icon clicks to the host activity's back handling, like a back press.
 */
package com.meltelor.jangkauan.jkd.jkd_base.jkd_activity

import android.view.View

internal class BackClickListener(private val activity: JKDBaseActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
