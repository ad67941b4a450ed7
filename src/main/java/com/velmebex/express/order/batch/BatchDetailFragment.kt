/*
 * Lets the user edit one recipient entry of a batch order and returns the edited entry to the host
 * activity. The BatchCompData passed in the arguments is unpacked into the form in onViewPrepared.
 * It is then changed in place by input listeners and by results from other screens in
 * onActivityResult, and finishWithResult copies the inputs into it once more before returning it
 * as an activity result. The speed delivery toggle depends on requestSlaInfo, whose response comes
 * back through the SpeedViewModel observer and sets the express category on that same object. The
 * cached user, common or KA, decides the COD input rules and which insurance screen is opened.
 */
package com.velmebex.express.order.batch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.velmebex.express.databinding.BatchDetailBinding
import com.velmebex.common.restrict.RestrictData
import com.velmebex.common.restrict.SndRestrictBiz
import com.velmebex.common.speed.SpeedViewModel
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaBody
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaData
import com.velmebex.express.configuration.data.BatchCompData
import com.velmebex.express.freight.InsuranceLayout
import com.velmebex.core.netx.SingleResult
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.order.AddInsuranceFragment
import com.velmebex.express.placeorder.CodItems
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.utils.ExpressCategory
import com.velmebex.widget.input.ScrollEditText
import com.velmebex.widget.numberinput.prependCodCharsFilter
import com.velmebex.widget.numberinput.setDigitsOnlyText
import com.velmebex.widget.numberinput.DecimalPointInputFilter
import com.velmebex.widget.speed.FreightTabLayout
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.imaging.ViewFinder as ViewBindingUtils
import com.velmebex.split.ThViewVisibilitySwitch
import navigation.ActivityNavigator
import javax.inject.Inject

/**
 * getLayoutView must run before onViewPrepared, because every later view access goes through the
 * lateinit binding that it assigns.
 */
@AndroidEntryPoint
class BatchDetailFragment : HiltBatchDetailFragmentBase() {

    /**
     * The entry being edited. It is mutated in place throughout the screen and finally put into
     * the result intent, so the caller receives these changes rather than a copy.
     */
    var batchCompData: BatchCompData? = null
    private val restrictBiz = SndRestrictBiz()
    /**
     * Read from the entry's data in onViewPrepared and written back in finishWithResult, where
     * null becomes an empty string.
     */
    private var requestId: String? = ""
    private var addrCoreId: Int? = null
    /**
     * Set to 1 in onResume and 0 in onPause. The SLA observer only applies a successful result
     * while this is 1.
     */
    var resumed: Int = 1
    /**
     * The province, city and district codes and srcPostalCode come from the "key_src_*" arguments
     * and stay fixed. postalCode belongs to the selected destination address and changes when a
     * new address is picked.
     */
    private var provinceCode: String? = null
    private var cityCode: String? = null
    private var districtCode: String? = null
    private var srcPostalCode: String? = null
    private var postalCode: String? = null
    private var speedSlaInfoData: SpeedSLAInfoAreaData? = null

    lateinit var binding: BatchDetailBinding

    @Inject
    lateinit var userCacheService: UserCacheService

    @Inject
    lateinit var visibilitySwitch: ThViewVisibilitySwitch

    /**
     * Fragment-scoped, so the slaInfoAreaResult observed in onViewPrepared belongs to this
     * fragment's instance.
     */
    private val viewModel: SpeedViewModel by viewModels()

