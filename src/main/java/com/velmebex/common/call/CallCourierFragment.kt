/*
 * Builds the pickup request ("call a courier") screen and sends it through a fixed chain of steps.
 * The chain runs: the submit click checks the phone and postal code, queryAddressItem resolves the
 * postal code to an address table entry, submit and queryStoreList fetch stores near the chosen
 * latitude and longitude, and then either callCourier posts the request or ServicePointFragment
 * receives it to pick a store. Every network call picks the common-user or KA endpoint by whether
 * userCacheService has a common user. mAddress, mMaterialList, mRemarkText and mGoogleMapsData are
 * filled by screen and fragment results and are read when the CallBody is built. binding and
 * mWheelAdapter are lateinit, so they must be assigned in getLayoutView and onViewPrepared before
 * any handler uses them.
 */
package com.velmebex.common.call

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.velmebex.common.CommonHelper
import com.velmebex.configuration.api.data.MaterialData
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.fill.CourierFillFragment
import com.velmebex.enterpriseuser.task.FormattedAddressData
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.deliver.MaterialFragment
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.deliver.PromptBody
import com.velmebex.express.deliver.SettlementType
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.operation.CdcDialog
import com.velmebex.express.placeorder.GoogleMapsData
import com.velmebex.express.placeorder.GoogleMapsTotal
import com.velmebex.express.placeorder.MapSubDatas
import com.velmebex.express.placeorder.MapsApiTotals
import com.velmebex.express.placeorder.MapsPlaceDetail
import com.velmebex.express.placeorder.MapsSearchData
import com.velmebex.express.placeorder.TicketPickupMaterial
import com.velmebex.express.remarks.RemarksFragment
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.express.utils.highlightLink
import com.velmebex.express.utils.addRegisterClickSpannable
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.express.web.WebViewFragment
import com.velmebex.utils.clickWithTrigger
import com.velmebex.utils.dismissSafely
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import com.velmebex.widget.wheelview.WheelView
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import app.util4.AppUrlHelper
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.databinding.FragmentCallCourierBinding
import app.binding.RetrofitBuilder
import com.velmebex.core.netx.onSuccess
import com.velmebex.core.net.HttpClientProvider
import java.util.regex.Pattern
import javax.inject.Inject
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.support.v4.toast
import navigation.ActivityNavigator
import config.ConfigManager
import app.ui.watcher.SimpleTextWatcher
import com.velmebex.widget.wheelview.WheelAdapter
import retrofit2.converter.gson.GsonConverterFactory

@AndroidEntryPoint
class CallCourierFragment : Hilt_CallCourierFragment() {
    /**
     * Assigned only in getLayoutView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCallCourierBinding

    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    @Inject
    lateinit var userCacheService: UserCacheService

    /**
     * Set to a fixed prompt type each time checkInput runs with an address present.
     */
    var islandsFlag: String? = null
    /**
     * The chosen pickup address. It comes from the map search result in onFragmentResult or from
     * SaveInfo restored in initView. It gates the call button and supplies the postal code, the
     * coordinates for the store query and the address text of CallBody.
     */
    var mAddress: FormattedAddressData? = null
    /**
     * Remarks returned by RemarksFragment. getCallBody puts them before the material string,
     * joined by "；".
     */
    private var mRemarkText = ""

    /**
     * Assigned in onViewPrepared. The initial wheel label and getCallBody read the selected parcel
     * count through it.
     */
    private lateinit var mWheelAdapter: WheelAdapter<Int>

    /**
     * fruitTips requests a prompt from it, and onViewPrepared observes both its prompt and config
     * results.
     */
    private val configViewModel by viewModels<MaterialViewModel>()

    //选择收件地址返回的item
    var mAddressTableItem: AddressTableItem? = null

    //选择物料
    private val mMaterialList = ArrayList<MaterialData>()

    //选择的物料总价值
    private var mTotalMaterialMoney: Int = 0

    //结算方式
    var mSettlementType: SettlementType? = null
    /**
     * The settlement dialog is built only when this list is non-null and non-empty.
     * mSettlementType?.code goes into CallBody, so it is null when no type is chosen.
     */
    var mSettlementTypeList: List<SettlementType>? = null

