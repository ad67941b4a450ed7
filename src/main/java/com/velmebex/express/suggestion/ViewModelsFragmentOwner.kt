/*
 * Returns the wrapped fragment on every call, serving as an owner producer.
 */
package com.velmebex.express.suggestion

import androidx.fragment.app.Fragment

class ViewModelsFragmentOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
