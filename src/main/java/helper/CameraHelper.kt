package helper

import android.view.View
import app.widget.tag.OnTagClickListener
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.record.CParcelDetailFragment
import com.velmebex.widget.flowlayout.FlowLayout

/**
 * A tap on one of the phone tags of the parcel detail opens the dialer with that number.
 */
class CameraHelper(
    private val fragment: CParcelDetailFragment,
    parcel: OrderListData,
    private val phones: List<String>,
    requestCode: Int,
) : OnTagClickListener {

    override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
        CParcelDetailFragment.dialPhone(fragment, phones[position])
        return true
    }
}
