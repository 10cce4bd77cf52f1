package app.core.core.core.app.apputils

import app.core.core.core.apputils.UserInfoHandler
import app.core.core.core.core.ApiProvider
import app.core.core.core.core.ApiService
import com.meltelor.jangkauan.jkd.jkd_base.observer.ProviderHolder
import com.meltelor.jangkauan.jkd.jkd_base.observer.MainThreadObservable
import com.meltelor.jangkauan.jkd.jkd_base.mvp.BasePresenter
import okhttp3.RequestBody

class AppUtils(view: RequestSigner) : BasePresenter<RequestSigner>(view), InfoPresenter {

    companion object {
        @JvmStatic
        fun create(appUtils: AppUtils): UserInfoHandler {
            return appUtils.handler
        }
    }

    private val source: ApiService
    private val handler: UserInfoHandler

    init {
        // ApiProvider.create must return non-null for the view passed in, or construction throws
        // here; the handler is built from the same view.
        this.source = ApiProvider.create(getView())!!.source()
        this.handler = UserInfoHandler.create(getView())
    }

    override fun factory(map: Map<String, Any>) {
        // The map is serialized into the request body; GsonHolder then passes results to handler
        // and dismisses.
        val body = RequestBody.create(contentType(), ProviderHolder.create(map))
        val presenter = MainThreadObservable.factory(source.getResult(body))
        presenter.factory(this)
        presenter.subscribe(GsonHolder(this))
    }

    override fun onResume() {}

    override fun onPause() {}

}
