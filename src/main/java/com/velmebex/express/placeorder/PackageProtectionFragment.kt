/*
 * Reuses the InsuranceDialog layout for a package-protection notice. hideCheckLayout shows e and
 * l, hides m, and puts packageProtectionText in e and the recommendation string in n.
 */
package com.velmebex.express.placeorder

import android.view.View
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.freight.InsuranceDialog

class PackageProtectionFragment: InsuranceDialog() {
    var packageProtectionText: String? = null
    override fun hideCheckLayout() {
        binding.e.visibility = View.VISIBLE
        (binding.l as TextView).visibility = View.VISIBLE
        binding.m.visibility = View.GONE
        // When packageProtectionText is null, the views are still shown or hidden but their text
        // is left unchanged.
        val text = packageProtectionText ?: return
        binding.e.text = text
        (binding.n as TextView).text = getString(R.string.package_protection_recommendation)
    }
}
