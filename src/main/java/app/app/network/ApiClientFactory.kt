package app.network

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object ApiClientFactory {
    fun create2(context: Context, baseUrl: String): ApiService {
        // A pool of zero idle connections with one-nanosecond keep-alive means no connection is
        // reused, so every call opens a new one.
        val client: OkHttpClient.Builder = OkHttpClient.Builder()
            .callTimeout(150, TimeUnit.SECONDS)
            .connectTimeout(150, TimeUnit.SECONDS)
            .readTimeout(150, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS)) // connections = 0, keepAlive = 1
            .protocols(listOf(Protocol.HTTP_1_1))
            .addInterceptor(AppInterceptor(context))
            .addInterceptor(HttpLoggingInterceptor().apply {
                // NONE makes this interceptor log nothing.
                level = HttpLoggingInterceptor.Level.NONE
            })

        // Retrofit tries converter factories in the order added, and the first that handles a type
        // wins.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(jc.c_2())
            .addConverterFactory(ic.a_2(e6.d_2()))
            .build()
            .create(ApiService::class.java)
    }
}
