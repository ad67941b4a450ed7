/*
 * Fills in the promotion alert. Its message comes from the promotion items, cancel dismisses the
 * dialog, and buy opens the freight picker only when mFreightPicker exists.
 */
package com.velmebex.express.order.print

import android.content.DialogInterface
import android.text.TextUtils
import com.velmebex.express.R
import com.velmebex.express.biz.speed.ServicePromotionItemData
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

/**
 * 保价服务提示对话框
 */
internal class ServicePromotionDialogHandler(
    private val promotionItems: List<ServicePromotionItemData>?,
    private val fragment: BasePrintOrderFragment,
) :
    Function1<AlertBuilder<DialogInterface>, Unit> {

    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        val builder = alert as AndroidAlertBuilder
        // The chain takes the first item whose factor_list is non-empty, that item's first factor,
        // and that factor's first content message. A null list, no matching item, or a null or
        // empty content_list gives null.
        var message:String? = promotionItems?.filter {
            it.factor_list?.isNotEmpty() ?: false
        }?.firstOrNull()?.factor_list?.get(0)
            ?.content_list?.ifEmpty { null }?.get(0)?.message
        // Null or empty becomes "", so the non-null assertion below cannot throw.
        if (TextUtils.isEmpty(message)) {
            message = ""
        }
        builder.message = message!!
        builder.negativeButton(R.string.cancel) {
            it.dismiss()
        }
        builder.positiveButton(fragment.getString(R.string.buy)) {
            if (fragment.mFreightPicker == null) return@positiveButton
            fragment.mFreightPicker!!.show(
                fragment.childFragmentManager,
                "dialog_fragment"
            )
        }
    }
}
