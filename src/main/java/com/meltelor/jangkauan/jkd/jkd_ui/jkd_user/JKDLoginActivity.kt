/*
 * Runs the login screen: two input widgets report their validity through callbacks, which set
 * flags and restyle the login button. A tap on the button checks connectivity first. Only when
 * both flags are set does it send the mobile number and password to the presenter, which answers
 * through onLoginSuccess or onLoginFailed. Success posts the base class's finish broadcast,
 * closing every open screen built on that base. The registration and password-reset links both
 * open the register screen, each with a different type extra.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_user

import android.os.Bundle
import android.text.Html
import android.view.View
import com.meltelor.jangkauan.R
import com.meltelor.jangkauan.jkd.jkd_view.JKDAppEditText
import kotlinx.android.synthetic.main.jkd_activity_login.*
import app.dialog.dialog.dialog.util.EventKeys
import app.dialog.dialog.dialog.util.LoadingToast
import lib.core.core.core.common.NetworkChecker
import app.dialog.dialog.dialog.util.ActivityStarter
import app.lib.core.common.utils.EventLogger
import app.core.core.core.app.apputils.LoginPresenter
import app.core.core.core.app.apputils.LoginPresenterImpl
import app.core.core.core.app.apputils.LoginView

class JKDLoginActivity : JKDUserBase(), LoginView,
	View.OnClickListener {
	
	/**
	 * Created in onCreate and destroyed in onDestroy, and null before that, so the calls that use
	 * it check it first.
	 */
	private var presenter: LoginPresenter? = null
	/**
	 * Both flags start false, so the button starts in the inactive style and login is blocked
	 * until each widget reports true.
	 */
	private var isPhoneValid = false
	private var isPasswordValid = false
	/**
	 * One Bundle is reused for every tap, and each openRegisterPage call overwrites its "type" key
	 * before starting the screen.
	 */
	private val extras = Bundle()
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.jkd_activity_login)
		title = "Masuk"
		title2.text = "Daftar"
		tv_forgot_password.text = Html.fromHtml("<u>Lupa kata sandi</u>")
		
		EventLogger.view(this, EventKeys.login)
		presenter = LoginPresenterImpl(this)
		
		et_telephone.setOnPhoneEnabledListener(JKDAppEditText.OnPhoneEnabledListener {
			isPhoneValid = it
			refreshLoginButton()
		})
		et_password.setOnPasswordEnabledListener(JKDAppEditText.OnPasswordEnabledListener {
			isPasswordValid = it
			refreshLoginButton()
		})
		
		title2.setOnClickListener(this)
		tv_forgot_password.setOnClickListener(this)
		btn_login.setOnClickListener(this)
	}
	
	override fun onClick(view: View) {
		// type 0 opens registration, type 1 opens password reset
		when (view.id) {
			R.id.title2 -> openRegisterPage(0)
			R.id.tv_forgot_password -> openRegisterPage(1)
			R.id.btn_login -> attemptLogin()
		}
	}
	
	private fun attemptLogin() {
		if (!NetworkChecker.isConnected(this)) {
			LoadingToast.showOnMain(this, "Tidak ada jaringan yang tersedia")
			return
		}
		
		// The button stays clickable either way, so a tap with an invalid field does nothing; only
		// the button's style tells the user.
		if (isPhoneValid && isPasswordValid && null != presenter) {
			LoadingToast.show(this, "Loading...")
			val params = HashMap<String, Any>()
			params.put("mobile", et_telephone.getTextString())
			params.put("password", et_password.getTextString())
			presenter!!.submitLogin(params)
		}
	}
	
	// Shows the active button style only when both inputs are valid
	private fun refreshLoginButton() {
		btn_login.setBackgroundResource(if (isPhoneValid && isPasswordValid) R.drawable.jkd_shape_main_60dp else R.drawable.jkd_shape_normal_main_60dp)
	}
	
	override fun onDestroy() {
		super.onDestroy()
		if (null != presenter) presenter!!.destroy()
	}
	
	/**
	 * The loading toast shown in attemptLogin is dismissed before the broadcast, which also
	 * finishes this activity.
	 */
	override fun onLoginSuccess() {
		LoadingToast.dismiss()
		sendFinishBroadcast()
	}
	
	/**
	 * The presenter's message is ignored, and the user always sees the same fixed failure text.
	 */
	override fun onLoginFailed(message: String) {
		LoadingToast.dismiss()
		LoadingToast.showOnMain(this, "Gagal masuk")
	}
	
	private fun openRegisterPage(type: Int) {
		extras.putInt("type", type)
		ActivityStarter.start(this@JKDLoginActivity, JKDRegisterActivity::class.java, extras)
	}
}
