/*
 * Handles a failed address parse by showing an analysis-error alert that asks for a complete
 * three-line address; the alert's confirm button reopens the editor with inputText.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.R
import org.jetbrains.anko.alert

class DealWithAddressParse3(val BatchFragment: BatchFragment, val text: String, val inputText: String)
    : (String) -> Unit{
    override fun invoke(error: String) {
        BatchFragment.requireActivity().alert(
                BatchFragment.getString(R.string.please_fill_in_the_full_address_and_postal_codeinput_the_consignee_name_phone_number_and_address_by_three_lines),
                BatchFragment.getString(R.string.analysisError),
                DealWithAddressParse3Alert(BatchFragment, inputText)).show()
        // show() does not block, so this upload of text runs at once, not after the user answers.
        BatchFragment.mPrintOrderBiz.uploadContent(BatchFragment, text)
    }

}
