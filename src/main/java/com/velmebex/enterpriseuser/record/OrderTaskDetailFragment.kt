/*
 * Shows the orders that belong to one task, named by the TaskId argument, in a list with a footer
 * giving the total price and piece count. getTaskList fetches the list over Retrofit behind a
 * loading dialog, then fills the adapter and the footer. Tapping a row opens a detail screen, and
 * the edit action opens an alter screen for a result. The cancel action asks for confirmation
 * before the view model deletes the parcel. Any child fragment returning a result reloads the
 * list. A successful delete removes the row locally and reports RESULT_OK to the caller.
 */
package com.velmebex.enterpriseuser.record

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.core.fragment.BaseFragment
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.common.CommonHelper
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.record.adapter.OrderListAdapter
import com.velmebex.enterpriseuser.record.adapter.ParcelListAdapter
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.placeorder.ReceiverAlterFillFragment
import com.velmebex.express.utils.showOnce
import com.velmebex.widget.titlebar.TitleBar
import app.util4.AppUrlHelper
import retrofit2.converter.gson.GsonConverterFactory
import org.jetbrains.anko.AndroidAlertBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.LoadingDialog
import app.net.util.NetClientUtils
import org.jetbrains.anko.alert
import app.component.formatCentsLong
import com.velmebex.express.databinding.FragmentOrderdetialBinding
import app.binding.RetrofitBuilder
import app.util3.AppUtils
@AndroidEntryPoint
open class OrderTaskDetailFragment : Hilt_OrderTaskDetailFragment() {
    /**
     * lateinit, so any read before getLayoutView assigns it throws.
     */
    lateinit var binding: FragmentOrderdetialBinding

    /**
     * Stays empty when no TaskId argument arrives, and a later fragment result then requests the
     * list with an empty id.
     */
    var taskId: String = ""
    /**
     * Created with the fragment, so its items outlive view recreation and are replaced wholesale
     * by each successful load.
     */
    val mAdapter: OrderListAdapter = OrderListAdapter()
    private val orderViewModel by viewModels<RecordViewModel>()

    /**
     * Inflated without a parent, so the root's layout params are left to whoever attaches it.
     */
    override fun getLayoutView(): View? {
        // bind looks each required child up in turn and names the first missing one
        binding = FragmentOrderdetialBinding.bind(layoutInflater.inflate(R.layout.fragment_orderdetial, null, false))
        return binding.root
    }

