package com.meltelor.jangkauan.jkd.jkd_ui.jkd_user

import android.content.Intent
import com.meltelor.jangkauan.R
import com.meltelor.jangkauan.jkd.jkd_base.JKDBaseApp
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_details.JKDDetailsWebActivity

object GotoNewPage {
    /**
     * Opens the Terms & Privacy page (the string setting terms_url) in the web screen.
     */
    fun AUlandingPage() {
        val app = JKDBaseApp.instance
        val intent = Intent(app, JKDDetailsWebActivity::class.java)
            .putExtra("url", app.getString(R.string.terms_url))
            .putExtra("title", "Terms & Privacy")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        app.startActivity(intent)
    }
}
