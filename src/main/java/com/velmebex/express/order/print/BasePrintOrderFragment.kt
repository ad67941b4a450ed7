/*
 * Shared base for the print-order screens: it collects a receiver's name, phone, address, zone,
 * COD amount and services, and passes label printing on to the Bluetooth printer code.
 * getLayoutView binds the layout, and the host then calls initView, initListener and initData,
 * which wire up views, click and text listeners, and LiveData observers. Most of those observers
 * and clicks end in either labelRateBatch, which reruns the rate, or updateSubmitEnabled, which
 * recomputes whether the submit button is enabled. Subclasses supply loadPrintData,
 * refreshPrintData, the rate body and the COD-checked upload. printOrderData, addressTableItem and
 * addressData hold the order state that pickers and result handlers fill in and resetPage partly
 * clears.
 */
package com.velmebex.express.order.print

import android.app.Activity.RESULT_OK
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import config.ConfigManager
import com.velmebex.common.call.CallCourierFragment
import com.velmebex.common.speed.SpeedViewModel
import com.velmebex.common.upcountry.UpcountryReqData
import com.velmebex.common.upcountry.UpcountryViewModel
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.address.AddressIntelligentParser
import com.velmebex.express.address.parse.AddressParseFragment
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.biz.speed.ServicePromotionData
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaBody
import com.velmebex.express.cod.CodConfig
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.deliver.PromptBody
import com.velmebex.express.freight.FreightResultCallback
import com.velmebex.express.freight.InsuranceDialog
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.network.result.EventObserver
import com.velmebex.express.order.PrintViewModel
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.express.order.biz.PrintOrderBiz
import com.velmebex.express.placeorder.CodItems
import com.velmebex.enterpriseuser.task.MeowResData
import com.velmebex.express.placeorder.LabelRateBatchBody
import com.velmebex.express.placeorder.PrintOrderData
import com.velmebex.express.printer.log.ReportIdCache
import com.velmebex.express.printer.receiver.BluetoothPrinter
import com.velmebex.express.printer.receiver.BluetoothPrinterReceiver
import com.velmebex.express.printer.receiver.BluetoothPrinterListener
import com.velmebex.express.printer.ui.bluetooth.PrinterConnectDialogActivity
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.express.placeorder.api.PrintOrderServiceApi
import com.velmebex.utils.ViewClickUtils
import com.velmebex.utils.ExpressCategory
import com.velmebex.widget.contacts.AdminContactsView
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.input.ScrollEditText
import com.velmebex.widget.numberinput.prependCodCharsFilter
import com.velmebex.widget.numberinput.DecimalPointInputFilter
import com.velmebex.widget.services.ServicesTabLayout
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.databinding.FragmentPrintOrderBinding
import java.lang.reflect.Field
import javax.inject.Inject
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.velmebex.express.address_lib.AddressManager
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import navigation.ActivityNavigator
import me.yokeyword.fragmentation.SupportActivity
import app.imaging.ViewFinder
import com.velmebex.express.utils.formatAmountWithComma
/**
 * Print express order
 */
@AndroidEntryPoint
@RuntimePermissions
abstract class BasePrintOrderFragment : HiltFragmentBase() {

    /**
     * Assigned only in getLayoutView, after every required view is found, so any use before that
     * throws the lateinit error.
     */
    lateinit var binding: FragmentPrintOrderBinding

    /**
     * A true result stops onResume from calling loadPrintData.
     */
    abstract fun isCodRequired(): Boolean

    abstract fun getLabelRateBody(): LabelRateBatchBody

    abstract fun loadPrintData()

    /**
     * By default the rate request is handed to SendPrintOrderClickHandler with the price row as
     * its target view, so every rerun (insurance, speed SLA, upcountry or promotion results) goes
     * through that one path.
     */
    open fun labelRateBatch() = SendPrintOrderClickHandler(this).invoke(binding.printServiceAndPrice)

    /**
     * Called from printReceipt on the main dispatcher once Bluetooth is on and the printer version
     * check passes.
     */
    abstract suspend fun uploadWithCODCheck()

    /** Opens the receiver address picker; the sender picker is loadPrintData. */
    abstract fun refreshPrintData()

    /**
     * Scoped to this fragment; its SLA and promotion results are observed in initData and rerun
     * the rate.
     */
    private val speedViewModel: SpeedViewModel by viewModels()

    /**
     * Its upcountry answer, asked for after a zone is picked in onActivityResult, reruns the rate.
     */
    internal val upcountryViewModel: UpcountryViewModel by viewModels()

    /**
     * Shared with the hosting activity, so the printer list and report results it publishes can
     * come from work started outside this fragment.
     */
    internal val orderViewModel: PrintViewModel by activityViewModels()

    /**
     * Fragment-scoped; its prompt and COD-check events only recompute the submit button.
     */
    private val materialViewModel by viewModels<MaterialViewModel>()

