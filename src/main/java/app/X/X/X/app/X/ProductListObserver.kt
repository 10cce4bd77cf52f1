package app.X.X.X.app.X

import app.core.core.core.core.CaptchaRequestListener
import app.dialog.dialog.dialog.app.dialog.DetailsPresenter
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity

/**
 * Forwards the product list to the view on success; on failure nothing is shown.
 */
class ProductListObserver internal constructor(private val presenter: DetailsPresenter) : CaptchaRequestListener<List<JKDProductEntity>>() {

    override fun onSuccess(data: List<JKDProductEntity>) {
        presenter.getView().showProductList(data)
    }

    override fun onError(message: String) {
    }

}
