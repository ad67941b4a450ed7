/*
 * Hilt entry-point activity; all its behavior comes from UserBaseActivity.
 */
package com.velmebex.common.advertisement

import com.velmebex.express.base.UserBaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AdvertisementActivity : UserBaseActivity() {
}
