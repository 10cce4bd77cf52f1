package com.meltelor.jangkauan.jkd.jkd_base.observer

import android.text.TextUtils
import app.X.X.X.X.NetworkChecker
import app.X.X.X.X.X.JsonUtils
import app.X.X.X.app.X.AppUtils
import app.X.X.X.config.AppConfig
import app.X.X.X.config.ConfigChecker
import app.X.X.X.config.ConfigStore
import com.meltelor.jangkauan.jkd.jkd_base.mvp.BasePresenter
import com.meltelor.jangkauan.jkd.jkd_base.net.ObservableWrapper
import okhttp3.RequestBody
import java.util.HashMap

class AuthPresenter(view: ProviderHolder, appConfig: AppConfig) :         BasePresenter<ProviderHolder>(view), MainThreadObservable {

    private val config: AppConfig = appConfig

    /**
     * Throws at construction if no network source is available, so a presenter never exists
     * without one.
     */
    private val observable =
        NetworkChecker.factory(getContext())?.source() ?: throw NullPointerException()

    fun startThread() {
        // Loads stored config off the caller's thread. onNoProvider still runs if the load returns
        // null or throws.
        val thread = Thread {
            try {
                val stored = ConfigStore.load(getContext())
                if (stored != null) {
                    config.update(stored.getProvider())
                }
                onNoProvider()
            } catch (e: Exception) {
                e.printStackTrace()
                onNoProvider()
            }
        }
        thread.start()
    }

    fun showLoading() {
        getView().showLoading()
    }

    fun onNoProvider() {
        // Fetches products only when the check passes and no provider is set; otherwise it just
        // shows loading.
        if (ConfigChecker.check(getContext()) && TextUtils.isEmpty(config.provider())) {
            val params: HashMap<String, Any> = HashMap()
            val requestBody: RequestBody =
                RequestBody.create(getMediaType(), JsonUtils.toJson(params))
            val request = ObservableWrapper.factory(observable.fetchProducts(requestBody))
            // ties the request to this presenter before the result callback is attached
            request.bind(this)
            request.subscribe(AppUtils(this))
            return
        }
        showLoading()
    }

    /**
     * A failure reruns the whole load-and-check sequence on a fresh thread.
     */
    override fun onFailure() {
        startThread()
    }

    override fun onSuccess() {

    }


}
