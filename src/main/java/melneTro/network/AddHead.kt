/*
 * Sets JSON Accept and Content-Type headers on every request; header replaces any value of the
 * same name rather than adding a second one.
 */
package melneTro.network

import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/** 为每个请求添加请求头 */
class AddHead @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Content-Type", "application/json;charset=UTF-8")
                .build()
        )
}
