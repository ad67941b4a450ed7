/*
 * Shows a paged list of orders for invoicing, filtered by order type and a date range, and lets
 * the user select orders and move on to an invoice application. Pull-to-refresh and load-more in
 * the BGARefreshLayout delegate call getNetData with pageIndex. The viewModel's listResult
 * observer then either appends the page or replaces the list and clears the selection. The
 * selectAllResult observer replaces selectedIds and the totals. selectedIds, invoiceAmount and
 * invoiceCount are shared by the select-all flow, the list observer and openInvoiceApply, and a
 * successful return from that screen reloads the list and clears the selection.
 */
package com.velmebex.common.invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.velmebex.common.invoice.viewmodel.InvoiceTitleViewModel
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.invoice.SelectAll
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.widget.titlebar.TitleBar

import app.component.formatCentsInt
import dagger.hilt.android.AndroidEntryPoint

import com.velmebex.express.databinding.FragmentInvoiceBinding

import app.util3.AppUtils.handleSingleSuccess
import java.text.SimpleDateFormat
import java.util.Locale

import navigation.ActivityNavigator
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder
import app.imaging.ViewFinder
/**
 * The open hooks (getNetData, initViews, initObserver, selectAllInRange, openInvoiceApply) let
 * subclasses change loading and navigation, while the lifecycle overrides are final.
 */
@AndroidEntryPoint
open class InvoiceFragment : InvoiceHiltFragment() {
    /**
     * Stays null until onViewPrepared creates it, which happens after the observers are registered
     * and after the first refresh has started; every use goes through a safe call.
     */
    var adapter: InvoiceAdapter? = null

    //选择类型,0.开票中订单,1.不可开票订单
    var filterType = 0

    //是否是最后一页
    var lastPage = false

    /**
     * Ids of the selected orders, sent to the apply screen; it is cleared on a list replace, on
     * unchecking allCheck and on a successful return from the apply screen.
     */
    var selectedIds: MutableSet<String> = mutableSetOf()
    /**
     * Passed to formatCentsInt for display and sent as invoice_amount; it is set only from a
     * select-all result and reset to 0 when the list is replaced.
     */
    var invoiceAmount: Int = 0
    var invoiceCount: Int = 0

    /**
     * Starts as the first day of the current month, built from the yyyy-MM pattern plus "-01".
     */
    var startDate: String

    /**
     * Starts as today in Date_Format.
     */
    var endDate: String

    val viewModel by viewModels<InvoiceTitleViewModel>()

    //页码
    private var pageIndex = 1

    /**
     * Run when the date filter is tapped; while it is null, the tap does nothing.
     */
    var pendingAction: (() -> Unit)? = null

    /**
     * Assigned in getLayoutView, so reading it before that throws.
     */
    lateinit var binding: FragmentInvoiceBinding

    /**
     * Both callbacks funnel into getNetData, and the result observer ends the refreshing or
     * loading state.
     */
    private val refreshDelegate = object : BGARefreshLayout.BGARefreshLayoutDelegate {
        override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
            // A refresh always restarts from the first page.
            pageIndex = 1;
            getNetData(pageIndex)
        }

