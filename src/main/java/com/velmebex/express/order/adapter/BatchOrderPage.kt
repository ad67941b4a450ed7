/*
 * Binds one batch order entry to its list row: recipient details, striped colours, COD input,
 * remote-area surcharge note, freight, packaging and speed toggles, the insurance panel, a
 * restriction warning and remarks. The user cache is resolved once at construction, then fillData
 * reads user profile flags and the row's BatchCompData on every bind to decide visibility and
 * input rules. Interaction is routed to small listener objects that receive this adapter, the row
 * data and its position. openInsuranceListener and restrictBiz are read during each bind, so they
 * only affect rows bound after they are assigned.
 */
package com.velmebex.express.order.adapter

import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.component.formatCentsInt
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.common.restrict.SndRestrictBiz
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.R
import com.velmebex.express.biz.speed.ServicePromotionData
import com.velmebex.express.configuration.data.BatchCompData
import com.velmebex.express.freight.InsuranceLayout
import com.velmebex.express.order.batch.BatchActionHandler
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.highlightLink
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.utils.ExpressCategory
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.input.ScrollEditText
import com.velmebex.widget.numberinput.CodCharsFilters
import com.velmebex.widget.numberinput.DecimalPointInputFilter
import com.velmebex.widget.speed.FreightTabLayout
import dagger.hilt.EntryPoints

class BatchOrderPage : BaseAdapter(R.layout.batch_contacts_view_layout) {
    /**
     * Resolved once in init from the application's Hilt entry point; the profile lookups in
     * fillData call it again on every bind.
     */
    val userCache: UserCacheService

    /**
     * Public callback slots, null until assigned; the per-row listener objects are given this
     * adapter, so they can reach these fields.
     */
    var codListener: Function1<BatchCompData?, Unit?>? = null
    var feeListener: Function3<Int?, Long?, Int?, Unit?>? = null
    var speedListener: Function1<Int?, Unit?>? = null
    var insureListener: Function2<BatchCompData?, Int?, Unit?>? = null
    var packagingListener: Function2<BatchCompData?, Int?, Unit?>? = null
    var freightListener: Function3<BatchCompData?, Int?, Boolean?, kotlin.Unit?>? = null
    var openInsuranceListener: BatchActionHandler? = null
    var restrictBiz: SndRestrictBiz? = null
    var servicePromotion: ServicePromotionData? = null

    init {
        // The non-null assertion throws if the application instance is not set yet, so the adapter
        // must be created after the application has started.
        val application = ExpressApplication.instance!!
        val appComponent = EntryPoints.get(application, ExpressEntryPointEleven::class.java)

        userCache = appComponent.userCacheService()

    }

