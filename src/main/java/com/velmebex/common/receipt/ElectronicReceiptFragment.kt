/*
 * Shows a paged receipt list for a date range, with pull-to-refresh and load-more on rlRefresh.
 * getLayoutView must run before onViewPrepared, because it is where binding is set. onViewPrepared
 * wires the refresh layout, title bar and adapter, then observes receiptListResult. pageNumber,
 * lastPage, startDate and endDate are public fields that other classes read or set, such as the
 * activity writing the dates.
 */
package com.velmebex.common.receipt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmebex.common.receipt.viewmodel.ElectrionicReceiptViewModel
import com.velmebex.express.R
import com.velmebex.express.databinding.FragmentElectronicReceiptBinding
import com.velmebex.express.network.result.EventUnhandledObserver
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.fragment.BaseFragment
import com.velmebex.core.netx.SingleResult
@AndroidEntryPoint
class ElectronicReceiptFragment : HiltElectronicReceiptFragment() {

  lateinit var binding: FragmentElectronicReceiptBinding

  val viewModel by viewModels<ElectrionicReceiptViewModel>()
  /**
   * Starts at 1. The failure path only decrements it while it is above 1, so that path never takes
   * it below 1.
   */
  var pageNumber = 1
  var lastPage = false
  var adapter: ElectronicReceiptAdapter? = null

  /**
   * Both dates are yyyy-MM-dd strings, set first by init and later by the host activity.
   */
  var startDate: String
  var endDate: String

  /**
   * Dropping the milliseconds (1234567 ms becomes 1234000) leaves the date unchanged.
   * Locale.ENGLISH keeps the formatted digits ASCII.
   */
  init {
    // both ends of the range start at today's date
    val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(System.currentTimeMillis() / 1000L * 1000L))
    startDate = today
    endDate = today
  }

  /**
   * Stays null until the host assigns it, and the activity sets it to show the range fragment.
   */
  var onSwitchTab: (() -> Unit)? = null

  override fun getLayoutView(): View {
    val inflate = layoutInflater.inflate(R.layout.fragment_electronic_receipt, null);
    // Any access to binding before this line throws, because it is lateinit.
    binding = FragmentElectronicReceiptBinding.bind(inflate)
    return inflate
  }

  private val refreshListener = ReceiptRefreshDelegate(this)

  override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
    val holder = BGAMoocStyleRefreshViewHolder(context, true)
    holder.setOriginalImage(R.drawable.flash)
    holder.setUltimateColor(R.color.color_ffea)
    holder.setLoadingMoreText(getString(R.string.load_moredata))
    binding.rlRefresh.setRefreshViewHolder(holder)
    binding.rlRefresh.setDelegate(refreshListener)
    binding.titleBar.back.setOnClickListener(ReceiptFragmentClickListener(this, 0))
    binding.titleBar.imageRight.setOnClickListener(ReceiptFragmentClickListener(this, 1))
    binding.titleBar.imageRight.contentDescription = getString(R.string.money_receipts_dates)
    // init recycler view
    binding.rlRefresh.beginRefreshing()
    binding.recyclerRecordView.layoutManager = LinearLayoutManager(context)
    adapter = ElectronicReceiptAdapter(this)
    binding.recyclerRecordView.adapter = adapter
    // obsever ui state change
    viewModel.receiptListResult.observe(this,
        EventUnhandledObserver {
          // close refresh ui
          binding.rlRefresh.endRefreshing()
          // Both indicators are closed on every result, whichever one was running.
          binding.rlRefresh.endLoadingMore()
          // A failed later page steps the counter back, so the next load-more asks for it again.
          if (it !is SingleResult.Success<*> && pageNumber > 1) pageNumber--
          // When rlRefresh.isLoadingMore is set, the new page is appended and the empty view is left as it
          // was. Otherwise the whole list is replaced.
          handleSingleSuccess(it) { _, _, result ->
            if (binding.rlRefresh.isLoadingMore) {
              adapter?.addData(result.list)
            } else {
              if (result.list.isNullOrEmpty()) {
                binding.viewEmptyData.visibility = View.VISIBLE
              } else {
                binding.viewEmptyData.visibility = View.GONE
              }
              adapter?.updateData(result.list)
            }
            // Updated only on success, so a failed load keeps the previous value.
            lastPage = result.last_page
          }
        })
  }

  /**
   * Closes the host activity rather than just this fragment.
   */
  fun finishActivity() {
    _mActivity.finish()
  }

}
