/*
 * Turns pasted free text into a recipient's name, phone, street address and region.
 * dealWithAddressParse cleans the text and parses it on the device. When that yields no
 * eight-character district code, it asks the remote resolver and uses that answer only if the
 * answer has such a code. performAddressParse then checks the fields, and either shows an error
 * alert and uploads, or looks the region up in the local address table through queryAddressItem
 * and hands it to the caller's callbacks. The addressVerified field carries whether the remote
 * answer was used from the first step through to the upload.
 */
package com.velmebex.express.address

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.R
import com.velmebex.express.addressparser.AddressParser
import com.velmebex.express.addrbooks.data.AddressResolution
import com.velmebex.express.configuration.data.BatchUserData
import com.velmebex.widget.tabview.UserTabView
import java.io.File
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.AndroidAlertBuilder
import com.velmebex.core.fragment.BaseFragment
import address.api.AddressApi
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import app.util4.AppUrlHelper
import com.velmebex.common.CommonHelper
import com.velmebex.express.addrbooks.data.AddResolutionQuestBody
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.address_lib.getFlashAppDatabaseAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.selector
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory
/**
 * Needs mContext only for showCheckReceiverTip; the parsing methods take the activity and fragment
 * they work on as arguments.
 */
class AddressIntelligentParser(val mContext: Context) {

    /**
     * Entry point for parsing. preAction runs first with the chosen fields. After it comes
     * errorAction (after an alert), invalidAddressZone, or resultAction with the region. All later
     * work runs in the fragment's lifecycle scope.
     */
    fun dealWithAddressParse(
        activity: Activity,
        fragment: BaseFragment,
        text: String,
        preAction: ((tel: String?, name: String?, clean_addr: String?) -> Unit)? = null,
        errorAction: ((tel: String?, name: String?, clean_addr: String?, postcode: String?, addrcode: String?) -> Unit)? = null,
        invalidAddressZone: ((text: String) -> Unit)? = null,
        resultAction: ((BatchUserData, AddressTableItem, Int) -> Unit)?
    ) {
        // Strip zero-width characters before parsing
        var cText: String = text.replace(Regex("\\u200B"), "")
        cText = cText.replace(Regex("\\u200C"), "")
        cText = cText.replace("\u200D", "")
        // Parsing uses the cleaned text, but the original text is what goes on to
        // performAddressParse, the uploads and invalidAddressZone.
        val map = AddressParser.parse(cText, activity.cacheDir.absolutePath + File.separator + "th.txt")
        // The local result is accepted only with exactly eight characters in addrcode; for example
        // "1011" or a missing code sends the text to the remote resolver first.
        if (TextUtils.isEmpty(map["addrcode"]) || (map["addrcode"]?.length ?: 0) != 8) {
            // Running in the fragment's lifecycleScope means the request is cancelled when the
            // fragment is destroyed.
            fragment.lifecycleScope.launchWhenCreated {
                resolveAddress(cText, { i, message, result ->
                    val addressDic = mapOf(
                        *arrayOf(
                            "tel" to result.phone,
                            "name" to result.name,
                            "cleanaddr" to result.address,
                            "postcode" to result.postal_code,
                            "addrcode" to result.district_code
                        )
                    )
                    // The remote answer replaces the local map only when it meets the same
                    // eight-character rule; otherwise the local fields are used even though they
                    // failed it.
                    if (TextUtils.isEmpty(addressDic["addrcode"]) || (addressDic["addrcode"]?.length ?: 0) != 8) {
                        // addressVerified has to be set before performAddressParse, which reads it
                        // when building the upload.
                        addressVerified = false
                        performAddressParse(
                            activity,
                            fragment,
                            text,
                            map,
                            preAction,
                            errorAction,
                            invalidAddressZone,
                            resultAction
                        )
                    } else {
                        // Marks the upload as based on the remote resolution.
                        addressVerified = true
                        performAddressParse(
                            activity,
                            fragment,
                            text,
                            addressDic,
                            preAction,
                            errorAction,
                            invalidAddressZone,
                            resultAction
                        )
                    }
                }, { _, _, _ ->
                    addressVerified = false
                    activity.let {
                        // A failed or non-success remote call falls back to the local parse.
                        performAddressParse(
                            activity,
                            fragment,
                            text,
                            map,
                            preAction,
                            errorAction,
                            invalidAddressZone,
                            resultAction
                        )
                    }
                })
            }
        } else {
            // A valid local code skips the network, and such results are uploaded as not verified.
            addressVerified = false
            activity.let {
                performAddressParse(
                    activity,
                    fragment,
                    text,
                    map,
                    preAction,
                    errorAction,
                    invalidAddressZone,
                    resultAction
                )
            }
        }
    }

    /**
     * Written just before each performAddressParse call and read inside the coroutines it
     * launches, so it holds the most recent decision.
     */
    private var addressVerified: Boolean = false