    /**
     * These are static fields, so they are shared by all instances and outlive the fragment.
     * mDoorNumber is rewritten on every store-list response, and mQuickCallData is rewritten each
     * time a create-enabled store triggers callCourier.
     */
    companion object {
        var mQuickCallData: CallBody? = null
        var mDoorNumber: String? = null
        /**
         * 111 and 274 come back through onActivityResult and 275 through onFragmentResult.
         * onActivityResult also handles the literal 281 for a chosen address table item.
         */
        const val REQUEST_CODE_MATERIAL = 111
        const val REQUEST_CODE_REMARKS = 274
        const val REQUEST_CODE_ADDRESS = 275
    }

    /**
     * Appends each material as "text(xN)；" and then cuts the last "；", which is one character. For
     * example, Box×2 and Tape×1 give "Box(x2)；Tape(x1)", and an empty list gives "".
     */
    private fun getMaterialString(): String {
        val materialString = StringBuffer()
        mMaterialList.forEach {
            materialString.append(it.materialText + String.format("(x%s)", it.materialNumber) + "；")
        }
        return if (!TextUtils.isEmpty(materialString)) {
            materialString.substring(0, materialString.length - 1)
        } else ""
    }

    /**
     * Only the first "{" and the first "}" are used, and the text between them becomes the link
     * target passed to highlightLink together with the full string. For "See {branches} now",
     * start() is 4 for "{" and 13 for "}", so content is "branches". Tapping the link opens
     * FlashWebActivity on the findBranch host URL.
     */
    internal fun addIslandsData(it: String) {
        val patter1 = Pattern.compile("\\{")
        val matcher1 = patter1.matcher(it)
        val patter2 = Pattern.compile("\\}")
        val matcher2 = patter2.matcher(it)
        if (matcher1.find() && matcher2.find()) {
            val content = it.substring(matcher1.start() + 1, matcher2.start())
            binding.islandsTips.highlightLink(
                it, content
            ) {
                ActivityNavigator.startActivity(
                    requireActivity(), FlashWebActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        Pair("web_param_url", AppUrlHelper.getHostUrl("findBranch", false).toString())
                    )
                )
            }
        } else {
            // Without both braces the text is shown as it is, with no link.
            binding.islandsTips.text = it
        }
    }

    /**
     * The call button is enabled only when the agreement is checked, an address is set, the
     * trimmed name is non-empty and the trimmed phone has at least 9 characters. For example, "
     * 12345678 " trims to 8 characters and keeps the button disabled. This runs on every name or
     * phone edit, on each checkbox toggle, after an address is picked and at the end of initView.
     */
    private fun checkInput() {
        // Because && short-circuits, a null phone text stops at the isEmpty check and the later !!
        // is never evaluated on null.
        binding.callCourier.isEnabled =
            binding.agreementCheck.isChecked &&
                    mAddress != null &&
                    !TextUtils.isEmpty(binding.pickupName.text?.trim()) &&
                    !TextUtils.isEmpty(binding.pickupPhone.text?.trim()) &&
                    binding.pickupPhone.text!!.trim().length >= 9
        //地址信息不为空，判断地址信息
        mAddress?.run {
            // The islands tip is hidden before each checkIslands call with the current postal
            // code.
            binding.islandsTips.isVisible = false
            islandsFlag = "APP_FAST_CALL_COURIER_01"
            checkIslands(postalCode, "APP_FAST_CALL_COURIER_01")
        }
    }

    /**
     * Shows a progress dialog and awaits either callACourier or callACourierKA. The base URL is
     * the "getway" host, or the common host when that is null. A null response only closes the
     * dialog.
     */
    private fun callCourier(requestBody: CallBody) {
        val dialog = requireActivity().indeterminateProgressDialog("", null)
        lifecycleScope.launchWhenCreated {
            val response = if (userCacheService.commonUser() != null) {
                CommonHelper.createApi(
                    RetrofitBuilder(5).apply {
                        client = HttpClientProvider.getClientInstance()
                        addConverterFactory(GsonConverterFactory.create())
                    }, AppUrlHelper.getHostUrl("getway", true)
                        ?: AppUrlHelper.getCommonHostUrl(), CallService::class.java
                ).callACourier(requestBody)
                    .awaitFlashResponse()
            } else {
                CommonHelper.createApi(
                    RetrofitBuilder(5).apply {
                        client = HttpClientProvider.getClientInstance()
                        addConverterFactory(GsonConverterFactory.create())
                    }, AppUrlHelper.getHostUrl("getway", true)
                        ?: AppUrlHelper.getCommonHostUrl(), CallService::class.java
                ).callACourierKA(requestBody)
                    .awaitFlashResponse()
            }
            dialog.dismissSafely()
            binding.apply {
                response?.apply {
                    // Only code 1 counts as success. Any other code leaves the form as it is, with
                    // the dialog already closed.
                    if (code == 1) {
                        val data: UserData? = userCacheService.commonUser()
                        val ka: KAUserData? = userCacheService.kaUser()
                        // Saves the sender fields under the common user's mobile, or under the KA
                        // profile id when there is no common user. initView reads with the same
                        // key, so the next visit refills the form. mAddress!! relies on
                        // queryStoreList having returned early when the address coordinates were
                        // missing.
                        if (data != null || ka != null) {
                            //响应成功，记录收件人信息
                            val mobile = if (data != null) data.profile!!.mobile else ka!!.profile!!.id
                            ConfigManager.save(
                                SaveInfo(mAddress!!, pickupName.text.toString(), pickupPhone.text.toString(), roomNumber.text.toString()),
                                mobile
                            )
                        }
                        // this.data is the response payload, not the local UserData named data
                        // above.
                        val courierData = this.data
                        val params = Bundle()
                        params.putSerializable("courier_data", courierData)
                        // haveCourier is true exactly when the response carries courier data.
                        params.putBoolean("haveCourier", courierData != null)
                        ActivityNavigator.startActivity(
                            requireActivity(), UserShellActivity::class.java,
                            arrayOf<Pair<String, Any?>>(
                                Pair("fragment_class_name", CourierFillFragment::class.java.canonicalName),
                                Pair("params", params)
                            )
                        )
                        // The current activity is finished after the next screen starts, so Back
                        // does not return to the submitted form.
                        _mActivity.finish()
                    }
                }
            }
        }
    }

    /**
     * Resolves the postal code to an address table entry before the store lookup (the extension
     * queryAddressItem beside this class: none, one or several matches).
     */
    private fun queryAddressItem(code: String) {
        // The dialog is handed to the suspending extension together with the postal code, and this
        // wrapper does not dismiss it.
        val dialog = requireActivity().indeterminateProgressDialog("", null)
        lifecycleScope.launchWhenCreated {
            queryAddressItem(dialog, code)
        }
    }

    /**
     * Needs both coordinates of mAddress. Otherwise it shows the not-in-service toast and makes no
     * request. The coordinates are sent as strings to the common or KA store list endpoint.
     */
    fun queryStoreList(itemTable: AddressTableItem) {
        if (mAddress?.lat == null || mAddress?.lng == null) {
            toast(R.string.notInService)
            return
        }
        val dialog = requireActivity().indeterminateProgressDialog("", null)
        lifecycleScope.launchWhenCreated {
            val response = if (userCacheService.commonUser() != null) {
                CommonHelper.createApi(
                    RetrofitBuilder(5).apply {
                        client = HttpClientProvider.getClientInstance()
                        addConverterFactory(GsonConverterFactory.create())
                    }, AppUrlHelper.getHostUrl("getway", true)
                        ?: AppUrlHelper.getCommonHostUrl(), CallService::class.java
                ).getStoreList(
                    mAddress?.lat.toString(),
                    mAddress?.lng.toString()
                )
                    .awaitFlashResponse()
            } else {
                CommonHelper.createApi(
                    RetrofitBuilder(5).apply {
                        client = HttpClientProvider.getClientInstance()
                        addConverterFactory(GsonConverterFactory.create())
                    }, AppUrlHelper.getHostUrl("getway", true)
                        ?: AppUrlHelper.getCommonHostUrl(), CallService::class.java
                ).getKaStoreList(
                    mAddress?.lat.toString(),
                    mAddress?.lng.toString()
                )
                    .awaitFlashResponse()
            }
            dialog.dismissSafely()
            binding.apply {
                // The door number is recorded before the response is checked, so it is updated
                // even when the request fails.
                mDoorNumber = roomNumber.text.toString()
                response?.apply {
                    if (code == 1) {

                        //请求不带值
                        val requestBody = getCallBody(
                            "",
                            itemTable
                        ).apply {
                            // Attaches the map usage totals collected from every address search
                            // made since onViewPrepared.
                            flash_maps = mGoogleMapsData
                            // An empty material list is sent as null, not as an empty list. Each
                            // material id is widened to Long with its count.
                            ticket_pickup_material = if (mMaterialList.isEmpty()) {
                                null
                            } else {
                                mMaterialList.map { TicketPickupMaterial(it.materialId.toLong(), it.materialNumber) }
                            }
                        }

                        //最近的网点可以呼叫，否则跳转网点列表
                        if ((response?.data as StoreListData).create_enabled) {
                            callCourier(requestBody)
                            // Assigned after callCourier has launched its coroutine, so it is set
                            // while that request is still pending.
                            mQuickCallData = requestBody
                        } else {
                            val servicePointFragment = ServicePointFragment()
                            servicePointFragment.arguments = Bundle().apply {
                                putSerializable("call_body_value", requestBody)
                                putParcelableArrayList("store_list_value", (response?.data as StoreListData).store_list)
                                // SaveInfo is added only when an address exists. It holds the same
                                // four fields that callCourier saves on success.
                                mAddress?.let {
                                    putSerializable(
                                        "saveInfo",
                                        SaveInfo(it, pickupName.text.toString(), pickupPhone.text.toString(), roomNumber.text.toString())
                                    )
                                }
                            }
                            start(servicePointFragment)
                        }
                    }
                }
            }
        }
    }

    /** No address entry has this postal code: the area is not served. */
    internal fun handleNoAddress() {
        toast(R.string.notInService)
    }

    /**
     * Entry point for a chosen address table item. It goes straight to the store lookup.
     */
    fun submit(itemTable: AddressTableItem) {
        queryStoreList(itemTable)
    }

    private fun checkIslands(postal_code: String?, prompt_types: String?) {
    }

    /**
     * The prompt result reaches PromptHandler through the prompt observer registered in
     * onViewPrepared.
     */
    private fun fruitTips() {
        configViewModel.prompt(PromptBody(
                prompt_types = mutableListOf("APP_FRUIT_FAST_CALL_COURIER_Y")
        ))
    }

    /**
     * Inflates the layout without a parent and resolves each child by id. A missing view throws
     * NullPointerException with the resource name. The root must be a LinearLayout, or the cast
     * fails. The resulting binding is stored in the binding field before the view is returned.
     */
    override fun getLayoutView(): View? {
        val view = layoutInflater.inflate(R.layout.fragment_call_courier, null, false)

        // Returning Nothing lets each ?: expression keep a non-null view type.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val agreement = ViewBindings.findChildViewById<TextView>(view, R.id.agreement)
            ?: missingView(R.id.agreement)
        val agreementCheck = ViewBindings.findChildViewById<CheckBox>(view, R.id.agreementCheck)
            ?: missingView(R.id.agreementCheck)
        val callCourier = ViewBindings.findChildViewById<TextView>(view, R.id.callCourier)
            ?: missingView(R.id.callCourier)
        val cdcType = ViewBindings.findChildViewById<UserTabView>(view, R.id.cdc_type)
            ?: missingView(R.id.cdc_type)
        val material = ViewBindings.findChildViewById<UserTabView>(view, R.id.fragment_call_courier_material)
            ?: missingView(R.id.fragment_call_courier_material)
        val islandsTips = ViewBindings.findChildViewById<TextView>(view, R.id.islands_tips)
            ?: missingView(R.id.islands_tips)
        val pageBackground = ViewBindings.findChildViewById<View>(view, R.id.pageBackground)
            ?: missingView(R.id.pageBackground)
        val pickupName = ViewBindings.findChildViewById<ClearImageEditText>(view, R.id.pickupName)
            ?: missingView(R.id.pickupName)
        val pickupNumber = ViewBindings.findChildViewById<UserTabView>(view, R.id.pickupNumber)
            ?: missingView(R.id.pickupNumber)
        val pickupNumberWheelView = ViewBindings.findChildViewById<WheelView>(view, R.id.pickupNumberWheelView)
            ?: missingView(R.id.pickupNumberWheelView)
        val pickupPhone = ViewBindings.findChildViewById<ClearImageEditText>(view, R.id.pickupPhone)
            ?: missingView(R.id.pickupPhone)
        val pickupRemark = ViewBindings.findChildViewById<UserTabView>(view, R.id.pickupRemark)
            ?: missingView(R.id.pickupRemark)
        val receiverAddress = ViewBindings.findChildViewById<TextView>(view, R.id.receiverAddress)
            ?: missingView(R.id.receiverAddress)
        val roomNumber = ViewBindings.findChildViewById<ClearImageEditText>(view, R.id.roomNumber)
            ?: missingView(R.id.roomNumber)
        val searchLocation = ViewBindings.findChildViewById<TextView>(view, R.id.searchLocation)
            ?: missingView(R.id.searchLocation)
        val titleBar = ViewBindings.findChildViewById<TitleBar>(view, R.id.titleBar)
            ?: missingView(R.id.titleBar)

        val layout = view as LinearLayout
        FragmentCallCourierBinding(
            layout,
            agreement,
            agreementCheck,
            callCourier,
            cdcType,
            material,
            islandsTips,
            pageBackground,
            pickupName,
            pickupNumber,
            pickupNumberWheelView,
            pickupPhone,
            pickupRemark,
            receiverAddress,
            roomNumber,
            searchLocation,
            titleBar
        ).also {
            binding = it
        }
        return layout
    }

    private fun onBackClick(view: View) {
        _mActivity.finish()
    }

    /**
     * Hides the keyboard first, then toggles the parcel-count wheel. Only GONE becomes VISIBLE, so
     * a wheel that is VISIBLE or INVISIBLE ends up GONE.
     */
    private fun onWheelToggleClick(view: View) {
        hideSoftInput()
        val wheelView = binding.pickupNumberWheelView
        wheelView.visibility = if (wheelView.visibility == View.GONE) View.VISIBLE else View.GONE
    }

    /**
     * Passes the current remarks under the same key that onActivityResult reads back for
     * REQUEST_CODE_REMARKS.
     */
    private fun onRemarksClick(view: View) {
        val params = bundleOf(
            "remarks_text_key" to mRemarkText
        )
        val intent = ActivityNavigator.createIntent(
            requireActivity(), UserShellActivity::class.java,
            arrayOf<Pair<String, Any?>>(
                Pair("fragment_class_name", RemarksFragment::class.java.canonicalName),
                Pair("params", params)
            )
        )
        startActivityForResult(intent, REQUEST_CODE_REMARKS)
    }

    /**
     * The phone is checked here without trimming, unlike in checkInput. For example, "12345678"
     * has 8 characters and gets the phone error toast. An empty postal code stops the flow before
     * any request is made.
     */
    private fun onSubmitClick(view: View) {
        if (binding.pickupPhone.text.isNullOrEmpty()) {
            toast(resources.getString(R.string.inputNumber))
            return
        } else if (binding.pickupPhone.text.toString().length < 9) {
            toast(R.string.phoneErorr)
            return
        }

        if (TextUtils.isEmpty(mAddress?.postalCode)) {
            // The toast is posted through lifecycleScope, so it shows only once the lifecycle is
            // at least CREATED.
            lifecycleScope.launchWhenCreated {
                this@CallCourierFragment.toast(R.string.notInService)
            }
            return
        }
        // Both !! hold here, because isEmpty(null) is true and such input has already returned
        // above.
        queryAddressItem(mAddress!!.postalCode!!)
    }

    /**
     * The address line puts the room number in parentheses before the formatted address: room
     * "12B" with "1 Main St" gives "(12B),1 Main St". The remark field joins remarks and
     * materials: "Fragile" with Box×2 gives "Fragile；Box(x2)", no remark gives only the material
     * string, and neither gives "".
     */
    private fun getCallBody(pickup_store_id: String, itemTable: AddressTableItem) = CallBody(
        pickup_store_id,
        binding.pickupName.text.toString(),
        binding.pickupPhone.text.toString(),
        itemTable.country_code,
        itemTable.province_code,
        itemTable.city_code,
        itemTable.district_code,
        (if (binding.roomNumber.text.isNullOrEmpty()) "" else "(" + binding.roomNumber.text + "),") + mAddress?.formattedAddress,
        itemTable.postal_code,
        mAddress?.lat.toString(),
        mAddress?.lng.toString(),
        mWheelAdapter.getItem(binding.pickupNumberWheelView.currentItem).toString(),
        (if (!TextUtils.isEmpty(mRemarkText)) mRemarkText + "；" else "") + getMaterialString(),
        mSettlementType?.code,
    )

    /**
     * Created fresh in onViewPrepared. onFragmentResult adds one sub-entry per address search and
     * adds that search's counts to the running totals.
     */
    var mGoogleMapsData: GoogleMapsData? = null
    var mGoogleMapsTotal: GoogleMapsTotal? = null

    /**
     * Missing counts count as 0. For example, a running api_total of 3 plus a search reporting 2
     * becomes 5, and session and place-detail totals add up the same way. When only_maps_size is
     * true, only the counts are recorded and the address is left unchanged.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == Activity.RESULT_OK) {
            this.mGoogleMapsTotal = data?.getSerializable("maps_size") as? GoogleMapsTotal

            val levels = MapSubDatas()
            levels.map = MapsApiTotals(mGoogleMapsTotal?.api_total ?: 0)
            levels.search = MapsSearchData(
                mGoogleMapsTotal?.session_total ?: 0,
                MapsPlaceDetail(mGoogleMapsTotal?.place_detail_total ?: 0)
            )
            levels.search_session_token = mGoogleMapsTotal?.search_session_token
            // The per-search entry is appended only when both mGoogleMapsData and its list exist.
            mGoogleMapsData?.map_sub_datas?.add(levels)
            val apiTotal = mGoogleMapsData?.map?.api_total ?: 0
            mGoogleMapsData?.map =
                    MapsApiTotals(apiTotal + (mGoogleMapsTotal?.api_total ?: 0))
            val sessionTotal = mGoogleMapsData?.search?.session_total ?: 0
            val placeDetailTotal = mGoogleMapsData?.search?.place_detail?.api_total ?: 0
            mGoogleMapsData?.search = MapsSearchData(
                sessionTotal + (mGoogleMapsTotal?.session_total ?: 0),
                MapsPlaceDetail(placeDetailTotal + (mGoogleMapsTotal?.place_detail_total ?: 0))
            )
            if (data != null && !data.getBoolean("only_maps_size", false)) {
                //地址数据：Google 或华为地图返回的地址取法相同
                val itemTable = if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        ExpressApplication.instance!!, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    ) != 0 &&
                    HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(ExpressApplication.instance!!) == 0
                ) {
                    data.getSerializable("selected_address") as? FormattedAddressData ?: return
                } else {
                    data.getSerializable("selected_address") as? FormattedAddressData ?: return
                }
                // Applying a new address turns the label black and re-evaluates the call button.
                mAddress = itemTable
                binding.searchLocation.text = itemTable.formattedAddress
                binding.searchLocation.setTextColor(Color.BLACK)
                checkInput()
            }
        }
        super.onFragmentResult(requestCode, resultCode, data)
    }

    /**
     * Results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_REMARKS -> {
                    mRemarkText = data?.getStringExtra("remarks_text_key") ?: ""
                    binding.pickupRemark.tvMiddle.text = mRemarkText
                }
                REQUEST_CODE_MATERIAL -> {
                    // abandon is null when no data came back. It then matches neither branch, and
                    // only the label is refreshed.
                    val abandon = data?.getBooleanExtra(MaterialFragment.ABANDON, false)
                    if (abandon == false) {
                        // data!! holds here because abandon can be false only when data is
                        // non-null. The list is replaced only when the chosen-list extra is
                        // present.
                        mTotalMaterialMoney = data!!.getIntExtra(MaterialFragment.TOTOALMATERIALMONEY, 0)
                        data.extras?.get(MaterialFragment.CHOOSEDMATERIALLIST)?.let {
                            mMaterialList.clear()
                            @Suppress("UNCHECKED_CAST")
                            mMaterialList.addAll(it as ArrayList<MaterialData>)
                        }
                    }
                    if (abandon == true) {
                        mMaterialList.clear()
                        mTotalMaterialMoney = 0
                    }
                    // The label shows the material string only when the total money is above 0. A
                    // non-empty list with a total of 0 still shows the hint.
                    binding.fragmentCallCourierMaterial.tvMiddle.text =
                        if (mTotalMaterialMoney > 0) getMaterialString() else getString(R.string.materialHint)
                }
                // Remembers the chosen table item and then runs the store lookup for it.
                281 -> {
                    val item = data?.getSerializableExtra("address_item_key") as? AddressTableItem
                    if (item != null) {
                        mAddressTableItem = item //先记录选中的地址item
                        submit(item)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Recreating mGoogleMapsData here resets the map usage totals each time the view is prepared.
     * Flag 4 shows links to both the service and the privacy agreements, and any other flag shows
     * only the service agreement link.
     */
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        mGoogleMapsData = GoogleMapsData("ticket")

        binding.titleBar.back.setOnClickListener { onBackClick(it) }
        //协议文本
        if (visibilitySwitch.flag == 4) {
            val readProtocol = getString(R.string.readProtocol)
            val serviceAgreement = getString(R.string.serviceAgreement)
            val privacyAgreement = getString(R.string.privacy_agreement)

            val textProtocol = readProtocol + serviceAgreement + " & " + privacyAgreement
            binding.agreement.addRegisterClickSpannable(
                    textProtocol,
                    serviceAgreement,
                    {
                        val fragment = WebViewFragment()
                        fragment.arguments = bundleOf(
                            "web_param_url" to AppUrlHelper.getHostUrl("serviceAgreement", false).toString()
                        )
                        start(fragment)
                    },
                    privacyAgreement,
                    {
                        val fragment = WebViewFragment()
                        fragment.arguments = bundleOf(
                            "web_param_url" to AppUrlHelper.getHostUrl("privacyAgreement", false).toString()
                        )
                        start(fragment)
                    }
            )
        } else {
            val textProtocol = getString(R.string.readProtocol) + getString(R.string.serviceAgreement)
            binding.agreement.highlightLink(textProtocol, getString(R.string.serviceAgreement)) {
                val fragment = WebViewFragment()
                fragment.arguments = bundleOf(
                    "web_param_url" to AppUrlHelper.getHostUrl("serviceAgreement", false).toString()
                )
                start(fragment)
            }
        }

        //结算方式显示与否
        when (visibilitySwitch.flag) {
            // The settlement row is shown only for flag 3.
            3 -> binding.cdcType.isVisible = true
            else -> binding.cdcType.isVisible = false
        }

        // The agreement is pre-checked only for a KA user with no common user.
        if (userCacheService.commonUser() == null && userCacheService.kaUser() != null) {
            binding.agreementCheck.isChecked = true//设置KA用户默认勾选
        } else {
            binding.agreementCheck.isChecked = false
        }
        // The listener is added after the initial isChecked assignment, so that assignment does
        // not run checkInput.
        binding.agreementCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            checkInput()
        }
        binding.apply {
            // Huawei search is used only when Google Play services does not report success (0) and
            // Huawei Mobile Services does. Both searches get the same arguments and return under
            // REQUEST_CODE_ADDRESS.
            searchLocation.clickWithTrigger(600L) {
                //系统不支持GooglePlay而支持华为服务时使用华为地图搜索
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        ExpressApplication.instance!!, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    ) != 0 &&
                    HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(ExpressApplication.instance!!) == 0
                ) {
                    val searchFragment = SearchLocationFragmentHw()
                    searchFragment.arguments = Bundle().apply {
                        putString("source", "app_android_ticket")
                        putString("sourceType", "4")
                    }
                    startForResult(searchFragment, REQUEST_CODE_ADDRESS)
                } else {
                    val searchFragment = SearchLocationFragment()
                    searchFragment.arguments = Bundle().apply {
                        putString("source", "app_android_ticket")
                        putString("sourceType", "4")
                    }
                    startForResult(searchFragment, REQUEST_CODE_ADDRESS)
                }
                closeInputMethodPanel(roomNumber)
            }
        }
        binding.pickupRemark.setOnClickListener { onRemarksClick(it) }
        binding.pickupNumber.setOnClickListener { onWheelToggleClick(it) }
        // The adapter must be set before the initial label below reads getItem, and before
        // getCallBody runs.
        mWheelAdapter = NumberWheelAdapter()
        binding.pickupNumberWheelView.adapter = mWheelAdapter
        binding.pickupNumberWheelView.setOnItemSelectedListener { index, item ->
            binding.pickupNumber?.tvMiddle?.text = item.toString()
        }
        binding.pickupNumber.tvMiddle.text = mWheelAdapter.getItem(binding.pickupNumberWheelView.currentItem).toString()

        // Name and phone edits re-run checkInput. Because these watchers are added before
        // initView, the text that initView restores also updates the button.
        binding.pickupName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                checkInput()
            }
        })
        binding.pickupPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                checkInput()
            }
        })
        binding.callCourier.setOnClickListener { onSubmitClick(it) }
        //选择物料
        binding.fragmentCallCourierMaterial.clickWithTrigger(600L) {
            val params = Bundle()
            params.putSerializable(MaterialFragment.CHOOSEDMATERIALLIST, mMaterialList)
            params.putInt(MaterialFragment.TOTOALMATERIALMONEY, mTotalMaterialMoney)
            val intent = ActivityNavigator.createIntent(
                requireActivity(), UserShellActivity::class.java,
                arrayOf<Pair<String, Any?>>(
                    Pair("fragment_class_name", MaterialFragment::class.java.canonicalName),
                    Pair("params", params)
                )
            )
            startActivityForResult(intent, REQUEST_CODE_MATERIAL)
        }

        //结算方式 点击响应
        binding.cdcType.clickWithTrigger(600L) {
            // Nothing happens while the settlement list is null or empty. The current choice is
            // passed to the dialog.
            mSettlementTypeList?.takeIf { it.isNotEmpty() }?.let { list ->
                CdcDialog(_mActivity, list, SettlementTypeHandler(this@CallCourierFragment), mSettlementType)
            }
        }

        // Runs after all listeners are attached, so restored fields go through the same watcher
        // path as typed input.
        initView()
        fruitTips()

        // Prompt results go to PromptHandler and config results go to MaterialCategoryHandler.
        // Both receive this fragment.
        configViewModel.prompt.observe(this, EventUnhandledObserver { event ->
            event.onSuccess(PromptHandler(this))
        })

        configViewModel.config.observe(this, EventUnhandledObserver { event ->
            event.onSuccess(MaterialCategoryHandler(this))
        })
    }

    /**
     * Does nothing when neither a common user nor a KA user is cached. Otherwise it refills name,
     * phone, room number and address from the SaveInfo that callCourier stores after a successful
     * call.
     */
    private fun initView() {
        val data: UserData? = userCacheService.commonUser()
        val ka: KAUserData? = userCacheService.kaUser()
        if (data == null && ka == null) {
            return
        }
        // Uses the same key choice as callCourier, so the saved and restored entries match.
        val mobile = if (data != null) data.profile!!.mobile else ka!!.profile!!.id
        val saveInfo = ConfigManager.get(SaveInfo::class.java, mobile)
        if (saveInfo != null) {
            //  判断saveInfo的各属性是否完整，完整的才进行数据填充
            if (!TextUtils.isEmpty(saveInfo.address?.lat.toString())
                && !TextUtils.isEmpty(saveInfo.address?.lng.toString())
            ) {
                binding.pickupName.setText(saveInfo.srcName)
                binding.pickupPhone.setText(saveInfo.srcPhone)
                binding.roomNumber.setText(saveInfo.doorNumber)
                binding.searchLocation.text = saveInfo.address?.formattedAddress ?: ""
                mAddress = saveInfo.address
            }
        }
        // checkInput runs even when nothing was restored, so the button reflects the current
        // state.
        checkInput()
    }
}
