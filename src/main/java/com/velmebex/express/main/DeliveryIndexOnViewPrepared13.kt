/*
 * Click handler that starts IssueOrderActivity to host OrderVerificationFragment, passing that
 * fragment's canonical class name and a params Bundle with Seller_Type set to 2.
 */
package com.velmebex.express.main

import android.os.Bundle
import android.widget.TextView
import com.velmebex.common.activity.delivery.IssueOrderActivity
import com.velmebex.express.problematic.OrderVerificationFragment
import org.jetbrains.anko.startActivity

class DeliveryIndexOnViewPrepared13(private val `$receiver`: DeliveryIndexFragment) : (TextView) -> Unit {
    override operator fun invoke(it: TextView) {
        // Anko's startActivity turns each Pair into an Intent extra, the Bundle included, so these
        // key names must match what the started activity reads.
        `$receiver`.requireActivity().startActivity<IssueOrderActivity>(
            Pair("fragment_class_name", OrderVerificationFragment::class.java.canonicalName),
            Pair("params", Bundle().apply { putInt("Seller_Type", 2) }))
    }
}
