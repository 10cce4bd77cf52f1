package observer.core.core.core.observer.page

import com.meltelor.jangkauan.jkd.jkd_base.mvp.BasePresenter
import app.jkd.network.remote.api.ApiProvider

class PagePresenterImpl(view: PageView) : BasePresenter<PageView>(view), PagePresenter {

    /**
     * Declared before the loader, so the service exists before the loader can use it.
     */
    private val apiService = ApiProvider.get(getContext())!!.apiService()
    /**
     * The view serves both as parameter source and list view.
     */
    private val loader = ProductPageLoader(this, view, view, this)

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
        fun mediaTypeOf(presenter: PagePresenterImpl) = presenter.getMediaType()

        @JvmStatic
        fun apiServiceOf(presenter: PagePresenterImpl) = presenter.apiService
    }
}
