package com.meltelor.jangkauan.jkd.jkd_ui.jkd_center

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.dialog.dialog.dialog.util.ActivityStarter
import app.jkd.util.common.config.AppConfig
import com.meltelor.jangkauan.R
import com.meltelor.jangkauan.jkd.jkd_base.jkd_activity.JKDBaseActivity
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_user.JKDLoginActivity

/**
 * The user's screen: the stored user with a logout, or a login when none is stored.
 */
class JKDCenterActivity : JKDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jkd_activity_center)
        setTitle("Akun")
        findViewById<View>(R.id.btn_login)!!.setOnClickListener { ActivityStarter.start(this, JKDLoginActivity::class.java) }
        findViewById<View>(R.id.btn_logout)!!.setOnClickListener {
            AppConfig.getInstance(this).setUserInfo(null)
            showUser()
        }
    }

    override fun onResume() {
        super.onResume()
        showUser()
    }

    private fun showUser() {
        val user = AppConfig.getInstance(this).getUserInfo()
        findViewById<TextView>(R.id.tv_user_name)!!.text = user?.user_name ?: "Belum masuk"
        findViewById<TextView>(R.id.tv_user_mobile)!!.text = user?.user_mobile ?: ""
        findViewById<View>(R.id.btn_login)!!.visibility = if (user == null) View.VISIBLE else View.GONE
        findViewById<View>(R.id.btn_logout)!!.visibility = if (user == null) View.GONE else View.VISIBLE
    }
}
