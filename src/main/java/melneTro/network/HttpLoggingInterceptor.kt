/*
 * Builds OkHttp's logging interceptor at a chosen level. The level maps by enum name, so each
 * constant here needs an OkHttp Level of that name.
 */
package melneTro.network

import android.util.Log
import okhttp3.Interceptor
import javax.inject.Inject

/**
 * 日志拦截器：交给 okhttp 的 logging-interceptor，输出到 Logcat
 */
class HttpLoggingInterceptor @Inject constructor() {

    enum class Level { NONE, BODY }

    fun setLevel(level: Level): Interceptor =
        okhttp3.logging.HttpLoggingInterceptor { Log.d("OkHttp", it) }
            .setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name))
}
