package app.base.common.utils.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * The store's web link; such a page belongs to the store app.
 */
fun appLinkKeyword(): String = "play.google.com/store/apps/details"

/**
 * A store web link becomes the store app's market:// link; other links stay as they are.
 */
fun prepareUrl(url: String): String {
    val at = url.indexOf(appLinkKeyword())
    return if (at < 0) url else "market://details" + url.substring(at + appLinkKeyword().length)
}

/**
 * An old "search?q=pname:<package>" store link becomes "details?id=<package>".
 */
fun changePname(url: String): String = url.replace("search?q=pname:", "details?id=")

/**
 * Hands the link to the app that handles it.
 */
fun Activity.openApp(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}
