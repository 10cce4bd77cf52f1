package app.lib.core.common.utils

import android.content.Context
import com.facebook.appevents.AppEventsLogger

/**
 * The one analytics logger: each key of app.dialog.dialog.dialog.util.EventKeys goes to
 * Facebook App Events.
 */
object EventLogger {
    fun view(context: Context, key: String) {
        try {
            AppEventsLogger.newLogger(context).logEvent(key)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
