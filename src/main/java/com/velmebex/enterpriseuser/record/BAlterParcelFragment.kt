/*
 * A fragment marked as a Hilt entry point, with all its behavior inherited from
 * Hilt_BAlterParcelFragment.
 */
package com.velmebex.enterpriseuser.record

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class BAlterParcelFragment : Hilt_BAlterParcelFragment()
