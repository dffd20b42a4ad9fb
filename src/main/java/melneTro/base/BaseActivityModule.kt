/*
 * Dagger module that hands out the given Activity wherever a Context is requested.
 */
package melneTro.base

import android.app.Activity
import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class BaseActivityModule(val activity: Activity) {

    @Provides
    fun provideContext(): Context = activity
}
