package app.core.core.core.app.apputils

import com.meltelor.jangkauan.jkd.jkd_base.mvp.PagePresenter

/**
 * The login screen's presenter: the map (mobile, password) becomes the login request.
 */
interface LoginPresenter : PagePresenter {

    fun submitLogin(map: Map<String, Any>)

}
