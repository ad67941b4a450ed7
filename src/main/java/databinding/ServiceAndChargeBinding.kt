/*
 * Gathers the print order service page's views into one object. inflate loads the layout and finds
 * every view once, and the fragment then reads them as plain properties. Two getters also expose
 * the insurance tabs under a second name.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import com.velmebex.widget.services.ServicesTabLayout
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar

/** The views of fragment_print_order_service that PrintOrderServiceFragment reads. */
class ServiceAndChargeBinding(
    val root: LinearLayout,
    val titleBar: TitleBar,
    val recycler: RecyclerView,
    val group: Group,
    val userTab: UserTabView,
    val userTabSecond: ServicesTabLayout,
    val settlementLine: View,
    val serviceTitle: TextView,
    val insureLayout: LinearLayout,
    val insureTab: ServicesTabLayout,
    val insuranceLine: View,
    val insureTab2: ServicesTabLayout,
    val insureDivider: View,
    val opdInsureTab: ServicesTabLayout,
    val otherArticleDesc: EditText,
    val printButton: TextView,
) {
    /** The insurance tabs under the names the fragment's listeners read them by. */
    val insuranceTab: ServicesTabLayout get() = insureTab
    /**
     * Both getters return the same views as insureTab and opdInsureTab, so changes made through
     * either name affect one view.
     */
    val opdInsuranceTab: ServicesTabLayout get() = opdInsureTab

    companion object {
        fun inflate(inflater: LayoutInflater): ServiceAndChargeBinding {
            // The cast expects a LinearLayout root and throws ClassCastException if the layout's
            // root is another type. No parent is given, so the root's layout_ attributes are not
            // applied.
            val root = inflater.inflate(R.layout.fragment_print_order_service, null, false) as LinearLayout
            // The lookups are matched to parameters by position, so their order must follow the
            // constructor. A missing id fails with a NullPointerException when the binding is
            // built.
            return ServiceAndChargeBinding(
                root,
                root.findViewById(R.id.title_bar),
                root.findViewById(R.id.recycler),
                root.findViewById(R.id.group),
                root.findViewById(R.id.user_tab),
                root.findViewById(R.id.user_tab_second),
                root.findViewById(R.id.settlement_line),
                root.findViewById(R.id.print_service_title),
                root.findViewById(R.id.insure_layout),
                root.findViewById(R.id.insure_tab),
                root.findViewById(R.id.insurance_line),
                root.findViewById(R.id.insure_tab2),
                root.findViewById(R.id.insure_divider),
                root.findViewById(R.id.opd_insure_tab),
                root.findViewById(R.id.other_article_desc),
                root.findViewById(R.id.print_button),
            )
        }
    }
}
