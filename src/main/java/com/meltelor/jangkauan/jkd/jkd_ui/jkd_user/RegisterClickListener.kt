/*
 * A click handler that calls callSubmitResetPassword on the given register activity, whichever
 * view was clicked.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_user

import android.view.View

internal class RegisterClickListener(val registerActivity: JKDRegisterActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        registerActivity.callSubmitResetPassword()
    }
}
