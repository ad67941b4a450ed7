/*
 * When the linked text is tapped, opens the contraband address from BaseURL through openWebUrl,
 * and only if getHostActivity returns non-null.
 */
package com.velmebex.common

import android.widget.TextView
import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

internal class ContrabandLinkClickListener(private val fragment: TypeAndWeightFragment) : Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        fragment.getHostActivity()?.let { activity ->
            activity.openWebUrl(BaseURL.contraband())
        }
    }
}
