/*
 * Web view client that sends each navigation and resource request of the details WebView through
 * the activity's handleUrl. Links with http, https or market: stay in the WebView unless handling
 * them set the activity to finish on resume. Links with any other scheme go to an external app as
 * a browsable VIEW intent. Both shouldInterceptRequest overloads end in the string version, so
 * every request URL is checked.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_details

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient
 * @property activity JKDDetailsWebActivity
 */
class DetailsWebViewClient(private val activity: JKDDetailsWebActivity) : WebViewClient() {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // Forwards to the string overload so both API paths run handleUrl.
        return shouldInterceptRequest(view, request.url.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        try {
            if (url.startsWith("http:") || url.startsWith("https:") || url.contains("market:")) {
                activity.handleUrl(url)
                // A link handed to another app is not loaded too, or shouldInterceptRequest hands it on again.
                if (!activity.finishOnResume) view.loadUrl(url)
                return true
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // With component and selector cleared, the system picks the handler by scheme and
                // category alone.
                intent.component = null
                intent.selector = null
                activity.startActivity(intent)
                // The page closes when the user returns from the launched app.
                activity.finishOnResume = true
                return true
            }
        } catch (e: Exception) {
            // If parsing or launching fails, for example when no app handles the scheme, false
            // lets the WebView handle the URL itself.
            return false
        }

    }

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        activity.handleUrl(url)
        return super.shouldInterceptRequest(view, url)
    }
}
