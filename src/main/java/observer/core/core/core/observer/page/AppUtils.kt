package observer.core.core.core.observer.page

import com.meltelor.jangkauan.jkd.jkd_base.mvp.BasePresenter
import app.jkd.network.remote.api.AuthPresenter as ApiClient

class AppUtils(view: PagePresenter) : BasePresenter<PagePresenter>(view), PageView {

    /**
     * Declared before the loader, so the service exists before the loader can use it.
     */
    private val pageView = ApiClient.get(getContext())!!.apiService()
    /**
     * The view serves both as parameter source and list view.
     */
    private val loader = ContextProvider(this, view, view, this)

    override fun onStart() {
        loader.refresh()
    }

    /**
     * Pairs with onStart: each stop cancels the loader.
     */
    override fun onStop() {
        loader.detach()
    }

    override fun nextPage() {
        loader.loadCurrentPage()
    }

    companion object {
        @JvmStatic
        fun mediaTypeOf(appUtils: AppUtils) = appUtils.getMediaType()

        @JvmStatic
        fun apiServiceOf(appUtils: AppUtils) = appUtils.pageView
    }
}
