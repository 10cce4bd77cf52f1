package app.core.core.core.app.apputils

import com.meltelor.jangkauan.jkd.jkd_base.mvp.ContextProvider

interface AuthView : ContextProvider {

    fun onError(message: String)

    /**
     * Codes arrive here, apart from string messages in onError.
     */
    fun onCode(code: Int)

    fun getView()

}
