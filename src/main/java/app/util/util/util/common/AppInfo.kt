package app.util.util.util.common

import android.content.Context

object AppInfo {
    /**
     * The installed versionName, or "" when the package manager does not know it.
     */
    fun versionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
