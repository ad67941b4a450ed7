/*
 * Returns the fragment passed in at construction, on every call.
 */
package com.velmebex.express.suggestion

import androidx.fragment.app.Fragment

class SuggestionViewModels6(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
