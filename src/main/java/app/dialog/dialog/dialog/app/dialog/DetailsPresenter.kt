package app.dialog.dialog.dialog.app.dialog

import android.os.Bundle
import app.X.X.X.app.X.ProductListObserver
import app.dialog.dialog.dialog.util.EventKeys
import app.dialog.dialog.dialog.util.ActivityStarter
import app.jkd.network.remote.api.ApiProvider
import app.lib.core.common.utils.EventLogger
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDDetailsEntity
import com.meltelor.jangkauan.jkd.jkd_base.mvp.BasePresenter
import com.meltelor.jangkauan.jkd.jkd_base.observer.DetailsObserver
import com.meltelor.jangkauan.jkd.jkd_base.observer.MainThreadObservable
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_details.JKDDetailsWebActivity
import com.meltelor.jangkauan.jkd.jkd_base.observer.IgnoredResult

/**
 * Details screen presenter: loads the product (info_detail), applies for it (product_click, then
 * its jump_url in the web screen) and, back on the screen, loads other products (get_list).
 */
class DetailsPresenter(view: DetailsView) : BasePresenter<DetailsView>(view) {

    private val source = ApiProvider.get(getContext())!!.apiService()
    private var details: JKDDetailsEntity? = null

    override fun onStart() {
        MainThreadObservable.create(source.infoDetail(signedBody(getView().getRequestParams()))).setProvider(this).subscribe(DetailsObserver(this))
    }

    override fun onResume() {
        val params = mapOf<String, Any>("start" to 0, "limit" to 9)
        MainThreadObservable.create(source.getList(signedBody(params))).setProvider(this).subscribe(ProductListObserver(this))
    }

    /**
     * The download button: applies for the product shown.
     */
    fun retry() {
        details?.let { openProduct(it.jump_url!!, it.product_name ?: "", it.pid!!, 0) }
    }

    /**
     * Records the click (type 0 the download button, 1 a recommended product) and opens url.
     */
    fun openProduct(url: String, title: String, pid: String, type: Int) {
        MainThreadObservable.create(source.productClick(signedBody(mapOf("pid" to pid)))).subscribe(IgnoredResult())
        EventLogger.view(getContext(), if (type == 0) EventKeys.clickdown else EventKeys.recommendviewClick)
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("title", title)
        ActivityStarter.start(getContext(), JKDDetailsWebActivity::class.java, bundle)
    }

    companion object {
        @JvmStatic
        fun updateDetails(presenter: DetailsPresenter, data: JKDDetailsEntity) {
            presenter.details = data
        }
    }
}
