package databinding

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar

/** The views of fragment_settings that SettingsFragment looks up and keeps. */
class SettingsLayoutBinding(
    val root: ConstraintLayout,
    val aboutFlash: UserTabView,
    val accountSafeSet: UserTabView,
    val divider: View,
    val languageSetting: UserTabView,
    val logoutBtn: Button,
    val personPrivacyManager: UserTabView,
    val personalInfo: UserTabView,
    val serviceAgreement: UserTabView,
    val titleBar: TitleBar,
    val view2: View,
    val view3: View,
    val view4: View,
    val view5: View,
    val view6: View,
    val viewAs: View,
)
