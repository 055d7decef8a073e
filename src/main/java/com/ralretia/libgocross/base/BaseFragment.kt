/*
 * Gives screens a base fragment that inflates the layout passed to the constructor and provides
 * shared tools: a lazily opened database, a view model built on that database, Glide image
 * loading, Firebase analytics logging, a network check and browser opening. When the view is
 * created, onViewCreated sets requestManager and firebaseAnalytics before it calls the subclass's
 * onViewReady, so subclasses can use both there. Logging calls made before the view exists do
 * nothing, because firebaseAnalytics is still null.
 */
package com.ralretia.libgocross.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ralretia.libgocross.database.AppDatabase

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    lateinit var requestManager: RequestManager

    var firebaseAnalytics: FirebaseAnalytics? = null

    private var viewCache: HashMap<Any, Any>? = null

    /**
     * Built on first access through requireContext(), so reading it before the fragment is
     * attached throws.
     */
    val database: AppDatabase by lazy {
        AppDatabase.getInstance(requireContext())
    }

    /**
     * Created once per fragment, on first access, from the application and the shared database; it
     * is not scoped through a ViewModelProvider.
     */
    val viewModel: GoCrossModel by lazy {
        GoCrossModel(requireActivity().application, database)
    }

    public abstract fun onViewReady()

    /**
     * Returns true only when there is an active network that reports both connected and available,
     * and false when there is no active network.
     */
    fun hasNetwork(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return if (activeNetwork != null) {
            activeNetwork.isConnected && activeNetwork.isAvailable
        } else false
    }

    fun isViewAlive(): Boolean {

        // All five conditions must hold, so this is false during removal, after detach, before
        // attach or once the view has been destroyed.
        return !isRemoving && activity != null && !isDetached && isAdded && view != null

    }

    fun logEvent(eventName: String) {
        firebaseAnalytics?.logEvent(eventName, Bundle.EMPTY)
    }

    /**
     * Event and key are trimmed and have spaces turned into underscores; the value only has spaces
     * replaced, so "open app", " page name ", "my value" becomes event "open_app", key
     * "page_name", value "my_value". Any exception is swallowed.
     */
    fun logEventWithParams(event: String, key: String, value: String) {
        try {
            val bundle = Bundle()
            bundle.putString(key.trim().replace(" ", "_"), value.replace(" ", "_"))
            firebaseAnalytics?.logEvent(event.trim().replace(" ", "_"), bundle)
        } catch (e: Exception) {
        }
    }

    // The names the detail screen uses for the same calls.
    fun trackScreen(eventName: String) = logEvent(eventName)
    fun trackingWithParamId(event: String, key: String, value: String) = logEventWithParams(event, key, value)
    @JvmName("openBrowserIn") fun openBrowser(context: Context, url: String?) = context.openBrowser(url ?: "")

    /**
     * Skipped when the fragment has no activity; exceptions are swallowed.
     */
    fun logScreen(screenName: String) {
        try {
            val activity = activity
            if (activity != null) {
                firebaseAnalytics?.setCurrentScreen(activity, screenName, screenName)
            }
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestManager = Glide.with(view)
        firebaseAnalytics = Firebase.analytics
        onViewReady()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    fun Context.openBrowser(url: String) {
        var finalUrl = url
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            finalUrl = "http://$url"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
