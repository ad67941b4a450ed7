/*
 * Handles a successful category-limit check for TypeAndWeightFragment. A null or failing result
 * shows its message in the tip view and keeps the screen open. When both restriction flags are set
 * and the selected type id is 0, 3 or 11, it shows CancelSelectAlert instead. Otherwise it returns
 * the selected data as RESULT_OK and finishes the host activity.
 */
package com.velmebex.common

import android.app.Activity
import android.content.Intent
import android.view.View
import com.velmebex.common.category.CategoryLimit
import org.jetbrains.anko.alert

internal class CategoryLimitCallback(private val fragment: TypeAndWeightFragment) : Function3<Int, String?, CategoryLimit?, Unit> {
    override fun invoke(code: Int, message: String?, result: CategoryLimit?) {
        if (result == null || !result.result) {
            fragment.binding.twTips.setVisibility(View.VISIBLE)
            // A null result gives a null msg, so the tip is shown but empty.
            fragment.binding.twTips.text = result?.msg
            return
        }

        // Category type ids 0, 3 and 11 clear the insured option
        if (fragment.restrictInsured && fragment.categoryRestricted) {
            val typeId = fragment.selectedData?.type?.id
            if (listOf(0L, 3L, 11L).contains(typeId)) {
                fragment.requireActivity().alert(CancelSelectAlert(fragment)).show()
                return
            }
        }

        fragment.binding.twTips.setVisibility(View.GONE)
        // For ids 0, 3 and 11, this line is reached only when categoryRestricted is false; e.g.
        // restrictInsured true and id 3 gives true, and restrictInsured false always gives false.
        fragment.selectedData?.clear_insured = fragment.restrictInsured && listOf(0L, 3L, 11L).contains(fragment.selectedData?.type?.id)
        val activity = fragment.getHostActivity()
        val resultIntent = Intent()
        resultIntent.putExtra("type_weight_data", fragment.selectedData)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        fragment.getHostActivity().finish()
    }
}
