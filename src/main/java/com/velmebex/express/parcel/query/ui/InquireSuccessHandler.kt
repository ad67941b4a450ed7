/*
 * On a successful customer inquiry, shows a toast and, when pendingPno is set, queries it through
 * toInquireDetail; the three arguments are ignored.
 */
package com.velmebex.express.parcel.query.ui

import android.text.TextUtils
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast

internal class InquireSuccessHandler(private val fragment: BaseInquireRouteFragment) : Function3<Int, String?, Any?, Unit> {
    override fun invoke(p1: Int, p2: String?, p3: Any?) {
        val platformSuccess = fragment.getString(R.string.platform_processing_success)
        fragment.toast(platformSuccess)
        if (!TextUtils.isEmpty(fragment.pendingPno)) {
            fragment.toInquireDetail(fragment.pendingPno!!)// 查询
        }
    }
}
