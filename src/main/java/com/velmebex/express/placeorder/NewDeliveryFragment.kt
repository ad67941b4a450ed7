/*
 * Collects everything needed to place a delivery order and keeps the on-screen total in step with
 * it, as an abstract base that subclasses finish through gpsType, refreshData and onGpsResult. The
 * sender comes from an order passed in the arguments or from the cached default address. The
 * parcel list, packing material and remarks arrive through onActivityResult (codes 10001, 10002,
 * 10005) and onFragmentResult (code 10003). Each parcel update redraws the receiver card and calls
 * updateTotalAmount. onViewPrepared must run after getLayoutView, because every step it takes
 * reads binding or the entry flags it sets from the arguments. A draft order is kept in MMKV under
 * the user id plus getCacheKey(), and clicks and network results go to helper classes that receive
 * this fragment.
 */
package com.velmebex.express.placeorder

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.velmebex.common.FlashLocationViewModel
import com.velmebex.common.location.AddressGps
import com.velmebex.common.location.AddressGpsBody
import com.velmebex.configuration.api.data.MaterialData
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R
import com.velmebex.express.address.AddressCacheUtils
import com.velmebex.express.core.BaseURL
import com.velmebex.express.deliver.MaterialCategory
import com.velmebex.express.deliver.MaterialFragment
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.deliver.PromptBody
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.operation.ConfirmActionDialog
import com.velmebex.express.operation.ConfirmHighDialog
import com.velmebex.express.placeorder.view.PriceDetailPopup2
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.express.databinding.AddressCardBinding
import com.velmebex.express.databinding.FragmentDeliveryLayoutBinding
import com.velmebex.express.utils.formatAmountWithComma
import com.velmebex.express.utils.highlightLink
import com.velmebex.utils.dismissSafely
import com.velmebex.utils.clickWithTrigger
import com.velmebex.widget.contacts.UniversalDeliveryContactsView
import com.velmebex.widget.contacts.UniversalSendContactsView
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.onError
import com.velmebex.core.netx.onFail
import com.velmebex.core.netx.onSuccess
import com.velmebex.split.ThViewVisibilitySwitch
import javax.inject.Inject
import org.jetbrains.anko.indeterminateProgressDialog

/**
 * 寄件下单 公共父类
 */
@AndroidEntryPoint
abstract class NewDeliveryFragment : HiltNewDeliveryFragmentBase() {

    /**
     * Set from the arguments in onViewPrepared. Both the title and getCacheKey() read these flags,
     * so they must be set before any draft lookup.
     */
    var bulkyEnterEnabled = false //是否是 大件下单
    var fruitEnterEnabled = false //是否是 水果下单
    var plantEnterEnabled = false //是否是 花草下单
    /**
     * Sum of each parcel's TOTAL_AMOUNT item, without materialFee; the price label shows
     * totalAmount plus materialFee.
     */
    var totalAmount = 0L //总金额
    /**
     * Scoped to the activity, so the parcel list it holds is shared with other fragments of the
     * same activity; onFragmentResult appends to it and reads it back.
     */
    val orderViewModel: RecentOrderViewModel by activityViewModels()
    private val materialViewModel: MaterialViewModel by viewModels()
    private val addressGpsViewModel: FlashLocationViewModel by viewModels()
    val placeOrderViewModel: PlaceOrderViewModel by viewModels()
    /**
     * Replaced as a whole on each parcel result. Its first element fills the receiver card, and
     * its emptiness decides whether the price checkbox is usable.
     */
    var placeOrders = arrayListOf<PlaceOrder>()//订单列表
    var orderData: OrderListData? = null//订单信息
    /**
     * Once this is non-null and parcels exist, a back press opens the save-draft dialog instead of
     * leaving.
     */
    var senderAddress: AddressData? = null //寄件人信息
    /**
     * Refilled from the material screen's result; it is cleared when the user abandons the
     * selection.
     */
    val materialList = arrayListOf<MaterialData>() //用于保存选择的包材列表
    /**
     * Created each time the price checkbox is ticked; it is dismissed on untick and in onPause.
     */
    var amountPopup: PriceDetailPopup2? = null
    var progressDialog: ProgressDialog? = null
    var materialCategory: MaterialCategory? = null
    /**
     * Read as an Int extra and widened to Long. It becomes 0 when the material choice is
     * abandoned.
     */
    var materialFee = 0L
    @Inject
    lateinit var visibilitySwitch: ThViewVisibilitySwitch
    var googleMapsTotal: GoogleMapsTotal? = null
    var googleMapsData: GoogleMapsData? = null
    lateinit var binding: FragmentDeliveryLayoutBinding
    @Inject
    lateinit var userCacheService: UserCacheService
    /**
     * Empty string when the remarks screen returns no text.
     */
    var remarks = ""
    /**
     * Joins every chosen material as text(xN) followed by a full-width semicolon, then cuts off
     * the last separator. Example: Box with number 2 and Tape with number 1 give Box(x2)；Tape(x1).
     */
    val materialString: String get() {
        val sb = StringBuffer()
        materialList.forEach {
            sb.append(it.materialText + String.format("(x%s)", it.materialNumber) + "；")
        }
        // With no materials the buffer stays empty and the getter returns an empty string instead
        // of cutting a character.
        if (!TextUtils.isEmpty(sb)) {
            return sb.substring(0, sb.length - 1)
        }
        return ""
    }


