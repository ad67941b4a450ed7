/*
 * Supplies the fragment it was built with, unchanged, on every call.
 */
package com.velmebex.express.suggestion

import androidx.fragment.app.Fragment

class SuggestionViewModels1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
