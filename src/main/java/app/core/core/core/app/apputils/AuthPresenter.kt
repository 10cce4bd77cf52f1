/*
 * Page presenter contract: request a code or submit, each tagged by an int code with parameters.
 */
package app.core.core.core.app.apputils

import com.meltelor.jangkauan.jkd.jkd_base.mvp.PagePresenter

interface AuthPresenter : PagePresenter {

    fun requestCode(code: Int, params: Map<String, Any>)
    fun submit(code: Int, params: Map<String, Any>)

}
