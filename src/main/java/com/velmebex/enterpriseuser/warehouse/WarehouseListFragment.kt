package com.velmebex.enterpriseuser.warehouse

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.u_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.common.invoice.ItemOffsetDecoration
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.repayment.FormTextWatcher
import com.velmebex.enterpriseuser.warehouse.adapter.WarehouseAddressAdapter
import com.velmebex.enterpriseuser.warehouse.data.WarehouseAddressData
import com.velmebex.express.R
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.titlebar.TitleBar
import kotlin.jvm.internal.Ref
import t1.LoadMoreViewHolder
import com.velmebex.core.fragment.BaseFragment
/**
 * Title: 仓库列表
 *
 */
open class WarehouseListFragment : BaseFragment() {
    var hasNoMoreData = false
    /**
     * Starts at 0, but every refresh resets it to 1 before loading.
     */
    var pageIndex: Int = 0
    /**
     * Items start as an empty list so the size check in delete works before the first load.
     */
    val adapter = WarehouseAddressAdapter().also {
        it.items = ArrayList()
    }

    val refreshDelegate = WarehouseRefreshDelegate(this)
    lateinit var binding: u_2
    val hostActivity get() = _mActivity
    override val layoutView: View
        get() {
            binding = u_2.i(layoutInflater)
            val refreshViewHolder =
                LoadMoreViewHolder(context, true)
                    .apply {
                        this.drawableRes = R.drawable.flash
                        this.colorRes = R.color.color_ffea
                        this.loadingText = getString(R.string.load_moredata)
                    }
            (binding.d as BGARefreshLayout).setRefreshViewHolder(refreshViewHolder)

            return binding.a as LinearLayoutCompat
        }

    /**
     * Only RESULT_OK results act; a cancelled child screen leaves the list as it is.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            (binding.d as BGARefreshLayout).b()
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        arguments?.getString("title")?.let {
            (binding.f_3 as TitleBar).tvTitle.text = it
        }
        arguments?.apply {
            // "isChoose" hides the item operations when the list is opened for picking; a missing
            // key reads as false.
            adapter.hideOperations = getBoolean("isChoose")
        }

        (binding.f_3 as TitleBar).back.setOnClickListener(WarehouseListClickListener(this, 0))
        var rightClickListener = WarehouseListClickListener(this, 1)
        (binding.f_3 as TitleBar).tvRight.setOnClickListener(rightClickListener)
        (binding.d as BGARefreshLayout).b()
        (binding.b as RecyclerView).layoutManager = LinearLayoutManager(ExpressApplication.instance!!)
        (binding.b as RecyclerView).adapter = adapter
        (binding.d as BGARefreshLayout).setDelegate(refreshDelegate)
        (binding.b as RecyclerView).addItemDecoration(ItemOffsetDecoration(this, 2))
        (binding.e as ClearImageEditText).setOnEditorActionListener(WarehouseSearchActionListener(this))
        (binding.e as ClearImageEditText).addTextChangedListener(
            FormTextWatcher(this, 1)
        )
        (binding.c as TextView).setOnClickListener(WarehouseListClickListener(this, 2))

        (binding.d as BGARefreshLayout).post(WarehouseRefreshRunnable(this))
        // Adapter callbacks go to a separate delegate instance. It holds only the fragment, so it
        // acts on the same state as refreshDelegate.
        adapter.listener = WarehouseRefreshDelegate(this)
    }

    /**
     * The default choice opens a read-only detail page; ChooseWarehouseFragment overrides this to
     * return the address instead.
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
         * Same rule as WarehouseFragment.closeFragment: pop when stacked, otherwise finish the
         * activity.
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
