/*
 * Each injection gets a new SharedPreferencesHelper, but all of them read and write the same
 * preferences file.
 */
package melneTro.base

import android.content.Context
import dagger.Module
import dagger.Provides
import melneTro.utils.SharedPreferencesHelper

@Module
class PreferencesModule(val context: Context) {

    @Provides
    fun provideSharedPreferencesHelper(): SharedPreferencesHelper = SharedPreferencesHelper(context)
}
