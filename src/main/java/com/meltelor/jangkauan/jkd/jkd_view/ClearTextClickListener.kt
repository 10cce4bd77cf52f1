/*
 * Click listener that asks JKDAppEditText to toggle the password display of the given edit text.
 */
package com.meltelor.jangkauan.jkd.jkd_view

import android.view.View

class ClearTextClickListener(private val editText: JKDAppEditText) : View.OnClickListener {

    override fun onClick(v: View?) {
        JKDAppEditText.togglePasswordFrom(editText)
    }

}
