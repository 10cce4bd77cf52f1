package observer.core.core.core.observer.page

import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDBaseEntity
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity
import com.meltelor.jangkauan.jkd.jkd_base.observer.CaptchaRequestListener
import com.meltelor.jangkauan.jkd.jkd_base.page.ListPresenter
import com.meltelor.jangkauan.jkd.jkd_base.page.ListView
import io.reactivex.u749du92d0u80d7u780fu566eu6ff8u72c7u6cd8u73bcu680cu6899
import observer.core.core.core.core.core.JsonUtils
import okhttp3.RequestBody

/**
 * Fetches product pages using the media type and API service held by the page presenter, which
 * also serves as its list presenter.
 */
class ContextProvider(
    private val appUtils: AppUtils,
    private val holder: PagePresenter,
    pageView: ListView<JKDProductEntity>,
    pagePresenter: ListPresenter
) :
    CaptchaRequestListener<JKDProductEntity>(pageView, pagePresenter) {

    // Sends the view's parameters for the page as a JSON body
    override fun fetchPage(i: Int): u749du92d0u80d7u780fu566eu6ff8u72c7u6cd8u73bcu680cu6899<JKDBaseEntity<List<JKDProductEntity>>> {
        // The page index is passed to requestParams unchanged.
        val body = RequestBody.create(AppUtils.mediaTypeOf(appUtils), JsonUtils.toJson(holder.requestParams(i)))
        // Uses the service instance created once when the presenter was built.
        return AppUtils.apiServiceOf(appUtils).productList(body)
    }
}
