/*
 * Declares a Hilt-injectable activity that adds nothing to BaseActivity.
 */
package com.velmebex.creditpay

import app.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreditPayShellActivity : BaseActivity() {
}
