/*
 * Drives a countdown on a JKDAppEditText's verification-code view. Each tick disables captcha
 * requests and shows the whole seconds left; finishing re-enables requests and restores an
 * underlined "Dapatkan kode" label.
 */
package com.meltelor.jangkauan.jkd.jkd_view

import android.os.CountDownTimer
import android.text.Html

class CodeCountDownTimer(private val editText: JKDAppEditText, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        JKDAppEditText.setCaptchaRequestEnabled(editText, true)

        val verificationCodeView = JKDAppEditText.getVerificationCodeView(editText)
        verificationCodeView.text = Html.fromHtml("<u>Dapatkan kode</u>")
    }

    override fun onTick(millisUntilFinished: Long) {
        JKDAppEditText.setCaptchaRequestEnabled(editText, false)

        // Integer division truncates, so 4999 ms left shows "4s".
        val second = millisUntilFinished / 1000
        val verificationCodeView = JKDAppEditText.getVerificationCodeView(editText)
        verificationCodeView.text = second.toString() + "s"
    }
}
