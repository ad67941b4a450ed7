/*
 * Every field is lateinit and must be assigned before it is read; reading one first throws
 * UninitializedPropertyAccessException.
 */
package databinding

import android.view.View
import android.widget.TextView
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.widget.titlebar.TitleBar
import com.youth.banner.Banner
import holder.StatusViews

/** The views of fragment_flash_credit_pay that CreditPayHomeFragment looks up and keeps. */
class CreditPayHomeBinding {
    lateinit var background: View
    lateinit var banner: Banner<*, *>
    lateinit var bill: TextView
    /**
     * The four status panels differ in type: the first two are StatusViews and the last two are
     * AmountViews.
     */
    lateinit var creditStatus1: StatusViews
    lateinit var creditStatus2: StatusViews
    lateinit var creditStatus3: AmountViews
    lateinit var creditStatus4: AmountViews
    lateinit var creditTips: TextView
    lateinit var titleBar: TitleBar
    lateinit var pageContact: TextView
    lateinit var refreshLayout: BGARefreshLayout
}
