package com.meltelor.jangkauan

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialog.dialog.dialog.util.EventKeys
import com.meltelor.jangkauan.jkd.jkd_service.JKDAppReceiver
import com.meltelor.jangkauan.jkd.jkd_service.JKDAppService
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_details.JKDDetailsActivity
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_main.JKDMainActivity
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_main.JKDRecommendActivity
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class MainScreenTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.shutdown()

    private fun rows(list: RecyclerView, id: Int = R.id.tv_name) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    private fun logged(key: String) = ShadowLog.getLogsForTag("FacebookSDK.AppEvents").any { it.msg.contains("\"$key\"") }

    @Test
    fun homeListPagesRefreshesAndOpensDetails() {
        backend.replies["get_list"] = (1..10).map { Backend.product(it) }
        val main = Robolectric.setupActivity(JKDMainActivity::class.java)
        val list = main.findViewById<RecyclerView>(R.id.normal_recycler)
        Backend.waitFor { rows(list).size == 10 }
        assertEquals(listOf("Dana 1", "RP 5.000.000", "Proses 7 Hari", "Bunga \u2265 0.05%/hari", "Cepat cair 1"),
            listOf(R.id.tv_name, R.id.tv_amount, R.id.tv_proses, R.id.tv_bunga, R.id.tv_tips).map { rows(list, it)[0] })
        assertTrue(logged(EventKeys.homeview))

        backend.replies["get_list"] = listOf(Backend.product(11))
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        Backend.waitFor { rows(list) == (1..11).map { "Dana $it" } }
        val noMoreShown = { ArrayList<View>().also { list.findViewsWithText(it, "Tidak ada konten", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        backend.replies["get_list"] = emptyList<Any>()
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        Backend.waitFor(noMoreShown)
        assertEquals(listOf(0L, 10L, 10L, 10L, 20L, 10L),
            backend.requests.filter { it.first == "get_list" }.flatMap { listOf(it.second["start"], it.second["limit"]) })

        backend.replies["get_list"] = listOf(Backend.product(5), Backend.product(6))
        val ptr = main.findViewById<PtrFrameLayout>(R.id.ptr_layout)
        (PtrFrameLayout::class.java.getDeclaredField("mPtrHandler").apply { isAccessible = true }.get(ptr) as PtrHandler).onRefreshBegin(ptr)
        Backend.waitFor { rows(list) == listOf("Dana 5", "Dana 6") }
        // a failed later page ends the paging and keeps the list
        backend.replies.remove("get_list")
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        Backend.waitFor(noMoreShown)
        assertEquals(listOf("Dana 5", "Dana 6") to View.GONE, rows(list) to main.findViewById<View>(R.id.empty_layout).visibility)

        list.getChildAt(2).performClick()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(JKDDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("6", details.getStringExtra("id"))
    }

    @Test
    fun failedFirstPageShowsTheEmptyLayoutWhoseReloadLoadsAgain() {
        val main = Robolectric.setupActivity(JKDMainActivity::class.java)
        val empty = main.findViewById<View>(R.id.empty_layout)
        val reload = empty.findViewById<View>(R.id.btn_reload)
        Backend.waitFor { empty.visibility == View.VISIBLE && reload.visibility == View.VISIBLE }
        backend.replies["get_list"] = listOf(Backend.product(1))
        reload.performClick()
        Backend.waitFor { empty.visibility == View.GONE }
        assertEquals(listOf("Dana 1"), rows(main.findViewById(R.id.normal_recycler)))
    }

    @Test
    fun headerImagesOpenTheSortedLists() {
        backend.replies["get_list"] = listOf(Backend.product(1))
        val main = Robolectric.setupActivity(JKDMainActivity::class.java)
        for ((button, sort, title, banner, event) in listOf(
            listOf(R.id.iv_home_1, "fast_sort", "Mudah disetujui", R.mipmap.jkd_banner2, EventKeys.fastview),
            listOf(R.id.iv_home_2, "new_sort", "Produk terbaru", R.mipmap.jkd_banner, EventKeys.newview))) {
            main.findViewById<View>(button as Int).performClick()
            val sorted = Robolectric.buildActivity(JKDRecommendActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            val list = sorted.findViewById<RecyclerView>(R.id.normal_recycler)
            Backend.waitFor { rows(list).isNotEmpty() }
            assertEquals(title, sorted.findViewById<TextView>(R.id.title).text)
            assertEquals(banner, shadowOf(sorted.findViewById<ImageView>(R.id.iv_header).drawable).createdFromResId)
            assertEquals(sort, backend.bodyOf("get_list")["sort"])
            assertEquals(listOf("RP 500.000~RP 5.000.000", "4.5"), listOf(R.id.tv_amount, R.id.tv_score).map { rows(list, it)[0] })
            assertTrue(logged(event as String))
        }
    }

    @Test
    fun backTwiceClosesTheMainScreen() {
        val main = Robolectric.setupActivity(JKDMainActivity::class.java)
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tekan lagi untuk keluar", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    private fun nextAppService() = generateSequence { shadowOf(getApplication()).nextStartedService }
        .first { it.component?.className == JKDAppService::class.java.name }

    @Test
    fun mainScreenUploadsInstalledPackagesAgainWhenOneIsAdded() {
        backend.replies["user_pkgs"] = mapOf("count" to 1)
        val main = Robolectric.buildActivity(JKDMainActivity::class.java).setup()
        val service = Robolectric.buildService(JKDAppService::class.java, nextAppService()).create().startCommand(0, 1).get()
        Backend.waitFor { backend.requests.any { it.first == "user_pkgs" } }
        assertTrue((backend.bodyOf("user_pkgs")["pkgs"] as List<*>).contains("com.meltelor.jangkauan"))
        assertTrue(shadowOf(service).isStoppedBySelf)

        getApplication().sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.new")))
        shadowOf(Looper.getMainLooper()).idle()
        nextAppService()
        main.pause().stop().destroy()
        assertTrue(shadowOf(getApplication()).registeredReceivers.none { it.broadcastReceiver is JKDAppReceiver })
    }
}
