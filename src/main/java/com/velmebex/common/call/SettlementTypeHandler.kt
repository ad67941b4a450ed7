/*
 * Applies a picked settlement type: it stores it as the fragment's current type and shows its
 * message text in cdcType.
 */
package com.velmebex.common.call

import com.velmebex.express.deliver.SettlementType

internal class SettlementTypeHandler(private val fragment: CallCourierFragment) : Function1<SettlementType, Unit> {
    override fun invoke(data: SettlementType) {
        fragment.mSettlementType = data
        fragment.binding.cdcType.tvMiddle.text = fragment.mSettlementType?.message_text
    }
}
