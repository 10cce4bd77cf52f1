/*
 * Click handler for the home screen's user area. It opens JKDCenterActivity from the given main
 * activity through ActivityStarter.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_main

import android.view.View
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_center.JKDCenterActivity
import app.dialog.dialog.dialog.util.ActivityStarter

internal class OpenCenterListener(private val activity: JKDMainActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        ActivityStarter.start(activity, JKDCenterActivity::class.java)
    }
}
