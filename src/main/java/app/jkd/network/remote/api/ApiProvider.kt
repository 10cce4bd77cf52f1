/*
 * Keeps one lazily created ApiClient for the process, built with the base URL from the ApiConfig
 * singleton. The volatile field and double-checked locking in get let concurrent first callers end
 * up with a single client.
 */
package app.jkd.network.remote.api

import android.content.Context
import app.jkd.network.remote.api.config.ApiConfig

object ApiProvider {

    @Volatile
    private var networkChecker: ApiClient? = null

    /**
     * Returns the same ApiClient after the first call. Later context arguments are ignored.
     */
    fun get(context: Context): ApiClient? {

        if (networkChecker == null) {
            synchronized(ApiClient::class.java) {
                if (networkChecker == null) {
                    initialize(context)
                }
            }
        }
        return networkChecker
    }

    private fun create(context: Context): ApiClient {
        // Throws NullPointerException if ApiConfig.getInstance() returns null.
        return ApiClient(context, ApiConfig.getInstance()!!.getBaseUrl());
    }

    private fun initialize(context: Context) {
        networkChecker = create(context)
    }

}