    /**
     * Inflates the layout and checks the required child views one by one. Before each lookup
     * missingId is set to the id being looked for, so the first lookup that fails exits the run
     * block and the exception names that id. The binding is assigned only when every lookup
     * succeeds.
     */
    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.batch_detail, null, false)
        var missingId = R.id.about_cod
        run {
            val aboutCod = (ViewBindingUtils.findChildViewById(R.id.about_cod, view) as ConstraintLayout?) ?: return@run
            missingId = R.id.about_content
            val aboutContent = (ViewBindingUtils.findChildViewById(R.id.about_content, view) as TextView?) ?: return@run
            missingId = R.id.about_item_type_detail
            (ViewBindingUtils.findChildViewById(R.id.about_item_type_detail, view) as TextView?) ?: return@run
            missingId = R.id.about_policy_require_tips
            (ViewBindingUtils.findChildViewById(R.id.about_policy_require_tips, view) as TextView?) ?: return@run
            missingId = R.id.addressInput
            val addressInput = (ViewBindingUtils.findChildViewById(R.id.addressInput, view) as AppCompatEditText?) ?: return@run
            missingId = R.id.addressZoneSelector
            val addressZoneSelector = (ViewBindingUtils.findChildViewById(R.id.addressZoneSelector, view) as UserTabView?) ?: return@run
            missingId = R.id.batch_out
            val batchOutView = (ViewBindingUtils.findChildViewById(R.id.batch_out, view) as View?) ?: return@run
            missingId = R.id.cod
            val cod = (ViewBindingUtils.findChildViewById(R.id.cod, view) as AppCompatEditText?) ?: return@run
            missingId = R.id.confirm
            val confirm = (ViewBindingUtils.findChildViewById(R.id.confirm, view) as Button?) ?: return@run
            missingId = R.id.freight_layout
            val freightLayout = (ViewBindingUtils.findChildViewById(R.id.freight_layout, view) as FreightTabLayout?) ?: return@run
            missingId = R.id.insurance_layout
            val insuranceLayout = (ViewBindingUtils.findChildViewById(R.id.insurance_layout, view) as InsuranceLayout?) ?: return@run
            missingId = R.id.nameInput
            val nameInput = (ViewBindingUtils.findChildViewById(R.id.nameInput, view) as AppCompatEditText?) ?: return@run
            missingId = R.id.numberInput
            val numberInput = (ViewBindingUtils.findChildViewById(R.id.numberInput, view) as AppCompatEditText?) ?: return@run
            missingId = R.id.remarks_input
            val remarksInput = (ViewBindingUtils.findChildViewById(R.id.remarks_input, view) as ScrollEditText?) ?: return@run
            missingId = R.id.remarks_input_num
            val remarksInputNum = (ViewBindingUtils.findChildViewById(R.id.remarks_input_num, view) as TextView?) ?: return@run
            missingId = R.id.remarks_layout
            (ViewBindingUtils.findChildViewById(R.id.remarks_layout, view) as ConstraintLayout?) ?: return@run
            missingId = R.id.remarks_txt
            (ViewBindingUtils.findChildViewById(R.id.remarks_txt, view) as TextView?) ?: return@run
            missingId = R.id.titleBar
            val titleBar = (ViewBindingUtils.findChildViewById(R.id.titleBar, view) as TitleBar?) ?: return@run
            missingId = R.id.tvDetailHintForOverWeight
            val tvDetailHintForOverWeight = (ViewBindingUtils.findChildViewById(R.id.tvDetailHintForOverWeight, view) as TextView?) ?: return@run
            missingId = R.id.tv_subject_explain
            val tvSubjectExplain = (ViewBindingUtils.findChildViewById(R.id.tv_subject_explain, view) as TextView?) ?: return@run
            missingId = R.id.v_batch_detail_speed
            val vBatchDetailSpeed = (ViewBindingUtils.findChildViewById(R.id.v_batch_detail_speed, view) as FreightTabLayout?) ?: return@run
            // The root of batch_detail is cast to RelativeLayout, so changing the root type in the
            // layout breaks this cast.
            val root = view as RelativeLayout
            binding = BatchDetailBinding.bind(root)
            return root
        }
        // Only reached through a return@run, when missingId still holds the id whose lookup just
        // returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Results are handled only for RESULT_OK. Request codes 90, 281 and 60011 each go to their own
     * branch, and any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode){
                90-> {
                    data?.let {
                        // When COD is enabled, only the common user's cached profile is marked and
                        // saved. If there is no common user, nothing changes here.
                        val isShowCod = data.getBooleanExtra("cod_enable", false)
                        if (isShowCod){
                            val profile = userCacheService.commonUser()
                            profile?.let {
                                it.profile?.cod_enabled = true
                                userCacheService.saveUser(it)
                            }
                        } else {
                            // When COD is not enabled, any amount already typed is cleared.
                            binding.cod.setText("")
                        }
                    }
                }
                281 -> {
                    // A null or wrongly typed extra leaves the entry unchanged, but the selector
                    // is still deselected below.
                    val item = data?.getSerializableExtra("address_item_key") as? AddressTableItem
                    item?.let {
                        val items = batchCompData?.batchData?.addressTableItem

                        //逐个字段比较，判断地址是否有变化
                        val flag = try {
                            items?.let {
                                // Both arrays come from the same class, so each index names the
                                // same field. The new item's value is compared with the current
                                // item's value for every declared field, and any difference stops
                                // the loop.
                                val fields = AddressTableItem::class.java.declaredFields
                                val oldFields = AddressTableItem::class.java.declaredFields
                                var same = true
                                for (index in fields.indices) {
                                    fields[index].isAccessible = true
                                    oldFields[index].isAccessible = true
                                    // Uses equals via !=, so two different objects with equal
                                    // values count as the same.
                                    if (fields[index].get(item) != oldFields[index].get(items)) {
                                        same = false
                                        break
                                    }
                                }
                                same
                            } ?: false
                        } catch (e: Exception) {
                            // A missing current item, via the elvis above, or a reflection failure
                            // gives false, so the picked address is treated as changed and
                            // applied.
                            false
                        }
                        // The UI is refreshed, SLA requested again and restriction rules rechecked
                        // only when the address actually differs.
                        if (!flag){
                            batchCompData?.batchData?.addressTableItem = it
                            // When there is no English province name, one line is shown. For
                            // example, district A, city B, province C and postal code 100 display
                            // as "A B C 100". When an English name exists, a second line repeats
                            // the pattern with the English names.
                            binding.addressZoneSelector.tvName.text = (if (it.province_en_name.isNullOrEmpty()) {
                                "${it.district_name} ${it.city_name} ${it.province_name} ${it.postal_code}"
                            } else {
                                "${it.district_name} ${it.city_name} ${it.province_name} ${it.postal_code}\n" +
                                    "${it.district_en_name} ${it.city_en_name} ${it.province_en_name} ${it.postal_code}"
                            })
                            binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                            postalCode = it.postal_code
                            // postalCode must be set first, because requestSlaInfo reads it to
                            // decide whether it can send a request.
                            requestSlaInfo()
                            // A non-null rule message for the new postal and district code shows
                            // the overweight hint. No message, or the switch being off, hides the
                            // hint.
                            if (restrictBiz.checkRestrictSwitch()){
                                val ruleMsg = restrictBiz.getRuleMessage(postalCode, it.district_code)
                                ruleMsg?.let {
                                    binding.tvDetailHintForOverWeight.visibility = View.VISIBLE
                                    binding.tvDetailHintForOverWeight.text = ruleMsg
                                } ?: let { binding.tvDetailHintForOverWeight.visibility = View.GONE }
                            } else {
                                binding.tvDetailHintForOverWeight.visibility = View.GONE
                            }

                        }
                    }
                    // Runs for any OK result of this request, whether or not the address changed.
                    binding.addressZoneSelector.setSelected(false)
                }
                60011 -> {
                    // The extra is a JSON string that Gson parses into CodItems. Only the first
                    // item's name is shown, while the whole list replaces the entry's item list.
                    val cod = data?.getStringExtra("item_type_data")
                    if (!TextUtils.isEmpty(cod)) {
                        val codItemInfo = Gson().fromJson(cod, CodItems::class.java)
                        batchCompData?.batchData?.data?.order_item_info_list = codItemInfo.list
                        binding.aboutContent.text = codItemInfo.list?.get(0)?.item_name
                    }
                }
            }
        }

    }

    /**
     * Routes back presses through the title bar's back click, which calls pop(). Returning true
     * consumes the event.
     */
    override fun onBackPressedSupport(): Boolean {
        binding.titleBar.back.callOnClick()
        return true
    }

    override fun onPause() {
        super.onPause()
        resumed = 0
    }

    override fun onResume() {
        super.onResume()
        resumed = 1
    }

    /**
     * Sets up all inputs from the arguments, wires the listeners and observers, and chooses the
     * initial speed delivery state. It relies on binding and on a cached common or KA user with a
     * profile, which the !! assertions below require.
     */
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // The common user takes precedence. The KA user is read only when there is no common user.
        val isSupport = if(userCacheService.commonUser() != null){
            userCacheService.commonUser()!!.profile!!.support_two_decimal_cod_enabled
        }  else {
                userCacheService.kaUser()!!.profile!!.support_two_decimal_cod_enabled
        }

        // With two-decimal support, the COD field gets a decimal filter. Without it, the field
        // accepts only whole numbers through its input type.
        if(isSupport){
            binding.cod.setFilters(arrayOf<InputFilter>(DecimalPointInputFilter()))
        } else {
            binding.cod.inputType = InputType.TYPE_CLASS_NUMBER
        }

        // Called after the branch above, so it works on top of whichever filter or input type was
        // set.
        binding.cod.prependCodCharsFilter()


        // All entry-dependent setup sits inside this block. Without arguments, the speed and
        // listener wiring further down still runs, but batchCompData stays null.
        arguments?.let { arg ->
            with(arg) {
                provinceCode = getString("key_src_province_code")
                cityCode = getString("key_src_city_code")
                districtCode = getString("key_src_district_code")
                srcPostalCode = getString("key_src_postalCode")
            }
            arg.getString("title")?.let {
                binding.titleBar.tvTitle.text = it
            }


            // A non-null cast, so the "address_data" argument must be present and a BatchCompData.
            batchCompData = arg.getSerializable("address_data") as BatchCompData
            // Keeps a local copy of any SLA data already stored on the entry. Successful responses
            // later replace both this copy and the stored one.
            speedSlaInfoData = batchCompData!!.speedSlaInfoData
            batchCompData!!.batchData.let {
                postalCode = it.addressTableItem.postal_code
                requestId = it.data.request_id
                addrCoreId = it.data.addr_core_id
                binding.nameInput.setText(it.data.name)
                binding.numberInput.setText(it.data.tel)
                binding.remarksInput.setText(it.data.remark)
                // Initial remark counter in the form "length/300", for example "12/300" for a
                // 12-character remark.
                binding.remarksInputNum.text =
                    "${binding.remarksInput.text.toString().length}/300"
                binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                // The initial address uses tab separators. After a new address is picked,
                // onActivityResult uses spaces and may add an English line.
                binding.addressZoneSelector.tvName.text =
                    "${it.addressTableItem.district_name}\t${it.addressTableItem.city_name}\t${it.addressTableItem.province_name}\t${it.addressTableItem.postal_code}"
                binding.addressInput.setText("${it.data.cleanaddr}")

                //判断保价信息开关
                it.data?.let {
                    if (it.insured) binding.insuranceLayout.updateInsurance(it.insure_amount, it.insure_declare_value, it.other_article_desc)
                }

                // The second argument tells the shared watcher which field it watches: 0 for name,
                // 1 for phone, 2 for address.
                binding.nameInput.addTextChangedListener(BatchDetailNameWatcher(this@BatchDetailFragment, 0))
                binding.numberInput.addTextChangedListener(BatchDetailNameWatcher(this@BatchDetailFragment, 1))
                binding.addressInput.addTextChangedListener(BatchDetailNameWatcher(this@BatchDetailFragment, 2))

                //展示cod相关内容
                val kaProfile = userCacheService.kaUser()
                val commonProfile = userCacheService.commonUser()

                //KA: 根据profile中的cod_enabled来显示
                //普通用户：根据profile中的register_cod_enabled来显示
                if (kaProfile != null) {
                    if (kaProfile.profile != null && kaProfile.profile!!.cod_enabled == true) {
                        binding.cod.visibility = View.VISIBLE
                        binding.cod.setDigitsOnlyText(it.data.cod)
                    } else {
                        binding.cod.visibility = View.GONE
                    }
                }else{
                    if (commonProfile != null && commonProfile.profile != null && commonProfile.profile!!.register_cod_enabled == true){
                        binding.cod.visibility = View.VISIBLE
                        binding.cod.setDigitsOnlyText(it.data.cod)
                    }else{
                        binding.cod.visibility = View.GONE
                    }
                }

                // The item-type row depends on whether the entry already has a COD amount, not on
                // whether the COD field is visible. It shows the first item's name.
                if (!TextUtils.isEmpty(it.data.cod)) {
                    binding.aboutCod.visibility = View.VISIBLE
                    binding.aboutContent.text = it.data.order_item_info_list?.get(0)?.item_name
                } else {
                    binding.aboutCod.visibility = View.GONE
                }
                // The watcher receives the common profile, which is null for KA users. The focus
                // listener is attached only when a common profile exists.
                binding.cod.addTextChangedListener(BatchDetailCodWatcher(this@BatchDetailFragment, commonProfile))
                commonProfile?.let {
                    binding.cod.onFocusChangeListener = CodFocusChangeListener(this@BatchDetailFragment, it)
                }
                // Restores the stored freight insurance choice. The listener below keeps the
                // entry's flag in step with later toggles.
                binding.freightLayout.setCheck(it.data?.freight_insure_enabled ?: false)
                binding.freightLayout.setOnCheckedListener(object : FreightTabLayout.OnCheckedListener {
                    override fun onCheck(isChecked: Boolean) {
                        if (isChecked){
                            // checkBeneficiaryAndOpen reports disable=true when beneficiary is
                            // explicitly off. That case unchecks the toggle again and stores
                            // false. Otherwise it stores true.
                            checkBeneficiaryAndOpen(
                                object : OnBatchStateChangedListener {
                                    override fun onStateChanged(disable: Boolean) {
                                        if (disable) {
                                            binding.freightLayout.setCheck(false)
                                        }
                                        it.data?.freight_insure_enabled = !disable
                                    }
                                })
                        }else{
                            it.data?.freight_insure_enabled = false
                        }
                    }
                })
                //包裹保险
                (binding.batchOut.packagingInsuranceLayout as FreightTabLayout).setCheck(it.data?.opd_insure_enabled ?: false)
                (binding.batchOut.packagingInsuranceLayout as FreightTabLayout).setOnCheckedListener(object : FreightTabLayout.OnCheckedListener {
                    override fun onCheck(isChecked: Boolean) {
                        if (isChecked) {
                            checkBeneficiaryAndOpen(
                                object : OnBatchStateChangedListener {
                                    override fun onStateChanged(disable: Boolean) {
                                        if (disable) {
                                            (binding.batchOut.packagingInsuranceLayout as FreightTabLayout).setCheck(false)
                                        }
                                        it.data?.opd_insure_enabled = !disable
                                        // The packaging insurance state feeds the subject
                                        // explanation visibility, so it is refreshed after every
                                        // change to the toggle.
                                        updateVisibility()
                                    }
                                })
                        } else {
                            it.data?.opd_insure_enabled = false
                            updateVisibility()
                        }
                    }
                })
                // The same helper type serves as both the open-insurance listener and the change
                // listener, with a new instance for each.
                binding.insuranceLayout.setOpenInsuranceListener(BatchDetailCallbacks(this@BatchDetailFragment))
                binding.insuranceLayout.setOnChangeListener(BatchDetailCallbacks(this@BatchDetailFragment))
                //判断保价信息开关
                it.data?.let {
                    if (it.insured) binding.insuranceLayout.updateInsurance(it.insure_amount, it.insure_declare_value, it.other_article_desc)
                }

            }
            // A missing or wrongly typed restriction argument leaves mData null. Because of the
            // last condition, the hint is then hidden.
            val restrictData = arg.getSerializable("key_restrict_data") as? RestrictData
            restrictBiz.mData = restrictData
            // Taken together, the hint needs the switch on, restriction data present with its
            // switch enabled, and a parcel restriction map. It then shows any rule message for the
            // destination postal and district code.
            if (restrictBiz.checkRestrictSwitch() && (restrictBiz.mData == null || restrictBiz.mData!!.restricted_switch_enabled) && restrictBiz.mData?.parcel_restricted_map != null){
                restrictBiz.getRuleMessage(postalCode, batchCompData!!.batchData.addressTableItem.district_code)?.let {
                    binding.tvDetailHintForOverWeight.visibility = View.VISIBLE
                    binding.tvDetailHintForOverWeight.text = it
                } ?: binding.tvDetailHintForOverWeight.run { visibility = View.GONE }
            } else {
                binding.tvDetailHintForOverWeight.visibility = View.GONE
            }
        }

        // The full third info line becomes clickable and opens the matching agreement, both here
        // and for packaging insurance below.
        binding.freightLayout.highlightFullText(binding.freightLayout.mTvInfoThree) {
            FreightAgreementCallback(this@BatchDetailFragment).invoke()
        }

        (binding.batchOut.packagingInsuranceLayout as FreightTabLayout).let { packing ->
            packing.highlightFullText(packing.mTvInfoThree) {
                OptInsureCallback(this@BatchDetailFragment).invoke()
            }
        }

        binding.titleBar.back.setOnClickListener {
            pop()
        }
        binding.confirm.setOnClickListener {
            finishWithResult()
        }
        binding.addressZoneSelector.setOnClickListener {
            // The address picker is opened from a coroutine tied to this fragment's lifecycle. Its
            // result comes back under request code 281.
            lifecycleScope.launch {
                loadAddressManager(this@BatchDetailFragment) }
        }

        // Posted so the request runs after the speed view is laid out.
        binding.vBatchDetailSpeed.post {
            requestSlaInfo()
        }

        binding.vBatchDetailSpeed.highlightFullText(binding.vBatchDetailSpeed.mTvInfoThree) {
            SpeedAgreementCallback(this@BatchDetailFragment).invoke()
        }
        // Checking applies only if SLA data is already stored, and then it marks the entry as
        // speed. Unchecking always resets the category to common and clears the stored flag.
        binding.vBatchDetailSpeed.setOnCheckedListener(object :
            FreightTabLayout.OnCheckedListener {
            override fun onCheck(isChecked: Boolean) {
                if (isChecked) {
                    batchCompData?.speedSlaInfoData?.let {
                        speedSlaInfoData = it
                        batchCompData!!.speedIsChecked = true
                        batchCompData!!.expressCategory = ExpressCategory.SPEED.value
                    }
                } else {
                    resetSpeedCategory()
                    batchCompData!!.speedIsChecked = false
                }
            }
        })
        // Restores the entry's saved speed choice. The initial state logic below may override it.
        binding.vBatchDetailSpeed.setCheck(batchCompData?.speedIsChecked ?: false)

        // On success while resumed, the entry becomes speed with the new SLA data and its error is
        // cleared. Any other result unchecks speed, sets the common category, and stores the Fail
        // message or, failing that, the Error exception's message.
        viewModel.slaInfoAreaResult.observe(this, EventUnhandledObserver { event ->
            if (event is SingleResult.Success) {
                    val value = event
                    if (resumed == 1) {
                        batchCompData!!.expressCategory = ExpressCategory.SPEED.value
                        speedSlaInfoData = value.data
                        batchCompData?.speedSlaInfoData =  value.data
                        batchCompData?.speedErrorMsg = null
                    }
            } else {
                    this.resetSpeedCategory()
                    batchCompData?.speedErrorMsg = (event as? SingleResult.Fail)?.message ?: (event as? SingleResult.Error)?.exception?.message
            }
        })

        // Initial speed state: a stored error forces common and unchecked; no SLA data triggers a
        // request; otherwise the category follows the item's speed toggle.
        if (batchCompData?.speedErrorMsg != null){
            binding.vBatchDetailSpeed.setCheck(false)
            batchCompData?.expressCategory = ExpressCategory.COMMON.value
            batchCompData?.speedIsChecked = false

        } else if(batchCompData?.speedSlaInfoData == null) {
               requestSlaInfo()
        }else {
            batchCompData?.expressCategory = if (batchCompData?.speedIsChecked == true) ExpressCategory.SPEED.value else ExpressCategory.COMMON.value
        }

        binding.tvSubjectExplain.setDebouncedClickListener {
            AlertDialog.Builder(_mActivity).setMessage(R.string.subject_explain).setPositiveButton(android.R.string.ok, null).show()
        }

        // Keeps the remark counter in step as the user types.
        binding.remarksInput.addTextChangedListener(RemarkCountWatcher(this))

        // Only KA users can open the item type picker. For common users the click does nothing.
        binding.aboutCod.setDebouncedClickListener {
            if(userCacheService.kaUser() == null) return@setDebouncedClickListener
            ItemTypeClickListener(this@BatchDetailFragment).invoke(binding.aboutCod)
        }
    }

    /**
     * Decides whether an insurance toggle may stay on, reporting through the listener before any
     * navigation. A profile whose beneficiary_enabled is explicitly not true is refused. A null or
     * true value is accepted and opens AddInsuranceFragment in UserShellActivity.
     */
    private fun checkBeneficiaryAndOpen(listener: OnBatchStateChangedListener) {
        val userData = userCacheService.commonUser()
        val kaUserData = userCacheService.kaUser()
        if (userData != null) {
            // A null beneficiary_enabled passes this check, so only an explicit false refuses.
            if (userData.profile?.beneficiary_enabled != null && userData.profile?.beneficiary_enabled != true) {
                listener.onStateChanged(true)
                return
            }
            // Acceptance is reported before the insurance screen opens, so the toggle stays on
            // whatever happens on that screen.
            listener.onStateChanged(false)
            // Common users pass amount "2". The KA path below passes "1" together with the
            // authentication type.
            val params = Bundle().apply { putString("amount", "2") }
            ActivityNavigator.startActivity(
                requireActivity(),
                UserShellActivity::class.java,
                arrayOf(
                    "fragment_class_name" to AddInsuranceFragment::class.java.canonicalName,
                    "params" to params
                )
            )
            return
        }
        // Reached only without a common user. The !! on the profile below then requires a KA user
        // with a profile.
        if (kaUserData?.profile?.beneficiary_enabled != null && kaUserData?.profile?.beneficiary_enabled != true) {
            listener.onStateChanged(true)
            return
        }
        listener.onStateChanged(false)
        val params = Bundle().apply { putString("amount", "1") }
        params.putInt("kaType", kaUserData?.profile!!.authentication_type)
        ActivityNavigator.startActivity(
            requireActivity(),
            UserShellActivity::class.java,
            arrayOf(
                "fragment_class_name" to AddInsuranceFragment::class.java.canonicalName,
                "params" to params
            )
        )
    }

    /**
     * Unchecks the speed view and sets the entry to the common category. The stored speed flag and
     * SLA data are left as they are.
     */
    internal fun resetSpeedCategory() {
        binding.vBatchDetailSpeed.setCheck(false)
        batchCompData?.expressCategory = ExpressCategory.COMMON.value
    }

    /**
     * The subject explanation is shown while either the insurance layout is enabled or packaging
     * insurance is checked.
     */
    fun updateVisibility() {
        binding.tvSubjectExplain.visibility =
            if (binding.insuranceLayout.getIsEnable() || (binding.batchOut.packagingInsuranceLayout as FreightTabLayout).isChecked()) View.VISIBLE else View.GONE
    }

    /**
     * Copies the form back into the entry and finishes the host activity with RESULT_OK.
     */
    private fun finishWithResult() {
        if (batchCompData != null) {
            // Blank or whitespace-only inputs leave the previous values in place. Non-blank ones
            // are stored trimmed, for example " Ann " becomes "Ann".
            batchCompData?.batchData?.let { calc ->
                calc.data?.let {
                    //保存用户正在编辑的数据
                    binding.nameInput.text.let { s -> if (!TextUtils.isEmpty(s?.trim())) it.name = s!!.trim().toString() }
                    binding.numberInput.text.let { s -> if (!TextUtils.isEmpty(s?.trim())) it.tel = s!!.trim().toString() }
                    binding.addressInput.text.let { s -> if (!TextUtils.isEmpty(s?.trim())) it.cleanaddr = s!!.trim().toString() }
                    binding.remarksInput.text.let { s -> if (!TextUtils.isEmpty(s?.trim())) it.remark = s!!.trim().toString() }
                    it.let {
                        it.request_id = requestId ?: ""
                        it.addr_core_id = addrCoreId
                    }
                }
            }
        }
        // COD is written only while its field is visible, so a hidden field never changes the
        // stored amount.
        if (binding.cod.visibility == View.VISIBLE) {
            batchCompData?.batchData?.data?.let {
                it.cod = binding.cod.text.toString()
            }
        }

        val activity = _mActivity
        val intent = Intent()
        // The whole entry, including speed category, insurance flags and items changed on this
        // screen, goes back under the same key the address picker uses.
        intent.putExtra("address_item_key", batchCompData)
        intent.putExtra(
            "key_speed_is_checked",
            binding.vBatchDetailSpeed.isChecked()
        )

        // Returns the caller's "101" argument unchanged, so the caller can tell which entry this
        // result belongs to.
        intent.putExtra("101", arguments?.getInt("101"))
        activity.setResult(Activity.RESULT_OK, intent)
        _mActivity.finish()
    }

    /**
     * Marks the given field as selected when input is not valid, and enables confirm only when it
     * is.
     */
    fun updateInputState(enabled: Boolean, first: AppCompatEditText) {
        first.isSelected = !enabled
        binding.confirm.isEnabled = enabled
    }

    /**
     * Sends an SLA query for the route from the source codes to the current postalCode. The
     * response arrives through the slaInfoAreaResult observer, not as a return value.
     */
    private fun requestSlaInfo() {
        // Without province, city or destination postal code, no request is made. The speed text is
        // formatted with an empty value and the toggle is unchecked.
        if (provinceCode.isNullOrEmpty() || cityCode.isNullOrEmpty() || postalCode.isNullOrEmpty()) {
            binding.vBatchDetailSpeed.mTvInfoTwo.text =
                String.format(getString(R.string.speed_priority_transport), "")
            binding.vBatchDetailSpeed.setCheck(false)
        } else {
            val userData = userCacheService.commonUser()
            val kaUserData = userCacheService.kaUser()
            // Type 1 with the common profile id, or type 2 with the KA profile id. The KA branch
            // requires a KA user with a profile.
            val userType = if (userData != null) 1 else 2
            val code =
                if (userData != null) userData.profile!!.id.toString() else kaUserData?.profile!!.id
            // districtCode and srcPostalCode may be null here. The last value is the current time
            // in whole seconds.
            val sendSla = SpeedSLAInfoAreaBody(
                userType,
                code,
                provinceCode,
                cityCode,
                districtCode,
                srcPostalCode,
                postalCode,
                System.currentTimeMillis() / 1000
            )
            viewModel.slaInfoArea(sendSla)
        }
    }

}
