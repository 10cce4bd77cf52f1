package observer.core.core.core.observer.page

import com.meltelor.jangkauan.jkd.jkd_base.page.BasePresenter
import observer.core.core.core.core.ApiClient

class AppUtils(view: PagePresenter) : BasePresenter<PagePresenter>(view), PageView {

    /**
     * Declared before the loader, so the service exists before the loader can use it.
     */
    private val pageView = ApiClient.getInstance(getContext())!!.getApiService()
    /**
     * The view serves both as parameter source and list view.
     */
    private val loader = ContextProvider(this, view, view, this)

    override fun onStart() {
        loader.load()
    }

    /**
     * Pairs with onStart: each stop cancels the loader.
     */
    override fun onStop() {
        loader.cancel()
    }

    override fun nextPage() {
        loader.loadMore()
    }

    companion object {
        @JvmStatic
        fun mediaTypeOf(appUtils: AppUtils) = appUtils.mediaType()

        @JvmStatic
        fun apiServiceOf(appUtils: AppUtils) = appUtils.pageView
    }
}
