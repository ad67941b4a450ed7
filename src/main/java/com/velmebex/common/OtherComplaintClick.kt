/*
 * Click handler that logs the other-complaint event and opens SuggestionShellActivity, passing
 * ComplaintFragment's canonical class name as the fragment to host.
 */
package com.velmebex.common

import android.widget.TextView
import com.velmebex.express.suggestion.ComplaintFragment
import com.velmebex.express.suggestion.SuggestionShellActivity
import navigation.ActivityNavigator

internal class OtherComplaintClick(private val homeFragment: HomeFragment) : Function1<TextView, Unit> {
	override fun invoke(view: TextView) {
		HomeLogReporter.reportWithAccount("A01120103_Other_complains", null, null)
		// The fragment is named by class, under the fragment_class_name key, not passed as an
		// instance.
		val fragmentPair = Pair("fragment_class_name", ComplaintFragment::class.java.canonicalName)
		val activity = homeFragment.requireActivity()
		ActivityNavigator.startActivity(activity, SuggestionShellActivity::class.java, *arrayOf(fragmentPair))
	}
}
