/*
 * Chooses which main screen to open for a logged-in user and shows an agreement dialog that runs a
 * callback only when the user accepts. start reads the user cache and opens nothing if no user is
 * logged in. It opens the screen from startKaMain when kaUser is non-null and the one from
 * startUserMain otherwise. Both launchers copy the same optional bundle extras into the intent.
 */
package com.velmebex.express.main.api.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.velmebex.express.freight.AgreementDialog
import com.velmebex.express.main.api.IMainApi
import com.velmebex.express.main.ui.BMainActivity
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.user.api.UserCacheService
import function.NoArgCallback
import javax.inject.Inject

class MainApiImpl @Inject constructor(private val userCacheService: UserCacheService) : IMainApi {

    override fun showPrivacy(activity: Activity, action: NoArgCallback?) {
        // The dialog passes a Boolean result; action runs only when it is true, and a null action
        // does nothing.
        AgreementDialog(activity) {
            if (it) {
                action?.invoke()
            }
        }
    }

    override fun start(context: Context, params: Bundle?) {
        if (userCacheService.hasLoginUser()) {
            if (userCacheService.kaUser() != null) {
                startKaMain(context, params)
            } else {
                startUserMain(context, params)
            }
        }
    }

    override fun startKaMain(context: Context, params: Bundle?) {
        val intent = Intent(context, BMainActivity::class.java)
        params?.apply {
            // The bundle's "open_path" goes out as "push_message"; a missing string key gives a
            // null extra, and a missing "TAB" gives false.
            intent.putExtra("push_message", getString("open_path"))
            intent.putExtra("push_id", getString("push_id"))
            intent.putExtra("TAB", getBoolean("TAB"))
            val index = getString("index", null)
            // index and action are copied only when index is non-empty, so an index of "" drops
            // both.
            if (!TextUtils.isEmpty(index)) {
                intent.putExtra("index", index)
                intent.putExtra("action", getString("action"))
            }
        }
        context.startActivity(intent)
    }

    override fun startUserMain(context: Context, params: Bundle?) {
        val intent = Intent(context, UserMainActivity::class.java)
        params?.apply {
            intent.putExtra("push_message", getString("open_path"))
            intent.putExtra("push_id", getString("push_id"))
            intent.putExtra("TAB", getBoolean("TAB"))
            val index = getString("index", null)
            // Same rule as the other launcher: an empty index skips both extras.
            if (!TextUtils.isEmpty(index)) {
                intent.putExtra("index", index)
                intent.putExtra("action", getString("action"))
            }
        }
        context.startActivity(intent)
    }

}
