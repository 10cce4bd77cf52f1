package app.core.core.core.app.apputils

import app.core.core.core.core.CaptchaRequestListener
import app.jkd.network.remote.api.AuthPresenter as ApiProvider
import app.jkd.util.common.config.RequestSigner as ConfigStore
import app.util.util.util.util.util.RequestSigner.sign
import com.meltelor.jangkauan.jkd.jkd_base.mvp.BasePresenter
import com.meltelor.jangkauan.jkd.jkd_base.observer.MainThreadObservable
import okhttp3.RequestBody

/**
 * Register (code 0) and forgot-password (code 1) presenter: asks for the SMS code, then submits.
 */
class LoadingToast(view: AuthView) : BasePresenter<AuthView>(view), AuthPresenter {

    private val source = ApiProvider.get(getContext())!!.apiService()

    override fun requestCode(code: Int, params: Map<String, Any>) {
        val body = body(params)
        val request = if (code == 0) source.getRegisterCode(body) else source.forgotPwdCode(body)
        MainThreadObservable.create(request).setProvider(this).subscribe(object : CaptchaRequestListener<Any>() {
            override fun onSuccess(data: Any) = getPresenter().onCodeSent()

            override fun onError(message: String) = getPresenter().showError(message)
        })
    }

    override fun submit(code: Int, params: Map<String, Any>) {
        if (code == 0) {
            MainThreadObservable.create(source.register(body(params))).setProvider(this).subscribe(TitleClickListener(this, code))
        } else {
            MainThreadObservable.create(source.forgotPwd(body(params))).setProvider(this).subscribe(StatusCodeListener(this, code))
        }
    }

    private fun body(params: Map<String, Any>) = RequestBody.create(getMediaType(), sign(params.toMutableMap()))

    companion object {
        @JvmStatic
        fun create(loadingToast: LoadingToast): ConfigStore = ConfigStore.getInstance(loadingToast.getContext())
    }
}
