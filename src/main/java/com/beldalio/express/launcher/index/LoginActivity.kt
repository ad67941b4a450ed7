/*
 * Empty Hilt entry-point activity that AppIndexFragment restarts when switching language.
 */
package com.beldalio.express.launcher.index

import com.velmebex.express.base.UserBaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity: UserBaseActivity()
