package databinding

import android.view.View
import android.widget.TextView
import com.velmebex.widget.input.ClearImageEditText

/** The ID card detail form (include_msg) of fragment_first_step_layout. */
class IncludeMsgBinding(
    val detailAddress: ClearImageEditText,
    val idBirthday: TextView,
    val idExpirationDate: TextView,
    val idLaserId: ClearImageEditText,
    val idNumber: ClearImageEditText,
    val thaiName: ClearImageEditText,
    val thaiNameFirst: ClearImageEditText,
    val regionAddress: TextView,
    val sex: TextView,
    val viewMsg1: View,
    val viewMsg2: View,
    val viewMsg22: View,
    val viewMsg3: View,
    val viewMsg4: View,
    val viewMsg5: View,
    val viewMsg6: View,
    val viewMsg7: View,
)
