package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar

/** The views of fragment_account_safe that AccountSafeFragment looks up and keeps. */
class AccountSafeBinding(
    val root: ConstraintLayout,
    val bindApple: UserTabView,
    val bindGoogle: UserTabView,
    val logoff: TextView,
    val phoneMsg: UserTabView,
    val setPassword: UserTabView,
    val titleBar: TitleBar,
)
