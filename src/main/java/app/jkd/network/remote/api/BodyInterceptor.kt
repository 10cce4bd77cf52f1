package app.jkd.network.remote.api

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

// Writes the request body into a buffer, then passes the request on unchanged
object BodyInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Throws NullPointerException for a request without a body, such as a GET. Every
        // IJKDApiService call is a POST with a body.
        val requestBody = request.body!!
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        buffer.close()
        return chain.proceed(request)
    }
}
