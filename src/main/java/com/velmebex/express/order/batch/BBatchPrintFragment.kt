/*
 * Runs batch printing with a chosen sender address: each order is sent as a receipt-order request,
 * and the returned receipt is printed. Tapping the delivery contact view shows an alert when no
 * sender is set; otherwise it opens the address chooser. onActivityResult takes the picked
 * AddressData, shows it, re-evaluates the print button, and opens BatchFragment with the current
 * orders when the sender changed. printOneOrder builds the request from selectedAddress2 and the
 * order's data, renders and prints the receipt, and sets INTERRUPT on failure. selectedAddress2
 * must be set before printOneOrder runs, because it is force-unwrapped there; updatePrintButton
 * keeps printing disabled until then.
 */
package com.velmebex.express.order.batch

import app.component.parseToHundredths
import com.velmebex.express.log.AnalysisUtil
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.receiveradderess.BChooseReceiverFragment
import com.velmebex.enterpriseuser.task.MeowReqBody
import com.velmebex.enterpriseuser.task.TaskService
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.configuration.data.BatchUserData
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.express.placeorder.AmountUtils
import com.velmebex.express.user.api.common.AddressData
import retrofit2.converter.gson.GsonConverterFactory
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import app.util4.AppUrlHelper
import java.io.IOException
import java.lang.reflect.Field
import navigation.ActivityNavigator
import app.net.util.NetClientUtils
import app.binding.RetrofitBuilder
import org.jetbrains.anko.alert
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

@AndroidEntryPoint
class BBatchPrintFragment : HiltBatchPrintFragment() {
    /**
     * Hosts BChooseReceiverFragment in UserShellActivity with a params bundle. The pick comes back
     * through onActivityResult under request code 17, which must match the check there.
     */
    override fun selectDeliverAddress() {
        startActivityForResult(
            ActivityNavigator.createIntent(
                requireActivity(), UserShellActivity::class.java,
                "fragment_class_name" to BChooseReceiverFragment::class.java.canonicalName,
                "params" to Bundle().apply {
                    putString("title", resources.getString(R.string.chooseDeliverAddress))
                    putBoolean("key_is_from_delivery", true)
                    putBoolean("need_back_result", true)
                    putInt("address_type", 1)
                }
            ), 17
        )
    }

