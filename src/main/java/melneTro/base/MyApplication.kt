/*
 * Publishes itself as instance in onCreate, before ARouter starts; reading instance earlier throws
 * UninitializedPropertyAccessException.
 */
package melneTro.base

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

open class MyApplication : Application() {

    companion object {
        lateinit var instance: MyApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        ARouter.init(this)
    }
}
