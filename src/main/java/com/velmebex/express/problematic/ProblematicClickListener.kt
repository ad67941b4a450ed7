/*
 * Handles a click with an action fixed by the type given at creation. Type 1 validates the info
 * form and submits it, type 0 pops that form, and any other value finishes the tab host.
 */
package com.velmebex.express.problematic

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.velmebex.express.R
import com.velmebex.core.fragment.BaseFragment
import org.jetbrains.anko.support.v4.toast
class ProblematicClickListener(private val fragment: BaseFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Types 1 and 0 need a ProblematicInfoFragment and any other type needs a
        // ProblemTabsFragment; a mismatch throws ClassCastException at the cast.
        when (type) {
            1 -> {
                val f = fragment as ProblematicInfoFragment;
                fragment.hideSoftInput()
                // Checks run in order and stop at the first failure: address, then name, then
                // phone. An empty phone passes, but a trimmed phone like "12345678" (8 characters)
                // is under the 9-character minimum and shows the error.
                if (TextUtils.isEmpty((f.binding.addressInput as AppCompatEditText).text?.trim())) {
                    f.toast(fragment.resources.getString(R.string.inputAddress))
                } else if (TextUtils.isEmpty((f.binding.nameInput as AppCompatEditText).text?.trim())) {
                    f.toast(fragment.resources.getString(R.string.inputName))
                } else if (!TextUtils.isEmpty((f.binding.numberInput as AppCompatEditText).text?.trim()) &&  (f.binding.numberInput as AppCompatEditText).text!!.trim().length < 9) {
                    f.toast(R.string.phoneErorr)
                } else {
                    f.submit();
                }
            }

            0 -> {
                (fragment as ProblematicInfoFragment).pop()
            }

            else -> {
                ProblemTabsFragment.finishHost(fragment as ProblemTabsFragment)
            }
        }

    }
}
