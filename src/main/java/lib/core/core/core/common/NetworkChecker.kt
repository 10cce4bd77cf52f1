package lib.core.core.core.common

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {
    /**
     * True when the device has a connected active network.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