    override fun fillData(holder: BaseViewHolder2?, position: Int, batchCompData: Any?) {
        // The cast throws if the list holds any other type, and holder is assumed non-null just
        // below.
        val bean = batchCompData as BatchCompData

        val context = holder!!.itemView.context
        val res = context.resources

        val batchData = bean.batchData
        val group = holder.itemView.findViewById<Group>(R.id._group)
        // A KA user's cod_enabled takes precedence. The common user's register_cod_enabled is used
        // only when there is no KA user, and with neither user the COD group is hidden.
        val showCod = if (userCache.kaUser() != null) {
            userCache.kaUser()?.profile?.cod_enabled == true
        } else {
            userCache.commonUser()?.profile?.register_cod_enabled == true
        }
        group.visibility = if (showCod) View.VISIBLE else View.GONE

        val data = batchData.data
        val addressTableItem = batchData.addressTableItem


        // Even positions get one colour pair and odd positions the other, giving a striped list;
        // positions 0 and 2 share the fffc background and position 1 gets f4ec.
        holder.itemView.findViewById<View>(R.id._parent).setBackgroundColor(res.getColor(if (position % 2 == 0) R.color.color_fffc else R.color.color_f4ec))
        holder.itemView.findViewById<TextView>(R.id._divider).setBackgroundColor(res.getColor(if (position % 2 == 0) R.color.color_ebe4 else R.color.color_d2bc))


        // The label is 1-based and zero-padded to two digits: position 0 shows "NO.01", position
        // 11 shows "NO.12" and position 99 shows "NO.100".
        holder.itemView.findViewById<TextView>(R.id._number_tips).text = "NO." + (position + 1).toString().padStart(2, '0')

        holder.itemView.findViewById<TextView>(R.id.contactsName).text = data.name
        holder.itemView.findViewById<TextView>(R.id.contactsNum).text = data.tel
        // The first line is the cleaned street address; the second joins district, city, province
        // and postal code.
        holder.itemView.findViewById<TextView>(R.id.contactsAddress).text = "${data.cleanaddr} \n ${addressTableItem.district_name} ${addressTableItem.city_name} ${addressTableItem.province_name} ${addressTableItem.postal_code}"
        holder.itemView.findViewById<ImageView>(R.id._del).setOnClickListener(DeleteConfirmListener(context, res, this, bean))


        holder.itemView.findViewById<View>(R.id.about_cod).setDebouncedClickListener(AboutCodListener(this, bean, position))

        val remoteDistrictFee = holder.itemView.findViewById<TextView>(R.id.remoteDistrictFee)
        // Category 1 shows the note only when upcountry_charge is true and the amount is positive,
        // otherwise it hides it. Category 2 always shows the travel-area text with its link. With
        // no upcountry data the note is hidden.
        if (bean.upcountryData != null) {
            remoteDistrictFee.visibility = View.VISIBLE
            val upcountryData = bean.upcountryData
            when (upcountryData!!.region_surcharge_category) {
                // [1, 远程区域费用组件]
                1 -> {
                    val enable = bean.upcountryData?.upcountry_charge ?: false
                    if (enable) {
                        val amount = bean.upcountryData?.upcountry_amount ?: 0
                        if (amount > 0) {
                            remoteDistrictFee.visibility = View.VISIBLE
                            val upcontryTip = res.getString(R.string.upcountry_tip)
                            // The amount is held in cents and formatted by formatCentsInt before
                            // being appended to the tip text; the upcountry string is the part
                            // turned into a link.
                            val content = upcontryTip + amount.formatCentsInt()
                            val link = res.getString(R.string.upcountry)
                            remoteDistrictFee.highlightLink(content, link, UpcountryListener(context))
                        } else {
                            remoteDistrictFee.visibility = View.GONE
                        }
                    } else {
                        remoteDistrictFee.visibility = View.GONE
                    }
                }
                 2 -> {
                     remoteDistrictFee.visibility = View.VISIBLE
                     val content = res.getString(R.string.include_travel_area_fee)
                     val link = res.getString(R.string.travel_area)
                     remoteDistrictFee.highlightLink(content, link, TravelAreaListener(context))
                }
                else -> {
                }
            }
        } else {
            remoteDistrictFee.visibility = View.GONE
        }


        val freightLayout = holder.itemView.findViewById<FreightTabLayout>(R.id._freight_layout)
        // A null insurance flag counts as unchecked, both here and for packaging below.
        freightLayout.check =  (data.freight_insure_enabled ?: false)
        freightLayout.setOnCheckedListener(FreightCheckedListener(this, bean, position))

        val packagingLayout = holder.itemView.findViewById<FreightTabLayout>(R.id.packaging_insurance_layout)
        packagingLayout.check =  (data.opd_insure_enabled ?: false)
        packagingLayout.setOnCheckedListener(PackagingCheckedListener(this, bean, position))
        packagingLayout.highlightFullText(packagingLayout.mTvInfoThree, PackagingTipListener(context))

        // The handler is forwarded to the insurance panel only when one has been set.
        if (openInsuranceListener != null) {
            holder.itemView.findViewById<InsuranceLayout>(R.id._insurance_layout).setOpenInsuranceListener(openInsuranceListener!!)
        }

        holder.itemView.findViewById<InsuranceLayout>(R.id._insurance_layout).setOnChangeListener(InsuranceChangeListener(data, holder, this, bean))

        freightLayout.highlightFullText(freightLayout.mTvInfoThree, FreightTipListener(context))
        freightLayout.check =  (data.freight_insure_enabled ?: false)

        // The field's tag holds the row position so its listeners can tell which row it belongs
        // to.
        val codInput = holder.itemView.findViewById<ClearImageEditText>(R.id.codInput).apply {
            setOnEditorActionListener(HideKeyboardOnEditorActionListener(this, context))
            tag = position
            onFocusChangeListener = CodFocusListener(context, this@BatchOrderPage, this, res, holder)
            // This uses the same KA-first precedence as the COD visibility check, but reads
            // support_two_decimal_cod_enabled.
            val enable = if (userCache.kaUser() != null) {
                userCache.kaUser()?.profile?.support_two_decimal_cod_enabled == true
            } else {
                userCache.commonUser()?.profile?.support_two_decimal_cod_enabled == true

            }
            if (enable) {
                // Assigning filters replaces the whole filter array, so anything attached to this
                // field's filters before this line would be dropped; the COD character filter is
                // attached afterwards.
                filters = arrayOf<InputFilter>(DecimalPointInputFilter())
            } else {
                inputType = InputType.TYPE_CLASS_NUMBER
            }
            CodCharsFilters.attachCodCharsFilter(this)
            // The amount watcher is attached before the stored COD text is filled in on the next
            // line.
            addTextChangedListener(CodAmountWatcher(this, position, holder, context, res, data, this@BatchOrderPage))
            CodCharsFilters.setDigitsOnlyText(this, data.cod)
        }



        // The about-COD block appears only when a COD value exists and shows the first item's
        // name. With an empty or missing item list, the text is set to null.
        if (!TextUtils.isEmpty(data.cod)) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.about_cod).visibility = View.VISIBLE
            val info = holder.itemView.findViewById<TextView>(R.id.about_content)
            val itemInfoList = data.order_item_info_list
            info.text = itemInfoList?.firstOrNull()?.item_name
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.about_cod).visibility = View.GONE
        }
        // The panel is filled from the stored amounts only for insured orders.
        if (data.insured) {
            holder.itemView.findViewById<InsuranceLayout>(R.id._insurance_layout).updateInsurance(data.insure_amount, data.insure_declare_value, data.other_article_desc)
        }

        val speedLayout = holder.itemView.findViewById<FreightTabLayout>(R.id.v_batch_contacts_view_layout_speed).apply {
            highlightFullText(mTvInfoThree, SpeedTipListener(context))
        }


        // Without SLA data the order falls back to the COMMON express category and the arrival and
        // cut-off lines are hidden. The final check state is still taken from speedIsChecked
        // further down, after the listener is attached.
        if (bean.speedSlaInfoData == null) {
            speedLayout.check = false
            bean.expressCategory = ExpressCategory.COMMON.value

            speedLayout.mTvInfoOne.visibility = View.GONE
            speedLayout.mTvInfoTwo.visibility = View.GONE
        } else {

            // The predicted-arrival and cut-off texts are inserted into format strings; a null SLA
            // field is formatted as "null".
            speedLayout.mTvInfoOne.text = String.format(res.getString(R.string.speed_predict_arrive_date_fmt), bean.speedSlaInfoData?.theoreticalFinishedAtText)
            speedLayout.mTvInfoTwo.text = String.format(res.getString(R.string.speed_priority_transport), bean.speedSlaInfoData?.speedCutTimeText)

            speedLayout.mTvInfoOne.visibility = View.VISIBLE
            speedLayout.mTvInfoTwo.visibility = View.VISIBLE
        }
        speedLayout.setOnCheckedListener(SpeedCheckedListener(bean, context, speedLayout, this, batchData, position))
        speedLayout.check = bean.speedIsChecked

        // The warning shows only when the restriction switch is on and getRuleMessage returns
        // non-null text. The recipient's postal_code and district_code are passed as the lookup
        // keys.
        if (restrictBiz?.checkRestrictSwitch() == true) {
            val recvAddr = addressTableItem.postal_code
            val recvZipCode = addressTableItem.district_code

            val tips = restrictBiz?.getRuleMessage(recvAddr, recvZipCode)
            if (tips != null) {
                holder.itemView.findViewById<TextView>(R.id.tvBatchHintForOverWeight).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvBatchHintForOverWeight).text = tips
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvBatchHintForOverWeight).visibility = View.GONE
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvBatchHintForOverWeight).visibility = View.GONE
        }


        val remarksinInput = holder.itemView.findViewById<ScrollEditText>(R.id._remarks_input)
        val textview:TextView = holder.itemView.findViewById(R.id._remarks_input_num)
        // Both the counter and the input carry the row position in their tags. The stored remark
        // is set before the watcher is added on this bind.
        textview.tag = position
        remarksinInput.tag = position
        remarksinInput.setText(data.remark)
        remarksinInput.addTextChangedListener(RemarkWatcher(remarksinInput,position,data,textview))


        // This is a one-shot step for a pending promotion-dialog click on an insured order. Both
        // flags are cleared first so the next bind does not repeat it, then callOnClick runs the
        // insurance panel's click listener.
        if (bean.isPromotionDialogClick && batchData.data.insured) {
            bean.isPromotionDialogClick = false
            batchData.data.insured = false
            val insureLayout = holder.itemView.findViewById<InsuranceLayout>(R.id._insurance_layout)
            insureLayout.callOnClick()
        }
    }

}
