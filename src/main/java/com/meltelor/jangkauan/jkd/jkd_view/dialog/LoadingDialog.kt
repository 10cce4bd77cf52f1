package com.meltelor.jangkauan.jkd.jkd_view.dialog

import android.content.Context
import android.support.v7.app.u7491u8317u95fbu6983u6bf8u9a9eu62d7u6c98
import com.meltelor.jangkauan.R

class LoadingDialog(context: Context) : u7491u8317u95fbu6983u6bf8u9a9eu62d7u6c98 (context, 0) {

    init {
        setContentView (R.layout.jkd_dialog_loading)
        // A dim amount of 0.0 leaves the screen behind the dialog undimmed.
        window?.setDimAmount(0.0f)
    }

}
