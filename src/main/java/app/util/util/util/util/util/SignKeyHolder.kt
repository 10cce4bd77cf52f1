package app.util.util.util.util.util

import com.meltelor.jangkauan.R
import com.meltelor.jangkauan.jkd.jkd_base.JKDBaseApp

/**
 * The secret mixed into each request's sign, the string setting sign_secret.
 */
class SignKeyHolder private constructor() {

    fun secret(): String = JKDBaseApp.instance.getString(R.string.sign_secret)

    companion object {
        val instance: SignKeyHolder? = SignKeyHolder()
    }
}
