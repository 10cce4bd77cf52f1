/*
 * Runs the register and forgot-password flows: code 0 picks the register endpoints, and any other
 * code picks the forgot-password ones. requestCode asks for the SMS code and tells the view when
 * it is sent. submit sends the form and passes the reply to RegisterObserver or
 * ResetPasswordObserver. Every request is signed with signedBody and tied to this presenter with
 * setProvider before it is subscribed.
 */
package app.core.core.core.app.apputils

import app.core.core.core.core.CaptchaRequestListener
import app.jkd.network.remote.api.ApiProvider
import app.jkd.util.common.config.AppConfig
import com.meltelor.jangkauan.jkd.jkd_base.mvp.BasePresenter
import com.meltelor.jangkauan.jkd.jkd_base.observer.MainThreadObservable

/**
 * Register (code 0) and forgot-password (code 1) presenter: asks for the SMS code, then submits.
 */
class AuthPresenterImpl(view: AuthView) : BasePresenter<AuthView>(view), AuthPresenter {

    /**
     * The service is made once per presenter, and the !! throws here if ApiProvider.get returns
     * null.
     */
    private val source = ApiProvider.get(getContext())!!.apiService()

    override fun requestCode(code: Int, params: Map<String, Any>) {
        val body = signedBody(params)
        // Any non-zero code, not only 1, is sent to the forgot-password endpoint.
        val request = if (code == 0) source.getRegisterCode(body) else source.forgotPwdCode(body)
        MainThreadObservable.create(request).setProvider(this).subscribe(object : CaptchaRequestListener<Any>() {
            override fun onSuccess(data: Any) = getPresenter().onCodeSent()

            override fun onError(message: String) = getPresenter().showError(message)
        })
    }

    override fun submit(code: Int, params: Map<String, Any>) {
        if (code == 0) {
            MainThreadObservable.create(source.register(signedBody(params))).setProvider(this).subscribe(RegisterObserver(this, code))
        } else {
            MainThreadObservable.create(source.forgotPwd(signedBody(params))).setProvider(this).subscribe(ResetPasswordObserver(this, code))
        }
    }

    companion object {
        /**
         * RegisterObserver stores the registered user through this shared AppConfig.
         */
        @JvmStatic
        fun create(presenter: AuthPresenterImpl): AppConfig = AppConfig.getInstance(presenter.getContext())
    }
}
