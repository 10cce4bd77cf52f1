package com.meltelor.jangkauan

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.jkd.util.common.config.AppConfig
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_center.JKDCenterActivity
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_details.JKDDetailsWebActivity
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_main.JKDMainActivity
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_user.JKDLoginActivity
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_user.JKDRegisterActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()
    private val user = mapOf("user_id" to "u1", "user_name" to "Budi", "user_mobile" to "0812345")
    private val phone = mapOf("mobile" to "0812345")

    @Before fun setUp() { backend.start() }
    @After fun tearDown() = backend.shutdown()

    private fun stored() = AppConfig.getInstance(app).getUserInfo()
    private fun type(a: Activity, field: Int, s: String) = a.findViewById<View>(field).findViewById<EditText>(R.id.edit_view).setText(s)
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun codeLink(a: Activity) = a.findViewById<View>(R.id.et_code).findViewById<TextView>(R.id.tv_verification_code)
    private fun active(a: Activity, id: Int) = shadowOf(a.findViewById<View>(id).background).createdFromResId == R.drawable.jkd_shape_main_60dp
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity
    private fun opened(a: Activity) = started(a).component!!.className
    private fun waitToast(msg: String) = Backend.waitFor { ShadowToast.getTextOfLatestToast() == msg }
    private fun account(type: Int) = Robolectric.buildActivity(JKDRegisterActivity::class.java, Intent().putExtra("type", type)).setup().get()

    @Test
    fun userAreaOpensCentreWithLoginOrTheUserAndLogout() {
        val main = Robolectric.setupActivity(JKDMainActivity::class.java)
        click(main, R.id.ll_user)
        assertEquals(JKDCenterActivity::class.java.name, opened(main))
        val centre = Robolectric.buildActivity(JKDCenterActivity::class.java).setup()
        val c = centre.get()
        assertEquals("Belum masuk", text(c, R.id.tv_user_name))
        click(c, R.id.btn_login)
        assertEquals(JKDLoginActivity::class.java.name, opened(c))
        backend.replies["login"] = user
        val login = Robolectric.setupActivity(JKDLoginActivity::class.java)
        type(login, R.id.et_telephone, "0812345"); type(login, R.id.et_password, "secret1")
        click(login, R.id.btn_login)
        Backend.waitFor { login.isFinishing }
        centre.pause().resume()
        assertEquals("Budi 0812345", text(c, R.id.tv_user_name) + " " + text(c, R.id.tv_user_mobile))
        assertEquals(View.GONE, c.findViewById<View>(R.id.btn_login).visibility)
        click(c, R.id.btn_logout)
        assertNull(stored())
        assertEquals("Belum masuk", text(c, R.id.tv_user_name))
    }

    @Test
    fun loginNeedsValidInputAndReportsOfflineAndFailure() {
        val login = Robolectric.setupActivity(JKDLoginActivity::class.java)
        type(login, R.id.et_telephone, "1234"); type(login, R.id.et_password, "secret")
        assertFalse(active(login, R.id.btn_login))
        type(login, R.id.et_telephone, "12345")
        assertTrue(active(login, R.id.btn_login))
        type(login, R.id.et_password, "secre")
        assertFalse(active(login, R.id.btn_login))
        type(login, R.id.et_password, "secret")
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        click(login, R.id.btn_login)
        waitToast("Tidak ada jaringan yang tersedia")
        shadowOf(cm).setActiveNetworkInfo(network)
        click(login, R.id.btn_login)
        waitToast("Gagal masuk")
        assertEquals("12345", backend.bodyOf("login")["mobile"])
        assertNull(stored())
        assertFalse(login.isFinishing)
        click(login, R.id.title2)
        assertEquals(0, started(login).getIntExtra("type", -1))
        click(login, R.id.tv_forgot_password)
        assertEquals(1, started(login).getIntExtra("type", -1))
    }

    @Test
    fun registerCountsDownThenStoresUserAndClosesScreens() {
        val login = Robolectric.setupActivity(JKDLoginActivity::class.java)
        val reg = account(0)
        click(reg, R.id.tv_tips)
        val terms = shadowOf(app).nextStartedActivity
        assertEquals(JKDDetailsWebActivity::class.java.name, terms.component!!.className)
        assertEquals(app.getString(R.string.terms_url), terms.getStringExtra("url"))
        click(reg, R.id.title2)
        assertEquals(JKDLoginActivity::class.java.name, opened(reg))
        type(reg, R.id.et_telephone, "0812345")
        codeLink(reg).performClick()
        waitToast("no get_register_code here")
        backend.replies["get_register_code"] = phone
        codeLink(reg).performClick()
        Backend.waitFor { codeLink(reg).text.endsWith("s") }
        codeLink(reg).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("Dapatkan kode", codeLink(reg).text.toString())
        assertEquals(2, backend.requests.count { it.first == "get_register_code" })
        type(reg, R.id.et_code, "12345"); type(reg, R.id.et_password, "secret1")
        assertFalse(active(reg, R.id.btn_right))
        type(reg, R.id.et_code, "123456")
        assertTrue(active(reg, R.id.btn_right))
        backend.replies["register"] = user
        click(reg, R.id.btn_right)
        Backend.waitFor { reg.isFinishing && login.isFinishing }
        assertEquals("u1", stored()!!.user_id)
        assertEquals("123456", backend.bodyOf("register")["code"])
    }

    @Test
    fun forgotPasswordSetsNewPasswordAndClosesScreens() {
        backend.replies["forgot_pwd_code"] = phone
        backend.replies["forgot_pwd"] = phone
        val reg = account(1)
        type(reg, R.id.et_telephone, "0812345")
        codeLink(reg).performClick()
        Backend.waitFor { codeLink(reg).text.endsWith("s") }
        type(reg, R.id.et_code, "654321"); type(reg, R.id.et_password, "newpass")
        click(reg, R.id.btn_right)
        waitToast("Berhasil mengambil kembali kata sandi")
        Backend.waitFor { reg.isFinishing }
        assertEquals("newpass", backend.bodyOf("forgot_pwd")["password"])
    }
}
