package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar

/** The views of the language settings layout that LanguageSettingsFragment looks up and keeps. */
class LanguageSettingsBinding(
    val root: ConstraintLayout,
    val chinese: UserTabView,
    val english: UserTabView,
    val lao: UserTabView,
    val thai: UserTabView,
    val titleBar: TitleBar,
)