    /**
     * Checks the field map in a fixed order (phone, then name, street and a code, then region) and
     * acts on the first problem found; a null activity makes the whole call do nothing.
     */
    private fun performAddressParse(
        activity: Activity?,
        fragment: Fragment,
        text: String,
        map: Map<String, String?>,
        preAction: ((tel: String?, name: String?, clean_addr: String?) -> Unit)? = null,
        errorAction: ((tel: String?, name: String?, clean_addr: String?, postcode: String?, addrcode: String?) -> Unit)? = null,
        invalidAddressZone: ((text: String) -> Unit)? = null,
        resultAction: ((BatchUserData, AddressTableItem, Int) -> Unit)?
    ) {
        activity?.run {
            // preAction runs before validation, even when the fields turn out incomplete, so
            // callers can fill their inputs with whatever was found.
            preAction?.invoke(map["tel"], map["name"], map["cleanaddr"])
            when {
                // A missing phone is checked before anything else, and in that case only the raw
                // text is uploaded.
                TextUtils.isEmpty(map["tel"]) -> {
                    val alert = fragment.requireActivity().alert(
                        getString(R.string.please_fill_in_the_correct_phone_number),
                        getString(R.string.analysisError),
                        {
                            // errorAction runs only when the user presses confirm, not when the
                            // alert is dismissed another way.
                            positiveButton(resources.getString(R.string.confirm), {
                                errorAction?.invoke(map["tel"], map["name"], map["cleanaddr"], map["postcode"], map["addrcode"])
                            })
                        })
                    alert.show()
                    // The upload starts alongside the alert and does not wait for the user.
                    fragment.lifecycleScope.launchWhenCreated {
                        uploadContent(
                            text,
                            false
                        )
                    }
                }
                // Needs name, street and at least one of postcode or addrcode; for example a
                // postcode without addrcode passes this check.
                TextUtils.isEmpty(map["name"]) || TextUtils.isEmpty(map["cleanaddr"]) || (TextUtils.isEmpty(map["postcode"]) && TextUtils.isEmpty(
                    map["addrcode"]
                )) -> {
                    fragment.requireActivity().alert(
                        getString(R.string.please_fill_in_the_full_address_and_postal_codeinput_the_consignee_name_phone_number_and_address_by_three_lines),
                        getString(R.string.analysisError),
                        {
                            positiveButton(resources.getString(R.string.confirm), {
                                errorAction?.invoke(map["tel"], map["name"], map["cleanaddr"], map["postcode"], map["addrcode"])
                            })
                        }).show()

                    // The partial fields are still uploaded with the false flag, absent ones sent
                    // as empty strings.
                    fragment.lifecycleScope.launchWhenStarted {
                        uploadAddress(
                            text,
                            map["name"] ?: "",
                            map["tel"] ?: "",
                            map["cleanaddr"] ?: "",
                            map["postcode"] ?: "",
                            map["addrcode"] ?: "",
                            false,
                            addressVerified
                        )
                    }
                }
                else -> {
                    fragment.lifecycleScope.launchWhenStarted ok@{
                        // Stops when the fragment has no view, since the steps after this show
                        // dialogs over it.
                        if (fragment.view == null) return@ok
                        // The value returned here is handed to queryAddressItem as reportId.
                        val address = uploadAddress(
                            text,
                            map["name"] ?: "",
                            map["tel"] ?: "",
                            map["cleanaddr"] ?: "",
                            map["postcode"] ?: "",
                            map["addrcode"] ?: "",
                            true,
                            addressVerified
                        )
                        val addrcode = map["addrcode"] ?: ""
                        val postcode = map["postcode"] ?: ""
                        val batchUserData = BatchUserData(map["name"] ?: "", map["tel"] ?: "", map["cleanaddr"] ?: "")
                        // A lookup needs a postcode or at least five characters of addrcode; for
                        // example an empty postcode with addrcode "123" reports an invalid zone
                        // without touching the database.
                        if (postcode.isNullOrEmpty() && addrcode.length < 5) {
                            invalidAddressZone?.invoke(text)
                        } else {
                            // The progress dialog is shown here and closed by queryAddressItem
                            // once the query ends.
                            var progress = fragment.requireActivity().indeterminateProgressDialog("", null)
                            // queryAddressItem only builds the block; the query starts when this
                            // launch runs it.
                            fragment.lifecycleScope.launchWhenCreated(
                                queryAddressItem(
                                    progress,
                                    invalidAddressZone,
                                    text,
                                    address,
                                    batchUserData,
                                    resultAction,
                                    fragment,
                                    postcode,
                                    addrcode,
                                    activity
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * dealWithAddressParse for callers that take the parsed name, phone and address one by one, and
     * the region once it is found.
     */
    fun parse(
        activity: Activity,
        fragment: BaseFragment,
        text: String,
        nameAction: ((String?) -> Unit)?,
        phoneAction: ((String?) -> Unit)?,
        addressAction: ((String?) -> Unit)?,
        regionAction: ((AddressTableItem?) -> Unit)?
    ) {
        // Only preAction and resultAction are wired. errorAction and invalidAddressZone stay null,
        // so on those outcomes callers see only the alert or nothing.
        dealWithAddressParse(activity, fragment, text, { tel, name, cleanAddr ->
            nameAction?.invoke(name)
            phoneAction?.invoke(tel)
            addressAction?.invoke(cleanAddr)
        }, resultAction = { _, item, _ -> regionAction?.invoke(item) })
    }

    /**
     * Asks the address service to resolve text; onSuccess gets a code-1 answer, onFail any other
     * answer or a failed request.
     */
    private suspend fun resolveAddress(
        text: String,
        onSuccess: (Int, String?, AddressResolution) -> Unit,
        onFail: (Int, String?, Any?) -> Unit
    ) {
        // A new client is built on every call; the gateway host is used when AppUrlHelper returns
        // one, else the common host.
        val api = CommonHelper.createApi(RetrofitBuilder(5).apply {
            client = NetClientUtils.getHttpClient()
            addConverterFactory(GsonConverterFactory.create())
        }, AppUrlHelper.getHostUrl("getway", true) ?: AppUrlHelper.getCommonHostUrl(), AddressApi::class.java)
        // Any exception from the request is reported as code -1 with no data, and the method
        // returns without calling onSuccess.
        val response = try {
            api.resolveAddress(AddResolutionQuestBody(text)).await()
        } catch (e: Exception) {
            onFail(-1, e.message, null)
            return
        }
        val data = response.data
        // Success needs both code 1 and non-null data; a code-1 answer without data goes to
        // onFail.
        if (response.code == 1 && data != null) onSuccess(response.code, response.message, data)
        else onFail(response.code, response.message, response.data)
    }

    /**
     * Looks the parsed district code (or else the postcode) up in the address table: one match goes
     * to resultAction, several let the user pick one, none is an invalid zone.
     */
    private fun queryAddressItem(
        progressDialog: ProgressDialog,
        invalidAddressZone: ((text: String) -> Unit)?,
        text: String,
        reportId: String?,
        batchUserData: BatchUserData,
        resultAction: ((BatchUserData, AddressTableItem, Int) -> Unit)?,
        fragment: Fragment,
        postcode: String,
        addrcode: String,
        activity: Activity
    ): suspend CoroutineScope.() -> Unit = {
        val items = try {
            // Only the database read runs on the IO dispatcher; the rest of the block runs on the
            // scope's own dispatcher, where the dialogs are shown.
            withContext(Dispatchers.IO) {
                val dao = getFlashAppDatabaseAddress().addressDao()
                // Mirrors the caller's check. An addrcode of five or more characters, such as
                // "10110", queries by district; otherwise the postcode is used, which the caller
                // has ensured is not empty.
                if (addrcode.length >= 5) dao.queryByDistrictCode(addrcode) else dao.queryByPostalCode(postcode)
            }
        } finally {
            // finally closes the dialog even when the query throws; the exception still leaves the
            // block afterwards.
            progressDialog.dismiss()
        }
        when {
            items.isNullOrEmpty() -> invalidAddressZone?.invoke(text)
            // The Int passed to resultAction is 1 both here and after a user choice.
            items.size == 1 -> resultAction?.invoke(batchUserData, items[0], 1)
            else -> activity.selector(activity.getString(R.string.selectRegion), items.map {
                "${it.district_name}\t${it.city_name}\t${it.province_name}\t${it.postal_code}"
            }) { _, index -> resultAction?.invoke(batchUserData, items[index], 1) }
        }
    }

    /**
     * Shows a tip popup just above view, sized to its text.
     */
    fun showCheckReceiverTip(view: UserTabView) {
        val tv = TextView(mContext)
        tv.text = mContext.getString(R.string.check_receiver_info)
        tv.background = mContext.resources.getDrawable(R.drawable.paopao)
        // measure(0, 0) passes unspecified specs, which gives the text's natural size before the
        // view is attached.
        tv.measure(0, 0)
        // showAsDropDown places the popup below the view's bottom edge, so a negative offset lifts
        // it. With view height 120 and tip height 60, yoff is -180, which puts the tip's bottom on
        // the view's top.
        val popupHeight = view.height + tv.measuredHeight
        val popupWidth = tv.measuredWidth
        val popup = PopupWindow(tv, popupWidth, tv.measuredHeight, true)
        // The transparent background, together with isOutsideTouchable, lets a touch outside the
        // popup dismiss it.
        popup.setBackgroundDrawable(ColorDrawable(0))
        popup.isOutsideTouchable = true
        popup.isTouchable = true
        popup.showAsDropDown(view, 0, -popupHeight)
    }
}
