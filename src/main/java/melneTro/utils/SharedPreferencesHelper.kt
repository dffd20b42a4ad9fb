/*
 * Keeps values in the private inspection preferences file, picking the typed setter or getter by
 * the runtime type of the value or default.
 */
package melneTro.utils

import android.content.Context

/**
 * SharedPreferences 读写：按值的类型存取
 */
class SharedPreferencesHelper(context: Context) {

    private val preferences = context.getSharedPreferences("inspection", Context.MODE_PRIVATE)

    fun put(key: String, value: Any) {
        val editor = preferences.edit()
        // Any other type is kept as its toString, so a Double 1.5 comes back only as the string
        // "1.5".
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * The default's type must match how the key was stored; reading a string key with an Int
     * default throws ClassCastException.
     */
    fun getSharedPreference(key: String, defaultValue: Any): Any = when (defaultValue) {
        is Int -> preferences.getInt(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        else -> preferences.getString(key, defaultValue.toString())!!
    }
}
