/*
 * Shows a paged, searchable warehouse list inside a pull-to-refresh layout.
 * WarehouseRefreshDelegate does the loading, reading the search text plus the pageIndex and
 * hasNoMoreData fields here. Search actions, the cancel button and a create form returning
 * RESULT_OK all restart loading through beginRefreshing. onWarehouseChosen opens a read-only
 * detail screen by default; ChooseWarehouseFragment overrides it to return the choice instead.
 */
package com.velmebex.enterpriseuser.warehouse

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder
import com.velmebex.common.invoice.ItemOffsetDecoration
import com.velmebex.core.app.ExpressApplication
import com.velmebex.enterpriseuser.warehouse.adapter.WarehouseAddressAdapter
import com.velmebex.enterpriseuser.warehouse.data.WarehouseAddressData
import com.velmebex.express.R
import com.velmebex.express.databinding.FragmentAddresslistBinding
import kotlin.jvm.internal.Ref
import com.velmebex.core.fragment.BaseFragment
/**
 * Title: 仓库列表
 *
 */
open class WarehouseListFragment : BaseFragment() {
    /**
     * When true, load-more sends no request and shows a "no more data" toast.
     */
    var hasNoMoreData = false
    /**
     * One-based page number: a refresh resets it to 1, and each load-more increments it before
     * requesting.
     */
    var pageIndex: Int = 0
    /**
     * Starts as an empty list, so size checks such as the delete guard work before the first load.
     */
    val adapter = WarehouseAddressAdapter().also {
        it.items = ArrayList()
    }

    val refreshDelegate = WarehouseRefreshDelegate(this)
    lateinit var binding: FragmentAddresslistBinding
    val hostActivity get() = _mActivity
    override fun getLayoutView(): View {
            binding = FragmentAddresslistBinding.inflate(layoutInflater)
            val refreshViewHolder =
                BGAMoocStyleRefreshViewHolder(context, true)
                    .apply {
                        this.setOriginalImage(R.drawable.flash)
                        this.setUltimateColor(R.color.color_ffea)
                        this.setLoadingMoreText(getString(R.string.load_moredata))
                    }
            binding.rlRefresh.setRefreshViewHolder(refreshViewHolder)

            return binding.root
        }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            binding.rlRefresh.beginRefreshing()
        }
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        arguments?.getString("title")?.let {
            binding.titleBar.tvTitle.text = it
        }
        arguments?.apply {
            // getBoolean gives false when "isChoose" is absent, so operations stay visible unless
            // the caller asks to hide them.
            adapter.hideOperations = getBoolean("isChoose")
        }

        binding.titleBar.back.setOnClickListener(WarehouseListClickListener(this, 0))
        var rightClickListener = WarehouseListClickListener(this, 1)
        binding.titleBar.tvRight.setOnClickListener(rightClickListener)
        binding.rlRefresh.beginRefreshing()
        binding.addressRecycleView.layoutManager = LinearLayoutManager(ExpressApplication.instance!!)
        binding.addressRecycleView.adapter = adapter
        binding.rlRefresh.setDelegate(refreshDelegate)
        binding.addressRecycleView.addItemDecoration(ItemOffsetDecoration(this, 2))
        binding.searchView.setOnEditorActionListener(WarehouseSearchActionListener(this))
        binding.searchView.addTextChangedListener(
            WarehouseSearchTextWatcher(this)
        )
        binding.cancelSearch.setOnClickListener(WarehouseListClickListener(this, 2))

        binding.rlRefresh.post(WarehouseRefreshRunnable(this))
        // A separate delegate over the same fragment, so its delete handling reads this fragment's
        // adapter.
        adapter.listener = WarehouseRefreshDelegate(this)
    }

    /**
     * Default choice action: opens WarehouseDetailFragment with the item under "address_data", the
     * key the base form prefills from.
     */
    open fun onWarehouseChosen(adata: WarehouseAddressData?) {
        val dstFragment = WarehouseDetailFragment()
        val bundle = Bundle()
        bundle.putSerializable("address_data", adata)
        dstFragment.arguments = bundle
        start(dstFragment)
    }

    companion object {
        /**
         * Same back rule as WarehouseFragment.closeFragment.
         */
        fun closeFragment(fragment: WarehouseListFragment) {
            if (null != fragment.preFragment) {
                fragment.pop()
                return
            }

            fragment.hostActivity.finish()
        }

        // Closes the dialog shown when the last warehouse is about to be deleted
        fun onDeleteWarehouseClick(dialogRef: Ref.ObjectRef<*>, v: View?) {
            (dialogRef.element as? Dialog)?.dismiss()
        }
    }
}
