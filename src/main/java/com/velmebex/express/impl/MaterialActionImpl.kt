package com.velmebex.express.impl

import android.content.Context

import androidx.fragment.app.Fragment

import com.velmebex.express.api.MaterialActionApi
import com.velmebex.express.ui.MaterialListFragment
import com.velmebex.express.ui.MaterialOrderActivity
import com.velmebex.express.ui.MaterialRecordListFragment

import javax.inject.Inject

import me.yokeyword.fragmentation.SupportActivity

import org.jetbrains.anko.internals.AnkoInternals

class MaterialActionImpl @Inject constructor() : MaterialActionApi {

    /**
     * If the context is not a SupportActivity, or it has no top fragment, nothing is started and
     * no error is raised.
     */
    override fun orderMaterial(fragment: Context) {
        (fragment as? SupportActivity)?.topFragment
            ?.let { it as? Fragment }
            ?.apply {
                // requireActivity() throws if the top fragment is detached. MaterialOrderActivity
                // is told which fragment to host by its class name under "fragment_class_name".
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    MaterialOrderActivity::class.java,
                    arrayOf("fragment_class_name" to MaterialListFragment::class.java.canonicalName)
                )
            }
    }

    override fun materialRecord(fragment: Context) {
        (fragment as? SupportActivity)?.topFragment
            ?.let { it as? Fragment }
            ?.apply {
                // Same launch as orderMaterial, but the hosted fragment is the record list.
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    MaterialOrderActivity::class.java,
                    arrayOf("fragment_class_name" to MaterialRecordListFragment::class.java.canonicalName)
                )
            }
    }
}
