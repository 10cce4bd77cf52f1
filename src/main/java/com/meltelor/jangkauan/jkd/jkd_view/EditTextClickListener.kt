/*
 * Sends any click to JKDAppEditText.requestCaptchaFrom for the edit text given at construction.
 */
package com.meltelor.jangkauan.jkd.jkd_view

import android.view.View

internal class EditTextClickListener(private val editText: JKDAppEditText) : View.OnClickListener {

    override fun onClick(v: View?) {
        JKDAppEditText.requestCaptchaFrom(editText)
    }
}
