/*
 * Declares an activity with no members of its own, so all its behavior comes from
 * UserBaseActivity.
 */
package com.velmebex.common.huaweisearch

import com.velmebex.express.base.UserBaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Marks the activity so Hilt can inject its dependencies.
 */
@AndroidEntryPoint
class HuaWeiActivity : UserBaseActivity() {
}
