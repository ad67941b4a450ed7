/*
 * Gathers customer-specific behaviour in one singleton: two fixed flags, a setter that makes a
 * view visible, and string builders for postal codes, amounts and a shareable parcel message whose
 * links come from BaseURL.shareUrl().
 */
package com.velmebex.util

import android.view.View

import com.velmebex.express.core.BaseURL

/**
 * 把客户的特殊需求汇总到此，集中管理。
 */
object SpecialResolve {
    // 是否需要复制到剪贴板
    val copyFromClipboard: Boolean = true

    // 是否需要检测配送方式
    val CHECK_DELIVERY_METHOD: Boolean = false

    fun viewStatus(viewAddressParse: View) {
        viewAddressParse.visibility = View.VISIBLE
    }

    /**
     * Prepends one space, so "10110" becomes " 10110".
     */
    fun resolvePostalCode(postalCode: String): String {
        return " $postalCode"
    }

    fun shareText(
        created_at: String,
        pno: String,
        dst_name: String,
        dst_phone: String
    ): String {
        val sb = StringBuilder()
        sb.append("track your parcel at\n")
        sb.append(BaseURL.shareUrl()).append("\n")
        sb.append("Data:").append(created_at).append("\n")
            .append("Tracking No.:").append(pno).append("\n")
            .append("Consignee:").append(dst_name).append("\n")
            .append("Tel:").append(dst_phone).append("\n")
        // The last line is the tracking link with no trailing newline, e.g. pno "A1" gives
        // shareUrl() + "/?se=A1".
        sb.append(BaseURL.shareUrl() + "/?se=" + pno)
        return sb.toString()
    }

    fun moneyText(money: String): String {
        // Appends a fixed currency character directly after the amount, with no space between
        // them.
        return money.toString() + "\u0e3f"
    }

}
