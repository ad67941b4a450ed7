/*
 * Shows the detail of a material order and lets the user cancel single rows. initView reads a
 * MaterialItem and a main order id from the arguments, fills the receiver contact card and asks
 * MaterialOrderViewModel for the detail rows. initObservers turns those rows into list data and a
 * summed COD total. A row's cancel button opens a confirm dialog that sends a cancel request, and
 * the cancel result triggers a refetch. binding is lateinit and set only in getLayoutView, so that
 * must run before the other methods.
 */
package com.velmebex.express.ui

import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.velmebex.express.R
import com.velmebex.express.adapter.DetailMaterialAdapter
import com.velmebex.express.modules.databinding.FragmentMaterialDetailLayoutBinding
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.service.CancelSunOrderBody
import com.velmebex.express.service.DetailOrderData
import com.velmebex.express.service.MaterialItem
import com.velmebex.express.utils.formatAmountWithComma
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.express.viewmodel.MaterialOrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.util3.AppUtils.handleSingleSuccess
import org.jetbrains.anko.support.v4.alert

@AndroidEntryPoint
class MaterialDetailFragment :  MaterialDetailHiltBase() {

    val viewModel by viewModels<MaterialOrderViewModel>()
    private var materialItem: MaterialItem? = null

    private lateinit var mAdapter: DetailMaterialAdapter

    private var mainOrderId: String? = null

    private lateinit var binding: FragmentMaterialDetailLayoutBinding

    override fun getLayoutView(): View {
        binding = FragmentMaterialDetailLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        mAdapter = DetailMaterialAdapter(R.layout.item_md_layout)
        // Only taps on the cancel_order view react, and result is the tapped row; every other view
        // id is ignored.
        mAdapter.callback = { result, viewId ->
            when (viewId) {
                R.id.cancel_order -> {
                    alert {
                        title = getString(R.string.material_tips)
                        message = getString(R.string.material_sure_cancel_order)
                        positiveButton(getString(R.string.ma_cancel_order)) {
                            showLoading()
                            // The cancel request pairs the item's main order id, or the argument's
                            // when there is no item, with the tapped row's barcode.
                            viewModel.cancelOrder(CancelSunOrderBody(materialItem?.main_order_id ?: mainOrderId, result.barcode))
                        }

                        // only closes the dialog
                        negativeButton(getString(R.string.not_cancel)) {

                        }
                    }.show()
                }
                else -> {}
            }
        }
        binding.reOrderList.adapter = mAdapter
        arguments?.let {
            // The safe cast leaves materialItem null when the argument is missing or is not a
            // MaterialItem.
            it.getSerializable("material_detail").let { serializable ->
                materialItem = serializable as? MaterialItem
            }

            mainOrderId =  it.getString("main_order_id")
        }

        materialItem?.let {
            binding.receiverView.mContactRight.visibility = View.GONE
            // The region line joins district, city, province and postal code with spaces, and a
            // null part shows as the text "null".
            binding.receiverView.bindContact(
                it.dst_name ?: "",
                it.dst_phone ?: "",
                it.dst_detail_address ?: "",
                "${it.dst_district_name} ${it.dst_city_name} ${it.dst_province_name} ${it.dst_postal_code}"
            )

            viewModel.fetchDetail(it.main_order_id)
        }

        // When an item and a non-empty main_order_id argument are both present, fetchDetail runs
        // twice, once for each id.
        if (!TextUtils.isEmpty(mainOrderId)){
            viewModel.fetchDetail(mainOrderId)
        }
    }



    override fun initListener() {
        // Back finishes the host activity instead of popping this fragment.
        binding.titleMd.back.setDebouncedClickListener {
            _mActivity.finish()
        }
    }

    override fun initObservers() {
        viewModel.detailResult.observe(this, EventUnhandledObserver {
            it.handleSingleSuccess(
                block = { _, _, result ->
                    mAdapter.updateData(result ?: arrayListOf())

                    result?.let {
                        // An empty list leaves the total text as it was before.
                        if (it.isEmpty()) return@let


                        // The sum is a Long. For example, rows with cod_amount 100, null and 250,
                        // plus a state-4 row of 50, give 350.
                        var totalPrice = 0L

                        // orders in state 4 are left out of the total
                        it.filter { d -> d.state != 4 }.forEach { k->
                            totalPrice += (k.cod_amount ?: 0)
                        }


                        // The currency symbol and the comma-formatted amount get two different
                        // colors through HTML font tags.
                        binding.totalPrice.tvMiddle.text =  Html.fromHtml(
                            String.format(
                                "<font color=#303133>%s</font><font color=#FB2020>%s</font>",
                                "\u0e3f",
                                formatAmountWithComma(totalPrice)
                            )
                        )
                    }
                }
            )
        })

        viewModel.orderCancelResult.observe(this, EventUnhandledObserver {
            // The loading indicator is hidden before the result is checked, so it is dismissed
            // whether or not the cancel succeeded.
            dismissLoading()
            it.handleSingleSuccess(
                block = { _, _, _ ->
                    viewModel.fetchDetail(materialItem?.main_order_id ?: mainOrderId)
                }
            )
        })
    }


}
