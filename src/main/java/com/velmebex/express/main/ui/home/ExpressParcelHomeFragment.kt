/*
 * Abstract ExpressFragment whose subclasses must implement index2ReceivedFragment and
 * index2SentFragment.
 */
package com.velmebex.express.main.ui.home

import com.velmebex.core.fragment.ExpressFragment

abstract class ExpressParcelHomeFragment : ExpressFragment() {
    abstract fun index2ReceivedFragment()
    abstract fun index2SentFragment()
}
