/*
 * Shows a list of materials to order, lets the user pick a receiver from an address-book screen,
 * and submits the order. initView reads the list from the fragment arguments and shows the total.
 * The address-book row opens a chooser activity with request code 20001, and onActivityResult
 * copies the chosen receiver into this fragment's fields. Submit checks those fields, shows
 * loading and calls the view model; the orderResult observer then opens the success screen. The
 * binding is assigned only in getLayoutView, so getLayoutView must run before initView,
 * initListener and bindMaterialData touch any view.
 */
package com.velmebex.express.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.express.modules.databinding.FragmentMaterialOrderLayoutBinding
import com.velmebex.express.api.AddressBookApi
import com.velmebex.express.R
import com.velmebex.express.address.ChooseReceiverFragment
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.adapter.MaterialSummaryAdapter
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.service.MaterialData
import com.velmebex.express.service.MaterialDatas
import com.velmebex.express.service.MaterialInfo
import com.velmebex.express.service.MaterialOrderBody
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.express.utils.formatAmountWithComma
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.express.viewmodel.MaterialOrderViewModel
import com.velmebex.widget.contacts.UniversalReceiveContactsView
import com.velmebex.widget.titlebar.TitleBar
import navigation.ActivityNavigator
import app.imaging.ViewFinder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import org.jetbrains.anko.support.v4.toast

/**
 * Hilt injects the two lateinit services below before the fragment's lifecycle code uses them.
 */
@AndroidEntryPoint
class MaterialOrderFragment : MaterialOrderHiltBase() {

    /**
     * The view model is scoped to this fragment; its orderResult and detailResult streams are
     * observed in initObservers.
     */
    private val viewModel: MaterialOrderViewModel by viewModels()

    /**
     * The address-book click checks commonUser() on this service: non-null opens
     * ChooseReceiverFragment, null opens BChooseReceiverFragment.
     */
    @Inject
    lateinit var userCacheService: UserCacheService

    @Inject
    lateinit var bookApi: AddressBookApi

    /**
     * Holds the region and postal codes of the chosen address; it stays null until a chooser
     * result arrives, and submit is refused while it is null.
     */
    private var addressItem: AddressTableItem? = null
    /**
     * Set from the arguments in initView and replaced by a non-empty detailResult; submit does
     * nothing while its items are null or empty.
     */
    private var materialDatas: MaterialDatas? = null
    /**
     * Created in initView, so bindMaterialData must not run before initView.
     */
    private lateinit var mAdapter : MaterialSummaryAdapter
    /**
     * These three receiver fields are set only in onActivityResult, and the submit checks reject
     * them when they are null or empty.
     */
    private var receiverAddress: String? = null
    private var receiverPhone: String? = null
    private var receiverName: String? = null


    /**
     * Assigned only by getLayoutView after every required child view is found.
     */
    private lateinit var binding: FragmentMaterialOrderLayoutBinding


