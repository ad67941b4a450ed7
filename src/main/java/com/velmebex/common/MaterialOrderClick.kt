/*
 * Tab click that opens the material order screen, but only after the host main activity confirms a
 * login.
 */
package com.velmebex.common

import com.velmebex.express.main.ui.BaseMainActivity
import com.velmebex.widget.button.TabButton

internal class MaterialOrderClick(private val homeFragment: HomeFragment) : Function1<TabButton, Unit> {
	override fun invoke(button: TabButton) {
		// The host must be a BaseMainActivity; otherwise the !! throws.
		val mainActivity = (homeFragment.hostActivity as? BaseMainActivity)!!
		// A false result from ensureLoggedIn stops here with no navigation.
		if (!mainActivity.ensureLoggedIn()) {
			return
		} else {
			// Fails early if the material API has not been injected yet
			homeFragment.materialActionApi
			val hostActivity = homeFragment.hostActivity
			homeFragment.materialActionApi.openOrderFragment(hostActivity)
		}
	}
}
