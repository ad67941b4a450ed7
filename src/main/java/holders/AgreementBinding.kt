/*
 * Holds the agreement screen's views as lateinit properties that are set after inflation: one
 * TitleBar and eleven UserTabView rows. Reading any of them before it is set throws
 * UninitializedPropertyAccessException.
 */
package holders

import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar

/** The rows of fragment_agreement that AgreementFragment looks up and keeps. */
class AgreementBinding {
    lateinit var freightAgreement: UserTabView
    lateinit var insuranceAgreement: UserTabView
    /**
     * The TitleBar is the only property here that is not a UserTabView row.
     */
    lateinit var titleBar: TitleBar
    lateinit var userAgreement: UserTabView
    lateinit var opdAgreement: UserTabView
    lateinit var speedAgreement: UserTabView
    lateinit var codAgreement: UserTabView
    lateinit var codReceive: UserTabView
    lateinit var fruitAgreement: UserTabView
    lateinit var plantAgreement: UserTabView
    lateinit var plusAgreement: UserTabView
    lateinit var privacyAgreement: UserTabView
}
