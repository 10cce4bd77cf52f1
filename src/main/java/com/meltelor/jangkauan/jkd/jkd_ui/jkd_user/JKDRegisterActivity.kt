/*
 * Runs one screen for both sign-up and password recovery, chosen by the integer "type" extra read
 * in onCreate (0 is sign-up, anything else is recovery). Three input widgets report their validity
 * through listeners into boolean flags, which gate both the button highlight and each request.
 * Requests go through a presenter built in onCreate, which answers through the AuthView callbacks
 * at the end.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_user

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.meltelor.jangkauan.R
import kotlinx.android.synthetic.main.jkd_activity_register.*
import app.core.core.core.app.apputils.AuthPresenterImpl
import app.core.core.core.app.apputils.AuthPresenter as AuthPresenterContract
import app.core.core.core.app.apputils.AuthView
import app.dialog.dialog.dialog.util.LoadingToast
import lib.core.core.core.common.NetworkChecker
import app.dialog.dialog.dialog.util.EventKeys
import app.lib.core.common.utils.EventLogger

class JKDRegisterActivity : JKDUserBase(), AuthView {
    /**
     * Set only by the listeners in onCreate. All three start false, so nothing is sent until each
     * widget reports valid input.
     */
    private var phoneEnabled: Boolean = false
    private var passwordEnabled: Boolean = false
    private var codeEnabled: Boolean = false

    private var presenter: AuthPresenterContract? = null
    /**
     * Passed unchanged to both presenter calls. It is 0 (sign-up) when the intent carries no
     * extra.
     */
    private var type: Int = 0

    // Requests a verification code for the entered phone number
    private fun submitRegister() {
        // Connectivity is checked before the flags, so an offline tap shows the message even when
        // the phone field is invalid.
        if (!NetworkChecker.isConnected(this)){
            LoadingToast.showOnMain(this, "Tidak ada jaringan yang tersedia")
            return
        }
        // An invalid phone or a null presenter returns silently, with no toast.
        if (phoneEnabled && presenter != null) {
            LoadingToast.show(this, "Loading...")
            val map = mutableMapOf<String, Any>()
            map["mobile"] = et_telephone.getTextString()
            presenter!!.requestCode(type, map)
        }
    }

    internal fun callSubmitResetPassword() = submitResetPassword()

    private fun submitResetPassword() {
        if (!NetworkChecker.isConnected(this)){
            LoadingToast.showOnMain(this, "Tidak ada jaringan yang tersedia")
            return
        }
        // These are the same three flags that pick the highlighted background in
        // refreshSubmitButton, so a tap while the button looks dimmed does nothing.
        if (phoneEnabled && codeEnabled && passwordEnabled && presenter != null) {
            LoadingToast.show(this, "Loading...")
            val map = mutableMapOf<String, Any>()
            map["mobile"] = et_telephone.getTextString()
            map["code"] = et_code.getTextString()
            map["password"] = et_password.getTextString()
            presenter!!.submit(type, map)
        }
    }

    // Highlights the submit button only when all fields are valid
    private fun refreshSubmitButton() {
        btn_right.setBackgroundResource(if (phoneEnabled && codeEnabled && passwordEnabled) R.drawable.jkd_shape_main_60dp else R.drawable.jkd_shape_normal_main_60dp)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.jkd_activity_register)
        type = intent.getIntExtra("type", 0)
        setTitle(if (type == 0) "Daftar" else "Lupa kata sandi")
        if (type == 0) {
            title2.text = "Masuk"
            EventLogger.view(this, EventKeys.register)
            btn_right.text = "Daftar"
            tv_top_tips.text = "Daftar"
            tv_tips.text = Html.fromHtml("<font color=\"#bec2ce\">By creating an account,you agree with our  </font> <br> <font color=\"#969796\"><u>Terms & Privacy</u></font>")

        } else {
            title2.visibility = View.GONE
            EventLogger.view(this, EventKeys.findpwd)
            btn_right.text = "Atur kata sandi anda"
            tv_top_tips.text = "Lupa kata sandi"
        }
        presenter = AuthPresenterImpl(this)
        // Each listener stores its flag and then recomputes the background, so the button follows
        // the latest state of all three fields.
        et_telephone.setOnPhoneEnabledListener { enabled -> phoneEnabled = enabled;refreshSubmitButton() }
        et_code.setOnCodeEnabledListener { enabled -> codeEnabled = enabled;refreshSubmitButton() }
        et_password.setOnPasswordEnabledListener { enabled -> passwordEnabled = enabled;refreshSubmitButton() }
        // Requesting a code needs only a valid phone number. The code and password flags are not
        // checked here.
        et_code!!.setOnRequestCaptchaListener { submitRegister() }
        btn_right.setOnClickListener { submitResetPassword() }
        title2.setOnClickListener { startActivity(Intent(this, JKDLoginActivity::class.java)) }
        tv_tips.setOnClickListener { GotoNewPage.AUlandingPage() }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (et_code!=null) {
            // Stops the countdown that onCodeSent started before the presenter is released.
            et_code.cancelCountDown()
        }
        presenter?.destroy()
    }

    override fun onCodeSent() {
        LoadingToast.dismiss()
        et_code.startCountDown()
    }

    override fun showError(message: String) {
        LoadingToast.dismiss()
        LoadingToast.showOnMain(this,message)
    }

    /**
     * The success toast appears only for bizCode 1. Every result, including other codes, still
     * ends with sendFinishBroadcast.
     */
    override fun onResult(bizCode: Int) {
        LoadingToast.dismiss()
        if (bizCode == 1) {
            LoadingToast.showOnMain(this,"Berhasil mengambil kembali kata sandi")
        }
        sendFinishBroadcast()
    }

}
