/*
 * Declares a Hilt injectable fragment whose behavior comes wholly from its generated base class.
 */
package com.velmebex.enterpriseuser.fill

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BFillFragment : Hilt_BFillFragment()
