/*
 * Hilt-injectable concrete fragment whose only addition to ExtendedHiltFragment is returning page
 * type 3.
 */
package com.velmebex.express.record

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExtendedFragmentImpl : ExtendedHiltFragment() {

    override fun pageType(): Int = 3
}
