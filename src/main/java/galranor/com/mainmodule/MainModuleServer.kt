/*
 * Dagger module that supplies ApiService, built from the Retrofit that RetrofitModule provides.
 */
package galranor.com.mainmodule

import dagger.Module
import dagger.Provides
import javax.inject.Named
import melneTro.network.RetrofitModule
import retrofit2.Retrofit

/**
 * 提供各代理使用的 Retrofit 接口
 */
@Module(includes = [RetrofitModule::class])
class MainModuleServer {

    /**
     * This provider is unscoped, so each injection runs retrofit.create again.
     */
    @Provides
    fun provideApiService(@Named("retrofit") retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
