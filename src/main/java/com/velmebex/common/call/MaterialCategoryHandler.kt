/*
 * Takes a material-category result, stores its settlement types on the fragment, picks one as
 * current and shows its message text in cdcType.
 */
package com.velmebex.common.call

import com.velmebex.express.deliver.MaterialCategory

internal class MaterialCategoryHandler(private val fragment: CallCourierFragment) : Function3<Int, String, MaterialCategory, Unit> {
    override fun invoke(_code: Int, _name: String, _result: MaterialCategory) {
        fragment.mSettlementTypeList = _result.settlement_type
        // The first entry becomes current; an empty or null list leaves mSettlementType null, so
        // the text set below is null too.
        fragment.mSettlementType = fragment.mSettlementTypeList?.firstOrNull()

        fragment.binding.cdcType.tvMiddle.text = fragment.mSettlementType?.message_text
    }
}
