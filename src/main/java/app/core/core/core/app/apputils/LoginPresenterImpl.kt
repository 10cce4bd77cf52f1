/*
 * Login presenter that sends the signed login map to the API and hands the response to a
 * LoginObserver. The API service and AppConfig come from the context once, at construction.
 * Observers reach the private AppConfig only through the companion create method.
 */
package app.core.core.core.app.apputils

import app.jkd.util.common.config.AppConfig
import app.jkd.network.remote.api.ApiProvider
import app.jkd.network.remote.api.IJKDApiService as ApiService
import com.meltelor.jangkauan.jkd.jkd_base.observer.MainThreadObservable
import com.meltelor.jangkauan.jkd.jkd_base.mvp.BasePresenter

class LoginPresenterImpl(view: LoginView) : BasePresenter<LoginView>(view), LoginPresenter {

    companion object {
        /**
         * Companion members can read the private handler, which is how observers get at it.
         */
        @JvmStatic
        fun create(appUtils: LoginPresenterImpl): AppConfig {
            return appUtils.handler
        }
    }

    private val source: ApiService
    private val handler: AppConfig

    init {
        // Throws NullPointerException at construction if ApiProvider.get returns null.
        this.source = ApiProvider.get(getContext())!!.apiService()
        this.handler = AppConfig.getInstance(getContext())
    }

    override fun submitLogin(map: Map<String, Any>) {
        // The map is serialized into the request body; LoginObserver then passes results to handler
        // and dismisses.
        val body = signedBody(map)
        val presenter = MainThreadObservable.create(source.login(body))
        presenter.setProvider(this)
        presenter.subscribe(LoginObserver(this))
    }

    override fun onResume() {}

    override fun onPause() {}

}
