/*
 * Reads connectivity afresh on each access; with no active network, activeNetworkInfo is null and
 * isConnected is false.
 */
package melneTro.network

import android.content.Context
import android.net.ConnectivityManager
import javax.inject.Inject

/** 网络监视器 */
class NetworkMonitor @Inject constructor(val context: Context) {

    val isConnected: Boolean
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }
}
