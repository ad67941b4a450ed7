package com.velmebex.common

import android.content.DialogInterface
import android.content.Intent

internal class CancelSelectListener(private val fragment: TypeAndWeightFragment) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        // clear_insured is set before selectedData goes into the result, so the caller receives
        // it.
        fragment.selectedData?.clear_insured = true
        fragment.binding.twTips.setVisibility(8)
        val activity = fragment.getHostActivity()
        val result = Intent()
        result.putExtra("type_weight_data", fragment.selectedData)
        // -1 is Activity.RESULT_OK.
        activity.setResult(-1, result)
        fragment.getHostActivity().finish()
    }
}
