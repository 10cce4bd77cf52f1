package base.common.common.common.base.base

import android.text.TextUtils
import app.jkd.network.remote.api.ApiProvider
import app.util.util.util.util.util.RequestSigner.sign
import observer.core.core.core.observer.observer.GuidObserver
import app.jkd.util.common.config.AppConfig
import lib.core.core.core.common.NetworkChecker as ConfigChecker
import com.meltelor.jangkauan.jkd.jkd_base.mvp.BasePresenter
import com.meltelor.jangkauan.jkd.jkd_base.observer.MainThreadObservable
import okhttp3.RequestBody
import java.util.HashMap

class LaunchPresenterImpl(view: LaunchView, appConfig: AppConfig) :         BasePresenter<LaunchView>(view), LaunchPresenter {

    private val config: AppConfig = appConfig

    /**
     * Throws at construction if no network source is available, so a presenter never exists
     * without one.
     */
    private val observable =
        ApiProvider.get(getContext())?.apiService() ?: throw NullPointerException()

    fun startThread() {
        // Loads stored config off the caller's thread. onNoProvider still runs if the load returns
        // null or throws.
        val thread = Thread {
            try {
                val stored = AppConfig.getInstance(getContext())
                if (stored != null) {
                    config.setGId(stored.getGId())
                }
                onNoProvider()
            } catch (e: Exception) {
                e.printStackTrace()
                onNoProvider()
            }
        }
        thread.start()
    }

    fun continueAfterGuid() {
        getView().onLaunchReady()
    }

    fun onNoProvider() {
        // Fetches the guid only when the check passes and no guid is stored; otherwise it goes
        // straight on.
        if (ConfigChecker.isConnected(getContext()) && TextUtils.isEmpty(config.getGId())) {
            val params: HashMap<String, Any> = HashMap()
            val requestBody: RequestBody =
                RequestBody.create(getMediaType(), sign(params))
            val request = MainThreadObservable.create(observable.getGuid(requestBody))
            // ties the request to this presenter before the result callback is attached
            request.setProvider(this)
            request.subscribe(GuidObserver(this))
            return
        }
        continueAfterGuid()
    }

    /**
     * Starting runs the whole load-and-check sequence on a fresh thread.
     */
    override fun onStart() {
        startThread()
    }

    companion object {
        @JvmStatic
        fun sessionOf(presenter: LaunchPresenterImpl) = AppConfig.getInstance(presenter.getContext())
    }


}