    /**
     * updateSubmitEnabled needs both addressData and addressTableItem to be non-null;
     * addressTableItem is the picked receiver zone, and resetPage clears only that one of the two.
     */
    var addressData: AddressData? = null
    var addressTableItem: AddressTableItem? = null

    /** The recommend request id and address core id sent with the order (request_id, addr_core_id: pendingFlag). */
    var cachedText: String? = null

    /**
     * Set from the "device" extra of a successful printer-connect result before
     * handlePrinterConnectCallback runs.
     */
    var bluetoothPrinter: BluetoothPrinter? = null

    var servicePromotionData: ServicePromotionData? = null

    /**
     * Mirrors the raw COD field text on every edit, whatever prefix the input filters add.
     */
    var codCachedValue: String? = null

    var pendingFlag: Int? = null

    /**
     * Set to 2 when a new receiver zone is applied from the zone picker result.
     */
    var addressFlag: Int? = null

    /**
     * Taken once from ReportIdCache when a zone result arrives, and the cache is cleared so a
     * later pick does not reuse it; it stays null when the cache is empty.
     */
    var reportId: String? = null

    /**
     * Found in initView through the child fragment manager, so the layout must contain
     * fragment_address_parse or the cast fails.
     */
    lateinit var mAddressParseFragment: AddressParseFragment

    /** User information cache*/
    @Inject
    lateinit var userCacheService: UserCacheService

    /**
     * Read from the user profile in initView; true installs the decimal filter on the COD field,
     * false limits it to whole numbers.
     */
    var isCodDecimal: Boolean = false

    /**
     * print data
     */
    lateinit var printOrderData: PrintOrderData

    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    /**
     * Freight
     */
    var mFreightPicker: InsuranceDialog? = null

    @Inject
    lateinit var printServiceApi: PrintOrderServiceApi

    /**
     * Zero until initView loads it from CodConfig.
     */
    var maxCOD: Long = 0

    /**
     * Created on first use; its discovery receiver is registered after the Bluetooth permission is
     * granted and unregistered before the connect dialog opens and in onDestroy.
     */
    internal val bluetoothPrinterReceiver by lazy { BluetoothPrinterReceiver() }

    private val bluetoothDeviceList by lazy { mutableListOf<BluetoothDevice>() }

    private val expressCategory = ExpressCategory.COMMON

    /**
     * Lazy and shared: initView hands the same instance to the address parse fragment, so both use
     * one PrintOrderBiz.
     */
    internal val printOrderBiz by lazy { PrintOrderBiz() }

    /**
     * Needs requireContext, so the first use must happen while the fragment is attached.
     */
    private val addressParser: AddressIntelligentParser by lazy {
        AddressIntelligentParser(
            requireContext()
        )
    }

    /**
     * Holds the last cleaned text sent to the parser, with the zero-width and no-break characters
     * already stripped.
     */
    var lastInputAddressStr: String? = ""

