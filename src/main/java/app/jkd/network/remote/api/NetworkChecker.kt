package app.jkd.network.remote.api

import android.content.Context

class NetworkChecker(context: Context, baseUrl: String) : AppUtils(context, baseUrl) {

    /**
     * Builds a new proxy from the inherited retrofit on every call.
     */
    fun apiService(): IJKDApiService {
        // 创建服务
        val apiService = retrofit.create(IJKDApiService::class.java)
        return apiService
    }
}