    /**
     * Only RESULT_OK results are handled; any other result code, or a request code not listed
     * here, leaves the state untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10001 -> {
                    // isAbandon is null when no Intent came back. In that case neither branch
                    // runs, so the material state is kept, but the label and the total are still
                    // refreshed below.
                    val isAbandon = data?.getBooleanExtra(MaterialFragment.ABANDON, false)
                    if (isAbandon == false) {
                        // Reaching this line means isAbandon was false, which can only come from a
                        // non-null Intent, so data is present.
                        materialFee = data!!.getIntExtra(MaterialFragment.TOTOALMATERIALMONEY, 0).toLong()
                        // The list is replaced only when the extra exists; otherwise the old
                        // selection stays even though the fee was updated.
                        data.extras?.get(MaterialFragment.CHOOSEDMATERIALLIST)?.let {
                            materialList.clear()
                            materialList.addAll(it as ArrayList<MaterialData>)
                        }
                    }
                    if (isAbandon == true) {
                        materialList.clear()
                        materialFee = 0
                    }
                    // The label shows the materials only when the fee is positive, so a selection
                    // whose total fee is 0 still shows the hint.
                    binding.materialView.tvMiddle.text = if (materialFee > 0) {
                        materialString
                    } else {
                        getString(R.string.materialHint)
                    }
                    updateTotalAmount()
                }
                10002 -> {
                    remarks = data?.getStringExtra("remarks_text_key") ?: ""
                    binding.remarksView.tvMiddle.text = remarks
                }
                10005 -> {
                    // Returns from the whole method, so a missing Intent changes nothing for this
                    // request code.
                    if (data == null) return
                    val list = data.getSerializableExtra("key_return_parcel_data")
                    if (list != null) {
                        // The returned list replaces both the local copy and the shared view-model
                        // value, so both stay in step.
                        placeOrders = list as ArrayList<PlaceOrder>
                        orderViewModel.orders.value = placeOrders
                        if (placeOrders.isNotEmpty()) {
                            val placeOrder = placeOrders[0]
                            binding.receiverDisplay.root.visibility = View.VISIBLE
                            binding.receiverDisplay.contactInfo.text = placeOrder.name + "  " + placeOrder.phone
                            binding.receiverDisplay.detailsAddress.text = placeOrder.detail_address.toString()
                            binding.receiverDisplay.cityAddress.text = placeOrder.mReceiverAddressTableItem?.district_name + " " +
                                    placeOrder.mReceiverAddressTableItem?.city_name + " " +
                                    placeOrder.mReceiverAddressTableItem?.province_name +" "+
                                    placeOrder.mReceiverAddressTableItem?.postal_code
                            // The card background is chosen by parcel count, with one resource
                            // each for more than two, exactly two, and one.
                            val layoutId = when {
                                placeOrders.size > 2 -> {
                                    2131231505
                                }
                                placeOrders.size == 2 -> {
                                    2131231504
                                }
                                else -> {
                                    2131231503
                                }
                            }
                            binding.receiverDisplay.root.setBackgroundResource(layoutId)
                            binding.receiverDisplay.tvparcelNumber.text = placeOrders.size.toString()
                            // The insurance explanation is shown when at least one parcel is
                            // insured or has opd_insure_enabled set.
                            var isInsured = false
                            placeOrders.forEach {
                                if (it.insured || it.opd_insure_enabled) {
                                    isInsured = true
                                }
                            }
                            binding.tvSubjectExplain.visibility =
                                if (isInsured) visibilitySwitch.let { View.VISIBLE } else View.GONE
                            // Only the first parcel decides whether the fruit fee tips are shown.
                            if (placeOrder.fruit_material_category != null) {
                                binding.fruitTips.visibility = View.VISIBLE
                            } else {
                                binding.fruitTips.visibility = View.GONE
                            }
                        } else {
                            // An empty returned list hides both the receiver card and the
                            // insurance explanation.
                            binding.tvSubjectExplain.visibility = View.GONE
                            binding.receiverDisplay.root.visibility = View.GONE
                        }
                        // The price checkbox can only be ticked while parcels exist, and its
                        // listener also ignores an empty list.
                        binding.estPrice.isEnabled = placeOrders.isNotEmpty()
                        updateTotalAmount()
                    }
                }
            }
        }
    }

    /**
     * Returning true consumes the back press and leaves the choice to the dialog shown by
     * hintClearData.
     */
    override fun onBackPressedSupport(): Boolean {
        return if (placeOrders.isNotEmpty() && senderAddress != null) {
            hintClearData()
            true
        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * Handles only code 10003 with RESULT_OK. If a single place_order comes back, it is added to
     * the shared view model, but the local list becomes just that one order. Without one, the
     * local list is read back from the view model, or is empty.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (resultCode == Activity.RESULT_OK && requestCode == 10003) {
            placeOrders = if (data?.getSerializable("place_order") != null) {
                val addOrder = data.getSerializable("place_order") as PlaceOrder
                orderViewModel.addOrder(addOrder)
                arrayListOf(data.getSerializable("place_order") as PlaceOrder)
            } else {
                // A null view-model value falls back to an empty list, which skips the card update
                // below.
                orderViewModel.orders.value as ArrayList<PlaceOrder>? ?: arrayListOf()
            }
            if (placeOrders.isNotEmpty()) {
                val placeOrder = placeOrders[0]
                binding.receiverDisplay.root.visibility = View.VISIBLE
                binding.receiverDisplay.contactInfo.text = placeOrder.name + "  " + placeOrder.phone
                binding.receiverDisplay.detailsAddress.text = placeOrder.detail_address.toString()
                binding.receiverDisplay.cityAddress.text = placeOrder.mReceiverAddressTableItem?.district_name + " " +
                        placeOrder.mReceiverAddressTableItem?.city_name + " " +
                        placeOrder.mReceiverAddressTableItem?.province_name + " " +
                        placeOrder.mReceiverAddressTableItem?.postal_code
                val layoutId = when {
                    placeOrders.size > 2 -> {
                        2131231505
                    }
                    placeOrders.size == 2 -> {
                        2131231504
                    }
                    else -> {
                        2131231503
                    }
                }
                binding.receiverDisplay.root.setBackgroundResource(layoutId)
                binding.receiverDisplay.tvparcelNumber.text = placeOrders.size.toString()
                var isInsured = false
                placeOrders.forEach {
                    if (it.insured || it.opd_insure_enabled) {
                        isInsured = true
                    }
                }
                binding.tvSubjectExplain.visibility =
                    if (isInsured) visibilitySwitch.let { View.VISIBLE } else View.GONE
                //水果下单
                if (placeOrder.fruit_material_category != null) {
                    binding.fruitTips.visibility = View.VISIBLE
                } else {
                    binding.fruitTips.visibility = View.GONE
                }
            }
            // Enabled here whatever the list size, unlike the 10005 path, which ties it to a
            // non-empty list.
            binding.estPrice.isEnabled = true
            updateTotalAmount()
        }
    }

    /**
     * Closes the price detail popup so it is not left showing over a paused fragment.
     */
    override fun onPause() {
        super.onPause()
        amountPopup?.dismiss()
    }


    /**
     * Inflates the layout with no parent and checks each required view one by one. A missing id
     * throws NullPointerException with the resource name before the binding is made. Several
     * lookups are kept only as presence checks, and their results are unused.
     */
    override fun getLayoutView(): View {
        val inflate =
            layoutInflater.inflate(R.layout.fragment_delivery_layout, null, false)
        val deliveryInfo = inflate.findViewById<UniversalDeliveryContactsView>(R.id.deliveryInfo)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.deliveryInfo))
        val estPrice = inflate.findViewById<AppCompatCheckBox>(R.id.est_price)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.est_price))
        val fruitTips = inflate.findViewById<TextView>(R.id.fruit_tips)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.fruit_tips))
        inflate.findViewById<LinearLayout>(R.id.list_view)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.list_view))
        val materialView = inflate.findViewById<UserTabView>(R.id.materialView)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.materialView))
        val priceView = inflate.findViewById<ConstraintLayout>(R.id.price_view)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.price_view))
        val receiverDisplay = inflate.findViewById<View>(R.id.receiverDisplay)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.receiverDisplay))
        val cityAddress = receiverDisplay.findViewById<TextView>(R.id.cityAddress)
            ?: throw NullPointerException("Missing required view with ID: " + receiverDisplay.resources.getResourceName(R.id.cityAddress))
        val contactInfo = receiverDisplay.findViewById<TextView>(R.id.contactInfo)
            ?: throw NullPointerException("Missing required view with ID: " + receiverDisplay.resources.getResourceName(R.id.contactInfo))
        val detailsAddress = receiverDisplay.findViewById<TextView>(R.id.detailsAddress)
            ?: throw NullPointerException("Missing required view with ID: " + receiverDisplay.resources.getResourceName(R.id.detailsAddress))
        val tvparcelNumber = receiverDisplay.findViewById<TextView>(R.id.tvparcelNumber)
            ?: throw NullPointerException("Missing required view with ID: " + receiverDisplay.resources.getResourceName(R.id.tvparcelNumber))
        // The receiverDisplay view must be a FrameLayout; any other type makes this cast throw.
        AddressCardBinding.bind(receiverDisplay as FrameLayout)
        val remarksView = inflate.findViewById<UserTabView>(R.id.remarksView)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.remarksView))
        val sendContactsView = inflate.findViewById<UniversalSendContactsView>(R.id.send_contacts_view)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.send_contacts_view))
        val specialInfo = inflate.findViewById<TextView>(R.id.special_info)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.special_info))
        val split = inflate.findViewById<View>(R.id.split)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.split))
        val startFill = inflate.findViewById<ImageView>(R.id.start_fill)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.start_fill))
        val submitOrder = inflate.findViewById<TextView>(R.id.submit_order)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.submit_order))
        val titleDelivery = inflate.findViewById<TitleBar>(R.id.title_delivery)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.title_delivery))
        val tvSubjectExplain = inflate.findViewById<TextView>(R.id.tv_subject_explain)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_subject_explain))
        inflate.findViewById<TextView>(R.id.txt_est)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.txt_est))
        inflate.findViewById<TextView>(R.id.txt_receiverParcelInfo)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.txt_receiverParcelInfo))
        // binding is lateinit and is assigned only here, so every other method that touches
        // binding depends on this having run first.
        binding = FragmentDeliveryLayoutBinding.bind(inflate)
        return binding.root
    }

    /**
     * The order matters: the flags are read before fillSenderInfo and before checkCacheOrderData,
     * because getCacheKey depends on them. When several flags are set, the last title assignment
     * wins, so plant overrides fruit, which overrides bulky.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        arguments?.let { args ->
            bulkyEnterEnabled = args.getBoolean("bulky_enter_enabled", false)
            fruitEnterEnabled = args.getBoolean("fruit_enter_enabled", false)
            plantEnterEnabled = args.getBoolean("plant_enter_enabled", false)
            if (bulkyEnterEnabled) {
                binding.titleDelivery.tvTitle.text = getString(R.string.big_deal_five_th)
            }
            if (fruitEnterEnabled) {
                binding.titleDelivery.tvTitle.text = getString(R.string.fruit_parcels)
            }
            if (plantEnterEnabled) {
                binding.titleDelivery.tvTitle.text = getString(R.string.plant_parcels)
            }
            if (fruitEnterEnabled) {
                // Posted to the material view, so the material screen or plant warning opens after
                // the current setup pass instead of during it.
                binding.materialView.post(OpenFruitMaterialAction(this))
            }
            if (plantEnterEnabled) {
                binding.materialView.post {
                    showPlantInfo()
                }
            }
        }
        googleMapsData = GoogleMapsData("order")
        // totalAmount is still 0 here, so the label starts as ฿ followed by
        // formatAmountWithComma(0).
        binding.estPrice.text = "฿${formatAmountWithComma(totalAmount)}"
        // The delivery contacts block is shown only when this instance is a BUserDeliveryFragment.
        binding.deliveryInfo.visibility = if (this !is BUserDeliveryFragment) View.GONE else View.VISIBLE
        fillSenderInfo()
        initListener()
        //请求资料dialog
        materialViewModel.defaultDoc(
            PromptBody(
                prompt_types = listOf("DST_ORDER")
            )
        )
        //请求配置项接口
        visibilitySwitch.let { materialViewModel.config() }
        // The fruit fee text is the tip string followed by the link text, and the link text inside
        // it is highlighted; its click handler does nothing.
        val str =
            getString(R.string.fruit_order_fee_tips) + getString(R.string.see_flash_fruit_order_fee)
        val text = getString(R.string.see_flash_fruit_order_fee)
        binding.fruitTips.highlightLink(str, text) {
        }
        // Drafts are offered only outside fruit and plant mode, so normal and bulky orders can
        // restore one.
        if (!fruitEnterEnabled && !plantEnterEnabled) {
            checkCacheOrderData()
        }
    }

    abstract fun refreshData()

    /**
     * 缓存订单相关
     */
    fun checkCacheOrderData() {
        // The draft key is the user id, then a dash, then getCacheKey(). The id comes from the
        // common user profile, or the ka user profile when there is no common profile.
        val mv = MMKV.defaultMMKV()
        val cacheKey = getCacheKey()
        val profile = userCacheService.commonUser()?.profile
        val uid = if (profile != null) {
            profile.id
        } else {
            userCacheService.kaUser()?.profile?.id
        }
        val get = mv.decodeString("$uid-$cacheKey")
        if (!TextUtils.isEmpty(get)) {
            val cacheOrderData = Gson().fromJson(get, CacheOrderData::class.java)
            // Drafts younger than 1000*60*60*24*7 = 604,800,000 ms (seven days) are offered. A
            // missing time counts as 0, which makes the draft look expired.
            if ((System.currentTimeMillis() - (cacheOrderData.time
                    ?: 0)) < (1000 * 60 * 60 * 24 * 7)
            ) {
                ConfirmActionDialog(
                    _mActivity,
                    getString(R.string.draft_title),
                    getString(R.string.draft_content),
                    getString(R.string.recreate_content),
                    getString(R.string.continue_fill_content)
                ) {
                    // "Continue" restores the draft; "Start again" leaves the form empty and drops it
                    if (it.id == R.id.dialog_ca_confirm) CheckCacheOrderDataCallback(this, cacheOrderData)(1)
                    else mv.removeValueForKey("$uid-$cacheKey")
                }
                // Returns while the dialog is pending, so the draft stays stored until the user
                // picks a button.
                return
            }
            //清除过期数据
            mv.removeValueForKey("$uid-$cacheKey")
        }
    }

    /**
     * Keeps at most one progress dialog: the previous one is dismissed before a new one is
     * created. The new dialog cannot be cancelled by a touch outside or the back key, so it has to
     * be dismissed by code.
     */
    fun showProgressDialog() {
        progressDialog?.dismissSafely()
        val dialog = requireActivity().indeterminateProgressDialog("", null)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        progressDialog = dialog
    }

    /**
     * An order_data argument wins. It builds senderAddress from the order's src fields, binds the
     * contact view and returns. Only without it, and only while senderAddress is still null, is
     * the cached default address used. A null cache leaves both the view and senderAddress empty.
     */
    open fun fillSenderInfo() {
        arguments?.let { args ->
            if (args.getSerializable("order_data") != null) {
                orderData = args.getSerializable("order_data") as OrderListData
            }
        }
        orderData?.let {
            senderAddress = AddressData(
                it.src_name,
                it.src_phone,
                it.src_phone,
                it.src_country_code,
                it.src_province_code,
                it.src_city_code,
                it.src_district_code,
                it.src_province_name,
                it.src_city_name,
                it.src_district_name,
                it.src_detail_address,
                it.src_postal_code,
                false,
                false
            )
            binding.sendContactsView.bindContact(
                it.src_name.toString(),
                it.src_phone.toString(),
                it.src_detail_address.toString(),
                (it.src_district_name + " " + it.src_city_name + " " + it.src_province_name) + " " + it.src_postal_code
            )
            return
        }
        if (senderAddress == null) {
            val cacheAddress = AddressCacheUtils.getSrcDefaultAddress()
            cacheAddress?.let {
                binding.sendContactsView.bindContact(
                    it.name.toString(),
                    it.phone.toString(),
                    it.detail_address.toString(),
                    (it.district_name + " " + it.city_name + " " + it.province_name) + " " + it.postal_code
                )
            }
            senderAddress = cacheAddress
        }
    }

    /**
     * Checked in a fixed order: bulky, then fruit, then plant, with cache_order as the default, so
     * each mode keeps its own draft.
     */
    fun getCacheKey(): String {
        return if (bulkyEnterEnabled) {
            "big_cache_order"
        } else if (fruitEnterEnabled) {
            "fruit_cache_order"
        } else if (plantEnterEnabled) {
            "plant_cache_order"
        } else {
            "cache_order"
        }
    }

    /**
     * Lists each parcel's fruit material as name(x1);, drops the last semicolon and prefixes the
     * result with the fruit box label and a colon. Example: parcels with materials A and B give
     * that label followed by :A(x1);B(x1). No names give an empty string.
     */
    val fruitMaterialText: String get() {
        val stringBuffer = StringBuffer()
        placeOrders.forEach {
            if (!TextUtils.isEmpty(it.fruit_material_name)) {
                stringBuffer.append("${it.fruit_material_name}(x1);")
            }
        }
        if (!TextUtils.isEmpty(stringBuffer)) {
            val string =
                getString(R.string.flash_fruit_box) + ":" + stringBuffer.substring(0, stringBuffer.length - 1)
            return string
        }
        return ""
    }

    /**
     * Does nothing without a sender. Otherwise it sends the subclass gpsType and the sender's
     * region codes and address, and the reply arrives at the addressGps observer set up in
     * initListener.
     */
    fun requestAddressGps() {
        senderAddress?.run {
            addressGpsViewModel.getAddressGps(
                AddressGpsBody(
                    gpsType,
                    province_code,
                    city_code,
                    district_code,
                    postal_code,
                    detail_address
                )
            )
        }
    }


    /**
     * Choosing save draft passes 1 to HintClearDataCallback, and any other button passes 0; what
     * each choice does is up to that callback.
     */
    fun hintClearData() {
        ConfirmActionDialog(
            _mActivity,
            getString(R.string.cache_order_title),
            getString(R.string.cache_order_content),
            getString(R.string.cancel),
            getString(R.string.save_draft)
        ) {
            // "Save draft" is choice 1, "Cancel" any other
            HintClearDataCallback(this)(if (it.id == R.id.dialog_ca_confirm) 1 else 0)
        }
    }


    /**
     * Must run after binding exists. The observers use this fragment as their lifecycle owner.
     * Clicks on the explanation, material, remarks and submit views are handed to listener classes
     * that receive this fragment.
     */
    open fun initListener() {
        binding.tvSubjectExplain.clickWithTrigger(600L, SubjectExplainClickListener(this))
        binding.titleDelivery.back.clickWithTrigger {
            _mActivity.onBackPressed()
        }
        binding.materialView.clickWithTrigger(600L, MaterialClickListener(this))
        binding.remarksView.clickWithTrigger(600L, RemarksClickListener(this))
        //勾选时展示价格明细
        binding.estPrice.setOnCheckedChangeListener { _, isChecked ->
            if (placeOrders.isNotEmpty()) {
                if (isChecked) {
                    val amounts = arrayListOf<OrderAmount>()
                    var couponAmount = 0L
                    placeOrders.forEach { order ->
                        if (!order.order_amounts.isNullOrEmpty()) {
                            amounts.addAll(order.order_amounts!!)
                        }
                        if ((order.promo_amount ?: 0L) > 0L) {
                            // Only positive promo amounts are added, so the combined discount line
                            // appears only when some parcel has one.
                            couponAmount += order.promo_amount?.toInt() ?: 0
                        }
                    }
                    if (couponAmount > 0L) {
                        // The discount goes before the last item. Example: items A, B, C become A,
                        // B, discount, C.
                        amounts.add(
                            amounts.lastIndex,
                            OrderAmount(
                                couponAmount,
                                formatAmountWithComma(couponAmount),
                                true,
                                "COUPON_AMOUNT",
                                getString(R.string.discount)
                            )
                        )
                    }
                    val fee = materialFee
                    if (fee > 0L) {
                        // The material fee line is put first, ahead of every parcel amount.
                        amounts.add(
                            0,
                            OrderAmount(fee, formatAmountWithComma(fee), true, "TASK_MATERIAL_AMOUNT", getString(R.string.materialFee))
                        )
                    }
                    // The popup is built only while the activity exists and is neither finishing
                    // nor destroyed. Its dismiss action unticks the box, which runs this listener
                    // again with false.
                    val activity = _mActivity
                    if (activity != null && !activity.isFinishing && !_mActivity.isDestroyed) {
                        if (_mActivity != null && !_mActivity.isFinishing && !_mActivity.isDestroyed) {
                            amountPopup = PriceDetailPopup2(materialFee, amounts, _mActivity, binding.priceView) {
                                binding.estPrice.isChecked = false
                            }
                        }
                    }
                } else {
                    amountPopup?.dismiss()
                }
            }
        }
        addressGpsViewModel.addressGps.observe(this, EventUnhandledObserver {
            // Success, fail and error results each go to their own handler class.
            it.onSuccess(GpsSuccessCallback(this)).onFail(GpsErrorCallback(this)).onError(GpsFailureHandler(this))
        })
        materialViewModel.prompt.observe(this, EventUnhandledObserver {
        })
        materialViewModel.defaultDoc.observe(this, EventUnhandledObserver {
        })
        materialViewModel.config.observe(this, EventUnhandledObserver {
            // Only successful config results reach MaterialCategoryCallback, which receives their
            // code, message and data; other results are ignored.
            if (it is SingleResult.Success) MaterialCategoryCallback(this)(it.code, it.message, it.data)
        })
        binding.submitOrder.clickWithTrigger(600L, ReceiverAddressClickListener(this))
    }


    /**
     * Declared for subclasses; the location value it receives may be null.
     */
    abstract fun onGpsResult(it: AddressGps?)

    /**
     * Starts again from 0 on every call, so repeated updates never add the same amounts twice.
     * With no parcels, totalAmount becomes 0 but the label text is left as it was.
     */
    fun updateTotalAmount() {
        totalAmount = 0
        if (placeOrders.isNotEmpty()) {
            placeOrders.forEach { o ->
                val orderAmounts = o.order_amounts
                if (orderAmounts != null && orderAmounts.size > 0) {
                    // The first TOTAL_AMOUNT item of each order counts; an order without one
                    // adds nothing. Example: order totals 5000 and
                    // 3000 give totalAmount 8000, and with materialFee 1000 the label is built
                    // from 9000.
                    totalAmount += orderAmounts.firstOrNull { it.item == "TOTAL_AMOUNT" }?.amount ?: 0L
                }
            }
            binding.estPrice.text =
                "฿${formatAmountWithComma(totalAmount.plus(materialFee))}"
        }
    }

    /**
     * Shows a warning dialog with the plant tips and the plant operation page URL, and does
     * nothing further when it is closed.
     */
    private fun showPlantInfo() {
        ConfirmHighDialog(
            _mActivity,
            getString(R.string.warning),
            getString(R.string.plant_plant_tips),
            getString(R.string.select_plant_high),
            BaseURL.plantOperationUrl(),
            getString(R.string.i_know)
        ) {
        }
    }

    /**
     * Sent as the first field of AddressGpsBody in requestAddressGps.
     */
    abstract val gpsType: Int
}
