/*
 * Activity with an empty body whose behavior comes from UserBaseActivity, and Hilt can inject into
 * it.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.base.UserBaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FillOrderActivity : UserBaseActivity()
