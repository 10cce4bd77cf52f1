package app.core.core.core.app.apputils

import com.meltelor.jangkauan.jkd.jkd_base.jkd_context.ContextProvider

/**
 * The login screen, as its presenter sees it.
 */
interface LoginView : ContextProvider {

    fun onLoginSuccess()

    fun onLoginFailed(message: String)

}
