/*
 * Abstract BaseFragment subtype whose subclasses must implement both index2 methods.
 */
package app.fragment

import com.velmebex.core.fragment.BaseFragment
abstract class IndexFragmentBase : BaseFragment() {
    abstract fun index2ReceivedFragment()
    abstract fun index2SentFragment()
}
