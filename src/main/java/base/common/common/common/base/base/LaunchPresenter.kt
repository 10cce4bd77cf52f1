/*
 * Declares a presenter type that adds no members to PagePresenter.
 */
package base.common.common.common.base.base

import com.meltelor.jangkauan.jkd.jkd_base.mvp.PagePresenter

interface LaunchPresenter : PagePresenter {



}
