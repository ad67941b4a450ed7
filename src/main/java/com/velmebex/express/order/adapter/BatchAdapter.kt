/*
 * Binds each batch order entry in a list to a contact card showing recipient, address, surcharge
 * hints, insurance and speed toggles, a COD amount input and a remark input. User edits are
 * written straight back into the bound entry's data (cod, remark, insurance fields,
 * expressCategory, speedIsChecked). Actions that need the host, such as delete, insurance toggles,
 * COD item type and speed SLA lookup, go out through nullable callbacks that the setter methods
 * install. Profile flags from the injected UserCacheService decide COD visibility, decimal input
 * and the COD activation redirect. Recycled inputs keep the bound position in their plain tag and
 * their current text watcher under their own id, so an earlier binding's watcher is removed or its
 * writes are skipped.
 */
package com.velmebex.express.order.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.velmebex.express.adapter.BaseAdapter
import com.velmebex.express.adapter.BaseViewHolder
import com.velmebex.common.restrict.BaseRestrictBiz
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.biz.speed.ServicePromotionData
import com.velmebex.express.cod.CodConfig
import com.velmebex.express.configuration.data.BatchCompData
import com.velmebex.express.core.BaseURL
import com.velmebex.express.freight.FreightErrorCallback
import com.velmebex.express.freight.FreightSelectCallback
import com.velmebex.express.freight.InsuranceLayout
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.getParentSupportActivity
import com.velmebex.express.utils.startWebActivity
import com.velmebex.express.utils.startWebActivityForResult
import com.velmebex.express.utils.addClickSpannable
import com.velmebex.utils.clickWithTrigger
import com.velmebex.express.utils.isGreaterThan
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.utils.ExpressCategory
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.input.ScrollEditText
import app.ui.watcher.SimpleTextWatcher
import com.velmebex.widget.numberinput.DecimalDigitsInputFilter
import com.velmebex.widget.speed.FreightTabLayout
import dagger.hilt.android.EntryPointAccessors
import me.yokeyword.fragmentation.SupportHelper
import com.velmebex.enterpriseuser.utils.getMoneyText
import org.jetbrains.anko.alert
import com.velmebex.widget.toast.userToast
/**
 * Every row inflates batch_contacts_view_layout, and the public mRestrictBiz and
 * mServicePromotionData are read during binding or on COD focus loss, not copied, so changes to
 * them are seen at the next bind or event.
 */
class BatchAdapter : BaseAdapter<BatchCompData>(R.layout.batch_contacts_view_layout) {

    /**
     * Resolved once per adapter through a Hilt entry point on the application instance. It is
     * queried again on every bind and on every COD focus or text event, so profile changes take
     * effect at the next event.
     */
    val userCacheService: UserCacheService = EntryPointAccessors.fromApplication(
        ExpressApplication.instance(),
        UserCacheEntryPoint::class.java
    ).userCacheService()

