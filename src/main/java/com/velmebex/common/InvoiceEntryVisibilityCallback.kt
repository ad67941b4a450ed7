/*
 * Sets the visibility of the home fragment's invoice entry from the HOME_MYOPERATION_INVOICES
 * switch and the type of user found in the cache.
 */
package com.velmebex.common

import android.view.View
import com.velmebex.express.main.api.SwitchCfgData
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.express.user.api.ka.KAUserProfile

internal class InvoiceEntryVisibilityCallback(private val homeFragment: HomeFragment) : Function3<Int, String?, SwitchCfgData, Unit> {
	override fun invoke(code: Int, message: String?, result: SwitchCfgData) {
		homeFragment.visibilitySwitch
		val commonUser: UserData? = homeFragment.userCacheService.commonUser()
		// The view stays hidden unless a rule below shows it.
		var visibility = View.GONE
		// With a common user cached, the switch alone decides: 1 shows the entry, any other value
		// hides it.
		if (commonUser != null) {
			homeFragment.binding.applyInvoice.visibility = (if (result.HOME_MYOPERATION_INVOICES == 1) View.VISIBLE else visibility)
		} else {
			val invoicesView = homeFragment.binding.applyInvoice
			if (result.HOME_MYOPERATION_INVOICES == 1) {
				val kaUser: KAUserData? = homeFragment.userCacheService.kaUser()
				// With no KA user cached, switch value 1 shows the entry; with one, only
				// settlement category 2 hides it, and a null profile still shows it.
				if (kaUser != null) {
					val profile: KAUserProfile? = kaUser.profile
					// KA users with settlement category 2 do not see the invoices entry
					if (profile == null || profile.settlement_category != 2) {
						visibility = View.VISIBLE
					}
				} else {
					visibility = View.VISIBLE
				}
			}

			// Both branches without a common user end here, so switch values other than 1 leave
			// the entry GONE.
			invoicesView.visibility = visibility
		}
	}
}