    /**
     * Returns true only when the server answers code 1, a bitmap is built and printContent
     * succeeds. Every other path returns false. FlashErrorResponse and IOException set INTERRUPT;
     * other exceptions propagate. Missing data, context or bitmap returns false without changing
     * the status.
     */
    override suspend fun printOneOrder(
        batchUserData: BatchUserData,
        toAddress: AddressTableItem,
        waybill: String?
    ): Boolean {
        return try {
            // The analytics event is reported only when administrative_division_from is non-null.
            batchUserData.administrative_division_from?.let {
                AnalysisUtil.report(
                    "recipient_addr_new_app_flashtoy_batch",
                    Bundle().apply {
                        putInt("administrative_division_from", it)
                    },
                )
            }
            // printInfo may be null; its mac, deviceType and userAccount then go into the request
            // as empty strings.
            val printInfo = VelmeBexPrinter.getPrintInfo()
            // A new Retrofit service is built on each call, using the shared client and the common
            // host URL with Gson conversion.
            val service = RetrofitBuilder(5).apply {
                client = NetClientUtils.getClient()
                setBaseUrl(AppUrlHelper.getCommonHostUrl())
                addConverterFactory(GsonConverterFactory.create())
            }.build().create(TaskService::class.java)
            // Sender fields come from selectedAddress2, and receiver fields from batchUserData and
            // toAddress. When isWithinLongRange rejects cod, the flag is false and the amount sent
            // is 0; otherwise the amount is parseToHundredths of cod.
            val response = service.createReceiptOrder(
                MeowReqBody(
                    null,
                    selectedAddress2!!.name,
                    selectedAddress2!!.phone,
                    selectedAddress2!!.country_code,
                    selectedAddress2!!.province_code,
                    selectedAddress2!!.city_code,
                    selectedAddress2!!.district_code,
                    selectedAddress2!!.detail_address,
                    selectedAddress2!!.postal_code,
                    false,
                    batchUserData.name,
                    batchUserData.tel,
                    toAddress.country_code,
                    toAddress.province_code,
                    toAddress.city_code,
                    toAddress.district_code,
                    toAddress.postal_code,
                    batchUserData.cleanaddr,
                    printInfo?.mac ?: "",
                    AmountUtils.isWithinLongRange(batchUserData.cod),
                    if (AmountUtils.isWithinLongRange(batchUserData.cod)) parseToHundredths(batchUserData.cod!!) else 0,
                    batchUserData.freight_insure_enabled ?: false,
                    batchUserData.insured,
                    batchUserData.insure_declare_value,
                    category.value,
                    batchUserData.request_id,
                    batchUserData.addr_core_id,
                    batchUserData.remark,
                    printInfo?.deviceType ?: "",
                    printInfo?.userAccount ?: "",
                    waybill,
                    batchUserData.opd_insure_enabled ?: false,
                    order_item_info_list = batchUserData.order_item_info_list,
                    other_article_desc = batchUserData.other_article_desc
                )
            )
            val result = response.awaitFlashResponse(false)
            // awaitFlashResponse answers null when the screen's scope is cancelled; the run stops
            // here instead of reporting on a screen that is gone.
            currentCoroutineContext().ensureActive()
            // Only code 1 counts as success. Any other code, or a null result, sets INTERRUPT, so
            // the run keeps its place for a retry.
            if (result?.code == 1) {
                // The code-1 path; a null data body falls through to return false with no status
                // change.
                val printBean = result.data
                // The context check avoids requireContext throwing if the fragment has detached
                // while the request was awaited.
                if (printBean != null && context != null) {
                    val bitmap = printOrderBiz.buildReceiptBitmap(requireContext(), printBean)
                    if (bitmap != null) {
                        // The same bitmap is supplied through both lambdas. A true result ends
                        // this order as a success.
                        if (VelmeBexPrinter.printContent(true, { bitmap }, { bitmap })
                        ) {
                            return true
                        } else {
                            binding
                            // On a failed print, the printer is queried so the interruption can
                            // name a likely cause.
                            val isFlashToyName = VelmeBexPrinter.isFlashToyName(printer?.name)
                            val (isSuccess, status) = VelmeBexPrinter.printerStatus(
                                isFlashToyName
                            )
                            val printerStatus: String
                            // When the query succeeds, bit 2 decides: status 6 gives 6 and 2 = 2,
                            // so cover opened; status 4 gives 0, so low resource. When the query
                            // fails, only an exact status of 6 means cover opened.
                            if (isSuccess) {
                                printerStatus = getString(
                                    if (
                                        (status and 2) == 2
                                    ) R.string.device_cover_opened else R.string.device_low_resource
                                )
                            } else {
                                printerStatus = getString(
                                    if (status == 6) R.string.device_cover_opened else R.string.device_low_resource
                                )
                            }
                            // If setting the status throws, the method returns false directly, the
                            // same result as falling through.
                            try {
                                setPrintStatus(
                                    PrintOrderStatus.INTERRUPT,
                                    printerStatus to getString(R.string.printer_status_error)
                                )
                            } catch (e: Exception) {
                                return false
                            }
                        }
                    }
                }
            } else {
                // A null result or a code other than 1 gets a generic "Error" detail.
                setPrintStatus(
                    PrintOrderStatus.INTERRUPT,
                    resources.getString(R.string.print_interruption) to "Error"
                )
            }
            // Reached by every path that did not return true above.
            false
        } catch (e: FlashErrorResponse) {
            // The server's own error message becomes the detail text.
            setPrintStatus(
                PrintOrderStatus.INTERRUPT,
                resources.getString(R.string.print_interruption) to e.errorResponse.message
            )
            false
        } catch (e: IOException) {
            // A network or I/O failure gets the same generic detail as a non-1 code.
            setPrintStatus(
                PrintOrderStatus.INTERRUPT,
                resources.getString(R.string.print_interruption) to "Error"
            )
            false
        }
    }

