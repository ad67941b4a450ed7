/*
 * Opens CompensationActivity when a TextView is clicked, passing CompensationFragment's canonical
 * class name as the fragment_class_name extra.
 */
package com.velmebex.common

import android.widget.TextView
import com.velmebex.common.activity.home.CompensationActivity
import com.velmebex.common.compensation.CompensationFragment
import navigation.ActivityNavigator

internal class ClaimProgressClick(private val fragment: HomeFragment) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        // The clicked view is unused, and requireActivity throws if the fragment is not attached
        // to an activity.
        ActivityNavigator.startActivity(
            fragment.requireActivity(),
            CompensationActivity::class.java,
            arrayOf("fragment_class_name" to CompensationFragment::class.java.canonicalName)
        )
    }
}
