/*
 * Handles the password reset response: the response data is ignored, success reports the
 * construction code through onResult, and errors go to showError.
 */
package app.core.core.core.app.apputils

import app.core.core.core.core.CaptchaRequestListener

class ResetPasswordObserver internal constructor(private val loadingToast: AuthPresenterImpl, private val code: Int) : CaptchaRequestListener<Any>() {

    /**
     * 出错
     */
    override fun onError(message: String) {
        loadingToast.getPresenter().showError(message)
    }

    /**
     * 请求成功
     */
    override fun onSuccess(data: Any) {
        loadingToast.getPresenter().onResult(code)
    }

}
