/*
 * Extends the aliased ListPresenter contract with one call that advances paging.
 */
package observer.core.core.core.observer.page

import com.meltelor.jangkauan.jkd.jkd_base.mvp.PagePresenter as ListPresenter

interface PagePresenter : ListPresenter {
    fun nextPage()
}
