package app.X.X.X.app.X

import app.X.X.X.X.CaptchaRequestListener
import app.X.X.X.app.app.AuthPresenter
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity

/**
 * Forwards the product list to the view on success; on failure it only hides loading, without
 * showing an error.
 */
class AppUtils internal constructor(private val source: AuthPresenter) : CaptchaRequestListener<List<JKDProductEntity>>() {

    override fun onSuccess(data: List<JKDProductEntity>) {
        source.getView().onSuccess(data)
    }

    override fun onFailure(message: String) {
        source.getView().hideLoading()
    }

}