        override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
            // Returning false stops the layout from entering load-more once the server has
            // reported the last page.
            if (lastPage) {
                return false
            }
            // The counter moves forward before the request, and the observer steps it back if the
            // page fails.
            pageIndex += 1;
            getNetData(pageIndex)
            return true
        }
    }

    companion object {
        const val Date_Format = "yyyy-MM-dd"
    }

    init {
        // Locale.ENGLISH keeps the digits in Western form whatever the device locale is.
        endDate = SimpleDateFormat(Date_Format, Locale.ENGLISH).format(System.currentTimeMillis())
        startDate = SimpleDateFormat(
            "yyyy-MM", Locale.ENGLISH
        ).format(System.currentTimeMillis()) + "-01"
    }

    final override fun getLayoutView(): View {
        binding = FragmentInvoiceBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    final override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        val refreshViewHolder = BGAMoocStyleRefreshViewHolder(context, true)
        refreshViewHolder.setOriginalImage(R.drawable.flash)
        refreshViewHolder.setUltimateColor(R.color.color_ffea)
        refreshViewHolder.setLoadingMoreText(getString(R.string.load_moredata))
        binding.rlRefresh.setRefreshViewHolder(refreshViewHolder)
        binding.rlRefresh.setDelegate(refreshDelegate)

        // Hooks and observers are set up before beginRefreshing below starts the first load.
        initViews()
        initObserver()

        binding.dateFilter.setOnClickListener {
            // The host activity sets pendingAction to show its date page.
            pendingAction?.invoke()
        }

        binding.titleBar.back.setOnClickListener {
            _mActivity.finish()
        }

        binding.next.setOnClickListener {
            openInvoiceApply()
        }
        // This calls the delegate's refresh callback, which runs getNetData(1).
        binding.rlRefresh.beginRefreshing()
        binding.recyclerRecordView.layoutManager = LinearLayoutManager(context)
        adapter = InvoiceAdapter(this, 1)
        binding.recyclerRecordView.adapter = adapter
        binding.invoiceBox.setOnClickListener{
            val contentView = View.inflate(_mActivity, R.layout.pop_invoice, null)
            val window = PopupWindow().apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                // Focusable plus outside-touchable lets a tap outside close the popup, and the
                // dismiss listener then hides the dimming background.
                isFocusable = true
                isOutsideTouchable = true
                setOnDismissListener {
                    binding.background.visibility = View.GONE
                }
            }

            window.contentView = contentView
            window.isTouchable = true
            val enable = contentView.findViewById<TextView>(R.id._voice_enable)
            val disable = contentView.findViewById<TextView>(R.id.__voice_disable)
            enable.setOnClickListener {
                // The list is loaded again from page 1 for the new type before the popup closes.
                filterType = 0
                binding.invoiceBox.text = getString(R.string.invoice__orders_in_progress)
                binding.rlRefresh.beginRefreshing()
                window.dismiss()
            }

            disable.setOnClickListener {
                filterType = 1
                binding.invoiceBox.text = getString(R.string.invoice__orders_cannot_generate)
                binding.rlRefresh.beginRefreshing()
                window.dismiss()
            }
            //显示PopupWindow
            window.showAsDropDown(binding.invoiceBox, 0, 0)
            // The dim layer is shown with the popup and hidden again only by the dismiss listener.
            binding.background.visibility = View.VISIBLE
        }

        // Checking asks the server to select everything that matches, while unchecking clears the
        // selection locally without a request.
        binding.allCheck.setOnClickListener {
            if (binding.allCheck.isChecked) {
                // For type 1 the dates are sent empty, matching getNetData.
                viewModel.selectAll(
                    if (filterType == 0) {
                        startDate
                    } else {
                        ""
                    }, if (filterType == 0) {
                        endDate
                    } else {
                        ""
                    }
                )
            } else {
                binding.checkTips.text = String.format(
                    getString(R.string.you_have_chosen_n_orders__n_baht_in_total_),
                    "0",
                    "${0.formatCentsInt()}฿"
                )
                selectedIds.clear()
                invoiceCount = 0
                invoiceAmount = 0
                updateNextButton()
                adapter?.notifyDataSetChanged()
            }
        }


        binding.checkTips.text = String.format(
            getString(R.string.you_have_chosen_n_orders__n_baht_in_total_),
            "0",
            "${0.formatCentsInt()}฿"
        )
    }

    //请求数据
    open fun getNetData(page: Int) {
        // For example, filterType 1 on page 3 gives getList(3, 1, "", ""), while type 0 sends the
        // current startDate and endDate.
        viewModel.getList(
            page,
            filterType,
            if (filterType == 0) startDate else "",
            if (filterType == 0) endDate else ""
        )
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used in openInvoiceApply.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // When it succeeds, the reload replaces the list and resets the totals.
            binding.rlRefresh.beginRefreshing()
            binding.checkTips.text = String.format(
                getString(R.string.you_have_chosen_n_orders__n_baht_in_total_),
                "0",
                "${0.formatCentsInt()}฿"
            )
            binding.allCheck.isChecked = false
            selectedIds.clear()
            updateNextButton()
        }
    }

    fun updateNextButton() {
        // 如果有选中项，按钮可点击；否则不可点击
        binding.next.isEnabled = selectedIds.isNotEmpty()
    }

    open fun initViews() {
    }

    /**
     * 初始化viewModel的监听
     */
    open fun initObserver() {
        // Both the refreshing and loading-more indicators are ended on every result, whether it
        // succeeded or failed.
        viewModel.listResult.observe(this, EventUnhandledObserver {
            binding.rlRefresh.endRefreshing()
            binding.rlRefresh.endLoadingMore()
            // A failed later page steps the counter back, so the next load-more asks for it again.
            if (it !is SingleResult.Success<*> && pageIndex > 1) pageIndex -= 1
            // When refreshLayout.isLoadingMore is set, the page is appended and rows already in selectedIds
            // stay marked; otherwise the selection and totals are reset and the list is replaced.
            it.handleSingleSuccess { _, _, result ->
                if (binding.rlRefresh.isLoadingMore) {
                    result.data.forEach {
                        it.isSelected = selectedIds.contains(it.id)
                    }
                    adapter?.addData(result.data)
                } else {
                    binding.checkTips.text = String.format(
                        getString(R.string.you_have_chosen_n_orders__n_baht_in_total_),
                        "0",
                        "${0.formatCentsInt()}฿"
                    )
                    binding.allCheck.isChecked = false
                    selectedIds.clear()
                    invoiceCount = 0
                    invoiceAmount = 0
                    updateNextButton()
                    // Because selectedIds was just cleared, every row of a replaced list starts
                    // unselected.
                    result.data.forEach {
                        it.isSelected = selectedIds.contains(it.id)
                    }
                    adapter?.updateData(result.data)
                }
                // This decides whether the next load-more is refused.
                lastPage = result.last_page
            }
        })
        // Only a success changes anything, and allCheck stays as the user left it.
        viewModel.selectAllResult.observe(this, EventUnhandledObserver {
            // The data source types this result Any?; it carries SelectAll.
            @Suppress("UNCHECKED_CAST")
            (it as SingleResult<SelectAll>).handleSingleSuccess { _, _, result ->
                binding.checkTips.text = String.format(
                    getString(R.string.you_have_chosen_n_orders__n_baht_in_total_),
                    result.invoice_num,
                    "${result.invoice_amount.formatCentsInt()}฿"
                )
                // The tips text is updated even when ids is null, but the selection, totals and
                // Next button change only when ids is present; selectedIds then becomes the
                // returned set (copied).
                result.ids?.let {
                    selectedIds = it.toMutableSet()
                    invoiceAmount = result.invoice_amount
                    invoiceCount = result.invoice_num
                    updateNextButton()

                    adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * The filter shows start and end joined by a hyphen, and the list reloads from page 1 even
     * under type 1, where the dates are not sent.
     */
    fun setDateRange(start: String, end: String) {
        startDate = start
        endDate = end
        binding.dateFilter.text = "$start-$end"
        binding.rlRefresh.beginRefreshing()
    }

    /**
     * This sends the dates whatever filterType is, unlike the allCheck handler, which blanks them
     * for type 1.
     */
    open fun selectAllInRange() {
        viewModel.selectAll(startDate, endDate)
    }

    open fun openInvoiceApply() {
        // The shell activity receives this class name and the args bundle under the keys below.
        val fragment = InvoiceApplyFragment::class.java.canonicalName
        val args = Bundle().apply {
            // The set is copied into an ArrayList because Bundle stores string lists only in that
            // form.
            putStringArrayList("invoice_ids", ArrayList(selectedIds))
            putInt("invoice_amount", invoiceAmount)
        }
        // The result comes back to onActivityResult under code 100.
        startActivityForResult(
            ActivityNavigator.createIntent(
                requireActivity(), UserShellActivity::class.java,
                "fragment_class_name" to fragment,
                "params" to args
            ), 100
        )
    }
}
