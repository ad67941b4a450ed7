package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.velmebex.core.app.ExpressApplication

/**
 * The app's analytics events: each is logged to Firebase Analytics under its name with its bundle
 * of parameters.
 */
object AnalyticsTracker {
    @JvmStatic
    fun logEvent(params: Bundle?, name: String) {
        val context = ExpressApplication.instance ?: return
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }
}
