package app.jkd.network.remote.api

import android.content.Context
import app.jkd.network.remote.api.config.ApiConfig

object AuthPresenter {

    @Volatile
    private var networkChecker: NetworkChecker? = null

    /**
     * Returns the same NetworkChecker after the first call. Later context arguments are ignored.
     */
    fun get(context: Context): NetworkChecker? {

        if (networkChecker == null) {
            synchronized(NetworkChecker::class.java) {
                if (networkChecker == null) {
                    initialize(context)
                }
            }
        }
        return networkChecker
    }

    private fun create(context: Context): NetworkChecker {
        // Throws NullPointerException if ApiConfig has no instance yet.
        return NetworkChecker(context, ApiConfig.getInstance()!!.getBaseUrl());
    }

    private fun initialize(context: Context) {
        networkChecker = create(context)
    }

}
