/*
 * Activity that shows the URL from its intent extras in a WebView and sends links meant for other
 * apps outside it. onCreate reads the url and title extras and then sets up the WebView. It wires
 * in DetailsWebViewClient and DetailsChromeClient, which call back into handleUrl and the progress
 * bar. finishOnResume is shared state: handleUrl, openExternal and the web client set it when they
 * launch another app, and onResume clears it and closes this page once the user comes back.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_details

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import app.base.common.utils.web.appLinkKeyword
import app.base.common.utils.web.changePname
import app.base.common.utils.web.openApp
import app.base.common.utils.web.prepareUrl
import com.meltelor.jangkauan.R
import com.meltelor.jangkauan.jkd.jkd_base.jkd_activity.JKDBaseActivity

/**
 * 详情H5Activity
 */
class JKDDetailsWebActivity : JKDBaseActivity() {

    /**
     * 页面URL
     */
    internal var pageUrl: String? = null
    /**
     * 是否在resume时结束页面
     */
    internal var finishOnResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jkd_activity_details_web)

        pageUrl = intent.getStringExtra("url")
        // A missing title extra falls back to an empty title.
        title = intent.getStringExtra("title") ?: ""

        setupWebView()
    }

    override fun onResume() {
        super.onResume()
        // The flag is set only after another app was launched, so the page closes when the user
        // returns from that app.
        if (finishOnResume) {
            finishOnResume = false

            finish()
        }
    }

    /**
     * 初始化WebView
     */
    private fun setupWebView() {
        val mSettings = findViewById<WebView>(R.id.wv_details).settings

        mSettings.domStorageEnabled = true           //本地存储
        try {
            mSettings.javaScriptEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The WebView does not store form data or passwords typed into the page.
        mSettings.setSaveFormData(false)
        mSettings.setSavePassword(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW // 不加载混合内容
        }
        try {
            // Removal runs only from API 11 up to API 16; on other levels these interfaces are
            // left alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                findViewById<WebView>(R.id.wv_details).removeJavascriptInterface("searchBoxJavaBridge_")
                findViewById<WebView>(R.id.wv_details).removeJavascriptInterface("accessibility")
                findViewById<WebView>(R.id.wv_details).removeJavascriptInterface("accessibilityTraversal")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //设置WebView
        findViewById<WebView>(R.id.wv_details).webViewClient = DetailsWebViewClient(this)
        findViewById<WebView>(R.id.wv_details).webChromeClient = DetailsChromeClient(this)//显示加载进度
        // The clients are set before loading, so the first request already passes through
        // handleUrl.
        findViewById<WebView>(R.id.wv_details).loadUrl(pageUrl)
    }

    /**
     * 处理需要在外部打开的链接
     */
    internal fun handleUrl(url: String) {
        // The checks run in order, so a URL that matches the app link keyword goes to openExternal
        // even if it also contains .apk.
        if (url.contains(appLinkKeyword())) {
            openExternal(url)
        } else if (url.contains("market://details")) {//打开应用商店
            openExternal(url)
        } else if (url.endsWith(".apk") || url.contains(".apk")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            startActivity(intent)
            finishOnResume = true
        }
    }

    /**
     * 打开外部应用
     */
    private fun openExternal(url: String) {
        // The URL passes through prepareUrl and then changePname before openApp receives it.
        openApp(changePname(prepareUrl(url)))
        finishOnResume = true
    }
}
