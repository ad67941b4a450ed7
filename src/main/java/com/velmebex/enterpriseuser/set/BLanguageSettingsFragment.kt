/*
 * Restarts the app at BMainActivity after a language change, overriding the restart step of the
 * base settings fragment.
 */
package com.velmebex.enterpriseuser.set

import android.content.ComponentName
import android.content.Intent
import com.velmebex.express.main.ui.BMainActivity
import com.velmebex.express.settings.LanguageSettingsFragment

class BLanguageSettingsFragment: LanguageSettingsFragment() {

    override fun reStartActivity(){
              // makeRestartActivityTask builds an intent that clears the existing task and starts
              // BMainActivity as its new root.
              val intent = Intent.makeRestartActivityTask(
                  ComponentName(_mActivity, BMainActivity::class.java)
              )
              startActivity(intent)
    }
}
