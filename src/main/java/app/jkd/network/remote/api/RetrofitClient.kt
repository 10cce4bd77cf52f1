/*
 * Builds one OkHttp client and one Retrofit in init for each instance. Subclasses such as
 * ApiClient make service proxies from the protected retrofit. The SSL context and OkHttp's
 * certificate check share one DefaultTrustManager.
 */
package app.jkd.network.remote.api

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext

/**
 * Builds the Retrofit client for baseUrl: JSON (Gson) replies, Rx calls, TLS checked by
 * DefaultTrustManager, every request body passing BodyInterceptor.
 */
open class RetrofitClient(context: Context, baseUrl: String) {

    protected val retrofit: Retrofit

    init {
        val trustManager = DefaultTrustManager()
        val sslContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
        // Connecting and reading each give up after 15 seconds. BodyInterceptor sees every request
        // before it is sent.
        val client = OkHttpClient.Builder()
            .addInterceptor(BodyInterceptor)
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
        // Retrofit throws IllegalArgumentException for a baseUrl whose path does not end in "/",
        // such as ".../api".
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
