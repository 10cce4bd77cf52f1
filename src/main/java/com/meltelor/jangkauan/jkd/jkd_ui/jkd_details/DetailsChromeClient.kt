/*
 * Chrome client that shows the WebView's page load progress in the activity's progress bar and
 * keeps page console messages from being logged.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_details

import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.meltelor.jangkauan.R

/**
 * Details页面WebChromeClient
 * @property activity JKDDetailsWebActivity
 */
class DetailsChromeClient(private val activity: JKDDetailsWebActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Below 100 the bar is shown and set to the value, so 40 shows it at 40; at 100 or above
        // it is hidden.
        if (newProgress < 100) {
            activity.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            activity.findViewById<ProgressBar>(R.id.progress_bar).progress = newProgress
        } else if (newProgress >= 100) {
            activity.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // Returning true marks each console message as handled, so WebView does not log it.
        return true
    }
}
