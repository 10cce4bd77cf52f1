package com.meltelor.jangkauan

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_details.JKDDetailsActivity
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_details.JKDDetailsWebActivity
import com.meltelor.jangkauan.jkd.jkd_view.JKDEmptyLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    private val backend = Backend()
    private val details = mapOf("pid" to "7", "product_name" to "Dana 7", "price_min" to "500000", "price_max" to "5000000",
        "jump_url" to "http://localhost/p/7.html", "pass_rate_score" to "92", "speed_score" to "95", "dunning_score" to "80",
        "interest_template" to mapOf("repay_amount" to "5727500", "cycle" to "91", "max_cycle" to "180"))

    @Before
    fun setUp() { backend.start() }

    @After
    fun tearDown() = backend.shutdown()

    private fun open() = Robolectric.buildActivity(JKDDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), JKDDetailsActivity::class.java).putExtra("id", "7")).setup()

    private fun shown(a: JKDDetailsActivity) = a.findViewById<View>(R.id.empty_layout).visibility == View.GONE

    private fun assertOpened(a: JKDDetailsActivity, url: String, title: String, pid: String) {
        val started = shadowOf(a).nextStartedActivity
        assertEquals(listOf(JKDDetailsWebActivity::class.java.name, url, title),
            listOf(started.component!!.className, started.getStringExtra("url"), started.getStringExtra("title")))
        Backend.waitFor { backend.requests.any { it.first == "product_click" && it.second["pid"] == pid } }
    }

    @Test
    fun detailsShowTheProductAndApplyOpensItsPage() {
        backend.replies["info_detail"] = details
        val a = open().get()
        Backend.waitFor { shown(a) }
        assertEquals("7", backend.bodyOf("info_detail")["pid"])
        assertEquals(listOf("Dana 7", "Dana 7", "Disetujui 92 Kecepatan 95 Penagihan 80", "Jumlah [Rp 500.000~5.000.000]",
            "Rp 5.000.000", "Waktu [91~180 hari ]", "91 Hari", "Rp5727500", "Download dan Pinjam dari Dana 7"),
            listOf(R.id.title, R.id.tv_name, R.id.tv_speed, R.id.tv_amount_tips, R.id.tv_amount, R.id.tv_day_tips,
                R.id.tv_day, R.id.tv_payment, R.id.btn_download).map { a.findViewById<TextView>(it).text.toString() })
        a.findViewById<View>(R.id.btn_download).performClick()
        assertOpened(a, "http://localhost/p/7.html", "Dana 7", "7")
    }

    @Test
    fun aFailedLoadShowsTheEmptyLayoutAndTappingItLoadsAgain() {
        val a = open().get()
        val empty = a.findViewById<JKDEmptyLayout>(R.id.empty_layout)
        Backend.waitFor { empty.errorState == JKDEmptyLayout.stateNoData }
        backend.replies["info_detail"] = details
        empty.findViewById<View>(R.id.btn_reload).performClick()
        assertEquals(JKDEmptyLayout.stateLoading, empty.errorState)
        Backend.waitFor { shown(a) }
    }

    @Test
    fun backOnDetailsOtherProductsAreRecommendedAndAPickOpensIt() {
        backend.replies["info_detail"] = details
        backend.replies["get_list"] = (1..4).map { Backend.product(it) }
        val controller = open()
        val a = controller.get()
        Backend.waitFor { shown(a) }
        controller.pause().resume()
        Backend.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rc_recommend)
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(4, list.childCount)
        list.getChildAt(1).performClick()
        assertFalse(dialog.isShowing)
        assertOpened(a, "http://localhost/p/2.html", "", "2")

        controller.pause().resume()
        Backend.waitFor { dialog.isShowing }
        dialog.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(dialog.isShowing)
    }
}
