/*
 * Click handler that opens SettingActivity and passes the canonical name of SettingsFragment under
 * the fragment_class_name key.
 */
package com.velmebex.express.main

import android.widget.TextView
import com.velmebex.common.activity.me.SettingActivity
import com.velmebex.express.settings.SettingsFragment
import kotlin.jvm.internal.Lambda
import navigation.ActivityNavigator

internal class MineHomeFragmentInitListener2(private val fragment: MineHomeFragment) :
    Lambda<Unit>(1),
    Function1<TextView, Unit> {
    override fun invoke(v: TextView) {
        // The activity receives a class name string rather than a fragment instance, and
        // requireActivity throws if the fragment is detached.
        ActivityNavigator.startActivity(
            fragment.requireActivity(),
            SettingActivity::class.java,
            arrayOf<Pair<String, Any?>>("fragment_class_name" to SettingsFragment::class.java.canonicalName)
        )
    }
}
