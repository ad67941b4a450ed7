package com.velmebex.creditpay

import com.velmebex.core.activity.ShellActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt needs this annotation to inject into the activity. All behaviour comes from ShellActivity.
 */
@AndroidEntryPoint
class CreditPayShellActivity : ShellActivity() {
}