    /**
     * The dialog cannot be dismissed by an outside touch, so the screen stays blocked until the
     * request returns.
     */
    open fun getTaskList(taskId: String) {
        val loadingDialog = LoadingDialog(_mActivity)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.show()
        // The block suspends while the lifecycle is below CREATED and is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launchWhenCreated {
            // A new client and converter are built on every call; a null host falls back to the
            // common host in createApi below.
            val baseUrl = AppUrlHelper.getHostUrl("getway", true)
            val builder = RetrofitBuilder()
            builder.client = NetClientUtils.getHttpClient()
            builder.addConverterFactory(GsonConverterFactory.create())
            val response = CommonHelper.createApi(builder, baseUrl ?: AppUrlHelper.getCommonHostUrl(), RecordService::class.java)
                .getOrderList(taskId)
                .awaitFlashResponse()
            // Dismissed whether or not the response is usable, so a failed request just leaves the
            // previous list on screen.
            loadingDialog.dismiss()
            // Only code 1 counts as success; any other code, or a null response or data, leaves
            // the adapter and footer unchanged.
            response?.takeIf {
                it.code == 1
            }?.apply {
                binding.recyclerRecordView
            }?.run {
                data
            }?.run {
                mAdapter.updateData(this)
                // An empty list hides the whole footer rather than showing a zero total.
                if (this.isNotEmpty()) {
                    binding.llBottomContainer.visibility = View.VISIBLE
                    var priceAll: Long = 0
                    for (bean in this) {
                        // Estimate wins when positive: with orders (estimate 1500, store 2000) and
                        // (estimate 0, store 800), priceAll is 1500 + 800 = 2300, which goes to
                        // formatCentsLong.
                        priceAll += if (bean.estimate_total_amount > 0) bean.estimate_total_amount else bean.store_total_amount
                    }
                    binding.tvPriceTap.text = "฿"
                    binding.tvPriceAll.text = formatCentsLong(priceAll)
                    // The piece count is the number of orders returned, so three rows give "3" in
                    // total_pieces.
                    binding.tvSubCount.text = String.format(getString(R.string.total_pieces), this.size.toString())
                } else {
                    binding.llBottomContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reloads after every child result, whatever resultCode says, so a cancelled edit also
     * refetches.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        getTaskList(taskId)
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        binding.title.tvTitle.text = getString(R.string.order_list)
        // Without a TaskId argument nothing loads, and misModify keeps the adapter's own default.
        arguments?.getString("TaskId")?.let {
            taskId = it
            getTaskList(it)
            mAdapter.misModify = arguments?.getBoolean("isModify") ?: false
        }

        binding.title.back.setOnClickListener {
            // Pops back inside the fragment stack when there is a previous fragment; when this is
            // the first fragment, it closes the activity.
            if (preFragment != null) {
                pop()
            } else {
                _mActivity.finish()
            }
        }

        binding.recyclerRecordView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener(object : ParcelListAdapter.OnItemClickListener {
            override fun onItemClick(item: OrderListData, view: View?) {
                toDetailFragment(item)

            }

            override fun onParcelAlter(item: OrderListData) {
                openAlterFragment(item)
            }

            override fun onParcelCancel(item: OrderListData) {
                // Declared before the dialog is built so the click listeners can capture it. It is
                // assigned once showOnce returns, which is before any click can run.
                var dialog: DialogInterface? = null
                // With fewer than two orders, the dialog only explains why the task's last parcel
                // can't be cancelled, and its single button just dismisses it.
                if (mAdapter.items.size < 2) {
                    dialog = (requireActivity().alert {
                        val view = LayoutInflater.from(context).inflate(R.layout.hint_onebtn, null)
                        with(view) {
                            findViewById<TextView>(R.id.tvHint).text = getString(R.string.hintTaskLess1)
                            findViewById<TextView>(R.id.tvConfirm).text = getString(R.string.confirm)
                            findViewById<TextView>(R.id.tvCancel).visibility = View.GONE
                            findViewById<View>(R.id.line).visibility = View.GONE
                            findViewById<TextView>(R.id.tvConfirm).setOnClickListener { dialog?.dismiss() }
                        }
                        customView = view
                    } as AndroidAlertBuilder).showOnce(this@OrderTaskDetailFragment, "delete_parcel")
                } else {
                    // With two or more orders, the delete starts only from the confirm button;
                    // cancel just closes the dialog.
                    dialog = (requireActivity().alert {
                        val view = LayoutInflater.from(context).inflate(R.layout.hint_onebtn, null)
                        with(view) {
                            findViewById<TextView>(R.id.tvHint).text = getString(R.string.deleteConfirm)
                            findViewById<TextView>(R.id.tvCancel).text = getString(R.string.cancel)
                            findViewById<TextView>(R.id.tvConfirm).text = getString(R.string.confirm)
                            findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog?.dismiss() }
                            findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                                dialog?.dismiss()
                                deleteParcel(item.id)
                            }
                        }
                        customView = view
                    } as AndroidAlertBuilder).showOnce(this@OrderTaskDetailFragment, "delete_parcel")
                }
            }

        })
        // deleteParcel results arrive here as an orderId and result pair.
        orderViewModel.deleteParcel.observe(this, EventUnhandledObserver { (orderId, result) ->
            AppUtils.handleSingleSuccess(result) { eid,msg,data ,->
                // Only refresh and report back when the deleted parcel was still listed
                if (mAdapter.items.removeAll { orig -> orig.id == orderId }) {
                    mAdapter.notifyDataSetChanged()
                    // Tells the fragment that opened this one that the list changed.
                    setFragmentResult(RESULT_OK, Bundle())
                }
            }
        })
    }

    /**
     * Fire-and-forget: the outcome is handled by the deleteParcel observer set up in
     * onViewPrepared.
     */
    private fun deleteParcel(orderId: String) {
        orderViewModel.deleteParcel(orderId)

    }

    open fun openAlterFragment(item: OrderListData) {
        val fragment = ReceiverAlterFillFragment()
        val bundle = Bundle()
        bundle.putSerializable("parcelData", item)
        fragment.setArguments(bundle)
        // The alter screen gets the same serialized item under "parcelData", and its result
        // triggers onFragmentResult, which reloads the list.
        startForResult(fragment, 1111)
    }

    open fun toDetailFragment(item: OrderListData) {
        // Only state 2 opens ParcelDetailFragment; every other state, including unknown ones,
        // opens OrderInfoFragment.
        val fragment: BaseFragment = if (item.state == 2) {
            ParcelDetailFragment()
        } else {
            OrderInfoFragment()
        }
        val bundle = Bundle()
        bundle.putSerializable("parcelData", item)
        fragment.setArguments(bundle)
        start(fragment)
    }
}