    /**
     * Only RESULT_OK with code 20001, the code both address-book launches use, is handled; a
     * missing extra, or one that is not AddressData, leaves the current receiver unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 20001) {
            val addressData = data?.getSerializableExtra("address_data") as? AddressData
            addressData?.let { addr ->
                // 顯示地址與聯絡人到 UniversalSendContactsView
                receiverAddress = addr.detail_address
                receiverPhone = addr.phone
                receiverName = addr.name
                // Keeps the region codes for the order body; the row's second line lists district,
                // city, province and postal code, separated by spaces.
                val addressItem = AddressTableItem("" , addr.country_code,addr.province_name,addr.province_code,addr.city_name,addr.city_code,addr.district_name,addr.district_code, addr.postal_code)
                this.addressItem = addressItem
                (binding.addressBook as UniversalReceiveContactsView).bindContact(
                    name = addr.name.toString(),
                    number = addr.phone.toString(),
                    address = addr.detail_address.toString(),
                    postCode = "${addr.district_name} ${addr.city_name} ${addr.province_name} ${addr.postal_code}"
                )
            }
        }
    }

    override fun initView() {
        // The adapter is created before bindMaterialData below, which pushes items into it.
        mAdapter = MaterialSummaryAdapter(R.layout.item_material_review_layout)
        (binding.materialRecycler as RecyclerView).setAdapter(mAdapter)
        // 從 arguments 取得材料清單，並顯示明細
        arguments?.let { args ->
            val data = args.getSerializable("material_list") as? MaterialDatas
            // A missing or wrong-typed list leaves materialDatas null, so the total is not set and
            // submit silently returns.
            materialDatas = data
            if (data != null) {
                bindMaterialData(data)
            }
        }
        (binding.edit as TextView).visibility = View.VISIBLE
    }

    override fun initListener() {
        (binding.titleBar as TitleBar).back.setDebouncedClickListener {
            pop()
        }
        //提交物料订单
        (binding.submitMoOrder as TextView).setDebouncedClickListener {
            // The checks run in a fixed order (name, phone, region, address), so only the first
            // missing value is reported as a toast, and nothing is sent.
            if (TextUtils.isEmpty(receiverName)){
                this@MaterialOrderFragment.toast(R.string.please_input_receive_name)
                return@setDebouncedClickListener
            }
            if (TextUtils.isEmpty(receiverPhone)){
                this@MaterialOrderFragment.toast(R.string.please_input_receive_phone)
                return@setDebouncedClickListener
            }
            if (addressItem == null) {
                this@MaterialOrderFragment.toast(R.string.please_select_receive_region)
                return@setDebouncedClickListener
           }

            if (TextUtils.isEmpty(receiverAddress)){
                this@MaterialOrderFragment.toast(R.string.please_input_receive_address)
                return@setDebouncedClickListener
            }

            // Unlike the checks above, an empty or missing list stops the submit without any
            // message.
            if (materialDatas?.items.isNullOrEmpty()) {
                return@setDebouncedClickListener
            }
            // Only the orderResult observer dismisses this loading state.
            showLoading()
            // The emptiness check above guarantees materialDatas is non-null at the !!; only
            // barcode and quantity of each item are sent, with no remark, and the address is not
            // saved.
            viewModel.placeOrder(MaterialOrderBody(addressItem?.province_code,addressItem?.city_code, addressItem?.district_code,
                receiverAddress,addressItem?.postal_code, receiverName,receiverPhone,
                remark = null,
                save_address = false,
                material_infos = materialDatas!!.items.map { MaterialInfo(it.barcode,it.num) }))
        }

        // until a receiver is taken from the book, the row names the book its button opens
        (binding.addressBook as UniversalReceiveContactsView).mContactName.setHint(R.string.receiverAddressBook)
        (binding.addressBook as UniversalReceiveContactsView).setDebouncedClickListener {
            //跳转到地址簿
            if (userCacheService.commonUser() != null) {
                // The chooser is started from the activity's top fragment, so its result goes to
                // that fragment; these receiver fields update only when this fragment is the top
                // one.
                val topFragment = _mActivity.topFragment as? Fragment
                if (topFragment != null) {
                    val args = Bundle().apply {
                        putString("title", topFragment.getString(R.string.chooseReceiverAddress))
                        putBoolean("need_back_result", true)
                        // Both branches send the same title, result flag and address type; they
                        // differ only in which chooser fragment the shell activity hosts.
                        putInt("address_type", 2)
                    }
                    topFragment.startActivityForResult(
                        ActivityNavigator.createIntent(
                            topFragment.requireActivity(),
                            UserShellActivity::class.java,
                            arrayOf(
                                "fragment_class_name" to ChooseReceiverFragment::class.java.canonicalName,
                                "params" to args
                            )
                        ),
                        20001
                    )
                }

            } else {
                // With no cached common user, the alternative chooser fragment is launched with
                // the same request code, so onActivityResult handles both alike.
                val topFragment = _mActivity.topFragment as? Fragment
                if (topFragment != null) {
                    val args = Bundle().apply {
                        putString("title", topFragment.getString(R.string.chooseReceiverAddress))
                        putBoolean("need_back_result", true)
                        putInt("address_type", 2)
                    }
                    topFragment.startActivityForResult(
                        ActivityNavigator.createIntent(
                            topFragment.requireActivity(),
                            UserShellActivity::class.java,
                            arrayOf(
                                "fragment_class_name" to com.velmebex.enterpriseuser.receiveradderess.BChooseReceiverFragment::class.java.canonicalName,
                                "params" to args
                            )
                        ),
                        20001
                    )
                }
            }
        }
        (binding.edit as TextView).setDebouncedClickListener {
            // Like the title-bar back button, the edit link just pops back to the previous screen.
            pop()
        }
    }

    override fun initObservers() {
        viewModel.orderResult.observe(this, EventUnhandledObserver {
            // Loading is dismissed for every order event before the success check, so a failed
            // order also clears the loading state that submit showed.
            dismissLoading()
            it.handleSingleSuccess { _, _, result ->
                // 進入成功頁
                val args = Bundle().apply { putSerializable("material_order", result) }
                ActivityNavigator.startActivity(
                    requireActivity(),
                    MaterialOrderActivity::class.java,
                    arrayOf(
                        "fragment_class_name" to OrderSuccessFragment::class.java.canonicalName,
                        "params" to args
                    )
                )
                // Finishing the host activity after starting the success screen removes this order
                // screen from the back stack.
                _mActivity.finish()
            }
        })

        // This replaces the current list only with a non-empty result. A null or empty result
        // keeps the previous list. Null entries become zero-quantity, zero-price items with empty
        // text. materialTxt is filled from material_name.
        viewModel.detailResult.observe(this, EventUnhandledObserver {
            it.handleSingleSuccess { _, _, result ->
                result?.takeIf { it.isNotEmpty() }?.let { orders ->
                    materialDatas = MaterialDatas(orders.map { item ->
                        MaterialData(
                            barcode = item?.barcode ?: "",
                            num = item?.num ?: 0,
                            name = item?.material_name ?: "",
                            materialTxt = item?.material_name ?: "",
                            price = item?.material_price ?: 0L,
                            specification = item?.material_specification ?: "",
                            urls = item?.material_urls
                        )
                    })
                    // The list just built is non-null, so the total and the adapter are refreshed
                    // from it.
                    bindMaterialData(materialDatas!!)
                }
            }
        })
    }

    // Inflates the layout and binds the required views; a missing one throws with its resource name.
    override fun getLayoutView(): View {
        // The view is inflated without a parent, so the caller attaches the returned root itself.
        val view = layoutInflater.inflate(R.layout.fragment_material_order_layout, null, false)
        // missingId always holds the ID about to be looked up, so the exception names the first
        // absent view; for example, if the edit view is missing, the message names R.id.edit.
        var missingId = R.id.address_book
        val addressBook = ViewFinder.findChildViewById(R.id.address_book, view) as UniversalReceiveContactsView?
        if (addressBook != null) {
            missingId = R.id.buy_material_list
            if ((ViewFinder.findChildViewById(R.id.buy_material_list, view) as TextView?) != null) {
                missingId = R.id.edit
                val edit = ViewFinder.findChildViewById(R.id.edit, view) as TextView?
                if (edit != null) {
                    missingId = R.id.est_price_total
                    val estPriceTotal = ViewFinder.findChildViewById(R.id.est_price_total, view) as TextView?
                    if (estPriceTotal != null) {
                        missingId = R.id.est_price_total_desc
                        if ((ViewFinder.findChildViewById(R.id.est_price_total_desc, view) as TextView?) != null) {
                            missingId = R.id.materialRecycler
                            val materialRecycler = ViewFinder.findChildViewById(R.id.materialRecycler, view) as RecyclerView?
                            if (materialRecycler != null) {
                                missingId = R.id.mo_bottom_view
                                if ((ViewFinder.findChildViewById(R.id.mo_bottom_view, view) as ConstraintLayout?) != null) {
                                    missingId = R.id.order_desc
                                    if ((ViewFinder.findChildViewById(R.id.order_desc, view) as TextView?) != null) {
                                        missingId = R.id.order_desc_price
                                        val orderDescPrice = ViewFinder.findChildViewById(R.id.order_desc_price, view) as TextView?
                                        if (orderDescPrice != null) {
                                            missingId = R.id.submit_mo_order
                                            val submitMoOrder = ViewFinder.findChildViewById(R.id.submit_mo_order, view) as TextView?
                                            if (submitMoOrder != null) {
                                                missingId = R.id.titleBar
                                                val titleBar = ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar?
                                                if (titleBar != null) {
                                                    missingId = R.id.view_list
                                                    val viewList = ViewFinder.findChildViewById(R.id.view_list, view) as View?
                                                    if (viewList != null) {
                                                        // The root must be a ConstraintLayout; any other
                                                        // root type throws a ClassCastException here instead
                                                        // of the missing-view error.
                                                        val root = view as ConstraintLayout
                                                        binding = FragmentMaterialOrderLayoutBinding.bind(root)
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Computes the order total as the sum of price times quantity over all items and shows it in
     * both the summary and the estimate views.
     */
    private fun bindMaterialData(data: MaterialDatas) {
        // For example, items priced 150 with quantity 2 and 100 with quantity 1 give 150*2 + 100*1
        // = 400; an empty list gives 0.
        val totalCash = data.items.sumOf {
            it.price * it.num
        }
        // The total is prefixed with ฿ and formatted by formatAmountWithComma before display.
        val totalText = "฿${formatAmountWithComma(totalCash)}"
        (binding.orderDescPrice as TextView).text = totalText
        (binding.estPriceTotal as TextView).text = totalText
        // The adapter receives the same items the total was computed from, so the list and the
        // total always match.
        mAdapter.updateData(data.items)
    }
}
