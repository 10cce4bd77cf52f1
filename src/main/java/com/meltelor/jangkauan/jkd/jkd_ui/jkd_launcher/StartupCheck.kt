/*
 * Runs once launch is ready and decides when the launcher moves to the main screen: either at
 * once, or through a DelayedNavigation posted on the activity's shared handler.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_launcher

import android.text.TextUtils

internal class StartupCheck(val activity: JKDLauncherActivity) : Runnable {
    override fun run() {
        try {
            val config = JKDLauncherActivity.getLaunchConfig(activity)
            // Without a stored guid the 1000 ms wait is skipped.
            if (TextUtils.isEmpty(config!!.getGId())) {
                JKDLauncherActivity.navigateToMain(activity)
            } else {
                val handler = activity.handler
                val delayTask = DelayedNavigation(this)
                handler.postDelayed(delayTask, 1000L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as a null config, still leads to the main screen.
            JKDLauncherActivity.navigateToMain(activity)
        }
    }
}
