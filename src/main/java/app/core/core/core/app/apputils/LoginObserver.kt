/*
 * Handles the login response: on success it stores the user info in the presenter's AppConfig,
 * reached through LoginPresenterImpl.create, then signals onLoginSuccess; on error it forwards the
 * message to onLoginFailed.
 */
package app.core.core.core.app.apputils

import app.core.core.core.core.CaptchaRequestListener
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDUserInfoEntity

class LoginObserver internal constructor(private val appUtils: LoginPresenterImpl) : CaptchaRequestListener<JKDUserInfoEntity>() {

    /**
     * 出错
     */
    override fun onError(message: String) {
        appUtils.getPresenter().onLoginFailed(message)
    }

    /**
     * 请求成功
     */
    override fun onSuccess(data: JKDUserInfoEntity) {
        LoginPresenterImpl.create(appUtils).setUserInfo(data)
        appUtils.getPresenter().onLoginSuccess()
    }

}
