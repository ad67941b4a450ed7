/*
 * Language settings screen whose restartApp relaunches BMainActivity as a fresh task, clearing the
 * current back stack.
 */
package com.velmebex.enterpriseuser.set

import android.content.ComponentName
import android.content.Intent
import com.velmebex.express.main.ui.BMainActivity
import com.velmebex.express.settings.LanguageSettingsFragment

class RestartMainFragment : LanguageSettingsFragment() {
    override fun restartApp() {
        val intent = Intent.makeRestartActivityTask(ComponentName(_mActivity, BMainActivity::class.java))
        startActivity(intent)
    }
}
