/*
 * Handles the registration response: on success it stores the user info in the AppConfig reached
 * via AuthPresenterImpl.create, then reports the code given at construction through onResult;
 * errors go to showError.
 */
package app.core.core.core.app.apputils

import app.core.core.core.core.CaptchaRequestListener
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDUserInfoEntity

class RegisterObserver internal constructor(private val loadingToast: AuthPresenterImpl, private val code: Int) : CaptchaRequestListener<JKDUserInfoEntity>() {

    /**
     * 出错
     */
    override fun onError(message: String) {
        loadingToast.getPresenter().showError(message)
    }

    /**
     * 请求成功
     */
    override fun onSuccess(data: JKDUserInfoEntity) {
        AuthPresenterImpl.create(loadingToast).setUserInfo(data)
        loadingToast.getPresenter().onResult(code)
    }

}
