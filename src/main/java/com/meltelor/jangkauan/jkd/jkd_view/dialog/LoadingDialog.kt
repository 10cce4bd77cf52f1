/*
 * Dialog that shows the loading layout without dimming the screen behind it.
 */
package com.meltelor.jangkauan.jkd.jkd_view.dialog

import android.content.Context
import android.support.v7.app.AppCompatDialog
import com.meltelor.jangkauan.R

class LoadingDialog(context: Context) : AppCompatDialog(context, 0) {

    init {
        setContentView (R.layout.jkd_dialog_loading)
        // The window can be null, so the dim amount is only set when a window exists.
        window?.setDimAmount(0.0f)
    }

}