    private val printerConnectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The picked printer is connected on an OK result; once connected, printing is retried
        // and printReceipt checks the printer state again.
        if (it.resultCode == RESULT_OK) {
            // A result without a "device" extra leaves the lambda early, keeping the previous
            // printer and skipping the callback.
            bluetoothPrinter = it.data?.getParcelableExtra("device") ?: return@registerForActivityResult
            // Deferred until the lifecycle is at least CREATED, so the callback never touches
            // views of a destroyed fragment.
            lifecycleScope.launchWhenCreated { handlePrinterConnectCallback() }
        }
    }

    /**
     * Receiver address results are handled by ReceiverAddressResultCallback, not by
     * onActivityResult.
     */
    protected val addressSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReceiverAddressResultCallback(this))

    /**
     * After the user agrees to turn Bluetooth on (permission request 7), the printer picker opens.
     */
    internal val bluetoothEnableLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            showBluetoothDialog()
        }
    }

    private val zoneSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // The button is switched on directly, but updateSubmitEnabled right after recomputes
            // it and can switch it off again if a field is still missing.
            binding.nextOrder.isEnabled = true
            updateSubmitEnabled()
        }
    }

    /**
     * Current lifecycle
     * 1 created/onResume
     * 2 onPause
     */
    var lifecycleState: Int = 1

    /** Whether onResume reloads the print data; PrintOrderFragment keeps its own. */
    open val reloadPrintDataOnResume = true

    /**
     * The subclasses' loadPrintData opens the sender picker, so it runs on the first resume only
     * while no sender is chosen; coming back from the picker (or backing out of it) does not open
     * it again. The contact view's click opens it later.
     */
    private var printDataLoaded = false

    /**
     * Works through the print gates in order: a one-time upgrade notice, the receiver phone
     * length, the printer busy flag, then Bluetooth and printer-version state; only when all pass
     * does it start the COD-checked upload.
     */
    fun printReceipt() {
        // needsUpgrade is read and then cleared, so the upgrade alert shows at most once per
        // raised flag and the next tap goes past it.
        val showTip = VelmeBexPrinter.needsUpgrade
        VelmeBexPrinter.needsUpgrade = false
        if (showTip) {
            requireActivity().alert(PrintReceiptAlert(this)).show()
            return
        }
        val mobile = binding.receiverMobile.text
        // The mobile must be 9 to 20 characters long: "0812345678" (10) passes, while "12345678"
        // (8) falls through to the format toast.
        if ((mobile?.length ?: 0) >= 9 && binding.receiverMobile.text!!.length <= 20) {
            // While the printer is busy the tap does nothing and returns with no message.
            if (!VelmeBexPrinter.busy) {
                val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
                if (defaultAdapter != null && defaultAdapter.isEnabled && VelmeBexPrinter.checkPrinterVersion()) {
                    // uploadWithCODCheck is a suspend function, so it is started on the main
                    // dispatcher; the return that follows ends the method without waiting for it.
                    GlobalScope.launch(Dispatchers.Main) {
                        uploadWithCODCheck()
                    }
                    return
                }
                // showRestrictPeriPageAlert is evaluated first, so its alert can appear even when
                // the version check would not change the outcome; the printer list or picker is
                // reached only when no restriction alert was shown and the version check fails.
                if (!printOrderBiz.showRestrictPeriPageAlert(context) && !VelmeBexPrinter.checkPrinterVersion()) {
                    // A saved printer under "key_printer_info" leads to reloading the printer
                    // list, whose result PrinterListObserver handles; without one the picker
                    // dialog opens.
                    if (ConfigManager.get(BluetoothPrinter::class.java, "key_printer_info") as BluetoothPrinter? != null) {
                        orderViewModel.loadPrintList()
                        return
                    }
                    showBluetoothDialog()
                }
            }
            return
        }
        // Reached only when the phone length check fails.
        val string = resources.getString(R.string.incorrect_number_format)
        toast(string)
    }

    /** The prompt shown when the COD field is locked (APP_PRINT_LABEL_3PL_DISABLE_COD); empty while it is open. */
    var lastParsedText: String = ""

    /** The hosting activity, as the helpers open pages and pop-ups on it. */
    fun getSupportActivity(): SupportActivity = _mActivity

    /** The sender's area codes, sent with the speed SLA request. */
    var mSrcProvinceCode: String? = null
    /**
     * Each code can be null; requestSpeedSlaInfo requires only the province and city codes and
     * passes the district and postal codes as they are.
     */
    var mSrcCityCode: String? = null
    var mSrcDistrictCode: String? = null
    var mSrcPostalCode: String? = null

    /**
     * Asks for the speed SLA between the sender's codes and the receiver's postal code; without
     * the sender's province and city or a receiver nothing is asked. The result reruns the rate.
     */
    fun requestSpeedSlaInfo() {
        // The receiver side of the request is only the postal code of the picked zone.
        val postalCode = addressTableItem?.postal_code
        // A missing or empty sender province, sender city or receiver postal code makes the call a
        // no-op, so no SLA result and no rerun of the rate follow.
        if (mSrcProvinceCode.isNullOrEmpty() || mSrcCityCode.isNullOrEmpty() || postalCode.isNullOrEmpty()) return
        val commonUser = userCacheService.commonUser()
        // 1 for common users, 2 for KA users
        val customerType = if (commonUser != null) 1 else 2
        // The common user's profile id is turned into a string, and otherwise the KA user's
        // profile id is used; in both branches the !! throws if the profile is null.
        val shipper = if (commonUser != null) commonUser.profile!!.id.toString() else userCacheService.kaUser()?.profile!!.id
        // The timestamp is in whole seconds: 1700000000123 ms / 1000 gives 1700000000.
        speedViewModel.slaInfoArea(
            SpeedSLAInfoAreaBody(customerType, shipper, mSrcProvinceCode, mSrcCityCode, mSrcDistrictCode, mSrcPostalCode, postalCode, System.currentTimeMillis() / 1000)
        )
    }

    /** A new sender makes the chosen product stale: it goes back to the default and its row hides. */
    fun clearProduct() {
        // A fresh PrintOrderData supplies the default category, so this stays in step with
        // whatever that constructor sets.
        printOrderData.express_category = PrintOrderData().express_category
        printOrderData.express_category_txt = ""
        binding.pServiceProduct.visibility = View.GONE
    }

    /** Prints the label of an uploaded order (printReceiptWork). */
    suspend fun printReceipt(data: MeowResData) = printReceiptWork(data)

    /**
     * Opens the printer picker activity, whose OK result connects the chosen device through
     * printerConnectLauncher.
     */
    fun showBluetoothDialog() {
        // Discovery is unregistered before the picker opens, so this fragment's receiver and the
        // picker do not both handle scan broadcasts.
        bluetoothPrinterReceiver.unregisterDiscoveryReceiver(requireContext())
        // If the picker is already the current activity, no second copy is launched.
        if (ExpressApplication.instance!!.currentActivity !is PrinterConnectDialogActivity) {
            val intent = Intent(requireContext(), PrinterConnectDialogActivity::class.java)
            printerConnectLauncher.launch(intent)
        }
    }

    /**
     * Looks up every required child view in a fixed order before binding; on the first one
     * missing, the labelled block is left early and the error names that view's resource.
     */
    override fun getLayoutView(): View? {
        val view = layoutInflater.inflate(R.layout.fragment_print_order, null, false)
        // id always holds the id that was tried last, so after an early exit it is the missing
        // view's id used in the exception message.
        var id = R.id.about_cod
        run missingView@{
            val aboutCod = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@missingView
            id = R.id.about_content
            val aboutContent = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            id = R.id.about_item_type_detail
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            id = R.id.about_policy_require_tips
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            id = R.id.addressFromBooks
            val addressFromBooks = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            id = R.id.addressZoneSelector
            val addressZoneSelector = ViewFinder.findChildViewById(id, view) as UserTabView? ?: return@missingView
            id = R.id.cleanReceiveInput
            val cleanReceiveInput = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            id = R.id.cod_add
            val codAdd = ViewFinder.findChildViewById(id, view) ?: return@missingView
            id = R.id.codInput
            val codInput = ViewFinder.findChildViewById(id, view) as ClearImageEditText? ?: return@missingView
            id = R.id.codInputContainer
            val codInputContainer = ViewFinder.findChildViewById(id, view) as Group? ?: return@missingView
            id = R.id.codTitle
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            id = R.id.deliveryContactView
            val deliveryContactView = ViewFinder.findChildViewById(id, view) as AdminContactsView? ?: return@missingView
            id = R.id.fragment_print_order_sv
            ViewFinder.findChildViewById(id, view) as ScrollView? ?: return@missingView
            id = R.id.holderView
            val holderView = ViewFinder.findChildViewById(id, view) ?: return@missingView
            id = R.id.holderView2
            val holderView2 = ViewFinder.findChildViewById(id, view) ?: return@missingView
            id = R.id.holderView6
            val holderView6 = ViewFinder.findChildViewById(id, view) ?: return@missingView
            id = R.id.holderViewInsured
            val holderViewInsured = ViewFinder.findChildViewById(id, view) ?: return@missingView
            id = R.id.islands_tips
            val islandsTips = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            id = R.id.line2
            ViewFinder.findChildViewById(id, view) as ImageView? ?: return@missingView
            id = R.id.nextOrder
            val nextOrder = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            id = R.id.p_service_declare_value
            val pServiceDeclareValue = ViewFinder.findChildViewById(id, view) as UserTabView? ?: return@missingView
            id = R.id.p_service_payment
            val pServicePayment = ViewFinder.findChildViewById(id, view) as UserTabView? ?: return@missingView
            id = R.id.p_service_product
            val pServiceProduct = ViewFinder.findChildViewById(id, view) as UserTabView? ?: return@missingView
            id = R.id.printReceipt
            val printReceipt = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            id = R.id.print_service_and_price
            val printServiceAndPrice = ViewFinder.findChildViewById(id, view) as UserTabView? ?: return@missingView
            id = R.id.print_service_and_price_view
            val printServiceAndPriceView = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@missingView
            id = R.id.receiverAddress
            val receiverAddress = ViewFinder.findChildViewById(id, view) as AppCompatEditText? ?: return@missingView
            id = R.id.receiverMobile
            val receiverMobile = ViewFinder.findChildViewById(id, view) as AppCompatEditText? ?: return@missingView
            id = R.id.receiverName
            val receiverName = ViewFinder.findChildViewById(id, view) as AppCompatEditText? ?: return@missingView
            id = R.id.remarks_input
            val remarksInput = ViewFinder.findChildViewById(id, view) as ScrollEditText? ?: return@missingView
            id = R.id.remarks_input_num
            val remarksInputNum = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            id = R.id.remarks_layout
            ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@missingView
            id = R.id.remarks_txt
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            id = R.id.remoteDistrictFee
            val remoteDistrictFee = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            id = R.id.saveToAddrBook
            val saveToAddrBook = ViewFinder.findChildViewById(id, view) as UserTabView? ?: return@missingView
            id = R.id.serviceInsured
            val serviceInsured = ViewFinder.findChildViewById(id, view) as ServicesTabLayout? ?: return@missingView
            id = R.id.titleBar
            val titleBar = ViewFinder.findChildViewById(id, view) as TitleBar? ?: return@missingView
            id = R.id.topHolderView
            val topHolderView = ViewFinder.findChildViewById(id, view) ?: return@missingView
            id = R.id.tv_fruit_tips
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            id = R.id.tv_subject_explain
            val tvSubjectExplain = ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            id = R.id.typeView
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            id = R.id.typeView1
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@missingView
            // Reached only after every lookup above succeeded, so bind cannot hit a missing view.
            binding = FragmentPrintOrderBinding.bind(view)
            return binding.root
        }
        // Only runs when the block above was left early, that is, when some view was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        // Loaded here, so maxCOD stays 0 until the view is initialised.
        maxCOD = CodConfig().getCodMax()
        printOrderData = PrintOrderData()
        // The common user's profile is used when present and otherwise the KA user's; if neither
        // user is cached, the !! throws.
        isCodDecimal = if (userCacheService.commonUser() != null) {
            (userCacheService.commonUser()!!.profile)!!.support_two_decimal_cod_enabled
        } else {
            (userCacheService.kaUser()!!.profile)!!.support_two_decimal_cod_enabled
        }

        // Pan mode shifts the window, rather than resizing it, when the keyboard covers a focused
        // field.
        _mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // The baht sign and a tab come before the localised COD hint.
        binding.codInput.hint = "฿\t" + (getString(R.string.codHint))

        binding.titleBar.tvRight.setTextColor(resources.getColor(R.color.color_169b))
        // Assigning flags replaces every paint flag with the underline flag alone, turning off any
        // others that were set, such as anti-aliasing.
        binding.titleBar.tvRight.paint.flags = Paint.UNDERLINE_TEXT_FLAG // underline

        // Initialize the address parsing fragment
        mAddressParseFragment = childFragmentManager.findFragmentById(R.id.fragment_address_parse) as AddressParseFragment
        // Gives the parse fragment the same PrintOrderBiz this fragment uses.
        mAddressParseFragment.mPrintOrderBiz = printOrderBiz

        // Reading the injected properties fails early when they were not injected
        printServiceApi
        // The price row is always shown and the insured-service rows are always hidden here,
        // whatever the injected visibility switch holds.
        binding.printServiceAndPriceView.visibility = View.VISIBLE
        visibilitySwitch
        binding.serviceInsured.visibility = View.GONE
        binding.holderViewInsured.visibility = View.GONE
    }

    override fun onViewReady() {
        // The promotion doc result, seen in initData, fills the promotion data and reruns the
        // rate.
        speedViewModel.promotionDoc()

        materialViewModel.prompt(PromptBody(prompt_types = listOf("APP_FRUIT_PRINT_LABEL_Y")))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // 281 is the request code the zone selector passes to AddressManager.startActivity.
            if (requestCode == 281) {
                val item = data?.getSerializableExtra("address_item_key") as? AddressTableItem
                run sameAddress@{
                    if (item != null) {

                        // The report id is used once: it is moved into this fragment and the cache
                        // is reset.
                        if (ReportIdCache.report_id != null) {
                            reportId = ReportIdCache.report_id
                            ReportIdCache.report_id = null
                        } else {
                            reportId = null
                        }

                        // An address equal to the current one in every field is not applied again
                        val oldItem = addressTableItem
                        if (oldItem != null) {
                            // Both arrays come from the same class, so the fields pair up by
                            // index; the loop stops at the first field whose values differ (and
                            // the new address is applied), or returns when every field matches,
                            // skipping the update.
                            try {// Get all properties through reflection
                                val newFields: Array<Field> =
                                    AddressTableItem::class.java.declaredFields
                                val oldFields: Array<Field> =
                                    AddressTableItem::class.java.declaredFields
                                // Traverse all properties and use equals to compare
                                var i = 0
                                while (true) {
                                    if (i >= newFields.size) {
                                        // When all fields match, control leaves the labelled
                                        // block, yet the selector reset, button update and
                                        // island-tip hiding below still run.
                                        return@sameAddress
                                    }
                                    newFields[i].isAccessible = true
                                    oldFields[i].isAccessible = true
                                    // Values are compared with equals, so two items with equal
                                    // field contents count as the same address even when they are
                                    // different objects.
                                    if (newFields[i].get(item) != oldFields[i].get(oldItem)) {
                                        break
                                    }
                                    i++
                                }
                            } catch (e: Exception) {
                            }
                        }

                        // new address
                        addressTableItem = item
                        // With an English province name, the label has a second English line: "D C
                        // P 10110\nDe Ce Pe 10110"; without one it is only the first line.
                        binding.addressZoneSelector.tvName.text = if (!item.province_en_name.isNullOrEmpty()) {
                            "${item.district_name} ${item.city_name} ${item.province_name}${" " + item.postal_code}\n${item.district_en_name} ${item.city_en_name} ${item.province_en_name}${" " + item.postal_code}"
                        } else {
                            "${item.district_name} ${item.city_name} ${item.province_name}${" " + item.postal_code}"
                        }

                        binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                        val postalCode: String = item.postal_code
                        // Check whether the address is upcountry
                        upcountryViewModel.isUpcountry(
                            UpcountryReqData(
                                item.city_code,
                                item.district_code,
                                dst_postal_code = item.postal_code
                            )
                        )
                        // addressFlag marks that the current zone came from the zone picker.
                        addressFlag = 2
                    }
                }
                // These steps run on every OK result for this request code, including a null or
                // unchanged address.
                binding.addressZoneSelector.isSelected = false
                updateSubmitEnabled()
                binding.islandsTips.visibility = View.GONE
                return
            }
            // 60011 results carry a JSON CodItems object under "item_type_data"; an empty or
            // missing string leaves the item list as it is.
            if (requestCode == 60011) {
                val typeData: String? = data?.getStringExtra("item_type_data")
                if (!TextUtils.isEmpty(typeData)) {
                    val codItems =
                        com.google.gson.Gson().fromJson(typeData, CodItems::class.java)
                    // The whole item list replaces the order's list, and the first item's name is
                    // shown as the item summary.
                    printOrderData.order_item_info_list = codItems.list
                    binding.aboutContent.text = codItems.list?.get(0)?.item_name
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, while requireContext still works.
        bluetoothPrinterReceiver.unregisterDiscoveryReceiver(requireContext())
        super.onDestroy()
    }


    override fun onFragmentResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, bundle)
        // 20004 results must carry a bundle holding "print_order_data"; a missing or non-matching
        // value makes the cast throw.
        if (RESULT_OK == resultCode && requestCode == 20004 && bundle != null) {
            // The returned PrintOrderData replaces the current one outright, so earlier fields
            // that the other screen did not carry back are lost.
            printOrderData = bundle.getSerializable("print_order_data") as PrintOrderData
            binding.pServicePayment.visibility = View.VISIBLE
            binding.pServiceProduct.visibility = View.VISIBLE
            binding.pServicePayment.tvMiddle.text = printOrderData.settlement_type_txt
            binding.pServiceProduct.tvMiddle.text = printOrderData.express_category_txt
            // A null declared value counts as 0, so the declared-value row shows only for positive
            // amounts.
            if ((printOrderData.insure_declare_value ?: 0L) > 0L) {
                binding.pServiceDeclareValue.visibility = View.VISIBLE
                binding.pServiceDeclareValue.tvMiddle.text = "฿" + formatAmountWithComma(
                    printOrderData.insure_declare_value ?: 0L
                )
            } else {
                binding.pServiceDeclareValue.visibility = View.GONE
            }
            visibilitySwitch
            // The subject explanation shows when the parcel is insured or OPD insurance is
            // enabled, and is hidden only when both are off.
            binding.tvSubjectExplain.visibility =
                if (!printOrderData.insured && !printOrderData.opd_insure_enabled) View.GONE else View.VISIBLE
            updateSubmitEnabled()
        }
    }

    override fun onPause() {
        super.onPause()
        // 2 marks the paused state; onResume sets it back to 1.
        lifecycleState = 2
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request 7 handles the Bluetooth permissions and request 6 the location permissions; any
        // other code does nothing here.
        if (requestCode != 6) {
            if (requestCode == 7 && PermissionUtils.verifyPermissions(*grantResults)) { // bluetooth printing
                // Discovery is registered before Bluetooth is switched on, so scan broadcasts are
                // not missed once the adapter comes up.
                bluetoothPrinterReceiver.registerDiscoveryReceiver(requireContext())
                bluetoothEnableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            }
            return
        }
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            // Granting the location permissions retries printReceipt once the lifecycle is at
            // least CREATED.
            lifecycleScope.launchWhenCreated { printReceipt() }
            return
        }
        // When the system will no longer show a rationale, the first warning is used; otherwise
        // the location-permission warning is shown.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *fineLocationPermissions)) {
            val title = getString(R.string.startPermissionPermissionHint)
            val title1 = resources.getString(R.string.warning)
            requireActivity().alert(title, title1, { }).show()
            return
        }
        val title = getString(R.string.needLocationPermission)
        val title1 = resources.getString(R.string.warning)
        requireActivity().alert(title, title1, { }).show()
    }

    override fun onResume() {
        super.onResume()
        lifecycleState = 1
        // PrintOrderFragment does not reload print data on resume; other subclasses do, once.
        if (reloadPrintDataOnResume && !printDataLoaded && !isCodRequired()) {
            printDataLoaded = true
            // Waits for STARTED, so loadPrintData does not run while the fragment is only created.
            lifecycleScope.launchWhenStarted { loadPrintData() }
        }
        // The button state is recomputed after each printer status check.
        printOrderBiz.checkPrinterStatus(requireActivity()) {
            updateSubmitEnabled()
        }
    }

    override fun initListener() {
        // Any insurance choice made in the dialog reruns the rate; the callback ignores the
        // dialog's values.
        mFreightPicker = InsuranceDialog().also {
            it.callback = FreightResultCallback { _, _, _, _, _ -> labelRateBatch() }
        }

        binding.titleBar.back.setOnClickListener {
            _mActivity.finish()
        }
        // Opens the call-courier page in the shell activity, then finishes the current activity,
        // so this screen does not stay on the back stack.
        binding.titleBar.tvRight.setOnClickListener {
            ActivityNavigator.startActivity(
                requireActivity(),
                UserShellActivity::class.java,
                arrayOf("fragment_class_name" to CallCourierFragment::class.java.canonicalName)
            )
            _mActivity.finish()
        }
        // The parse fragment's confirm hands its current text to dealWithAddressParse.
        mAddressParseFragment.onConfirmCallback = {
            dealWithAddressParse(mAddressParseFragment.getInputText())
        }

        binding.deliveryContactView.setOnClickListener {
            // Toggling the selected state first lets the row show that it is active while
            // loadPrintData runs.
            it.isSelected = !it.isSelected
            loadPrintData()
        }

        // Select an address
        binding.addressZoneSelector.setOnClickListener {
            // The result comes back in onActivityResult under the same request code, 281.
            lifecycleScope.launch { AddressManager.startActivity(281, this@BasePrintOrderFragment) }
        }

        binding.saveToAddrBook.setOnClickListener {
            it.isSelected = !it.isSelected
        }

        // Throttled to one tap per 600 ms; the nextOrder button below calls the same method
        // without throttling.
        ViewClickUtils.setThrottledClick(binding.printReceipt, 600L) {
            printReceipt()
        }

        // Clean up the receiver input information
        binding.cleanReceiveInput.setOnClickListener {
            resetPage()
        }

        binding.nextOrder.setOnClickListener {
            printReceipt()
        }

        binding.addressFromBooks.setOnClickListener {
            it.isSelected = !it.isSelected
            refreshPrintData()
        }

        // A text change in any of these, including the zone label set after a zone pick,
        // recomputes the submit button.
        val relatedTextViewList =
            listOf(
                binding.receiverName, binding.receiverMobile, binding.receiverAddress, binding.addressZoneSelector
                    .tvName
            )
        for (item in relatedTextViewList) {
            item.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitEnabled()
                }
            })
        }

        val data = userCacheService.commonUser()
        // The COD field is shown only for common users whose profile has register_cod_enabled; KA
        // users keep its default visibility.
        if (data?.profile?.register_cod_enabled == true) {
            binding.codInputContainer.visibility = View.VISIBLE
        }

        // The keyboard action moves focus to the print button, which triggers the focus listener
        // below.
        binding.codInput.setOnEditorActionListener { _, _, _ ->
            binding.printReceipt.requestFocus()
            true
        }
        // cod
        if (data != null || userCacheService.kaUser() != null) {
            // Losing focus recomputes the button; the listener is installed only when a common or
            // KA user is cached.
            binding.codInput.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    updateSubmitEnabled()
                }
            }
        }

        // Decimal restrictions
        if (isCodDecimal) {
            // The assignment replaces the whole filter array, so it comes before
            // prependCodCharsFilter.
            binding.codInput.filters =
                arrayOf<InputFilter>(DecimalPointInputFilter())
        } else {
            // Without decimals, the input type is switched to plain digits instead of adding a
            // filter.
            binding.codInput.inputType = InputType.TYPE_CLASS_NUMBER
        }
        binding.codInput.prependCodCharsFilter()

        binding.codInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                codCachedValue = s?.toString()
            }
        })

        ViewClickUtils.setThrottledClick(binding.codInput, 600L) {
            binding.codInput.requestFocus()
        }
        ViewClickUtils.setThrottledClick(binding.tvSubjectExplain, 600L) {
            binding.aboutCod.visibility = View.VISIBLE
        }

        binding.remarksInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the remark's length in characters, with 0 for null.
                binding.remarksInputNum.text = (s?.length ?: 0).toString()
            }
        })

        ViewClickUtils.setThrottledClick(binding.printServiceAndPrice, 600L) {
            labelRateBatch()
        }

        ViewClickUtils.setThrottledClick(binding.aboutCod, 600L) {
            binding.aboutCod.visibility = View.GONE
        }

        // A tap on the insurance row and each of its three service callbacks rerun the rate; only
        // the first callback also confirms with proceed(true).
        ViewClickUtils.setThrottledClick(binding.serviceInsured, 600L) {
            labelRateBatch()
        }
        binding.serviceInsured.setOnServiceListener({ proceed ->
            labelRateBatch()
            proceed(true)
        }, {
            labelRateBatch()
        }, {
            labelRateBatch()
        })
    }

    override fun initData() {
        // EventObserver wraps each observer, so an emitted event reaches its handler once.
        speedViewModel.slaInfoAreaResult.observe(this, EventObserver {
            labelRateBatch()
        })
        upcountryViewModel.upcountryResult.observe(this, EventObserver {
            labelRateBatch()
        })
        orderViewModel.printList.observe(this, EventObserver {
            // The printer list is handled by PrinterListObserver before the button is recomputed.
            PrinterListObserver(this)(it)
            updateSubmitEnabled()
        })
        bluetoothPrinterReceiver.listener = object : BluetoothPrinterListener {
            override fun onPrinterSelected(device: BluetoothPrinter) = updateSubmitEnabled()
            override fun onDisconnected() = updateSubmitEnabled()
        }
        orderViewModel.reportResult.observe(this, EventObserver {
            updateSubmitEnabled()
        })
        speedViewModel.promotionDocResult.observe(this, EventObserver {
            // The promotion result is applied before the rate reruns, so the new rate can use it.
            ServicePromotionObserver(this)(it)
            labelRateBatch()
        })
        materialViewModel.prompt.observe(this, EventObserver {
            updateSubmitEnabled()
        })
        materialViewModel.codCheck.observe(this, EventObserver {
            updateSubmitEnabled()
        })
    }

    /**
     * Check whether to enable the submit button
     */
    open fun updateSubmitEnabled() {
        // The button is enabled only when name, mobile and address are non-blank after trimming,
        // both addressTableItem and addressData are set, and a settlement type is chosen.
        binding.nextOrder.isEnabled = let {
            // trim makes whitespace-only input count as empty: a name of "   " keeps the button
            // disabled.
            if (TextUtils.isEmpty(binding.receiverName.text?.trim())
                || TextUtils.isEmpty(binding.receiverMobile.text?.trim())
                || TextUtils.isEmpty(binding.receiverAddress.text?.trim())) { // Receiver information is incomplete
                return@let false
            }
            if (addressTableItem == null || addressData == null) { // Select an address
                return@let false
            }
            visibilitySwitch
            val serviceTypes = listOf(1, 4)
            visibilitySwitch
            // serviceTypes always holds 1, so in practice only a null settlement type fails this
            // check.
            if (!serviceTypes.contains(1) || printOrderData.settlement_type == null) { // The settlement type is not selected
                return@let false
            }
            true
        }
    }

    /**
     * Clears the receiver's fields, zone, services and insured amounts; addressData, the COD field
     * and the remarks are not touched.
     */
    fun resetPage() {
        binding.receiverName.setText("")
        binding.receiverName.isSelected = false
        binding.receiverMobile.setText("")
        binding.receiverMobile.isSelected = false
        binding.receiverAddress.setText("")
        binding.receiverAddress.isSelected = false
        // Clearing addressTableItem keeps the button disabled until a zone is picked again.
        addressTableItem = null
        binding.addressZoneSelector.tvName.text = resources.getString(R.string.selectZoneHint)
        binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_9898))
        binding.addressZoneSelector.isSelected = false
        binding.saveToAddrBook.isSelected = false

        // A fresh PrintOrderData resets the settlement type, so the button stays disabled until
        // services are chosen again.
        printOrderData = PrintOrderData()

        binding.pServiceProduct.visibility = View.GONE
        binding.pServicePayment.visibility = View.GONE
        binding.pServiceDeclareValue.visibility = View.GONE
        val layout = binding.serviceInsured
        // The insured-service widget's declared and insurance values are zeroed, and it is
        // unchecked with an empty amount, along with the order data.
        layout.declaredValueBox = 0L
        layout.insuranceValueBox = 0
        binding.serviceInsured.setCheck(false)
        binding.serviceInsured.setAmount("")
    }

    fun dealWithAddressParse(inputAddressStr: String) {
        // Zero-width space, non-joiner and joiner characters and the no-break space are removed
        // before parsing, so pasted text splits into fields the same way as typed text.
        val addressStrs = inputAddressStr.replace(Regex("\\u200B"), "")
            .replace(Regex("\\u200C"), "").replace(Regex("\\u200D"), "")
            .replace(Regex("\\u00A0"), "")
        // The second callback slot is passed as null; the zone and address results go to
        // AddressZoneSelectedHandler and AddressSelectedHandler.
        addressParser.dealWithAddressParse(_mActivity, this, addressStrs,
            { tel, name, addr ->
                // The first callback records the cleaned input and fills the receiver's name, phone
                // and address; the last two set the zone (or prompt for it) and refresh the button.
                lastInputAddressStr = addressStrs
                // Null fields are filled with empty strings, which keeps the submit button
                // disabled until they are filled in.
                binding.receiverName.setText(name ?: "")
                binding.receiverMobile.setText(tel ?: "")
                binding.receiverAddress.setText(addr ?: "")
            },
            null,
            AddressZoneSelectedHandler(this),
            AddressSelectedHandler(this))
    }
}
