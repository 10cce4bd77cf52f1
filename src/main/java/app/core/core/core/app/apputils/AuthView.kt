package app.core.core.core.app.apputils

import com.meltelor.jangkauan.jkd.jkd_base.jkd_context.ContextProvider

interface AuthView : ContextProvider {

    fun showError(message: String)

    /**
     * Codes arrive here, apart from string messages in showError.
     */
    fun onResult(code: Int)

    fun onCodeSent()


}
