/*
 * Lists the parcels handed in through arguments, shows their count and summed total fee, and
 * returns the current list to the calling activity. getLayoutView must run before onViewPrepared,
 * because it checks the required child views and creates the binding. The adapter's items are the
 * working list: edits from child screens replace entries there, and both the back button and
 * onFragmentResult put that list into the activity result under "key_return_parcel_data". When
 * "key_rate_list_data" is present, onViewPrepared also starts requestRateOrderList in the
 * lifecycle scope.
 */
package com.velmebex.enterpriseuser.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.component.formatCentsLong
import com.velmebex.enterpriseuser.main.adapter.ParcelListAdapter2
import com.velmebex.express.R
import com.velmebex.express.placeorder.NewRateOrderListBody
import com.velmebex.express.placeorder.PlaceOrder
import com.velmebex.express.placeorder.ReceiverFillFragment
import com.velmebex.widget.titlebar.TitleBar
import com.velmebex.express.databinding.FragmentListParcelBinding
import app.imaging.ViewFinder
import com.velmebex.core.fragment.BaseFragment
import me.yokeyword.fragmentation.SupportActivity
open class ParcelListFragment : BaseFragment() {

    /**
     * The list returned to the caller comes from adapter.items, not from parcels.
     */
    val adapter = ParcelListAdapter2()
    lateinit var binding: FragmentListParcelBinding
    var parcels = arrayListOf<PlaceOrder>()
    /**
     * Both flags default to false and are read from arguments in onViewPrepared.
     */
    var bulkyEnterEnabled = false
    var fruitEnterEnabled = false

    override fun onViewPrepared(view: View?, bundle: Bundle?) {
        (binding.titleListParcel as TitleBar).back.setOnClickListener {
            finishWithResult(this)
        }
        (binding.recyclerParcelList as RecyclerView).adapter = adapter
        arguments?.apply {
            // Without "parcels_new" the list stays empty and the summary is never drawn.
            val tmpA = getSerializable("parcels_new")
            if (tmpA != null) {
                parcels = tmpA as ArrayList<PlaceOrder>
                adapter.items.clear()
                adapter.items.addAll(parcels)
                adapter.notifyDataSetChanged()
                updateSummary(parcels)
            }
        }
        // Missing arguments or keys leave each flag false.
        bulkyEnterEnabled = arguments?.getBoolean("bulky_enter_enabled", false) ?: false
        fruitEnterEnabled = arguments?.getBoolean("fruit_enter_enabled", false) ?: false
        val value = arguments?.getSerializable("key_rate_list_data") as? NewRateOrderListBody
        if(value != null){
            // launchWhenCreated only starts the request once the lifecycle has reached at least
            // CREATED.
            lifecycleScope.launchWhenCreated {
                requestRateOrderList(this@ParcelListFragment, value)
            }
        }
        // Set after loading, so the adapter can reach this fragment.
        adapter.host = this
    }

    /**
     * missingId follows the check in progress, so the exception names the first view not found.
     * Example: if the recycler is found but the title bar is not, the message gives
     * titleListParcel's resource name.
     */
    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_list_parcel, null, false)
        var missingId = R.id.recyclerParcelList
        val recyclerParcelList =
            ViewFinder.findChildViewById(R.id.recyclerParcelList, view) as RecyclerView?
        if (recyclerParcelList != null) {
            missingId = R.id.titleListParcel
            val titleListParcel = ViewFinder.findChildViewById(R.id.titleListParcel, view) as TitleBar?
            if (titleListParcel != null) {
                missingId = R.id.tvDetial
                val tvDetial = ViewFinder.findChildViewById(R.id.tvDetial, view) as TextView?
                if (tvDetial != null) {
                    val root = view as LinearLayout
                    binding = FragmentListParcelBinding.bind(root)
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * Sets RESULT_OK with the adapter's items under "key_return_parcel_data" and then finishes
         * the host activity.
         */
        fun finishWithResult(fragment: ParcelListFragment) {
            val data = Intent()
            data.putExtra("key_return_parcel_data", fragment.adapter.items)
            fragment._mActivity.setResult(Activity.RESULT_OK, data)
            fragment._mActivity.finish()
        }

        fun getHostActivity(fragment: ParcelListFragment): SupportActivity {
            return fragment._mActivity
        }
    }

    /**
     * Open so subclasses can return another child fragment; the default is ReceiverFillFragment.
     */
    open fun createChildFragment(): BaseFragment {
        return ReceiverFillFragment()
    }

    /**
     * For each parcel, adds the amount of its first "TOTAL_AMOUNT" entry; parcels with null or
     * empty order_amounts, or no such entry, add 0. Example: three parcels with totals 1250, 300
     * and none give fee 1550 and a count of 3.
     */
    fun updateSummary(arrayList: ArrayList<PlaceOrder>) {
        var fee = 0L
        arrayList.forEach { parcel ->
            if (parcel.order_amounts == null) return@forEach
            if (parcel.order_amounts!!.isEmpty()) return@forEach
            val all =
                parcel.order_amounts!!.filter { orderAmount -> orderAmount.item == "TOTAL_AMOUNT" }
            fee += all.firstOrNull()?.amount?.toLong() ?: 0L
        }
        val formatGroupedLong = formatCentsLong(fee)
        var detail =
            "${resources.getString(R.string.total)} ${arrayList.size} ${resources.getString(R.string.parcelUnit)}   ${
                getString(R.string.totalFee)
            } $formatGroupedLong"
        val spannable = SpannableString(
            detail
        )
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.color_fe00))
        // The colour span covers only the formatted fee, which is always the last part of the
        // text.
        spannable.setSpan(
            colorSpan,
            spannable.length - formatGroupedLong.length,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        (binding.tvDetial as TextView).text = spannable
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only request code 160 with RESULT_OK is handled; other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 160) {
            if (data != null) {
                val parcel = data.getSerializable("place_order_data") as PlaceOrder
                // A missing position defaults to 0, so the first parcel is replaced; the position
                // must be within the items, or removeAt throws.
                val position = data.getInt("position", 0)
                adapter.items.removeAt(position)
                adapter.items.add(position, parcel)
                adapter.notifyDataSetChanged()
                val intent = Intent()
                intent.putExtra("key_return_parcel_data", adapter.items)
                // Sets the result now, so the edited list is returned whenever the activity
                // finishes, even without using the back button.
                _mActivity.setResult(Activity.RESULT_OK, intent)
                updateSummary(adapter.items)
            }
        }
    }
}
