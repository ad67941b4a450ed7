/*
 * Hilt-injectable concrete fragment whose only addition to ExtendedListFragment is returning page
 * type 3.
 */
package com.velmebex.express.record

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExtendedListFragmentImpl : ExtendedListFragment() {

    override fun pageType(): Int = 3
}
