/*
 * A compound input field for phone numbers, passwords and verification codes, built by inflating a
 * layout into a FrameLayout and configured once from XML attributes. Each text change is handed to
 * an EditTextWatcher, and setInputStatus checks the length against the mode's rules and reports a
 * valid or invalid result to the matching listener. The password mode gets a show/hide icon, and
 * the code mode gets a link that asks a listener for a captcha, alongside a countdown timer. The
 * companion functions let helper objects built with this instance reach its private actions and
 * views.
 */
package com.meltelor.jangkauan.jkd.jkd_view

import android.content.Context
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.meltelor.jangkauan.R

class JKDAppEditText(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private lateinit var editText: EditText
    private lateinit var showPwdIcon: ImageView
    private lateinit var verificationCodeView: TextView

    private var passwordVisible = false
    private var maxLength = 0
    private var inputMode = 0

    private var phoneEnabled = false
    private var passwordEnabled = false
    private var codeEnabled = false
    private var captchaRequestEnabled = true

    /**
     * timeout is read when each instance is built, so 60 gives a 60000 ms countdown ticking every
     * 1000 ms.
     */
    private val countDownTimer = CodeCountDownTimer(this, timeout * 1000L, 1000L)
    private var codeEnabledListener: OnCodeEnabledListener? = null
    private var phoneEnabledListener: OnPhoneEnabledListener? = null
    private val textWatcher = EditTextWatcher(this)
    private var passwordListener: OnPasswordEnabledListener? = null
    private var captchaListener: OnRequestCaptchaListener? = null

    companion object {
        /**
         * Shared by every instance, in seconds.
         */
        private var timeout = 60

        fun getVerificationCodeView(jkdAppEditText: JKDAppEditText): TextView {
            return jkdAppEditText.verificationCodeView
        }

        fun requestCaptchaFrom(jkdAppEditText: JKDAppEditText) {
            jkdAppEditText.requestCaptcha()
        }

        fun togglePasswordFrom(jkdAppEditText: JKDAppEditText) {
            jkdAppEditText.togglePasswordVisibility()
        }

        fun setInputStatusFrom(jkdAppEditText: JKDAppEditText, input: String) {
            jkdAppEditText.setInputStatus(input)
        }

        fun setCaptchaRequestEnabled(jkdAppEditText: JKDAppEditText, enabled: Boolean) {
            jkdAppEditText.captchaRequestEnabled = enabled
        }
    }

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        View.inflate(context, R.layout.jkd_view_edit_text, this)
        editText = findViewById<View>(R.id.edit_view) as EditText
        showPwdIcon = findViewById<View>(R.id.iv_show_pwd) as ImageView
        verificationCodeView = findViewById<View>(R.id.tv_verification_code) as TextView

        editText.addTextChangedListener(textWatcher)

        // Styleable entries are read by index: 0 shows the code link, 1 is the hint, 2 is the
        // input mode, 3 is the maximum length, 4 is the icon and 5 shows the password toggle. The
        // attributes are recycled in finally even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.JKDEditText, 0, 0).apply {
            try {
                val icon =
                    getResourceId(4, 0).takeIf { it != 0 }?.run { this@JKDAppEditText.resources.getDrawable(this) }
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its intrinsic minimum size. Without the icon attribute no icon is set.
                icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                editText.setCompoundDrawables(icon, null, null, null)

                // A missing hint gives an empty one.
                val hint = getString(1) ?: ""
                editText.hint = hint

                val showCode = getBoolean(0, false)
                if (showCode) {
                    verificationCodeView.text = Html.fromHtml("<u>Dapatkan kode</u>")
                    verificationCodeView.visibility = View.VISIBLE
                    verificationCodeView.setOnClickListener(EditTextClickListener(this@JKDAppEditText))
                }

                val showPassword = getBoolean(5, false)
                if (showPassword) {
                    showPwdIcon.visibility = View.VISIBLE
                    showPwdIcon.setOnClickListener(ClearTextClickListener(this@JKDAppEditText))
                    showPwdIcon.setImageResource(R.mipmap.jkd_login_3)
                }

                // Mode 1 masks the input, and modes 0 and 2 accept digits only. Any other value
                // keeps the layout's input type.
                inputMode = getInt(2, 0)
                when (inputMode) {
                    1 -> {
                        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    0, 2 -> editText.inputType = InputType.TYPE_CLASS_NUMBER
                }
                // A maximum of 20 applies when unset. Replacing filters drops any filters set by
                // the layout, and the length filter stops input beyond the maximum.
                maxLength = getInt(3, 20)
                editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            } finally {
                recycle()
            }
        }
    }

    /**
     * Does nothing when requests are disabled or no listener is set.
     */
    private fun requestCaptcha() {
        if (captchaRequestEnabled) {
            captchaListener?.onRequestCaptcha()
        }
    }

    private fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            showPwdIcon.setImageResource(R.mipmap.jkd_login_5)
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            showPwdIcon.setImageResource(R.mipmap.jkd_login_3)
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor after the last character once the display has been swapped.
        editText.setSelection(editText.length())
    }

    /**
     * Empty input only hides the password icon and returns without calling a listener, so the last
     * reported state stays in place. Because the icon is hidden on empty input, the first
     * character shows it again.
     */
    private fun setInputStatus(input: String) {
        if (input.isEmpty()) {
            if (inputMode == 1) {
                showPwdIcon.visibility = View.GONE
            }
            return
        }
        if (inputMode == 1) {
            showPwdIcon.visibility = View.VISIBLE
        }

        // Input modes: 0 = phone, 1 = password, 2 = verification code
        when (inputMode) {
            0 -> {
                // With the default maximum of 20, "1234" reports false and "12345" reports true.
                phoneEnabled = input.length >= 5 && input.length <= maxLength
                phoneEnabledListener?.onPhoneEnabledChanged(phoneEnabled)
            }
            1 -> {
                // A password needs at least 6 characters, so "abcde" reports false and "abcdef"
                // reports true.
                passwordEnabled = input.length >= 6 && input.length <= maxLength
                passwordListener?.onPasswordEnabledChanged(passwordEnabled)
            }
            2 -> {
                // A code must fill the field exactly: with a maximum of 6, "12345" reports false
                // and only "123456" reports true.
                codeEnabled = input.length == maxLength
                codeEnabledListener?.onCodeEnabledChanged(codeEnabled)
            }
        }
    }

    fun getTextString(): String = editText.text.toString()

    /**
     * A null input is ignored and the current text stays. A non-null input goes through the
     * registered watcher like typed text.
     */
    fun setText(input: String?) {
        if (input == null) {
            return
        }
        editText.setText(input)
    }

    fun startCountDown() {
        countDownTimer.start()
    }

    /**
     * onFinish is called by hand after cancel, so whatever it does at the natural end also runs
     * when the countdown is stopped early.
     */
    fun cancelCountDown() {
        countDownTimer.cancel()
        countDownTimer.onFinish()
    }

    /**
     * Only one listener of each kind is held, and a new one replaces the old one.
     */
    fun setOnCodeEnabledListener(codeEnabledListener: OnCodeEnabledListener) {
        this.codeEnabledListener = codeEnabledListener
    }

    fun setOnRequestCaptchaListener(captchaListener: OnRequestCaptchaListener) {
        this.captchaListener = captchaListener
    }

    fun setOnPhoneEnabledListener(phoneEnabledListener: OnPhoneEnabledListener) {
        this.phoneEnabledListener = phoneEnabledListener
    }

    fun setOnPasswordEnabledListener(passwordListener: OnPasswordEnabledListener) {
        this.passwordListener = passwordListener
    }

    /**
     * Declared as fun interfaces so callers can pass lambdas to the setters.
     */
    fun interface OnRequestCaptchaListener {
        fun onRequestCaptcha()
    }

    fun interface OnPhoneEnabledListener {
        fun onPhoneEnabledChanged(enabled: Boolean)
    }

    fun interface OnPasswordEnabledListener {
        fun onPasswordEnabledChanged(enabled: Boolean)
    }

    fun interface OnCodeEnabledListener {
        fun onCodeEnabledChanged(enabled: Boolean)
    }
}
