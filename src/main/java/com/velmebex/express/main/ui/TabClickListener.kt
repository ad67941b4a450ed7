/*
 * Handles a click on the tab button at tabIndex. The home tab always passes; other tabs need
 * ensureLoggedIn() to return true. The deliver tab can be stopped by needsIdentification(). While
 * the activity's flag is false, the radar tab shows a loading dialog and calls
 * mainViewModel.radarCheck() instead of switching. Otherwise the tab is selected, and the deliver
 * tab may then show an identity prompt.
 */
package com.velmebex.express.main.ui

import android.content.DialogInterface
import android.view.View
import com.velmebex.express.main.viewmodel.MainViewModel
import com.velmebex.identity.certification.ApproveState
import com.velmebex.widget.button.TabButton
import app.dialog.LoadingDialog
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.alert

class TabClickListener(
    val activity: BaseMainActivity,
    val tabIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentActivity = activity
        // Because of short-circuit order, ensureLoggedIn() is never called for the home tab.
        if (view == (currentActivity.binding.tabBoot.homeTabButton as TabButton) ||
            currentActivity.ensureLoggedIn()
        ) {
            if (view == (currentActivity.binding.tabBoot.deliverTabButton as TabButton) &&
                currentActivity.needsIdentification()
            ) {
                return
            }

            if (view == (currentActivity.binding.tabBoot.radarTabButton as TabButton) &&
                !currentActivity.flag
            ) {
                // The LoadingDialog is created once and kept on the activity, so later radar
                // clicks reuse it; touching outside does not cancel it.
                if (currentActivity.dialogManager == null) {
                    val dialog = LoadingDialog(currentActivity)
                    dialog.setCanceledOnTouchOutside(false)
                    currentActivity.dialogManager = dialog
                }
                currentActivity.dialogManager?.show()

                (currentActivity.mainViewModel).radarCheck()
                // On this path no tab is selected.
                return
            }

            val fragment = currentActivity.tabFragments[tabIndex]
            // 当前tab已显示时再次点击，回调onTabDoubleClick
            if (fragment.isVisible) {
                currentActivity.tabFragments[tabIndex].onTabDoubleClick()
            }
            currentActivity.selectTab(tabIndex)

            if (view == (currentActivity.binding.tabBoot.deliverTabButton as TabButton)) {
                val profile = currentActivity.userCacheService.commonUser()?.profile
                // The prompt appears only for a profile without has_num_and_images whose
                // approve_state equals the ordinal of ApproveState.ADOPT.
                if (profile != null && !profile.has_num_and_images) {
                    val approveState = currentActivity.userCacheService.commonUser()?.profile?.approve_state
                    if (approveState != null && approveState == ApproveState.ADOPT.ordinal) {
                        // The empty ref is passed to the prompt first and then filled with the
                        // dialog that show() returns.
                        val dialogRef = Ref.ObjectRef<DialogInterface?>()
                        dialogRef.element = currentActivity.alert(IdentifyPromptDialog(currentActivity, dialogRef)).show()
                    }
                }
            }
        }
    }
}
