/*
 * Builds three Retrofit instances over the same OkHttp client and call adapter: a default one and
 * an upload one on BASEURL, and one on BASEURLFILE. The system property inspection.baseurl, when
 * set, replaces the base URL of all three, including the file one. Retrofit rejects a base URL
 * whose path does not end in a slash, so such an override makes these providers throw.
 */
package melneTro.network

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 *
 * retrofit  网络请求
 */
@Module(includes = [NetworkModule::class])
class RetrofitModule {

    // 测试地址
    @Provides
    @Named("retrofit")
    fun provideRetrofit(
        @Named("ok") okHttpClient: OkHttpClient,
        @Named("Gson") converterFactory: Converter.Factory,
        @Named("CallAdapter") callAdapterFactory: CallAdapter.Factory
    ): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .baseUrl(System.getProperty("inspection.baseurl", Constant.BASEURL))
            .build()
    }

    //test 图片

    @Provides
    @Named("retrofitpb")
    fun provideRetrofitPB(
        @Named("ok") okHttpClient: OkHttpClient,
        @Named("Gson") converterFactory: Converter.Factory,
        @Named("CallAdapter") callAdapterFactory: CallAdapter.Factory
    ): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .baseUrl(System.getProperty("inspection.baseurl", Constant.BASEURLFILE))
            .build()
    }


    //===================================================文件上传的service=======================================================


    @Provides
    @Named("retrofituploadfile")
    fun provideRetrofitUploadFile(
        @Named("ok") okHttpClient: OkHttpClient,
        @Named("Gson") converterFactory: Converter.Factory,
        @Named("CallAdapter") callAdapterFactory: CallAdapter.Factory
    ): Retrofit {

        // Retrofit uses the first factory that returns a converter. The lenient one returns one
        // for every response type, so the Gson factory after it converts only request bodies here.
        return Retrofit.Builder()
            //宽松解析的转换器优先

            .addConverterFactory(LenientGsonConverterFactory.create(Gson()))
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(okHttpClient)
            .baseUrl(System.getProperty("inspection.baseurl", Constant.BASEURL))
            .build()
    }


}
