/*
 * Acts on a launch intent's extras when run. A TAB flag first clicks the home tab. With no "index"
 * extra, push_message is sent to the scheme service and marks the home page's arguments as
 * isBackTask, and push_id is queued as a PushWorker job with the login user's id; the handler then
 * stops. Otherwise the index picks a tab to click, and for tabs "0" and "1" the action extra picks
 * a follow-up call. A null intent passes through every check and does nothing.
 */
package com.velmebex.express.main.ui

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.velmebex.notification.PushWorker
import com.velmebex.widget.button.TabButton

class LaunchIntentHandler(
    val intent: Intent?,
    val activity: BaseMainActivity
) : Runnable {

    override fun run() {
        val launchIntent = intent
        val currentActivity = activity

        // This click comes before the index check, so an intent with TAB and an index from "1" to
        // "3" clicks home first and then its own tab.
        if (launchIntent != null && launchIntent.getBooleanExtra("TAB", false)) {
            (currentActivity.binding.tabBoot.homeTabButton as TabButton).performClick()
        }

        val index = launchIntent?.extras?.getString("index", null)
        // TextUtils.isEmpty treats both null and "" as empty, so a missing or blank index takes
        // the push path.
        if (TextUtils.isEmpty(index)) {
            // Handle push message scheme URL and push_id
            val pushMessage = launchIntent?.extras?.getString("push_message")
            if (pushMessage != null) {
                currentActivity.schemeService.process(Uri.parse(pushMessage))
                val args = currentActivity.homePage().arguments
                // When the home page has no arguments bundle, the isBackTask flag is not set.
                if (args != null) {
                    args.putBoolean("isBackTask", true)
                }
            }

            // push_id comes from the intent passed in, which after onNewIntent is not the
            // activity's own intent.
            val pushId = launchIntent?.extras?.getString("push_id")
            if (!TextUtils.isEmpty(pushId)) {
                // The id falls back from the common user's profile id to the ka user's, then to an
                // empty string, which is also what is sent when nobody is logged in.
                val userId: String = if (currentActivity.userCacheService.hasLoginUser()) {
                    currentActivity.userCacheService.commonUser()?.profile?.id?.toString()
                        ?: currentActivity.userCacheService.kaUser()?.profile?.id
                        ?: ""
                } else {
                    ""
                }

                val inputData = Data.Builder()
                    .putString("push_id", pushId)
                    .putString("uesr_id", userId)
                    .build()
                val workRequest = OneTimeWorkRequest.Builder(PushWorker::class.java).setInputData(inputData).build()
                // No unique work name is used, so handling the same intent twice enqueues two
                // jobs.
                WorkManager.getInstance(currentActivity).enqueue(workRequest)
            }
            // Push intents never reach the index switch, and neither does an intent that has no
            // index and no push extras.
            return
        }

        // The "" default covers a missing key, so actionStr is null here only when there are no
        // extras; an unrecognised action matches no branch.
        val actionStr = launchIntent?.extras?.getString("action", "")
        if (index != null) {
            // Index values other than "0" to "3" do nothing.
            when (index) {
                "0" -> {
                    (currentActivity.binding.tabBoot.homeTabButton as TabButton).performClick()
                    if (actionStr != null) {
                        when (actionStr) {
                            "idcode" -> currentActivity.homePage().onLocationGranted()
                            "customer_service" -> currentActivity.homePage().requestLocationPermission()
                            "branches" -> currentActivity.homePage().onLocationDenied()
                            "scan" -> currentActivity.homePage().refreshLocation()
                        }
                    }
                }
                "1" -> {
                    (currentActivity.binding.tabBoot.searchTabButton as TabButton).performClick()
                    if (actionStr == "apply_compensation") {
                        currentActivity.showSentRecords()
                    }
                }
                "2" -> {
                    (currentActivity.binding.tabBoot.deliverTabButton as TabButton).performClick()
                }
                "3" -> {
                    (currentActivity.binding.tabBoot.meTabButton as TabButton).performClick()
                }
            }
        }
    }
}
