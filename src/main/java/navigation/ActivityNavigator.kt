/*
 * Builds an explicit Intent for an activity class from key/value pairs and starts it. The vararg
 * overloads forward to the array versions, which hold all of the extra typing rules.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Opens an activity with its extras given as key/value pairs; pairs that are null are skipped.
 */
object ActivityNavigator {

    /** The web page waiting for a biometric result (set by the scheme interceptor before it opens the check). */
    @JvmField
    var webViewRef: java.lang.ref.WeakReference<android.webkit.WebView>? = null

    /**
     * JvmName gives the array form its own JVM name, because the vararg overload also compiles to
     * a Pair array parameter and the two would clash.
     */
    @JvmStatic
    @JvmName("createIntentFromArray")
    fun createIntent(context: Context, activityClass: Class<*>, params: Array<out Pair<String, Any?>?>): Intent {
        val intent = Intent(context, activityClass)
        for (param in params) {
            // Null pairs are skipped here, but a pair whose value is null is still put.
            if (param == null) continue
            // The runtime type picks the putExtra overload. Bundle is checked before Parcelable
            // because a Bundle is itself Parcelable.
            when (val value = param.second) {
                // A null value goes in as a null Serializable, so the key still exists in the
                // extras.
                null -> intent.putExtra(param.first, null as Serializable?)
                is Bundle -> intent.putExtra(param.first, value)
                is Parcelable -> intent.putExtra(param.first, value)
                is Serializable -> intent.putExtra(param.first, value)
                else -> throw IllegalArgumentException("Intent extra ${param.first} has wrong type ${value.javaClass.name}")
            }
        }
        return intent
    }

    @JvmStatic
    fun createIntent(context: Context, activityClass: Class<*>, vararg params: Pair<String, Any?>): Intent =
        createIntent(context, activityClass, params)

    @JvmStatic
    @JvmName("startActivityFromArray")
    fun startActivity(context: Context, activityClass: Class<*>, params: Array<out Pair<String, Any?>?>) {
        context.startActivity(createIntent(context, activityClass, params))
    }

    @JvmStatic
    fun startActivity(context: Context, activityClass: Class<*>, vararg params: Pair<String, Any?>) {
        // Because params is passed as an array without spreading, this resolves to
        // startActivityFromArray rather than calling itself.
        startActivity(context, activityClass, params)
    }
}
