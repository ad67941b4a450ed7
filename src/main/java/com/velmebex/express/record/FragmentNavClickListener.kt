/*
 * Shared click listener whose kind picks the action. Kind 0 sends the detail page back through
 * DeliverFragment.goBack. Any other value starts UserShellActivity and passes
 * ParcelSearchFragment's canonical name under fragment_class_name. Each branch casts the fragment,
 * so a fragment that does not match its kind throws ClassCastException.
 */
package com.velmebex.express.record

import android.view.View
import androidx.fragment.app.Fragment
import com.velmebex.express.base.ui.UserShellActivity
import navigation.ActivityNavigator
import com.velmebex.core.fragment.BaseFragment
import kotlin.Pair

/**
 * kind=0: back button of the detail page.
 * kind=1: opens the search page inside the shell activity.
 */
class FragmentNavClickListener(
    val fragment: BaseFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> DeliverFragment.goBack(fragment as DeliverFragment)
            else -> {
                // Every non-zero kind lands here, so the fragment must be a ParcelListFragment.
                val listFragment: Fragment = fragment as ParcelListFragment
                val pairs = arrayOf(Pair("fragment_class_name", ParcelSearchFragment::class.java.canonicalName))
                val activity = listFragment.requireActivity()
                ActivityNavigator.startActivity(activity, UserShellActivity::class.java, pairs)
            }
        }
    }
}
