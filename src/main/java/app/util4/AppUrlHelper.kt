/*
 * Builds host URLs from the application's app config and passes re-login requests to a
 * ReLoginManager, leaving two float accessors to subclasses.
 */
package app.util4

import appholder.NativeLoader
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.session.ReLoginManager
import login.SessionHandle
import property.ViewFloatProperty

abstract class AppUrlHelper {

    companion object {
        @JvmStatic
        fun getHostUrl(path: String, https: Boolean): String {
            // Casts the global application through ExpressApplication to AppHost; any other
            // application class throws ClassCastException.
            return (NativeLoader.application as ExpressApplication as AppHost).appConfig.getAppHostUrl(https, path)
        }

        @JvmStatic
        fun getCommonHostUrl(): String {
            return getHostUrl("common", true)
        }

        // Bit 1 of defaults forces autoLogin to false; bit 2 turns exit off.
        @JvmStatic
        fun reLogin(mgr: SessionHandle, autoLogin: Boolean, defaults: Int) {
            // Example: defaults 3 gives autoLogin false and exit false; defaults 0 keeps autoLogin
            // and sets exit true.
            val resolvedAutoLogin = if ((defaults and 1) != 0) false else autoLogin
            val exit = (defaults and 2) == 0
            (mgr as ReLoginManager).reLogin(resolvedAutoLogin, exit)
        }
    }

    abstract fun getFloat(xOffset: ViewFloatProperty): Float

    abstract fun setFloat(xOffset: ViewFloatProperty, xOffsetV2: Float)
}
