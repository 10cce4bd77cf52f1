package app.X.X.X.app.X

import app.core.core.core.core.CaptchaRequestListener
import app.dialog.dialog.dialog.app.dialog.DetailsPresenter as AuthPresenter
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity

/**
 * Forwards the product list to the view on success; on failure nothing is shown.
 */
class ProductListObserver internal constructor(private val source: AuthPresenter) : CaptchaRequestListener<List<JKDProductEntity>>() {

    override fun onSuccess(data: List<JKDProductEntity>) {
        source.getView().showProductList(data)
    }

    override fun onError(message: String) {
    }

}
