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
import base.BaseFragment
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.common.createService
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.record.adapter.OrderListAdapter
import com.velmebex.enterpriseuser.record.adapter.ParcelListAdapter
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.placeorder.ReceiverAlterFillFragment
import com.velmebex.express.utils.showAlertOnce
import com.velmebex.widget.titlebar.TitleBar
import app.util4.AppUrlHelper
import converter.ConverterFactories
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.LoadingDialog
import app.net.util.NetClientUtils
import org.jetbrains.anko.alert
import app.component.formatCentsLong
import shared.OrderDetailBinding
import app.binding.RetrofitBuilder
import app.util3.AppUtils
import app.imaging.ViewFinder
@AndroidEntryPoint
open class OrderTaskDetailFragment : Hilt_OrderTaskDetailFragment() {
    lateinit var binding: OrderDetailBinding

    /**
     * Kept so onFragmentResult can reload the same task. It stays empty if no "TaskId" argument
     * was supplied.
     */
    var taskId: String = ""
    val mAdapter: OrderListAdapter = OrderListAdapter()
    private val orderViewModel by viewModels<RecordViewModel>()

    override fun getLayoutView(): View? {
        val view = layoutInflater.inflate(R.layout.fragment_orderdetial, null, false)
        // Each required child is looked up in turn; the first missing one is reported by its id
        var id = R.id.ll_bottom_container
        val llBottomContainer = ViewFinder.findChildViewById(R.id.ll_bottom_container, view) as LinearLayout?
        if (llBottomContainer != null) {
            id = R.id.recyclerRecordView
            val recyclerRecordView = ViewFinder.findChildViewById(R.id.recyclerRecordView, view) as RecyclerView?
            if (recyclerRecordView != null) {
                id = R.id.rl_refresh
                if (ViewFinder.findChildViewById(R.id.rl_refresh, view) as BGARefreshLayout? != null) {
                    id = R.id.title
                    val title = ViewFinder.findChildViewById(R.id.title, view) as TitleBar?
                    if (title != null) {
                        id = R.id.tv_price_all
                        val tvPriceAll = ViewFinder.findChildViewById(R.id.tv_price_all, view) as TextView?
                        if (tvPriceAll != null) {
                            id = R.id.tv_price_tap
                            val tvPriceTap = ViewFinder.findChildViewById(R.id.tv_price_tap, view) as TextView?
                            if (tvPriceTap != null) {
                                id = R.id.tv_sub_count
                                val tvSubCount = ViewFinder.findChildViewById(R.id.tv_sub_count, view) as TextView?
                                if (tvSubCount != null) {
                                    // The layout root must be a LinearLayout, otherwise this cast
                                    // throws.
                                    binding = OrderDetailBinding(
                                        view as LinearLayout,
                                        llBottomContainer,
                                        recyclerRecordView,
                                        title,
                                        tvPriceAll,
                                        tvPriceTap,
                                        tvSubCount
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Thrown when any required child is absent, naming the first one that was missing.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    open fun getTaskList(taskId: String) {
        val loadingDialog = LoadingDialog(_mActivity)
        // Outside touches can't close the dialog while the request is running.
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.show()
        lifecycleScope.launchWhenCreated {
            val baseUrl = AppUrlHelper.getHostUrl("getway", true)
            val builder = RetrofitBuilder()
            builder.client = NetClientUtils.getClient()
            builder.addConverterFactory(ConverterFactories.create())
            // Falls back to the default base URL when no "getway" URL is available.
            val response = createService(builder, baseUrl ?: AppUrlHelper.getCommonHostUrl(), RecordService::class.java)
                .getOrderList(taskId)
                .awaitFlashResponse()
            // Dismissed before the response is checked, so the dialog also closes on a null
            // response or a non-success code.
            loadingDialog.dismiss()
            // Only code 1 counts as success. Any other response leaves the adapter and totals
            // unchanged.
            response?.takeIf {
                it.code == 1
            }?.apply {
                binding.recyclerRecordView
            }?.run {
                data
            }?.run {
                mAdapter.updateData(this)
                // An empty list hides the bottom totals bar instead of showing a zero total.
                if (this.isNotEmpty()) {
                    binding.llBottomContainer.visibility = View.VISIBLE
                    var priceAll: Long = 0
                    for (bean in this) {
                        // Each order adds its estimate when that is positive, otherwise its store
                        // amount. For example, estimates of 1500 and 0 with a store amount of 2000
                        // on the second give a total of 3500.
                        priceAll += if (bean.estimate_total_amount > 0) bean.estimate_total_amount else bean.store_total_amount
                    }
                    binding.tvPriceTap.text = "฿"
                    binding.tvPriceAll.text = priceAll.formatCentsLong()
                    // The piece count is the number of orders in the list.
                    binding.tvSubCount.text = String.format(getString(R.string.total_pieces), this.size.toString())
                } else {
                    binding.llBottomContainer.visibility = View.GONE
                }
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Reloads the list for every fragment result, whatever the request or result code, such as
        // returning from the receiver alter screen.
        getTaskList(taskId)
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        binding.title.tvTitle.text = getString(R.string.order_list)
        // Without a "TaskId" argument nothing is loaded, and the adapter's modify flag keeps its
        // default.
        arguments?.getString("TaskId")?.let {
            taskId = it
            getTaskList(it)
            mAdapter.isMisModify = arguments?.getBoolean("isModify") ?: false
        }

        binding.title.back.setOnClickListener {
            // Pops back when another fragment is below this one, and otherwise finishes the
            // activity because this fragment is the root.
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
                // assigned once showAlertOnce returns, which is before any click can run.
                var dialog: DialogInterface? = null
                // With fewer than two orders, deleting is refused: only an information hint with a
                // single confirm button is shown, and it never calls deleteParcel.
                if (mAdapter.items.size < 2) {
                    dialog = showAlertOnce(requireActivity().alert {
                        val view = LayoutInflater.from(context).inflate(R.layout.hint_onebtn, null)
                        with(view) {
                            findViewById<TextView>(R.id.tvHint).text = getString(R.string.hintTaskLess1)
                            findViewById<TextView>(R.id.tvConfirm).text = getString(R.string.confirm)
                            findViewById<TextView>(R.id.tvCancel).visibility = View.GONE
                            findViewById<View>(R.id.line).visibility = View.GONE
                            findViewById<TextView>(R.id.tvConfirm).setOnClickListener { dialog?.dismiss() }
                        }
                        customView = view
                    }, this@OrderTaskDetailFragment, "delete_parcel")
                } else {
                    dialog = showAlertOnce(requireActivity().alert {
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
                    }, this@OrderTaskDetailFragment, "delete_parcel")
                }
            }

        })
        orderViewModel.deleteParcel.observe(this, EventUnhandledObserver { (orderId, result) ->
            AppUtils.handleSingleSuccess(result) { eid,msg,data ,->
                // Only refresh and report back when the deleted parcel was still listed
                if (mAdapter.items.removeAll { orig -> orig.id == orderId }) {
                    mAdapter.notifyDataSetChanged()
                    // Tells the previous fragment that an order was removed, so it can refresh its
                    // own data.
                    setFragmentResult(RESULT_OK, Bundle())
                }
            }
        })
    }

    private fun deleteParcel(orderId: String) {
        orderViewModel.deleteParcel(orderId)

    }

    open fun openAlterFragment(item: OrderListData) {
        val fragment = ReceiverAlterFillFragment()
        val bundle = Bundle()
        bundle.putSerializable("parcelData", item)
        fragment.setArguments(bundle)
        // The result of this screen arrives in onFragmentResult, which reloads the task list.
        startForResult(fragment, 1111)
    }

    open fun toDetailFragment(item: OrderListData) {
        // State 2 opens the parcel detail screen, and every other state opens the order info
        // screen.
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
