package databinding

import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.velmebex.widget.code.SmsCodeInputView
import com.velmebex.widget.input.ClearImageEditText

/** The views of user_login_fragment that UserLoginFragment looks up and keeps. */
class UserLoginBinding(
    val root: ScrollView,
    val googleGroup: Group,
    val passwordInput: ClearImageEditText,
    val passwordToggle: AppCompatCheckBox,
    val loginButton: Button,
    val googleLogin: ImageView,
    val passLoginLayout: ConstraintLayout,
    val loginTypeText: TextView,
    val mobileInput: ClearImageEditText,
    val agreementCheckBox: CheckBox,
    val agreementText: TextView,
    val setPasswordText: TextView,
    val smsCodeInput: SmsCodeInputView,
)
