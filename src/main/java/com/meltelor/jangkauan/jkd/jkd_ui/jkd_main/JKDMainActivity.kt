/*
 * Hosts the home screen. onCreate inflates the layout, logs a home view event and fills the view
 * pager with one main fragment. It then starts the app service, registers a receiver that
 * onDestroy unregisters, and makes the user area open the center screen.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_main

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.meltelor.jangkauan.R
import com.meltelor.jangkauan.jkd.jkd_base.jkd_activity.JKDBaseActivity
import com.meltelor.jangkauan.jkd.jkd_base.jkd_adapter.JKDBaseFragmentAdapter
import com.meltelor.jangkauan.jkd.jkd_service.JKDAppReceiver
import com.meltelor.jangkauan.jkd.jkd_service.JKDAppService
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_fragment.JKDMainFragment
import app.dialog.dialog.dialog.util.LoadingToast
import app.dialog.dialog.dialog.util.EventKeys
import app.lib.core.common.utils.EventLogger
import kotlinx.android.synthetic.main.jkd_activity_main.*

class JKDMainActivity : JKDBaseActivity() {

    private lateinit var fragmentAdapter: JKDBaseFragmentAdapter
    private var lastBackPressTime: Long = 0
    private var appReceiver: JKDAppReceiver? = null

    // The service is started before the receiver is created. If startService throws, the exception
    // is only printed and appReceiver stays null.
    private fun startAppService() {
        try {
            val intent = Intent(this, JKDAppService::class.java)
            startService(intent)

            appReceiver = JKDAppReceiver()
            appReceiver!!.register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun setupViewPager() {
        fragmentAdapter = JKDBaseFragmentAdapter(supportFragmentManager)
        val tabFragment = JKDMainFragment.newInstance()
        fragmentAdapter.addTitledFragment("", tabFragment)
        // Keeps every page alive off screen; with the single fragment added here the limit is 1.
        normal_vp_main.offscreenPageLimit = fragmentAdapter.count
        normal_vp_main.adapter = fragmentAdapter
    }

    override fun onBackPressed() {
        val time: Long = System.currentTimeMillis()
        // Because lastBackPressTime starts at 0, the first press always shows the toast and stamps
        // the time. A second press within 2000 ms exits: presses at t=0 and t=1500 exit, while
        // presses at t=0 and t=2500 just show the toast again.
        if (time - lastBackPressTime > 2000) {
            LoadingToast.showOnMain(this, "Tekan lagi untuk keluar")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jkd_activity_main)
        EventLogger.view(this, EventKeys.homeview)
        setupViewPager()
        startAppService()
        findViewById<LinearLayout>(R.id.ll_user).setOnClickListener(OpenCenterListener(this))
    }

    override fun onDestroy() {
        // The safe call skips unregistering when startAppService never created the receiver.
        appReceiver?.unregister(this)
        super.onDestroy()
    }
}
