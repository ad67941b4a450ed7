/*
 * Runs a batch receipt-printing screen. It holds a list of batch orders and one sender address,
 * checks COD amounts, location, restriction rules and the Bluetooth printer, then creates a
 * receipt order for each item over the network and prints its bitmap. printOrderList walks the
 * list from printedCount and calls printOneOrder for each item; a failed item stops the loop, so a
 * later run can resume at that index. printStatus is the shared state: setPrintStatus switches the
 * views for each state and records it, and printOrderList reads it to decide whether to reset the
 * counter or stop. Results from the address picker, the printer-connect screen, the Bluetooth
 * enable request and the batch list come back through onActivityResult and onFragmentResult, which
 * refresh the sender, the orders and the print button.
 */
package com.velmebex.express.order.batch

import app.component.parseToHundredths
import analytics.AnalyticsTracker
import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.velmebex.common.restrict.SndRestrictBiz
import com.velmebex.common.speed.SpeedViewModel
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.task.MeowReqBody
import com.velmebex.express.R
import com.velmebex.express.address.AddressCacheUtils
import com.velmebex.express.address.AddressPickerFragment
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.configuration.data.BatchCompData
import com.velmebex.express.configuration.data.BatchUserData
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.order.VelmeBexPrinter
import receipt.printReceipt
import com.velmebex.express.order.PrintViewModel
import com.velmebex.express.order.biz.PrintOrderBiz
import com.velmebex.express.placeorder.PlaceOrderUtils
import com.velmebex.express.printer.receiver.BluetoothPrinter
import com.velmebex.express.printer.receiver.BluetoothPrinterReceiver
import com.velmebex.express.printer.ui.bluetooth.PrinterConnectDialogActivity
import com.velmebex.express.record.ParcelRecordApi
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.utils.ExpressCategory
import com.velmebex.widget.contacts.AdminContactsView
import com.velmebex.widget.speed.FreightTabLayout
import com.velmebex.widget.textview.LoadingTextView
import com.velmebex.widget.titlebar.TitleBar
import config.ConfigManager
import app.util4.AppUrlHelper
import navigation.ActivityNavigator
import app.net.util.NetClientUtils
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import com.velmebex.express.databinding.FragmentBatchPrintBinding
import app.binding.RetrofitBuilder
import com.velmebex.core.fragment.BaseFragment
import java.io.IOException
import java.util.LinkedList
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Abstract base for batch print screens. Layout binding, destroy, back handling and result routing
 * are final, while subclasses may change how the sender is picked, when the print button is
 * enabled and how one order is printed.
 */
@RuntimePermissions
abstract class BaseBatchPrintFragment : BaseFragment() {
    /**
     * Assigned only in getLayoutView, and only after every required child view was found; touching
     * it before the view is created throws.
     */
    lateinit var binding: FragmentBatchPrintBinding

    /**
     * The sender for every order in the batch. It stays null until the cached default or a picker
     * result fills it. printOneOrder dereferences it with !!, so updatePrintButton keeps printing
     * disabled while it is null.
     */
    var selectedAddress: AddressData? = null

    /**
     * The screen state; change it only through setPrintStatus, which also updates the views.
     * printOrderList reads it to decide whether to resume and when to stop.
     */
    var printStatus = PrintOrderStatus.INIT

    /**
     * Dismissed at the start of prePrintReceipt so that no dialog stays above the alerts shown
     * there.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Replaced as a whole by onFragmentResult; printOrderList iterates over a copy, so a
     * replacement during a run does not change the items being printed.
     */
    var orderList = arrayListOf<BatchCompData>()

    /**
     * Number of orders printed in the current run. It is reset to 0 unless the last state was
     * INTERRUPT. Example: with 5 orders and a failure on the third, it stays at 2, and the next
     * run skips indices 0 and 1 and retries index 2.
     */
    internal var printedCount = 0
    /**
     * Bound to this fragment in onViewPrepared; prePrintReceipt relies on that before it calls
     * checkRestrictSwitch.
     */
    private val restrictBiz by lazy { SndRestrictBiz() }

    /**
     * Builds the receipt bitmap in printOneOrder and shows the restriction alert in doPrint.
     */
    val printOrderBiz by lazy { PrintOrderBiz() }

    /**
     * Scoped to the activity, so its printList and reportResult events are shared with other
     * fragments of the same activity.
     */
    val orderViewModel: PrintViewModel by activityViewModels()

    private val materialViewModel: MaterialViewModel by viewModels()

