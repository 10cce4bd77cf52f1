package app.dialog.dialog.dialog.app.dialog

import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDDetailsEntity
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity
import com.meltelor.jangkauan.jkd.jkd_base.jkd_context.ContextProvider

/**
 * Also a ContextProvider; shows either one details entity or a product list.
 */
interface DetailsView: ContextProvider {

    fun getRequestParams(): Map<String, Any>

    fun showDetails(details: JKDDetailsEntity)

    fun showProductList(products: List<JKDProductEntity>)

    fun dismissLoading()

}
