package com.meltelor.jangkauan

import android.os.Looper
import android.os.SystemClock
import app.jkd.util.common.config.AppConfig
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_launcher.JKDLauncherActivity
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_main.JKDMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val backend = Backend()

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() = backend.shutdown()

    private fun launch(): JKDLauncherActivity {
        val launcher = Robolectric.setupActivity(JKDLauncherActivity::class.java)
        Backend.waitFor { shadowOf(launcher).nextStartedActivity?.also {
            assertEquals(JKDMainActivity::class.java.name, it.component!!.className)
        } != null }
        return launcher
    }

    @Test
    fun firstStartStoresTheGuidFromTheBackendAndOpensTheMainScreen() {
        backend.replies["get_guid"] = mapOf("guid" to "g-42")
        val launcher = launch()
        assertEquals("g-42", AppConfig.getInstance(launcher).getGId())
        val body = backend.bodyOf("get_guid")
        assertEquals("com.meltelor.jangkauan", body["appPackage"])
        assertTrue((body["sign"] as String).matches(Regex("[0-9a-f]{32}")))
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun startStillOpensTheMainScreenWhenTheGuidRequestFails() {
        val launcher = launch()
        assertEquals("", AppConfig.getInstance(RuntimeEnvironment.getApplication()).getGId())
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun backDuringTheWaitForAStoredGuidOpensNoMainScreen() {
        AppConfig.getInstance(RuntimeEnvironment.getApplication()).setGId("g-1")
        val launcher = Robolectric.buildActivity(JKDLauncherActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())
        Backend.waitFor { looper.lastScheduledTaskTime.toMillis() > SystemClock.uptimeMillis() + 500 }
        launcher.get().onBackPressed()
        launcher.pause().stop().destroy()
        looper.idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(launcher.get()).nextStartedActivity)
    }
}
