/*
 * Wallet entry handler that checks the device before opening the wallet. It treats a rooted device
 * or enabled developer options as unsafe and shows a root warning dialog. Otherwise, if any
 * accessibility service is listed, it shows a safety warning that names the first service. Only
 * when both checks pass does it log the wallet event and open the wallet page, or start a wallet
 * login from the cached user profile. Both dialogs use a callback that clicks the home tab.
 */
package com.velmebex.express.main

import android.content.pm.ResolveInfo
import android.provider.Settings
import android.widget.TextView
import com.velmebex.common.HomeLogReporter
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.express.R
import com.velmebex.express.flp.api.WalletLoginBody
import com.velmebex.express.utils.getAccessibilityServices
import com.velmebex.express.utils.openWebUrl
import com.scottyab.rootbeer.RootBeer
import app.util4.AppUrlHelper
import kotlin.jvm.internal.Lambda

internal class MineHomeFragmentInitListener16(private val fragment: MineHomeFragment) :
    Lambda<Unit>(1),
    Function1<TextView, Unit> {
    override fun invoke(v: TextView) {
        // Returns null when no service is listed, otherwise the label of the first one ("" if it can't be loaded).
        fun checkAccessibility(): CharSequence? {
            // getAccessibilityServices is called twice here, once for the empty check and once to
            // read the first entry.
            if (getAccessibilityServices().isEmpty()) {
                return null
            }
            val resolveInfo: ResolveInfo = getAccessibilityServices()[0]
            var serviceName: CharSequence? = ""
            try {
                serviceName = resolveInfo.serviceInfo.applicationInfo.loadLabel(fragment.requireActivity().packageManager)
            } catch (e: Exception) {/*Ignore*/
            }
            return serviceName!!
        }

        // If RootBeer throws, the device is counted as not rooted and the developer options check
        // decides.
        var isRootInstalled = try {
            RootBeer(ExpressApplication.instance!!).isRooted
        } catch (e: Exception) {
            false
        }
        // Developer options being enabled is treated like a rooted device.
        if (!isRootInstalled) {
            // A missing setting defaults to 0. For example, RootBeer false and the setting 1 gives
            // true, which leads to the root_tips dialog.
            isRootInstalled = Settings.Global.getInt(ExpressApplication.instance!!.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
        }
        if (!isRootInstalled) {
            val serviceName = checkAccessibility()
            // A null result means no accessibility service is listed, so the wallet may open.
            if (serviceName == null) {
                HomeLogReporter.reportWithAccount("A05007_my_wallet", null, null)
                val cache = fragment.flpCacheApi
                // A stored wallet login opens the flp_web host URL with isApp=true. Without one,
                // openLogin is called with the profile's id and pin, each defaulting to "".
                if (cache.getWalletLogin() != null) {
                    fragment.activity?.let {
                        val flpWeb = "${AppUrlHelper.getHostUrl("flp_web", false)}?isApp=true"
                        it.openWebUrl(flpWeb)
                    }
                } else {
                    // If commonUser returns null, nothing happens.
                    fragment.userCacheService.commonUser()?.let { user ->
                        fragment.flpViewModel.openLogin(
                            WalletLoginBody(user.profile?.flp_open_user_id ?: "", user.profile?.flp_pin ?: "")
                        )
                    }
                }
                // Returning here keeps the safety dialog below from being built once the wallet
                // path has run.
                return
            }
            // The safety text is safe_tips followed by a newline and the first service's label,
            // which may be empty if loading it failed.
            CreditPayDialog(fragment.requireActivity(), "${fragment.getString(R.string.safe_tips)}\n$serviceName", MineHomeFragmentInitListener16_2(fragment))
        } else {
            // The root warning uses its own callback class, which behaves the same as the safety
            // one.
            CreditPayDialog(fragment.requireActivity(), fragment.getString(R.string.root_tips), MineHomeFragmentInitListener16_1(fragment))
        }
    }
}
