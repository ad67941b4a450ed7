package com.velmebex.express.placeorder

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A promoted insurance service the user took from the print-order service step, as its binding
 * tab shows it (PrintOrderServiceFragment, ThViewVisibilitySwitch.showBindingTab).
 */
@Keep
data class PromotionData(
    var insure_declare_value: Long? = null,
    var insure_amount: Long? = null,
    var insured: Boolean = false,
    var declared: Boolean = false
) : Serializable {
    var benefit: String? = null
    var product_code: String? = null
}
