/*
 * Text watcher that sends every change in the wrapped edit text to JKDAppEditText's input-status
 * update. The before and after callbacks do nothing.
 */
package com.meltelor.jangkauan.jkd.jkd_view

import android.text.Editable
import android.text.TextWatcher

class EditTextWatcher(private val editText: JKDAppEditText) : TextWatcher {

    override fun afterTextChanged(s: Editable) { }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) { }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Passes the whole current text, not only the changed range, so the status is worked out
        // from the full input.
        JKDAppEditText.setInputStatusFrom(editText, s.toString())
    }


}
