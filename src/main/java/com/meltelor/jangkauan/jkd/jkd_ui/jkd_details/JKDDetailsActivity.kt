/*
 * Shows one product's details: onCreate reads the "id" extra, creates a DetailsPresenter and
 * starts loading, while the empty layout shows its loading state. The presenter answers through
 * the DetailsView callbacks. showDetails hides the empty layout and fills the views,
 * dismissLoading switches it to no-data, and showProductList passes a list to the RecommendDialog
 * and shows it. Once details have been shown, each onResume calls presenter.resume, and onDestroy
 * dismisses the dialog and destroys the presenter.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_details

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.dialog.dialog.dialog.util.EventKeys
import app.imageloader.imageloader.imageloader.util.PriceFormatter
import app.lib.core.common.utils.EventLogger
import app.dialog.dialog.dialog.app.dialog.DetailsPresenter
import app.dialog.dialog.dialog.app.dialog.DetailsView
import com.meltelor.jangkauan.R
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDDetailsEntity
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity
import com.meltelor.jangkauan.jkd.jkd_base.jkd_activity.JKDBaseActivity
import com.meltelor.jangkauan.jkd.jkd_base.imageloader.ImageLoader
import com.meltelor.jangkauan.jkd.jkd_view.JKDEmptyLayout
import com.meltelor.jangkauan.jkd.jkd_view.dialog.RecommendDialog

/**
 * Implements DetailsView, so the presenter reads the request parameters from getRequestParams and
 * receives its results through the show* callbacks below.
 */
class JKDDetailsActivity : JKDBaseActivity(), DetailsView {

    companion object {
        /**
         * Gives callers holding only the activity access to the private presenter; it is null
         * until onCreate runs.
         */
        fun getPresenter(activity: JKDDetailsActivity): DetailsPresenter? {
            return activity.presenter
        }

        /**
         * Runs the private loadData, which restarts loading; it does nothing while the presenter
         * is null.
         */
        fun startLoad(activity: JKDDetailsActivity) {
            activity.loadData()
        }
    }

    // Set to 1 once details have been shown; the presenter is then refreshed on resume
    private var dataLoaded = 0
    private var productId: String? = null

    private var presenter: DetailsPresenter? = null
    private var loadingDialog: RecommendDialog? = null

    /**
     * The loading state is set before start so the empty layout covers the screen until a callback
     * replaces that state.
     */
    private fun loadData() {
        presenter?.apply {
            findViewById<JKDEmptyLayout>(R.id.empty_layout).setErrorType(JKDEmptyLayout.stateLoading)
            start()
        }
    }

    override fun getRequestParams(): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        // The "id" extra is read in onCreate; if the intent lacks it, this throws
        // NullPointerException when the presenter asks for parameters.
        map["pid"] = productId!!
        return map
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jkd_activity_details)
        setTitle(R.string.app_name)
        EventLogger.view(this, EventKeys.detailview)
        // This must be set before loadData below, because the presenter reads it through
        // getRequestParams.
        productId = intent.getStringExtra("id")
        presenter = DetailsPresenter(this)
        loadData()
        findViewById<JKDEmptyLayout>(R.id.empty_layout).setOnLayoutClickListener(DetailsActionListener(this))
        findViewById<TextView>(R.id.btn_download).setOnClickListener(DetailsRetryListener(this))
        // showProductList skips silently while this is null, which is before this line and after
        // onDestroy.
        loadingDialog = RecommendDialog(this, ProductClickHandler(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.apply {
            dismiss()
            // Clearing the field makes later showProductList callbacks skip the dismissed dialog.
            this@JKDDetailsActivity.loadingDialog = null
        }
        presenter?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // The resume that follows onCreate skips this, because only showDetails sets the flag to
        // 1.
        if (dataLoaded == 1) {
            presenter!!.resume()
        }
    }

    override fun dismissLoading() {
        findViewById<JKDEmptyLayout>(R.id.empty_layout).setErrorType(JKDEmptyLayout.stateNoData)
    }

    override fun showDetails(data: JKDDetailsEntity) {
        dataLoaded = 1
        findViewById<JKDEmptyLayout>(R.id.empty_layout).setErrorType(JKDEmptyLayout.stateHidden)
        ImageLoader.loadImage(data.icon, findViewById<ImageView>(R.id.iv_logo))
        findViewById<TextView>(R.id.tv_name).apply { text = data.product_name }
        // setTitle needs a non-null name, so a null product_name throws here even though tv_name
        // accepted it.
        setTitle(data.product_name!!)
        findViewById<TextView>(R.id.tv_score).apply { text = data.total_score }
        findViewById<TextView>(R.id.tv_speed).apply { text = "Disetujui ${data.pass_rate_score} Kecepatan ${data.speed_score} Penagihan ${data.dunning_score}" }
        // Both price_min and price_max must be non-null, or the !! throws before the text is set.
        findViewById<TextView>(R.id.tv_amount_tips)!!.apply { text = "Jumlah [Rp ${PriceFormatter.format(data.price_min!!)}~${PriceFormatter.format(data.price_max!!)}]" }
        findViewById<TextView>(R.id.tv_amount)!!.apply { text = "Rp ${PriceFormatter.format(data.price_max!!)}" }
        findViewById<TextView>(R.id.tv_description).apply { text = data.loan_description }
        // When interest_template is null, the whole block is skipped and these five views keep
        // their earlier text.
        data.interest_template?.apply {
            findViewById<TextView>(R.id.tv_day_tips).apply { text = "Waktu [${cycle}~${max_cycle} hari ]" }
            // With cycle 14 this reads "14 Hari".
            findViewById<TextView>(R.id.tv_day).apply { text = "$cycle ${"Hari"}" }
            findViewById<TextView>(R.id.tv_payment).apply { text = "Rp$repay_amount" }
            findViewById<TextView>(R.id.tv_loan).apply { text = "Rp$loan_amount" }
            findViewById<TextView>(R.id.tv_admin).apply { text = "Rp$admin_amount" }
        }
        findViewById<TextView>(R.id.btn_download).apply { text = "Download dan Pinjam dari ${data.product_name}" }
    }

    override fun showProductList(data: List<JKDProductEntity>) {
        loadingDialog?.apply {
            setProducts(data)
            show()
        }
    }
}
