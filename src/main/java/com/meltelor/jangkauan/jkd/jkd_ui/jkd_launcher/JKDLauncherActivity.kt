/*
 * Launcher screen: onCreate builds a LaunchPresenterImpl from the app config and starts it, and
 * the presenter's onLaunchReady callback runs StartupCheck on the UI thread, which opens the main
 * screen either at once or through the handler. The companion functions let those helper classes
 * reach the private config and launchMainActivity.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_launcher

import android.os.Bundle
import android.os.Handler
import base.common.common.common.base.base.LaunchPresenterImpl
import base.common.common.common.base.base.LaunchPresenter
import base.common.common.common.base.base.LaunchView
import app.jkd.util.common.config.AppConfig
import app.dialog.dialog.dialog.util.ActivityStarter
import com.meltelor.jangkauan.R
import com.meltelor.jangkauan.jkd.jkd_base.jkd_activity.JKDBaseActivity
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_main.JKDMainActivity

class JKDLauncherActivity : JKDBaseActivity(), LaunchView {

    private var launchConfig: AppConfig? = null
    private var worker: LaunchPresenter? = null
    // Runs the delayed start of the main screen; cleared when the launcher is destroyed.
    internal val handler = Handler()

    companion object {
        @JvmStatic
        fun getLaunchConfig(activity: JKDLauncherActivity): AppConfig? {
            return activity.launchConfig  // 访问私有变量
        }
        @JvmStatic
        fun navigateToMain(activity: JKDLauncherActivity) {
            activity.launchMainActivity()   // 调用私有方法
        }
    }

    private fun launchMainActivity() {
        ActivityStarter.start(this, JKDMainActivity::class.java)
        // Finishing removes the launcher from the back stack once the main screen has been
        // started.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jkd_activity_launcher)

        launchConfig = AppConfig.getInstance(this)
        worker = LaunchPresenterImpl(this, launchConfig!!)
        worker!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        worker?.destroy()
        // Drops any pending DelayedNavigation so it cannot start the main screen after the
        // launcher is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onLaunchReady() {
        // runOnUiThread runs the check at once if this is already the UI thread, and otherwise
        // posts it there.
        runOnUiThread(StartupCheck(this))
    }
}
