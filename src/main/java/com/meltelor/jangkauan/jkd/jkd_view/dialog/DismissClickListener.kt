/*
 * Click listener that closes the given RecommendDialog.
 */
package com.meltelor.jangkauan.jkd.jkd_view.dialog

import android.view.View

class DismissClickListener(private val dialog: RecommendDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
