/*
 * Click handler that opens the URL from BaseURL.smeUrl through the fragment's activity.
 */
package com.velmebex.express.main

import android.widget.TextView
import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl
import kotlin.jvm.internal.Lambda

internal class MineHomeFragmentInitListener18(private val fragment: MineHomeFragment) :
    Lambda<Unit>(1),
    Function1<TextView, Unit> {
    override fun invoke(v: TextView) {
        // When the fragment has no activity, the tap is ignored.
        fragment.activity?.let {
            it.openWebUrl(BaseURL.smeUrl())
        }
    }
}
