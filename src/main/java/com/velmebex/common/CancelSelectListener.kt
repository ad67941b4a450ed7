/*
 * Runs when the cancel-select button is pressed: flags the selected data to clear the insured
 * option, hides the tip, returns that data as RESULT_OK and finishes the host activity.
 */
package com.velmebex.common

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View

internal class CancelSelectListener(private val fragment: TypeAndWeightFragment) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        // When selectedData is null nothing is flagged, and the extra under type_weight_data is
        // null.
        fragment.selectedData?.clear_insured = true
        fragment.binding.twTips.setVisibility(View.GONE)
        val activity = fragment.getHostActivity()
        val result = Intent()
        result.putExtra("type_weight_data", fragment.selectedData)
        activity.setResult(Activity.RESULT_OK, result)
        fragment.getHostActivity().finish()
    }
}
