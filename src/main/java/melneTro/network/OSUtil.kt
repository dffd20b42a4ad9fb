/*
 * Gson that writes null fields as JSON null instead of omitting them.
 */
package melneTro.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object OSUtil {

    fun getGson(): Gson = GsonBuilder().serializeNulls().create()
}