    /**
     * Its listener is set in onViewPrepared. It is registered when Bluetooth permission is granted
     * and unregistered before the connect screen opens, after a print run and on destroy.
     */
    val printerReceiver: BluetoothPrinterReceiver by lazy {
        BluetoothPrinterReceiver()
    }

    /**
     * Cleared before discovery restarts after Bluetooth is switched on.
     */
    val bluetoothDeviceList by lazy { arrayListOf<BluetoothPrinter>() }

    /**
     * Its value is sent as express_category in every receipt order request.
     */
    @JvmField
    protected val category: ExpressCategory = ExpressCategory.COMMON

    private val speedViewModel: SpeedViewModel by viewModels()

    /**
     * Set from the "device" extra returned by the printer-connect screen. After a run,
     * printOrderList saves it when its name contains the marker string.
     */
    @JvmField
    var printer: BluetoothPrinter? = null


    /**
     * INIT is idle, PRINTING is a run in progress, DONE is a finished run, and INTERRUPT is a
     * failed run whose position is kept for a retry.
     */
    enum class PrintOrderStatus {
        INIT, PRINTING, DONE, INTERRUPT
    }

    /**
     * Inflates the layout without a parent, checks that every required view exists, and only then
     * binds it. Views that are checked but never assigned still have to be present.
     */
    final override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_batch_print, null, false)
        // Every required child view is looked up; the id of the first missing one is reported
        var id = R.id.complete_layout
        // return@run leaves only this lambda and keeps id at the missing view, so the code after
        // the block runs only on failure; success leaves the function through the return inside.
        run {
            val completeLayout = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.contactsAddress
            val contactsAddress = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.contactsAddress_postcode
            val contactsAddressPostcode = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.contactsAddress_remarks
            val contactsAddressRemarks = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.contactsName
            val contactsName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.contactsName_printing
            val contactsNamePrinting = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.contactsNum
            val contactsNum = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.contactsNum_printing
            val contactsNumPrinting = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.cover
            val cover = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.deliver_background
            val deliverBackground = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.deliveryContactView
            val deliveryContactView = ViewBindings.findChildViewById<AdminContactsView>(view, id) ?: return@run
            id = R.id.freight_layout
            ViewBindings.findChildViewById<FreightTabLayout>(view, id) ?: return@run
            id = R.id.interupt_layout
            val interuptLayout = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.islands_tips
            val islandsTips = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.left_button
            val leftButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.left_button_interupt
            val leftButtonInterupt = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.nums
            val nums = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The layout root has to be a ConstraintLayout; otherwise this cast throws.
            val rootLayout = view as ConstraintLayout
            id = R.id.phone_image
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.print_action_button
            val printActionButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.print_image
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.print_layout_group
            val printLayoutGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.print_over
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.print_status_tips
            val printStatusTips = ViewBindings.findChildViewById<LoadingTextView>(view, id) ?: return@run
            id = R.id.progress
            val progress = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.right_button
            val rightButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.right_button_interupt
            val rightButtonInterupt = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.titleBar
            val titleBar = ViewBindings.findChildViewById<TitleBar>(view, id) ?: return@run
            id = R.id.to_list
            val toList = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.tv_fruit_tips
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.typeView
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.typeView1
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.view5
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            // Assigned before the root is returned, so binding is ready when onViewPrepared runs.
            binding = FragmentBatchPrintBinding.bind(view)
            return binding.root
        }
        // Turns the missing id into its resource name so the exception names the view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Sets the initial views and wires each control to a PrintActionClickListener; the integer
     * passed tells the listener which control was clicked, and the listener handles it. It also
     * subscribes to the view model events that start printing, refresh the button and fill the
     * promotion tips.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // The system back key performs this same click through onBackPressedSupport, so both paths
        // share one handler.
        binding.titleBar.back.setOnClickListener(PrintActionClickListener(this, 0))
        // Has to run before prePrintReceipt, which asks restrictBiz for its switch and rule
        // messages.
        this.restrictBiz.initInterface(this, this, _mActivity)
        binding.parent.visibility = View.VISIBLE
        binding.toList.setImageResource(R.drawable.icon_three_billing)
        // The count badge is hidden when there are no orders and otherwise shows the size, for
        // example "3".
        if (orderList.isEmpty()) {
            binding.nums.visibility = View.GONE
        } else {
            binding.nums.visibility = View.VISIBLE
            binding.nums.text = "${orderList.size}"
        }
        // Falls back to the cached default sender only when none is selected yet, so a sender that
        // was already picked survives the view being recreated.
        if (selectedAddress == null) {
            selectedAddress = AddressCacheUtils.getSrcDefaultAddress()
            if (selectedAddress != null) {
                with(selectedAddress!!) {
                    val detailAddress = detail_address
                    // Display format: the detail address on the first line, then district, city,
                    // province and postal code.
                    val addressCn = "$detailAddress\n$district_name $city_name"
                    val addressMy = "$addressCn $province_name $postal_code"
                    binding.deliveryContactView.setContactInfo(name, phone, addressMy)
                }
            }
        }
        // Max is the order count; printOrderList sets progress to the count shown in its text.
        binding.progress.max = orderList.size
        // Enables printing only when a sender is set and at least one order exists.
        updatePrintButton()
        binding.toList.setOnClickListener(
            PrintActionClickListener(
                this,
                1
            )
        )
        binding.rightButton.setOnClickListener(PrintActionClickListener(this, 4))
        binding.leftButton.setOnClickListener(
            PrintActionClickListener(
                this,
                5
            )
        )
        updatePrintButton()
        binding.leftButtonInterupt.setOnClickListener(PrintActionClickListener(this, 2))
        binding.rightButtonInterupt.setOnClickListener(PrintActionClickListener(this, 6))
        binding.deliveryContactView.setOnClickListener(PrintActionClickListener(this, 7))
        binding.printActionButton.setOnClickListener(PrintActionClickListener(this, 3))
        // Starting in lifecycleScope ties this print run to the fragment's lifecycle, like
        // doPrint.
        orderViewModel.printList.observe(this, EventUnhandledObserver {
            lifecycleScope.launch { printOrderList() }
        })
        // Set each time the view is prepared, so Bluetooth callbacks reach this fragment instance.
        printerReceiver.listener = BatchPrinterListener(this)
        // A report result can change the state the button depends on, so the button is
        // re-evaluated.
        orderViewModel.reportResult.observe(this, EventUnhandledObserver {
            updatePrintButton()
        })
        speedViewModel.promotionDocResult.observe(this, EventUnhandledObserver {
            // A null result writes the text "null" only when the result is null; otherwise it
            // writes the result's text form.
            binding.islandsTips.text = it?.toString()
        })
        speedViewModel.promotionDoc()
        materialViewModel.prompt.observe(this, EventUnhandledObserver {
            // A null prompt hides the tips line and any other value shows it; its text comes from
            // the promotion doc above.
            binding.islandsTips.visibility = if (it == null) View.GONE else View.VISIBLE
        })
    }

    /**
     * Checks that have to pass before any printing. The upgrade flag is read and then cleared, so
     * the upgrade alert appears once and the next call goes on to the restriction check. When
     * restrictions are on, the first order that produces a rule message blocks printing with a
     * dialog.
     */
    fun prePrintReceipt() {
        progressDialog?.dismiss()
        val needsUpgrade = VelmeBexPrinter.needsUpgrade
        VelmeBexPrinter.needsUpgrade = false
        if (needsUpgrade) {
            requireActivity().alert(PrePrintReceiptBuilder(this)).show()
            return
        }
        if (restrictBiz.checkRestrictSwitch()) {
            var message: String? = null
            // The elvis stops further lookups once a message is found. Example: orders A, B, C
            // where B matches a rule; B's message is shown and C is never checked.
            orderList.forEach {
                message = message ?: restrictBiz.getRuleMessage(it.batchData.addressTableItem.postal_code, it.batchData.addressTableItem.district_code)
            }
            if (message != null) {
                requireActivity().alert(PrePrintReceiptDialogBuilder(message, this)).show()
            } else {
                doPrint()
            }
        } else {
            doPrint()
        }
    }

    /**
     * Prints at once when the adapter exists, is enabled and the printer version check passes.
     * Otherwise, unless the restriction alert is shown or the version check passes, it opens the
     * connect screen when no printer is saved, or asks the view model to load the print list,
     * whose event starts printOrderList through the observer. With Bluetooth off and a passing
     * version check, neither branch acts.
     */
    fun doPrint() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // getDefaultAdapter gives null on a device without Bluetooth; comparing with true turns
        // that into false.
        val bluetoothEnabled = bluetoothAdapter?.isEnabled == true
        if (bluetoothEnabled && VelmeBexPrinter.checkPrinterVersion()) {
            // Runs on the main thread because printOrderList updates views. lifecycleScope
            // cancels it with the fragment.
            lifecycleScope.launch(Dispatchers.Main) {
                printOrderList()
            }
        } else {
            // Short-circuit order: when showRestrictPeriPageAlert returns true, the version check
            // and printer lookup are skipped.
            if (!printOrderBiz.showRestrictPeriPageAlert(context) && !VelmeBexPrinter.checkPrinterVersion()) {
                val printer =
                    ConfigManager.get(BluetoothPrinter::class.java, "key_printer_info")
                if (printer == null) {
                    showPrinterConnectDialog()
                } else {
                    orderViewModel.loadPrintList()
                }
            }
        }
    }

    /**
     * Stops discovery updates before the connect screen opens, and opens it only when it is not
     * already the current activity, so two do not stack. Its result comes back as request 546.
     */
    fun showPrinterConnectDialog() {
        printerReceiver.unregisterDiscoveryReceiver(requireContext())
        if (ExpressApplication.getInstance()!!.currentActivity !is PrinterConnectDialogActivity) {
            startActivityForResult(
                ActivityNavigator.createIntent(requireActivity(), PrinterConnectDialogActivity::class.java),
                546
            )
        }
    }

    /**
     * Applies the views for a state and then records it. DONE is ignored unless the run is still
     * PRINTING. Because the return comes before the assignment, a run that ended with INTERRUPT
     * keeps that state even though printOrderList always sends DONE after its loop. That keeps
     * printedCount for the retry.
     */
    fun setPrintStatus(printOrderStatus: PrintOrderStatus, message: Pair<String, String>?) {
        when (printOrderStatus) {
            PrintOrderStatus.INIT -> {
                binding.printActionButton.isEnabled = false
                binding.titleBar.isSelected = true
                binding.printStatusTips.isSelected = false
                // An empty string clears the loading tip from a previous run.
                binding.printStatusTips.stopLoading("")
                binding.printActionButton.isSelected = false
                binding.printActionButton.text = getString(R.string.print)
                binding.toList.isEnabled = true
                binding.deliveryContactView.isEnabled = true
                binding.printActionButton.isEnabled = true
                binding.titleBar.isSelected = false
                binding.interuptLayout.visibility = View.GONE
                binding.printLayoutGroup.visibility = View.GONE
                // INVISIBLE keeps the completion views' space in the layout, while the other
                // groups are GONE.
                binding.completeLayout.visibility = View.INVISIBLE
                binding.printActionButton.visibility = View.VISIBLE
                binding.cover.visibility = View.GONE
            }
            PrintOrderStatus.PRINTING -> {
                binding.printStatusTips.isSelected = false
                binding.toList.isEnabled = false
                binding.deliveryContactView.isEnabled = false
                binding.printActionButton.isSelected = true
                binding.printActionButton.text = getString(R.string.cancel_print)
                binding.interuptLayout.visibility = View.GONE
                binding.printLayoutGroup.visibility = View.VISIBLE
                binding.printActionButton.visibility = View.VISIBLE
                // The cover is shown only while printing and hidden in INIT, DONE and INTERRUPT.
                binding.cover.visibility = View.VISIBLE
            }
            PrintOrderStatus.DONE -> {
                if (printStatus != PrintOrderStatus.PRINTING) {
                    return
                }
                binding.toList.isEnabled = true
                binding.deliveryContactView.isEnabled = true
                binding.interuptLayout.visibility = View.GONE
                binding.printActionButton.visibility = View.GONE
                binding.completeLayout.visibility = View.VISIBLE
                binding.cover.visibility = View.GONE
            }
            PrintOrderStatus.INTERRUPT -> {
                // The pair's first value becomes the alert title and its second the message.
                if (message != null) {
                    requireActivity().alert(
                        message.second,
                        message.first
                    ) { }.show()
                }
                binding.toList.isEnabled = true
                binding.deliveryContactView.isEnabled = true
                // Replaces the progress text with the interruption notice and marks it selected.
                binding.printStatusTips.stopLoading(getString(R.string.print_interruption))
                binding.printStatusTips.isSelected = true
                binding.printActionButton.text = getString(R.string.print)
                binding.printActionButton.isSelected = false
                binding.interuptLayout.visibility = View.VISIBLE
                binding.printActionButton.visibility = View.GONE
                binding.cover.visibility = View.GONE
            }
        }
        // Reached for every state except an ignored DONE.
        printStatus = printOrderStatus
    }

    /**
     * Opens the address picker inside UserShellActivity by class name. The chosen address comes
     * back in onActivityResult as request 100 under "address_data".
     */
    open fun selectDeliverAddress() {
        val fragmentCls = AddressPickerFragment::class.java.canonicalName
        val params = Bundle().apply {
            putString("title", getString(R.string.chooseDeliverAddress))
            putInt("address_type", 1)
            putBoolean("with_extra_phone", false)
            putBoolean("need_back_result", true)
        }
        startActivityForResult(
            ActivityNavigator.createIntent(
                requireActivity(),
                UserShellActivity::class.java,
                Pair("fragment_class_name", fragmentCls),
                Pair("params", params)
            ), 100
        )
    }

    /**
     * The first order whose COD is below one stops the check with a toast. After that a GPS or
     * network location provider has to be on; if neither is, an alert is shown. Otherwise location
     * permission is requested, and its result (request code 1) leads on to prePrintReceipt.
     */
    fun beforePrintCheck() {
        for (it in orderList) {
            // A missing batchData or data passes a null COD to isCodLessThanOne.
            if (PlaceOrderUtils.isCodLessThanOne(it.batchData?.data?.cod)) {
                toast(R.string.codNumberLess1)
                return
            }
        }
        val locationManager = ExpressApplication.getInstance()!!
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (!gpsProvider && !networkProvider) {
            requireActivity().alert(
                getString(R.string.location_is_required_tip),
                null
            ) { }.show()
        } else LocationPermissions.requestLocationPermission(this@BaseBatchPrintFragment)
    }

    /**
     * Open, so subclasses can add their own conditions; every result handler calls it again.
     */
    open fun updatePrintButton() {
        binding.printActionButton.isEnabled = selectedAddress != null && orderList.isNotEmpty()
    }

    /**
     * Errors from unregistering, for example when the receiver was never registered, are caught so
     * that super.onDestroy still runs.
     */
    final override fun onDestroy() {
        try {
            printerReceiver.unregisterDiscoveryReceiver(requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Only RESULT_OK results are handled; a cancelled result only refreshes the button and calls
     * super.
     */
    override fun onActivityResult(requestcode: Int, resultcode: Int, intent: Intent?) {
        if (resultcode == Activity.RESULT_OK) {
            when (requestcode) {
                546 -> {
                    // A missing device or one with a blank name leaves the printer check unrun and
                    // returns after refreshing the button.
                    printer = intent?.getParcelableExtra("device")
                    if (printer == null || printer?.name.isNullOrEmpty()) {
                        updatePrintButton()
                        super.onActivityResult(requestcode, resultcode, intent)
                        return
                    }
                    // checkPrinterAfterResult runs once the lifecycle is at least CREATED.
                    lifecycleScope.launchWhenCreated {
                        checkPrinterAfterResult(this@BaseBatchPrintFragment)
                    }
                }
                272 -> {
                    // The user switched Bluetooth on through request 272, sent from the permission
                    // handler. The old device list is cleared, discovery restarts and the connect
                    // screen is opened once the fragment is started.
                    bluetoothDeviceList.clear()
                    BluetoothAdapter.getDefaultAdapter().startDiscovery()
                    lifecycleScope.launchWhenStarted {
                        showPrinterConnectDialog()
                    }
                }
                100 -> {
                    val address =
                        intent?.getSerializableExtra("address_data") as? AddressData
                    if (address != null) {
                        var selectedChange = true
                        val previous = selectedAddress
                        // The sender address counts as unchanged only when every field is equal
                        if (previous != null) {
                            try {
                                // Both arrays come from the same class, so their indices match.
                                // Values are compared with equals, and the first field that
                                // differs marks the address as changed. If reflection throws,
                                // selectedChange stays true. Example: picking the same address
                                // again leaves differs false, and the batch list is not reopened.
                                val fields = AddressData::class.java.declaredFields
                                val fields2 = AddressData::class.java.declaredFields
                                var differs = false
                                for (i in fields.indices) {
                                    fields[i].isAccessible = true
                                    fields2[i].isAccessible = true
                                    if (fields[i][address] != fields2[i][previous]) {
                                        differs = true
                                        break
                                    }
                                }
                                selectedChange = differs
                            } catch (e: Exception) {
                                // ignore
                            }
                        }
                        // Stored and shown even when unchanged. This format puts province before
                        // city, unlike the one in onViewPrepared.
                        selectedAddress = address
                        binding.deliveryContactView.setContactInfo(
                            address.name,
                            address.phone,
                            "${address.detail_address}\n${address.province_name}  ${address.city_name} ${address.district_name} ${address.postal_code}"
                        )
                        // With orders present and a new sender, the batch list opens with the
                        // orders and sender; its result returns through onFragmentResult.
                        if (orderList.isNotEmpty() && selectedChange) {
                            val fragment = BatchFragment()
                            fragment.batchList = orderList
                            fragment.primaryAddress = selectedAddress
                            if (null != selectedAddress) {
                                val provinceCode = selectedAddress!!.province_code
                                val cityCode = selectedAddress!!.city_code
                                val districtCode = selectedAddress!!.district_code
                            }
                            startForResult(fragment, 112)
                        }
                    }
                }
            }
        }
        // Runs for every result, including cancelled ones and unknown request codes.
        updatePrintButton()
        super.onActivityResult(requestcode, resultcode, intent)
    }

    /**
     * The result bundle has to carry "Data" as an ArrayList of BatchCompData; otherwise the !!
     * throws. The summary shows the last order's recipient and the progress bar is resized to the
     * new count.
     */
    final override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            binding.parent.visibility = View.VISIBLE
            val bundle = data
            val que =
                bundle?.getSerializable("Data") as? ArrayList<BatchCompData>
            orderList = que!!
            // Icon by count: more than 2 uses the batch icon, exactly 2 the double one, and 0 or 1
            // the three-billing icon. Example: 1 order gives icon_three_billing.
            binding.toList.setImageResource(
                if (orderList.size > 2) {
                    R.drawable.icon_satch_billing
                } else {
                    if (orderList.size == 2) {
                        R.drawable.icon_double_billing
                    } else {
                        R.drawable.icon_three_billing
                    }
                }
            )
            if (orderList.isEmpty()) {
                binding.nums.visibility = View.GONE
                // An empty list returns early after refreshing the print button, so progress max
                // is not updated here.
                updatePrintButton()
                return
            } else {
                binding.nums.visibility = View.VISIBLE
                binding.nums.text = orderList.size.toString()
            }
            // The summary shows only the last order's recipient.
            val addressData = orderList.last().batchData.data
            val addressTableItem = orderList.last().batchData.addressTableItem
            binding.contactsName.text = addressData.name
            binding.contactsNum.text = addressData.tel
            binding.contactsAddress.text = addressData.cleanaddr.toString()
            val districtAddress =
                "${addressTableItem.district_name} ${addressTableItem.city_name} ${addressTableItem.province_name}"
            binding.contactsAddressPostcode.text = "$districtAddress ${addressTableItem.postal_code}"
            binding.contactsAddressRemarks.text = resources.getString(R.string.print_remark) + addressData.remark
            // Same default-sender fallback as in onViewPrepared.
            if (selectedAddress == null) {
                selectedAddress = AddressCacheUtils.getSrcDefaultAddress()
                if (selectedAddress != null) {
                    with(selectedAddress!!) {
                        val detailAddress = detail_address
                        val addressCn = "$detailAddress\n$district_name $city_name"
                        val addressMy = "$addressCn $province_name $postal_code"
                        binding.deliveryContactView.setContactInfo(name, phone, addressMy)
                    }
                }
            }
            // Keeps the progress bar's max equal to the order count, so the last order fills it.
            binding.progress.max = orderList.size
        }
        updatePrintButton()
    }

    /**
     * Sends back through the title bar's back click and always consumes the event.
     */
    final override fun onBackPressedSupport(): Boolean {
        binding.titleBar.back.performClick()
        return true
    }

    /**
     * Request 1 is location permission from beforePrintCheck and request 2 is Bluetooth
     * permission.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Granted goes on to prePrintReceipt. When denied and no rationale may be shown, a
            // hint about enabling the permission appears; otherwise a need-location message
            // appears.
            1 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                prePrintReceipt()
                return
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                    this,
                    *LocationPermissions.coarseLocationPermissions
                )
            ) {
                requireActivity().alert(
                    getString(R.string.startPermissionPermissionHint),
                    resources.getString(R.string.warning)
                ) { }.show()
                return
            } else {
                requireActivity().alert(
                    getString(R.string.needLocationPermission),
                    resources.getString(R.string.warning)
                ) { }.show()
                return
            }
            2 -> if (PermissionUtils.verifyPermissions(*grantResults)) { //蓝牙权限申请成功则开启蓝牙
                printerReceiver.registerDiscoveryReceiver(requireContext())
                // Asks the system to switch Bluetooth on; the answer arrives as request 272.
                startActivityForResult(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    272
                )
            }
        }
    }

    /**
     * Creates one receipt order and prints it. It returns true only when the printer accepts the
     * bitmap, or when the fragment has no context after the order was created. Every other outcome
     * returns false, so printOrderList stops at this order. Server errors, I/O errors and printer
     * failures also set INTERRUPT; a null body or bitmap does not.
     */
    open suspend fun printOneOrder(batchUserData: BatchUserData, model: AddressTableItem, report: String?): Boolean {
        try {
            // The analytics event is logged only when the order has an origin division.
            batchUserData.administrative_division_from?.let { division ->
                val bundle = Bundle().apply {
                    putInt("administrative_division_from", division)
                }
                AnalyticsTracker.logEvent(
                    bundle,
                    "recipient_addr_new_app_flashtoy_batch",
                )
            }
            // A null or empty COD turns COD off with amount 0; otherwise the text is converted
            // with parseToHundredths.
            val needPayCod = !TextUtils.isEmpty(batchUserData.cod)
            val codAmount = if (needPayCod)
                (parseToHundredths(batchUserData.cod!!))
            else
                0
            // Without print info, the equipment number, device type and account are sent as empty
            // strings.
            val printInfo = VelmeBexPrinter.getPrintInfo()
            // Sender fields come from selectedAddress and recipient fields from the order and its
            // address item. The declared insurance value is sent only when the order is insured.
            val meowReqBody = MeowReqBody(
                ka_warehouse_id = "",
                src_name = selectedAddress!!.name,
                src_phone = selectedAddress!!.phone,
                src_country_code = selectedAddress!!.country_code,
                src_province_code = selectedAddress!!.province_code,
                src_city_code = selectedAddress!!.city_code,
                src_district_code = selectedAddress!!.district_code,
                src_detail_address = selectedAddress!!.detail_address,
                src_postal_code = selectedAddress!!.postal_code,
                save_enabled = false,
                dst_name = batchUserData.name,
                dst_phone = batchUserData.tel,
                dst_country_code = model.country_code,
                dst_province_code = model.province_code,
                dst_city_code = model.city_code,
                dst_district_code = model.district_code,
                dst_postal_code = model.postal_code,
                dst_detail_address = batchUserData.cleanaddr,
                equipment_no = printInfo?.mac ?: "",
                cod_enabled = needPayCod,
                cod_amount = codAmount,
                freight_insure_enabled = batchUserData.freight_insure_enabled ?: false,
                insured = batchUserData.insured,
                insure_declare_value = if (batchUserData.insured) batchUserData.insure_declare_value else null,
                express_category = category.value,
                request_id = batchUserData.request_id,
                addr_core_id = batchUserData.addr_core_id,
                remark = batchUserData.remark,
                deviceType = printInfo?.deviceType ?: "",
                userAccount = printInfo?.userAccount ?: "",
                report_id = report,
                opd_insure_enabled = batchUserData.opd_insure_enabled ?: false,
                settlement_type = null,
                order_item_info_list = batchUserData.order_item_info_list,
                other_article_desc = batchUserData.other_article_desc,
            )
            // Builds a Retrofit client for each order with the shared HTTP client, the Gson
            // converter and the common host URL.
            val reqCall = RetrofitBuilder(5)
                .apply {
                    client = NetClientUtils.getHttpClient()
                    addConverterFactory(GsonConverterFactory.create())
                    setBaseUrl(AppUrlHelper.getCommonHostUrl())
                }
                .build()
                .create(ParcelRecordApi::class.java)
                .createReceiptOrder(meowReqBody)
                .awaitFlashResponse(false)
            // awaitFlashResponse answers null when the screen's scope is cancelled; the run stops
            // here instead of reporting on a screen that is gone.
            currentCoroutineContext().ensureActive()

            // Any response code other than 1 sets INTERRUPT and returns false, so the run keeps
            // its place for a retry.
            if (reqCall?.code == 1) {
                // A null body or null bitmap returns false without an INTERRUPT. The run then ends
                // as DONE, and the next run starts again from index 0.
                val resData = reqCall.data ?: return false
                val context = context ?: return true
                val bitmap = printOrderBiz.buildReceiptBitmap(
                    context,
                    resData
                ) ?: return false
                // If the printer rejects the bitmap, its status picks the message. When the first
                // flag is true, bit 0x02 selects cover-opened. Otherwise only the exact value 0x06
                // does, and anything else gives low-resource. Example: status 0x03 gives
                // cover-opened with the flag and low-resource without it.
                return VelmeBexPrinter.printReceipt(true, PrintResultReceiptBuilder(bitmap)) || run {
                    val printerStatus = VelmeBexPrinter.printerStatus(VelmeBexPrinter.isFlashToyName(printer?.name))
                    setPrintStatus(PrintOrderStatus.INTERRUPT,
                        context.getString(
                            if (printerStatus.first) {
                                if (printerStatus.second.toInt() and 0x02 == 0x02)
                                    R.string.device_cover_opened
                                else
                                    R.string.device_low_resource
                            } else {
                                if (printerStatus.second.toInt() == 0x06)
                                    R.string.device_cover_opened
                                else
                                    R.string.device_low_resource
                            }
                        ) to context.getString(R.string.printer_status_error)
                    )
                    false
                }
            }
            // Reached when the response is null or its code is not 1; execution then falls through
            // to the final return false.
            setPrintStatus(
                PrintOrderStatus.INTERRUPT,
                resources.getString(R.string.print_interruption) to "Error"
            )
        } catch (apiError: FlashErrorResponse) {
            // The server's own error message is shown in the interruption dialog.
            setPrintStatus(
                PrintOrderStatus.INTERRUPT,
                resources.getString(R.string.print_interruption) to apiError.errorResponse.message
            )
            return false
        } catch (e: IOException) {
            // Network failures show a generic "Error" message.
            setPrintStatus(
                PrintOrderStatus.INTERRUPT,
                resources.getString(R.string.print_interruption) to "Error"
            )
            return false
        }
        return false
    }

    /**
     * Prints the orders one after another on the caller's coroutine. It returns at once when the
     * printer is busy, resumes after printedCount when the last run was interrupted, and stops at
     * the first failed order or when the state turns to INIT.
     */
    suspend fun printOrderList() {
        if (VelmeBexPrinter.busy) {
            return // 打印机处于打印状态
        }
        // Only an interrupted run keeps its count; after INIT or DONE printing starts from the
        // first order.
        if (printStatus != PrintOrderStatus.INTERRUPT) {
            printedCount = 0
        }
        setPrintStatus(PrintOrderStatus.PRINTING, null)
        // Iterates over a copy, so replacing orderList mid-run does not shift the indices.
        val orderList = LinkedList(this.orderList)
        for (i in orderList.indices) {
            val item = orderList[i]
            // Skips orders that an interrupted run already printed.
            if (i < printedCount) {
                continue
            }
            // If something else sets INIT during the run, the loop stops before the next order.
            if (printStatus == PrintOrderStatus.INIT) {
                break
            }
            // With no context, the progress views are not updated, but the order is still printed.
            context?.also {
                binding.contactsNamePrinting.text = item.batchData.data.name
                binding.contactsNumPrinting.text = item.batchData.data.tel
                binding.printStatusTips.stopLoading("")
                binding.printStatusTips.startLoading(
                    "${i + 1} / ${orderList.size} " + it.getString(R.string.printing_)
                )
                binding.progress.progress = i + 1
            }
            if (!printOneOrder(
                    item.batchData.data,
                    item.batchData.addressTableItem,
                    item.report_id
                )
            ) {
                // Breaking leaves printedCount at the number of orders that succeeded, which a
                // retry after INTERRUPT resumes from.
                break
            }
            printedCount += 1
        }
        // Has no effect when the loop ended in INTERRUPT, because setPrintStatus ignores DONE
        // unless the state is PRINTING.
        setPrintStatus(PrintOrderStatus.DONE, null)
        // A printer whose name contains the marker string is saved for doPrint to find later. In
        // every case discovery is unregistered and a status query is launched in its own
        // coroutine, so this method does not wait for it.
        printer?.let { printer ->
            if (printer.name.contains("FlashToy")) {
                ConfigManager.save(printer, "key_printer_info")
                printerReceiver.unregisterDiscoveryReceiver(requireContext())
                lifecycleScope.launch {
                    VelmeBexPrinter.printerStatus(VelmeBexPrinter.isFlashToyName(printer.name))
                }
                return
            }
            printerReceiver.unregisterDiscoveryReceiver(requireContext())
            lifecycleScope.launch {
                VelmeBexPrinter.printerStatus(VelmeBexPrinter.isFlashToyName(printer.name))
            }
        }
    }
}
