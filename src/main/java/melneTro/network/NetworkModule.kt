/*
 * Supplies the shared OkHttp client, Gson converter and RxJava2 call adapter under the names the
 * Retrofit providers ask for. The client runs its interceptors in the order added: logging,
 * headers, then the connectivity check. The logged request is therefore the one before the headers
 * are set, and an offline request fails before it reaches the network.
 */
package melneTro.network

import android.content.pm.ApplicationInfo
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求模块
 * */
@Module
class NetworkModule {

    @Provides
    @Named("ok")
    fun provideOkHttpClient(logLevel: HttpLoggingInterceptor, networkMonitor: NetworkMonitor,addHead:AddHead): OkHttpClient {
        // Each of the three timeouts is 15 seconds. Logging is at BODY only when the app is built
        // debuggable; otherwise NONE logs nothing.
        return OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            /*日志拦截器（仅调试包输出请求与响应）*/
            .addInterceptor(logLevel.setLevel(if (networkMonitor.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(addHead)
            /*网络监视器*/
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    //无网络时直接失败
                    if (!networkMonitor.isConnected) {
                        // This IOException reaches callers as the request's error, just as a
                        // network failure would.
                        throw IOException("network unavailable")
                    }
                    return chain.proceed(chain.request())
                }
            })
            .build()
    }

    @Provides
    @Named("Gson")
    fun provideGsonConverterFactory(): Converter.Factory {
        return GsonConverterFactory.create(OSUtil.getGson())
    }

    @Provides
    @Named("CallAdapter")
    fun provideCallAdapterFactory(): CallAdapter.Factory {
        return RxJava2CallAdapterFactory.create()
    }

}
