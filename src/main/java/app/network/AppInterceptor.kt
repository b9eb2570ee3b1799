package app.network

import android.content.Context
import android.preference.PreferenceManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the JWT that sign-in stored (pref "jwt") with every call, so the server knows the user.
 * Before sign-in there is none and the request goes as it is.
 */
class AppInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val jwt = PreferenceManager.getDefaultSharedPreferences(context).getString("jwt", "") ?: ""
        val request = chain.request().newBuilder()
        if (jwt.isNotEmpty()) {
            request.header("Authorization", "Bearer $jwt")
        }
        return chain.proceed(request.build())
    }
}
