/*
 * Tests the detail web screen by calling its WebViewClient and WebChromeClient through
 * Robolectric's WebView shadow, because no page really loads. start builds the activity with fixed
 * url and title extras. follow sends one link through both client hooks, takes the single intent
 * that results and reports whether returning to the screen closes it.
 */
package com.meltelor.jangkauan

import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_details.JKDDetailsWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start() = Robolectric.buildActivity(JKDDetailsWebActivity::class.java, Intent(app, JKDDetailsWebActivity::class.java)
        .putExtra("url", "http://localhost/p/1.html").putExtra("title", "Dana 1")).setup()

    /** Follows [link] from a product page: the intent handed out, and whether the screen closed on return. */
    private fun follow(link: String): Pair<Intent?, Boolean> {
        val controller = start()
        val a = controller.get()
        val web = a.findViewById<WebView>(R.id.wv_details)
        // The hook's return value is ignored, and only the intents and the finishing flag count.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
        // as in a WebView, what the view goes on to load passes the intercept hook
        shadowOf(web).webViewClient.shouldInterceptRequest(web, shadowOf(web).lastLoadedUrl)
        // The intent may be started from the activity or from the application context, so both are
        // read, and reading removes it.
        val started = shadowOf(a).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        // A second read must come back empty, so one link yields at most one intent across both
        // hooks.
        assertNull(shadowOf(a).nextStartedActivity ?: shadowOf(app).nextStartedActivity)
        assertFalse(a.isFinishing)
        // Pausing and then resuming is the return from the other app, and the finishing flag after
        // it is the second result.
        controller.pause().resume()
        return started to a.isFinishing
    }

    @Test
    fun pageLoadsWithItsTitleAndProgress() {
        val a = start().get()
        val web = a.findViewById<WebView>(R.id.wv_details)
        assertEquals("http://localhost/p/1.html" to "Dana 1", shadowOf(web).lastLoadedUrl to a.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        val bar = a.findViewById<ProgressBar>(R.id.progress_bar)
        // At 40 the bar is shown with that progress, and at 100 it is hidden.
        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        assertEquals(View.VISIBLE to 40, bar.visibility to bar.progress)
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun storeAppAndApkLinksGoToAnotherAppAndTheScreenClosesOnReturn() {
        // Each pair is the link and the data the view intent must carry, where the Play web link
        // becomes its market form with the same id.
        for ((link, handed) in listOf("market://details?id=com.p1" to "market://details?id=com.p1",
                "https://play.google.com/store/apps/details?id=com.p1" to "market://details?id=com.p1",
                "http://localhost/apk/1.apk" to "http://localhost/apk/1.apk", "jangkauan://open" to "jangkauan://open")) {
            val (intent, closed) = follow(link)
            assertEquals(listOf(Intent.ACTION_VIEW, handed, true), listOf(intent?.action, intent?.dataString, closed))
        }
        // A plain page on the same host stays in the WebView, so there is no intent and the screen
        // stays open.
        assertEquals(null to false, follow("http://localhost/p/2.html"))
    }
}
