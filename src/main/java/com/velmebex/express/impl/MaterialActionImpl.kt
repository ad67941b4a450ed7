/*
 * Starts MaterialOrderActivity from the top fragment of a Fragmentation SupportActivity, passing
 * under "fragment_class_name" the canonical name of the material screen that activity should host.
 * Each method finds the top fragment, requires it to be an androidx Fragment, and launches through
 * Anko, which copies the pairs into Intent extras. If any step yields null, nothing starts. Only
 * openOrderFragmentWithStatus also sends a "params" Bundle.
 */
package com.velmebex.express.impl

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.velmebex.express.api.MaterialActionApi
import com.velmebex.express.ui.MaterialHomeFragment
import com.velmebex.express.ui.MaterialListFragment
import com.velmebex.express.ui.MaterialOrderActivity
import com.velmebex.express.ui.MaterialRecordHomeFragment
import com.velmebex.express.ui.MaterialRecordListFragment

import javax.inject.Inject

import me.yokeyword.fragmentation.SupportActivity

import org.jetbrains.anko.internals.AnkoInternals

class MaterialActionImpl @Inject constructor() : MaterialActionApi {

    /**
     * A Context that is not a SupportActivity, or one with no top fragment, makes this a silent
     * no-op.
     */
    override fun orderMaterial(fragment: Context) {
        (fragment as? SupportActivity)?.topFragment
            ?.let { it as? Fragment }
            ?.apply {
                // requireActivity() throws IllegalStateException if the top fragment is not
                // attached to an activity.
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    MaterialOrderActivity::class.java,
                    arrayOf("fragment_class_name" to MaterialListFragment::class.java.canonicalName)
                )
            }
    }

    /**
     * Same path as orderMaterial; only the hosted fragment class differs.
     */
    override fun materialRecord(fragment: Context) {
        (fragment as? SupportActivity)?.topFragment
            ?.let { it as? Fragment }
            ?.apply {
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    MaterialOrderActivity::class.java,
                    arrayOf("fragment_class_name" to MaterialRecordListFragment::class.java.canonicalName)
                )
            }
    }

    override fun openOrderFragment(start: SupportActivity) {
        val findTopTabFragment = start.getTopFragment()
        // Works as a safe cast: a top fragment that is not an androidx Fragment becomes null, and
        // nothing launches.
        val mFragment = if (findTopTabFragment is Fragment) findTopTabFragment as Fragment? else null
        mFragment?.let { fragment ->
            val pairs = arrayOf(Pair("fragment_class_name", MaterialHomeFragment::class.java.canonicalName))
            AnkoInternals.internalStartActivity(fragment.requireActivity(), MaterialOrderActivity::class.java, pairs)
        }
    }

    override fun openOrderFragmentWithStatus(start: Context, status: String?) {
        val findTopTabFragment = if (start is SupportActivity) start.getTopFragment() else null
        val mFragment = if (findTopTabFragment is Fragment) findTopTabFragment as Fragment? else null
        mFragment?.let { fragment ->
            val pairs = arrayOf(Pair("fragment_class_name", MaterialRecordHomeFragment::class.java.canonicalName), Pair("params", Bundle().apply {
                // TextUtils.isEmpty is true for both null and "", so either still sends an empty
                // params Bundle; a status such as "1" is stored under "status".
                if (!TextUtils.isEmpty(status)) {
                    status?.let { putString("status", status) }
                }
            }))
            AnkoInternals.internalStartActivity(fragment.requireActivity(), MaterialOrderActivity::class.java, pairs)
        }
    }
}
