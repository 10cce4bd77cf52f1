/*
 * Joins the aliased BaseView with a ListView of JKDProductEntity items, adding per-page request
 * parameters.
 */
package observer.core.core.core.observer.page

import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity
import com.meltelor.jangkauan.jkd.jkd_base.contract.ContextProvider as BaseView
import com.meltelor.jangkauan.jkd.jkd_base.mvp.PageView as ListView

interface PageView : BaseView, ListView<JKDProductEntity> {
    /**
     * Implementations supply the parameters for the given page as a mutable, string-keyed map.
     */
    fun requestParams(page: Int): MutableMap<String, Any>
}