    private var deleteCallback: ((BatchCompData) -> Unit)? = null
    private var freightCheckedCallback: ((Boolean, BatchCompData, Int) -> Unit)? = null
    private var packagingInsuranceCheckedCallback: ((Boolean, BatchCompData, Int) -> Unit)? = null
    /**
     * Unlike the other callbacks, which are read when their event fires, this one is attached to
     * the insurance layout only during fillData. Rows bound before it is set get no open listener
     * until they are bound again.
     */
    private var openInsuranceCallback: FreightSelectCallback? = null
    private var insuranceChangeCallback: ((BatchCompData) -> Unit)? = null
    private var requestSpeedSlaInfoCallback: ((String, Int) -> Unit)? = null
    private var codItemTypeCallback: ((BatchCompData, Int) -> Unit)? = null
    /**
     * A null value hides the over-weight restriction hint on every row.
     */
    var mRestrictBiz: BaseRestrictBiz? = null
    /**
     * Read when the COD field loses focus to decide whether to offer declared-value insurance.
     */
    var mServicePromotionData: ServicePromotionData? = null
    /**
     * Runs on every bind. Each bind replaces a recycled view's text watchers, and each state write
     * below still checks the view's tag.
     */
    override fun fillData(holder: BaseViewHolder, position: Int, batchCompData: BatchCompData) {
        val context = holder.itemView.context
        val resource = context.resources
        val batchData = batchCompData.batchData
        val group = holder.itemView.findViewById<Group>(R.id._group)
        // The COD group is shown only when isCodEnabled reports true for the cached user.
        group.visibility = if (isCodEnabled()) View.VISIBLE else View.GONE

        val bmData = batchData.data
        val addressLibData = batchData.addressTableItem
        // Rows alternate colours: position 0 uses color_fffc with divider color_ebe4, and position
        // 1 uses color_f4ec with divider color_d2bc.
        val bg = if (position % 2 == 0) R.color.color_fffc else R.color.color_f4ec
        val bg1 = if (position % 2 == 0) R.color.color_ebe4 else R.color.color_d2bc
        holder.itemView.findViewById<View>(R.id._parent).setBackgroundColor(resource.getColor(bg))
        holder.itemView.findViewById<TextView>(R.id._divider).setBackgroundColor(resource.getColor(bg1))
        // The number is one-based and padded to at least two digits: position 0 gives "NO.01",
        // position 11 gives "NO.12", and position 99 gives "NO.100" because padStart never
        // truncates.
        holder.itemView.findViewById<TextView>(R.id._number_tips).text = "NO.${(position + 1).toString().padStart(2, '0')}"
        holder.itemView.findViewById<TextView>(R.id.contactsName).text = bmData.name
        holder.itemView.findViewById<TextView>(R.id.contactsNum).text = bmData.tel

        // First line is the cleaned street address, and the second is district, city, province and
        // postal code from the address table item.
        holder.itemView.findViewById<TextView>(R.id.contactsAddress).text = buildString {
            append("${bmData.cleanaddr} \n ")
            append("${addressLibData.district_name} ")
            append("${addressLibData.city_name} ")
            append("${addressLibData.province_name} ")
            append("${addressLibData.postal_code}")
        }
        holder.itemView.findViewById<ImageView>(R.id._del).setOnClickListener {
            // The entry is handed to deleteCallback only after the user confirms. The adapter does
            // not remove the item itself; the host must do that.
            context.alert(resource.getString(R.string.hintDelete), "") {
                positiveButton(resource.getString(R.string.confirm)) {
                    deleteCallback?.invoke(batchCompData)
                }
                negativeButton(resource.getString(R.string.cancel)) {}
            }.show()
        }

        // Hands the entry and its position to the host to choose the COD item type.
        holder.itemView.findViewById<ConstraintLayout>(R.id.about_cod).clickWithTrigger {
            codItemTypeCallback?.invoke(batchCompData, position)
        }

        // With no upcountryData the hint is hidden. Category 1 shows an amount-based tip only when
        // upcountry_charge is true and upcountry_amount is above zero, so an amount of 0 hides it.
        // Category 2 always shows the travel-area text, and any other category hides it.
        holder.itemView.findViewById<TextView>(R.id.remoteDistrictFee).run {
            batchCompData.upcountryData?.let {
                visibility = View.VISIBLE
                when (it.region_surcharge_category) {
                    1 -> {
                        // Elvis binds tighter than ==, so a null upcountry_charge counts as false
                        // here.
                        if (batchCompData.upcountryData?.upcountry_charge ?: false == true &&
                            (batchCompData.upcountryData?.upcountry_amount ?: 0) > 0
                        ) {
                            visibility = View.VISIBLE
                            val text = resource.getString(R.string.upcountry_tip) + getMoneyText(batchCompData.upcountryData?.upcountry_amount ?: 0)
                            val hotKeyString = resource.getString(R.string.upcountry)
                            // Only the hotKeyString part of the text becomes a link opening the
                            // remote-area page.
                            addClickSpannable(text, hotKeyString) {
                                context?.let { ctx -> ctx.startWebActivity(BaseURL.remoteAreaUrl(0)) }
                            }
                        } else {
                            visibility = View.GONE
                        }
                    }
                    2 -> {
                        visibility = View.VISIBLE
                        val text = resource.getString(R.string.include_travel_area_fee)
                        val hotKeyString = resource.getString(R.string.travel_area)
                        addClickSpannable(text, hotKeyString) {
                            context?.let { ctx -> ctx.startWebActivity(BaseURL.remoteAreaUrl(2)) }
                        }
                    }
                    else -> { visibility = View.GONE }
                }
            } ?: run {
                visibility = View.GONE
            }
        }

        holder.itemView.findViewById<FreightTabLayout>(R.id._freight_layout).run {
            // A null flag shows as unchecked. The listener only reports the new state, entry and
            // position to the host; the adapter does not update freight_insure_enabled itself.
            setCheck(bmData.freight_insure_enabled ?: false)
            setOnCheckedListener {
                freightCheckedCallback?.invoke(it, batchCompData, position)
            }
        }

        holder.itemView.findViewById<FreightTabLayout>(R.id.packaging_insurance_layout).run {
            // Same pattern as freight insurance, driven by opd_insure_enabled and reported through
            // packagingInsuranceCheckedCallback.
            setCheck(bmData.opd_insure_enabled ?: false)
            setOnCheckedListener {
                packagingInsuranceCheckedCallback?.invoke(it, batchCompData, position)
            }
            // The whole third info line becomes a link to the packaging insurance page.
            highlightFullText(mTvInfoThree) {
                context?.let { ctx -> ctx.startWebActivity(BaseURL.optInsureUrl()) }
            }
        }

        openInsuranceCallback?.let { cb ->
            holder.itemView.findViewById<InsuranceLayout>(R.id._insurance_layout)
                .setOpenInsuranceListener(cb)
        }

        holder.itemView.findViewById<InsuranceLayout>(R.id._insurance_layout)
            .setOnChangeListener(object : FreightErrorCallback {
                // Used as the change notification: the chosen values go straight into bmData.
                // insured becomes true only for a non-null, non-zero compensation, so a
                // compensation of 0 or null sets insured false with declare value 0. The layout is
                // then refreshed and the host told.
                override fun onError(amount: Int?, compensation: Int?, content: String?) {
                    bmData.insured = compensation != null && compensation != 0
                    bmData.insure_declare_value = compensation ?: 0
                    bmData.insure_amount = amount
                    bmData.other_article_desc = content
                    holder.itemView.findViewById<InsuranceLayout>(R.id._insurance_layout)
                        .updateInsurance(bmData.insure_amount, bmData.insure_declare_value, bmData.other_article_desc)
                    insuranceChangeCallback?.invoke(batchCompData)
                }
            })
        // Second setup of the freight layout: adds its agreement link and applies the stored check
        // state again.
        holder.itemView.findViewById<FreightTabLayout>(R.id._freight_layout).run {
            highlightFullText(mTvInfoThree) {
                context?.let { ctx -> ctx.startWebActivity(BaseURL.freightAgreementUrl()) }
            }
            setCheck(bmData.freight_insure_enabled ?: false)
        }

        val codView = holder.itemView.findViewById<ClearImageEditText>(R.id.codInput)
        // On Done, turning focusability off takes focus from the field, which runs the focus-loss
        // checks below. Turning touch-mode focus back on lets a later tap focus it again.
        // Returning false leaves default IME handling in place.
        codView.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                codView.isFocusable = false
                codView.isFocusableInTouchMode = true
                context.getParentSupportActivity()?.window?.decorView?.let { v -> SupportHelper.hideSoftInput(v) }
            }
            false
        }
        // The tag records which row this recycled input was last bound to. Each bind replaces the
        // previous text watcher, which compares its own position against this tag before writing.
        codView.tag = position
        // Focus loss acts only while the activity's top fragment is visible. The COD activation
        // redirect is checked first and, if taken, returns before the insurance prompt.
        codView.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val activity = context.getParentSupportActivity()
                if (activity?.topFragment?.isSupportVisible == true) {
                    val commonUserData = userCacheService.commonUser()
                    // Users without COD enabled are sent to the COD activation page
                    if (commonUserData != null && (commonUserData.profile?.cod_enabled == null || commonUserData.profile?.cod_enabled == false)) {
                        // Non-zero means at least one hundredth after truncation: "0.004" gives 0
                        // and is ignored, while "0.01" gives 1 and opens the COD activation page
                        // for a result.
                        if (!codView.text?.trim().isNullOrEmpty() && (codView.text.toString().toDouble() * 100).toInt() != 0) {
                            context.startWebActivityForResult(80, FlashWebActivity.WEB_PARAM_URL to ApiUrlProvider.fetchCallUrl(false, "user_ui") + "start-cod", FlashWebActivity.WEB_PARAM_TITLETEXT to "")
                            return@OnFocusChangeListener
                        }
                    }

                    // The threshold comes from the first factor of the first declare_insure
                    // strategy with factors, regardless of which strategy is enabled, and falls
                    // back to 500. With that default, a COD of "600" prompts while "" counts as 0
                    // and does not.
                    val buyInsurance =
                        mServicePromotionData?.strategy_list?.filter { it.strategy_name == "declare_insure" }
                    if (buyInsurance?.any { it.strategy_enabled } == true) {
                        val freightMin = buyInsurance?.filter {
                            !it.factor_list.isNullOrEmpty()
                        }?.takeIf {
                            it.isNotEmpty()
                        }?.get(0)?.factor_list?.get(0)?.factor ?: 500f


                        if ((codView.text.toString().ifEmpty { "0" }).toDouble() >= freightMin) {
                            // The dialog message is the first content message of that same factor,
                            // or empty. Buy acts as a tap on the insurance layout.
                            context.alert {
                                val content = buyInsurance?.filter {
                                    !it.factor_list.isNullOrEmpty()
                                }?.takeIf {
                                    it.isNotEmpty()
                                }?.get(0)?.factor_list?.get(0)?.content_list?.takeIf { it.isNotEmpty() }?.get(0)?.message ?: ""
                                message = content
                                negativeButton(R.string.cancel) {
                                    it.dismiss()
                                }
                                positiveButton(resource.getString(R.string.buy)) {
                                    holder.itemView.findViewById<InsuranceLayout>(R.id._insurance_layout)
                                        .callOnClick()
                                    it.dismiss()
                                }
                            }.show()
                        }
                    }
                }
            }
        }

        // Two-decimal users get a decimal filter limited to two places, and others get
        // integer-only input.
        if (isTwoDecimalCodEnabled()) {
            codView.filters = arrayOf(DecimalDigitsInputFilter(2))
        } else {
            codView.inputType = InputType.TYPE_CLASS_NUMBER
        }
        (codView.getTag(R.id.codInput) as? SimpleTextWatcher)?.let { codView.removeTextChangedListener(it) }
        val codWatcher = object : SimpleTextWatcher() {
            @SuppressLint("StringFormatInvalid")
            override fun afterTextChanged(s: Editable?) {
                // Writes happen only for the current binding and while the field has focus, so the
                // setText used while binding never writes back into bmData.
                if (codView.tag == position && codView.hasFocus()) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.about_cod).visibility = if (TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
                    val codMax = CodConfig().getCodMax()
                    // Values above the limit are clamped: with a max of 50000, typing 60000 shows
                    // the toast and sets 50000. That setText runs this watcher again, but the
                    // value is no longer greater, so it does not loop.
                    if (!TextUtils.isEmpty(s.toString()) && isGreaterThan(s.toString(), codMax.toString())) {
                        context.userToast(String.format(resource.getString(R.string.cod_tips), codMax, "฿"))
                        codView.setText(codMax.toString())
                        codView.setSelection(codView.text?.length ?: 0)
                    }
                    // Stores the text after any clamping, as shown in the field.
                    bmData.cod = codView.text.toString()
                    val commonUserData = userCacheService.commonUser()
                    if (commonUserData != null && (commonUserData.profile?.cod_enabled == null || commonUserData.profile?.cod_enabled == false)) {
                        // Clearing focus triggers the focus-loss listener, which sends a user
                        // without COD to the activation page.
                        if (!codView.text?.trim().isNullOrEmpty() && (codView.text.toString().toDouble() * 100).toInt() != 0) {
                            codView.clearFocus()
                        }
                    }
                }
            }
        }
        codView.addTextChangedListener(codWatcher)
        codView.setTag(R.id.codInput, codWatcher)

        // Restores the stored amount; the watcher ignores this write unless the field is focused.
        holder.itemView.findViewById<ClearImageEditText>(R.id.codInput).setText(bmData.cod.toString())
        if (TextUtils.isEmpty(bmData.cod)) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.about_cod).visibility = View.GONE
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.about_cod).visibility = View.VISIBLE
            // With a COD amount present, the info line names the first order item.
            holder.itemView.findViewById<TextView>(R.id.about_content).text = bmData.order_item_info_list?.get(0)?.item_name
        }
        if (bmData.insured) {
            holder.itemView.findViewById<InsuranceLayout>(R.id._insurance_layout)
                .updateInsurance(bmData.insure_amount, bmData.insure_declare_value, bmData.other_article_desc)
        }
        holder.itemView.findViewById<FreightTabLayout>(R.id.v_batch_contacts_view_layout_speed).apply {
            highlightFullText(mTvInfoThree) {
                context?.let { ctx ->
                    ctx.startWebActivity(
                        BaseURL.speedAgreementUrl()
                    )
                }
            }
            // With no SLA data the row falls back to COMMON and hides both info lines. The visible
            // check state is still set at the end from speedIsChecked.
            val speedSLAInfoAreaData = batchCompData.speedSlaInfoData
            if (speedSLAInfoAreaData == null) {
                setCheck(false)
                batchCompData.expressCategory = ExpressCategory.COMMON.value
                mTvInfoOne.visibility = View.GONE
                mTvInfoTwo.visibility = View.GONE
            } else {
                mTvInfoOne.text = String.format(
                    resource.getString(R.string.speed_predict_arrive_date_fmt),
                    speedSLAInfoAreaData.theoreticalFinishedAtText
                )
                mTvInfoTwo.text = String.format(
                    resource.getString(R.string.speed_priority_transport),
                    speedSLAInfoAreaData.speedCutTimeText
                )

                mTvInfoOne.visibility = View.VISIBLE
                mTvInfoTwo.visibility = View.VISIBLE
            }
            setOnCheckedListener {
                // Checking speed with speedErrorMsg set shows the message and reverts to COMMON.
                // With no SLA data yet, the host is asked to fetch it for this postal code and
                // position, and the entry's state is left unchanged. Otherwise the entry becomes
                // SPEED.
                if (it) {
                    batchCompData.speedErrorMsg?.apply {
                        context.userToast(this)
                        setCheck(false)
                        batchCompData.expressCategory = ExpressCategory.COMMON.value
                        batchCompData.speedIsChecked = false
                        return@setOnCheckedListener
                    }
                    if (batchCompData.speedSlaInfoData == null) {
                        requestSpeedSlaInfoCallback?.invoke(
                            batchData.addressTableItem.postal_code, position
                        )
                    } else {
                        batchCompData.expressCategory = ExpressCategory.SPEED.value
                        batchCompData.speedIsChecked = true
                    }
                } else {
                    batchCompData.speedIsChecked = false
                    batchCompData.expressCategory = ExpressCategory.COMMON.value
                }
            }
        }.setCheck(batchCompData.speedIsChecked)

        // The over-weight hint is shown only when a restriction object is set, its switch is on,
        // and it has a rule message for this postal and district code.
        mRestrictBiz?.run {
            if (checkRestrictSwitch()) {
                val content = getRuleMessage(addressLibData.postal_code, addressLibData.district_code)
                if (content != null) {
                    holder.itemView.findViewById<TextView>(R.id.tvBatchHintForOverWeight).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tvBatchHintForOverWeight).text =
                        content
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvBatchHintForOverWeight).visibility =
                        View.GONE
                }
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvBatchHintForOverWeight).visibility =
                    View.GONE
            }
        } ?: run {
            holder.itemView.findViewById<TextView>(R.id.tvBatchHintForOverWeight).visibility =
                View.GONE
        }

        val editInput = holder.itemView.findViewById<ScrollEditText>(R.id._remarks_input)
        val editNum = holder.itemView.findViewById<TextView>(R.id._remarks_input_num)
        // Both tags are set before setText, so a watcher still attached from an earlier binding
        // sees a different position and skips writing.
        editNum.tag = position
        editInput.tag = position
        editInput.setText(bmData.remark)
        // The counter counts untrimmed text while the stored remark is trimmed: "ab " stores "ab"
        // but shows "3/300".
        editNum.text = "${editInput.text?.length ?: 0}/300"
        (editInput.getTag(R.id._remarks_input) as? SimpleTextWatcher)?.let { editInput.removeTextChangedListener(it) }
        val remarkWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(et: Editable?) {
                // The watcher of an earlier binding of this recycled view is removed above.
                if (editInput.tag == position) {
                    bmData.remark = et.toString().trim()
                    val num = et.toString().length
                    if (editNum.tag == position) {
                        editNum.text = "$num/300"
                    }
                }
            }
        }
        editInput.addTextChangedListener(remarkWatcher)
        editInput.setTag(R.id._remarks_input, remarkWatcher)
        // One-time action: when the promotion dialog flag is set on an insured entry, both flags
        // are cleared and the insurance layout is clicked to reopen its editor. Clearing the flag
        // stops a repeat on the next bind.
        if (batchCompData.isPromotionDialogClick && batchData.data.insured) {
            batchCompData.isPromotionDialogClick = false
            batchData.data.insured = false
            holder.itemView.findViewById<InsuranceLayout>(R.id._insurance_layout).callOnClick()
        }
    }

    /**
     * A cached KA user takes precedence and uses cod_enabled. Otherwise the common user's
     * register_cod_enabled is used, and false when neither is cached.
     */
    private fun isCodEnabled(): Boolean {
        return if (userCacheService.kaUser() != null) {
            userCacheService.kaUser()?.profile?.cod_enabled ?: false
        } else {
            userCacheService.commonUser()?.profile?.register_cod_enabled ?: false
        }
    }

    /**
     * Same user priority as isCodEnabled, using support_two_decimal_cod_enabled for either user
     * type.
     */
    private fun isTwoDecimalCodEnabled(): Boolean {
        return if (userCacheService.kaUser() != null) {
            userCacheService.kaUser()?.profile?.support_two_decimal_cod_enabled ?: false
        } else {
            userCacheService.commonUser()?.profile?.support_two_decimal_cod_enabled ?: false
        }
    }

    /**
     * Replaces any earlier callback. It is read only when a delete is confirmed, so it can be set
     * after rows are bound.
     */
    fun setDeleteCallback(block: (BatchCompData) -> Unit) {
        deleteCallback = block
    }

    fun freightCheckedCallback(block: (Boolean, BatchCompData, Int) -> Unit) {
        freightCheckedCallback = block
    }

    fun packagingInsuranceCheckedCallback(block: (Boolean, BatchCompData, Int) -> Unit) {
        packagingInsuranceCheckedCallback = block
    }

    /**
     * Must be set before rows are bound, since fillData is the only place it is attached.
     */
    fun openInsuranceCallback(block: FreightSelectCallback) {
        openInsuranceCallback = block
    }

    fun insuranceChangeCallback(block: (BatchCompData) -> Unit) {
        insuranceChangeCallback = block
    }

    /**
     * Receives the postal code and row position when speed is checked without SLA data.
     */
    fun requestSpeedSlaInfoCallback(block: (String, Int) -> Unit) {
        requestSpeedSlaInfoCallback = block
    }

    fun setCodItemTypeCallback(block: (BatchCompData, Int) -> Unit) {
        codItemTypeCallback = block
    }


}
