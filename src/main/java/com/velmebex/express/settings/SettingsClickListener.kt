/*
 * Dispatches settings screen clicks by action code. Code 0 shows a logout dialog, 1 and 2 call
 * SettingsFragment helpers, 3 logs an event and opens the agreements, 4 opens About, and any other
 * code opens language settings.
 */
package com.velmebex.express.settings

import android.app.Dialog
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.velmebex.common.HomeLogReporter
import com.velmebex.express.utils.showOnce
import org.jetbrains.anko.AndroidAlertBuilder
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.alert

class SettingsClickListener(val owner: SettingsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The Ref is created first and handed to LogoutDialogBuilder; its element is set
                // only after showOnce returns the dialog.
                val alertDialog = Ref.ObjectRef<Dialog?>()
                val settingsFragmentOnViewPrepared3_1 =
                    LogoutDialogBuilder(owner, alertDialog)
                val activity: FragmentActivity = owner.requireActivity()
                val adBuilder = activity.alert(settingsFragmentOnViewPrepared3_1)
                alertDialog.element = (adBuilder as AndroidAlertBuilder).showOnce(owner, "logout") as Dialog

            }
            1 -> SettingsFragment.onBackClick(owner)
            2 -> SettingsFragment.openPersonalInfo(owner)
            3 -> {
                HomeLogReporter.reportWithAccount("A05003_Check_Service_Agreement", null, null)
                val agreementFragment = AgreementFragment()
                owner.start(agreementFragment)
            }
            4 -> owner.start(AboutFragment())
            else -> owner.start(LanguageSettingsFragment())
        }
    }
}
