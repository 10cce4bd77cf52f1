/*
 * Sends clicks on the layout's back view to the host activity's back handling.
 */
package com.meltelor.jangkauan.jkd.jkd_base.jkd_activity

import android.view.View

internal class BackButtonListener(private val activity: JKDBaseActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