    /**
     * Resolved on first access through a Hilt entry point, so ExpressApplication.instance must be
     * non-null by then.
     */
    private val userCacheService by lazy {
        EntryPointAccessors.fromApplication(ExpressApplication.instance!!, ExpressEntryPointEleven::class.java).userCacheService()
    }

    /**
     * Sets the initial button state after the base setup, then wires the sender contact view.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        updatePrintButton()
        binding.deliveryContactView.setOnClickListener {
            // With no sender yet, the tap shows an alert instead of opening the chooser.
            if (selectedAddress2 == null) {
                requireContext().alert(SenderAddressAlertBuilder(this)).show()
            } else {
                selectDeliverAddress()
            }
        }
    }

    /**
     * 更新批量打印按钮
     */
    override fun updatePrintButton() {
        // Both a sender and at least one order are required; an empty orderList keeps the button
        // disabled.
        binding.printActionButton.isEnabled = selectedAddress2 != null && orderList.isNotEmpty()
    }

    /**
     * 用于存放寄件人地址
     */
    var selectedAddress2: AddressData? = null

    //Request to the activity result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only accepted picks from the request started in selectDeliverAddress are handled.
        if (resultCode != Activity.RESULT_OK || requestCode != 17) return
        // A missing extra does nothing. A value of another type throws ClassCastException at the
        // cast.
        data?.getSerializableExtra("address_data")?.let {
            it as AddressData
            var isAddressSame = false
            // With no previous sender, isAddressSame stays false, so the new pick always counts as
            // a change.
            if (selectedAddress2 != null) {
                try {
                    // Declared fields of the new value's runtime class and of AddressData are
                    // paired by index; the first unequal pair stops the loop.
                    val it1Class: Array<Field> = it.javaClass.declaredFields
                    val selectedAddressClass = AddressData::class.java.declaredFields
                    var allFieldsEqual = true
                    for (i in it1Class.indices) {
                        it1Class[i].isAccessible = true
                        selectedAddressClass[i].isAccessible = true
                        if (it1Class[i].get(it) != selectedAddressClass[i].get(selectedAddress2)) {
                            allFieldsEqual = false
                            break
                        }
                    }
                    // Any reflection exception skips this assignment, so the address is treated as
                    // changed.
                    isAddressSame = allFieldsEqual
                } catch (ignored: Exception) {
                }
            }
            // The new pick is stored even when it equals the old one, so the display below is
            // always refreshed.
            selectedAddress2 = it
            selectedAddress2!!.province_code
            selectedAddress2!!.city_code
            selectedAddress2!!.district_code
            // The third line joins detail, then province, city, district and postal code. For
            // example, "Room 5", A, B, C, 100 gives "Room 5\nA  B C 100", with two spaces after
            // the province.
            binding.deliveryContactView.apply {
                setContactInfo(
                    selectedAddress2?.let { selectedAddress2!!.name },
                    selectedAddress2?.let { selectedAddress2!!.phone },
                    selectedAddress2?.let { selectedAddress2!!.detail_address }
                            + "\n${selectedAddress2!!.province_name}  "
                            + selectedAddress2!!.city_name
                            + " " + selectedAddress2!!.district_name
                            + " " + selectedAddress2!!.postal_code
                )
            }
            // Recomputed here because the sender just became non-null.
            updatePrintButton()
            // Runs only when orders are already loaded and the sender changed, or the comparison
            // failed. It passes the current orderList and the new sender to BatchFragment under
            // request code 112.
            if (orderList.isNotEmpty() && !isAddressSame) {
                startForResult(
                    BatchFragment().apply {
                        batchList = orderList
                        secondaryAddress = selectedAddress2
                        selectedAddress2?.run {
                            val province_code = province_code
                            val city_code = city_code
                            val district_code = district_code
                        }
                    },
                    112
                )
            }
        }
    }
}
