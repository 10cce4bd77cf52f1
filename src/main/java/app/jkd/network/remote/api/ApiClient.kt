/*
 * Turns the inherited Retrofit instance into an IJKDApiService implementation on every apiService
 * call.
 */
package app.jkd.network.remote.api

import android.content.Context

class ApiClient(context: Context, baseUrl: String) : RetrofitClient(context, baseUrl) {

    fun apiService(): IJKDApiService {
        // 创建服务
        val apiService = retrofit.create(IJKDApiService::class.java)
        return apiService
    }
}
