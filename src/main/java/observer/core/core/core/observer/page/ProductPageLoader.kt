package observer.core.core.core.observer.page

import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDBaseEntity
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity
import com.meltelor.jangkauan.jkd.jkd_base.observer.PageLoader
import com.meltelor.jangkauan.jkd.jkd_base.mvp.PagePresenter as ListPresenter
import com.meltelor.jangkauan.jkd.jkd_base.mvp.PageView as ListView
import io.reactivex.Observable
import app.util.util.util.util.util.RequestSigner.sign
import okhttp3.RequestBody

/**
 * Fetches product pages using the media type and API service held by the page presenter, which
 * also serves as its list presenter.
 */
class ProductPageLoader(
    private val presenter: PagePresenterImpl,
    private val holder: PageView,
    pageView: ListView<JKDProductEntity>,
    pagePresenter: ListPresenter
) :
    PageLoader<JKDProductEntity>(pageView, pagePresenter) {

    // Sends the view's parameters for the page as a JSON body
    override fun fetchPage(i: Int): Observable<JKDBaseEntity<List<JKDProductEntity>>> {
        // The page index is passed to requestParams unchanged.
        val body = RequestBody.create(PagePresenterImpl.mediaTypeOf(presenter), sign(holder.requestParams(i)))
        // Uses the service instance created once when the presenter was built.
        return PagePresenterImpl.apiServiceOf(presenter).getList(body)
    }
}
