/*
 * Builds a Retrofit ApiService on an OkHttp client with 150-second call, connect and read
 * timeouts, HTTP/1.1 only, and a pool that keeps no idle connections. Each request passes through
 * AppInterceptor and a logging interceptor. When the api.base.url property is set and parses, a
 * last interceptor also rewrites each request's target.
 */
package app.network

import android.content.Context
import java.util.concurrent.TimeUnit
import com.google.gson.Gson
import okhttp3.ConnectionPool
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiClientFactory {
    fun create2(activity: Context, baseUrl: String): ApiService {
        val client: OkHttpClient.Builder = OkHttpClient.Builder()
            .callTimeout(150, TimeUnit.SECONDS)
            .connectTimeout(150, TimeUnit.SECONDS)
            .readTimeout(150, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS)) // connections = 0, keepAlive = 1
            .protocols(listOf(Protocol.HTTP_1_1))
            .addInterceptor(AppInterceptor(activity))
            .addInterceptor(HttpLoggingInterceptor().apply {
                // NONE makes this interceptor log nothing, so request and response bodies never
                // reach the log.
                level = HttpLoggingInterceptor.Level.NONE
            })

        // The setting api.base.url (a system property, e.g. http://127.0.0.1:8080/) sends every
        // call, whole-URL ones included, to that scheme, host and port; unset, the code's URLs stay.
        System.getProperty("api.base.url")?.toHttpUrlOrNull()?.let { target ->
            client.addInterceptor { chain ->
                val url = chain.request().url.newBuilder()
                    .scheme(target.scheme).host(target.host).port(target.port).build()
                // Only scheme, host and port change, so a call to /items?id=3 keeps its path and
                // query on the new host.
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }

        // Scalars is registered before Gson, so String results get the raw body text, and
        // ResponseChecker and envelope depend on that; other types are parsed by Gson.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(ApiService::class.java)
    }
}
