/*
 * Exposes network connectivity as a LiveData Boolean. While the LiveData has active observers, it
 * listens for network changes. It starts at false, posts true when a network becomes available and
 * posts false when one is lost. The callback created in onActive is stored so that onInactive can
 * unregister the same instance.
 */
package com.ralretia.ads.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData

class ConnectionLiveData(private val context: Context) : LiveData<Boolean>() {

    /**
     * Assigned on every onActive call. LiveData calls onInactive only after onActive, so the
     * property is set before it is read there.
     */
    private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onActive() {
        super.onActive()
        // Observers see "disconnected" until the callback reports a network, because the reset
        // happens on each activation.
        postValue(false)

        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // postValue is used because ConnectivityManager calls back on its own thread, not
                // the main thread, and postValue hands the value to the main thread.
                postValue(true)
            }

            override fun onLost(network: Network) {
                postValue(false)
            }
        }
        // kept so onInactive can unregister it
        connectivityManagerCallback = callback
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            // The callback was created just above and was never registered, so any exception here
            // is swallowed.
            cm.unregisterNetworkCallback(callback)
        } catch (ignored: Exception) {
        }

        try {
            // on newer Android, use default network (API 24+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cm.registerDefaultNetworkCallback(callback)
            } else {
                // fallback - register for INTERNET capability
                val req =
                    NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build()
                cm.registerNetworkCallback(req, callback)
            }
        } catch (ex: Exception) {
            // if registration fails, report as connected
            postValue(true)
        }
    }

    override fun onInactive() {
        super.onInactive()
        try {
            connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
        } catch (e: Exception) {
        }
    }

}
