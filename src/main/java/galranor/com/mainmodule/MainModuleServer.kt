package galranor.com.mainmodule

import dagger.Module
import melneTro.network.RetrofitMould

/**
 * 提供各代理使用的 Retrofit 接口
 */
@Module(includes = [RetrofitMould::class])
class MainModuleServer
