package com.velmebex.express.parcel.query.ui

import android.text.TextUtils
import com.velmebex.express.R
import kotlin.reflect.x_2

/**
 * Runs after a customer inquiry succeeds; shows the success message, then repeats the query for
 * pendingPno.
 */
internal class InquireSuccessHandler(private val fragment: BaseInquireRouteFragment) : Function3<Int, String, Any?, Unit> {
    override fun invoke(p1: Int, p2: String, p3: Any?) {
        val platformSuccess = fragment.getString(R.string.platform_processing_success)
        x_2.l(fragment, platformSuccess)
        // A null or empty pendingPno shows the message but starts no query.
        if (!TextUtils.isEmpty(fragment.pendingPno)) {
            fragment.toInquireDetail(fragment.pendingPno!!)// 查询
        }
    }
}
