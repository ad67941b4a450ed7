/*
 * Click handler that logs the complaint and advice event for the current account and then opens
 * SuggestionShellActivity hosting ComplaintSuggestionFragment.
 */
package com.velmebex.express.main

import android.widget.TextView
import com.velmebex.common.HomeLogReporter
import com.velmebex.express.suggestion.ComplaintSuggestionFragment
import com.velmebex.express.suggestion.SuggestionShellActivity
import kotlin.jvm.internal.Lambda
import navigation.ActivityNavigator

internal class MineHomeFragmentInitListener5(private val fragment: MineHomeFragment) :
    Lambda<Unit>(1),
    Function1<TextView, Unit> {
    override fun invoke(v: TextView) {
        // The event is reported before navigation, so it is recorded even if the activity cannot
        // start.
        HomeLogReporter.reportWithAccount("A0501_Complain_and_advice", null, null)
        // The hosted fragment is named by its canonical class name under the fragment_class_name
        // key.
        ActivityNavigator.startActivity(
            fragment.requireActivity(),
            SuggestionShellActivity::class.java,
            arrayOf<Pair<String, Any?>>("fragment_class_name" to ComplaintSuggestionFragment::class.java.canonicalName)
        )
    }
}
