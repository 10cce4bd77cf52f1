/*
 * Delayed task that opens the main screen through the launcher activity held by the check.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_launcher

internal class DelayedNavigation(private val startupCheck: StartupCheck) : Runnable {
    override fun run() {
        JKDLauncherActivity.navigateToMain(startupCheck.activity)
    }
}
