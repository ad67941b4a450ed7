package com.velmebex.express.operation

import android.view.View
import com.velmebex.express.deliver.SettlementType

/**
 * A settlement-type row of CdcDialog: tapping its mark makes it the dialog's choice and redraws
 * the list, so only this row shows the selected mark.
 */
class ItemClickListener(
    private val dialog: CdcDialog,
    private val type: SettlementType,
    private val position: Int,
    private val adapter: SettlementTypeAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.selectedIndex = position
        dialog.selectedType = type
        adapter.notifyDataSetChanged()
    }
}
