/*
 * Collects an invoice application for either a company or a personal title, fills the form from
 * stored title details, and hands the finished data to a confirmation dialog. onViewPrepared wires
 * the views, reads the "invoice_ids" and "invoice_amount" arguments, asks the view model for the
 * default title detail and observes its LiveData results. Picked addresses and picked titles come
 * back through onActivityResult. A picked title's id is sent to the view model, and its detail is
 * handled by RiseDetailObserver. initPopWindow turns the current form into InvoiceData and shows
 * InvoiceConfirmDialog. Every view access goes through binding, which exists only after
 * getLayoutView has run.
 */
package com.velmebex.common.invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.viewModels

import com.velmebex.express.databinding.FragmentInvoiceApplyBinding
import app.component.formatCentsInt

import com.velmebex.common.invoice.viewmodel.InvoiceTitleViewModel
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.invoice.InvoiceData
import com.velmebex.express.invoice.data.model.InvoiceRiseDetail
import com.velmebex.express.invoice.data.model.InvoiceTitleDataItem
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.utils.ViewClickUtils
import app.util3.AppUtils.handleSingleSuccess

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Hilt entry point, so visibilitySwitch is injected. The class is open so subclasses can replace
 * submitInvoice and observeCreateInvoiceResult.
 */
@AndroidEntryPoint
open class InvoiceApplyFragment :InvoiceApplyHiltFragment(){


    /**
     * Scoped to this fragment by viewModels(). It supplies the default-detail, picked-detail and
     * create-invoice results observed in onViewPrepared.
     */
    val viewModel: InvoiceTitleViewModel by viewModels()

    // 公司地址
    var companyAddressItem: AddressTableItem? = null

    // 个人地址
    var personalAddressItem: AddressTableItem? = null
    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    /**
     * Passed as the last InvoiceData argument. initPopWindow sets it to null just before building
     * the data.
     */
    private var pendingAmount:Int? = null

    /**
     * Exposes the base class's _mActivity.
     */
    val hostActivity get() = _mActivity


    /**
     * Assigned only inside getLayoutView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentInvoiceApplyBinding
    /**
     * Null when there are no arguments or no "invoice_ids" entry. It is passed unchanged into
     * InvoiceData.
     */
    private var invoiceIds : ArrayList<String>? = null
    /**
     * Bundle.getInt gives 0 when the key is missing from an existing bundle. It is null only when
     * there are no arguments at all.
     */
    private var invoiceAmount : Int? = 0


    /**
     * apply stores the inflated binding into the field as a side effect, then the root view is
     * returned. The layout is inflated with no parent.
     */
    final override fun getLayoutView():View =FragmentInvoiceApplyBinding.inflate(layoutInflater,null,false).apply {
        this@InvoiceApplyFragment.binding = this
    }.root

    /**
     * Only request codes 281 (address picker) and 10 (title picker) are handled. Any result other
     * than RESULT_OK, and any other code, is ignored.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // address picked
            281 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The is-check covers both a missing extra and an extra of another type.
                    val addressItem = data?.getSerializableExtra("address_item_key")
                    if (addressItem is AddressTableItem) {
                        // The target group depends on which invoice type is checked when the
                        // result arrives: id 1 fills the company fields, any other id fills the
                        // personal ones. The label joins district, city and province with tabs, so
                        // "A", "B", "C" shows as "A\tB\tC".
                        if (binding.invoiceType.getCheckId() == 1) {
                            companyAddressItem = addressItem
                            binding.companyAddressSelector.tvName.text = "${addressItem.district_name}\t${addressItem.city_name}\t${addressItem.province_name}"
                            binding.companyAddressSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                            // 邮政编码
                            binding.companyPostCode.tvName.setTextColor(resources.getColor(R.color.color_3130))
                            binding.companyPostCode.tvName.text = addressItem.postal_code

                        } else {
                            personalAddressItem = addressItem
                            binding.personAddressSelector.tvName.text = "${addressItem.district_name}\t${addressItem.city_name}\t${addressItem.province_name}"
                            binding.personAddressSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                            binding.personPostCode.tvName.setTextColor(resources.getColor(R.color.color_3130))
                            binding.personPostCode.tvName.text = addressItem.postal_code
                        }
                    }
                }
            }

            // invoice title picked
            10 -> {
                if (resultCode == Activity.RESULT_OK){
                    // Only the picked title's id is used here. viewModel.invoiceRiseDetail loads
                    // the full detail, which is delivered through invoiceRiseDetailResult to the
                    // RiseDetailObserver registered in onViewPrepared.
                    val serializableExtra = data?.getSerializableExtra("invoiceTitleData")
                    val result = if (serializableExtra is InvoiceTitleDataItem)serializableExtra else null
                    if (result != null){
                        viewModel.invoiceRiseDetail(result.id)
                    }
                }
            }
        }
    }


    final override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {

        binding.titleBar.back.setOnClickListener(InvoiceApplyClickListener(this@InvoiceApplyFragment,2))
        // Checked id 1 shows the company group and hides the personal group. Any other id does the
        // reverse. Id 1 also shows companyType and clears both address tips; other ids show both
        // address titles and clear the company type tip.
        binding.invoiceType.setRadioListener { _, checkedId ->
            binding.companyGroup.visibility = if (checkedId == 1) View.VISIBLE else View.GONE
            binding.personGroup.visibility = if (checkedId == 1) View.GONE else View.VISIBLE

            if(checkedId ==1){
                binding.companyType.visibility = View.VISIBLE
                binding.companyAddressTitle.mTips.text = ""
                binding.personalAddressTitle.mTips.text = ""
            }
            else{
                binding.companyAddressTitle.visibility = View.VISIBLE
                binding.personalAddressTitle.visibility = View.VISIBLE
                binding.companyType.mTips.text = ""
            }
        }
        binding.toComInvoiceTitle.setOnClickListener(InvoiceApplyClickListener(this@InvoiceApplyFragment,3))
        binding.toPerInvoiceTitle.setOnClickListener(InvoiceApplyClickListener(this@InvoiceApplyFragment,4))

        // The subsidiary number accepts digits only, and LengthFilter cuts input beyond 5
        // characters. The tax number below is limited the same way to 13 digits.
        binding.companySubsidiaryNo.mEdit.inputType = InputType.TYPE_CLASS_NUMBER
        binding.companySubsidiaryNo.mEdit.filters = arrayOf(InputFilter.LengthFilter(5))
        binding.companyName.mEdit.setHint(getString(R.string.please_fill_in_the_legal_company_name))
        binding.companyTaxNo.mEdit.inputType = InputType.TYPE_CLASS_NUMBER
        binding.companyTaxNo.mEdit.filters = arrayOf(InputFilter.LengthFilter(13))
        binding.companyTaxNo.mEdit.setHint(getString(R.string.please_fill_in_the_tax_registration_numbe))
        binding.companyPhone.mEdit.setHint(getString(R.string.please_fill_in_the_phone_number))
        binding.companyEmail.mEdit.setHint(getString(R.string.please_fill_in_e_mail))
        binding.personalIdentityNo.mEdit.setHint(getString(R.string.please_fill_in_the_id_number))
        binding.personalPhone.mEdit.setHint(getString(R.string.please_fill_in_the_phone_number))
        binding.personalEmail.mEdit.setHint(getString(R.string.please_fill_in_e_mail))
        // Checks company (id 1) by default. This runs after the radio listener above has been
        // attached.
        binding.invoiceType.setCheck(1)
        // Company type id 2 shows the subsidiary number field. Any other id hides it, and in that
        // case initPopWindow also leaves the subsidiary number out.
        binding.companyType.setRadioListener { _, checkId ->
            if(checkId == 2){
                binding.companySubsidiaryNo.visibility = View.VISIBLE
            }else{
                binding.companySubsidiaryNo.visibility = View.GONE
            }
        }

        binding.companyAddressSelector.setOnClickListener(InvoiceApplyClickListener(this@InvoiceApplyFragment,0))

        binding.personAddressSelector.setOnClickListener(InvoiceApplyClickListener(this@InvoiceApplyFragment,1))

        binding.companyType.setCheck(1)

        // Registered through an open method, so a subclass can observe the create result
        // differently.
        observeCreateInvoiceResult()

        binding.companyAddressTitle.mTips.text = ""
        binding.personalAddressTitle.mTips.text = ""

        //获取当前商家的发票抬头详情 默认数据
        viewModel.defaultInvoiceRiseDetail()

        viewModel.defaultInvoiceRiseDetailResult.observe(this, EventUnhandledObserver {
            // Data that is not an InvoiceRiseDetail is dropped by the as? cast. A null title type
            // counts as 0. bindRiseDetail already checks the stored type, and type 1 checks
            // company again afterwards.
            it.handleSingleSuccess { _, _, data ->
                (data as? InvoiceRiseDetail)?.let { result ->

                    val invoiceTitleType = result.invoice_title_type ?: 0
                    bindRiseDetail(this@InvoiceApplyFragment, result )
                    if (invoiceTitleType == 1){
                        binding.invoiceType. setCheck( 1)
                    }
                }
            }
        })

        viewModel.invoiceRiseDetailResult.observe(this, EventUnhandledObserver(RiseDetailObserver(this)))

        // Taps within 600 ms of each other are collapsed into one call to
        // SubmitButtonClickListener.
        ViewClickUtils.setDebouncedClick(binding.next, 600L) {
            SubmitButtonClickListener(this).invoke(binding.next)
        }

        invoiceIds = arguments?.getStringArrayList("invoice_ids")

        invoiceAmount = arguments?.getInt("invoice_amount")
        // A missing amount is shown as formatCentsInt(0) followed by the baht sign.
        binding.amount.text = "${formatCentsInt(invoiceAmount ?: 0)}฿"

        // Both name rows open the same title picker with request code 10, so either result lands
        // in the title branch of onActivityResult.
        ViewClickUtils.setDebouncedClick(binding.clCompanyName, 600L) {
            startActivityForResult(InvoiceTitleFragment.createIntent(_mActivity), 10)
        }
        ViewClickUtils.setDebouncedClick(binding.clPersonalName, 600L) {
            startActivityForResult(InvoiceTitleFragment.createIntent(_mActivity), 10)
        }
    }

    /**
     * Delegates to createInvoice. Its outcome arrives through createInvoiceResult, which
     * observeCreateInvoiceResult subscribes to.
     */
    open fun submitInvoice(invoiceData: InvoiceData){
        viewModel.createInvoice(invoiceData)
    }

    open fun observeCreateInvoiceResult() {
            viewModel.createInvoiceResult.observe(this, EventUnhandledObserver(CreateResultSuccessHandler(this)))
        }


    /**
     * Static helpers that take the fragment as a parameter and reach into its activity, binding
     * and address fields.
     */
    companion object {
        @JvmStatic
        fun closeActivity(invoiceFragment: InvoiceApplyFragment) {
           invoiceFragment._mActivity.finish()
        }

        @JvmStatic
        fun getHostActivity(invoiceFragment: InvoiceApplyFragment)=invoiceFragment._mActivity

        /**
         * Fills one title group from a stored detail. Title type 1 fills the company group; any
         * other value fills the personal group. It mutates cbrd, turning a null or empty city_name
         * into "". It also replaces only the matching address item, so the other group keeps its
         * earlier address.
         */
        @JvmStatic
        fun bindRiseDetail(myActivity:InvoiceApplyFragment,cbrd:InvoiceRiseDetail){

            if (TextUtils.isEmpty(cbrd.city_name)) {
                cbrd.city_name = ""
            }
            myActivity.run {
                binding.invoiceType. setCheck(cbrd.invoice_title_type)


                if (cbrd.invoice_title_type == 1) {
                    visibilitySwitch
                    binding.companyAddressTitle.visibility = View.GONE
                    binding.clCompanyName.visibility = View.GONE
                    binding.companyName.mEdit.setText(cbrd.name)
                    binding.companyPhone.mEdit.setText(cbrd.phone)
                    binding.companyType.setCheck(cbrd.company_type)
                    // When companyType.getCheckIndex() is false, the stored subsidiary number is
                    // shown; otherwise the field is cleared.
                    if (!binding.companyType.getCheckIndex()){
                        binding.companySubsidiaryNo.mEdit
                            .setText(cbrd.company_subsidiary_no)
                    } else {
                        binding.companySubsidiaryNo.mEdit.setText("")
                    }
                    binding.companyDetailAddress.setText(cbrd.detail_address)
                    binding.companyTaxNo.mEdit.setText(cbrd.company_tax_no)
                    binding.companyEmail.mEdit.setText(cbrd.email)
                    // Missing parts become empty strings. A null district with city "B" and
                    // province "C" shows as "\tB\tC".
                    binding.companyAddressSelector.tvName.text = "${cbrd.district_name ?: ""}\t${cbrd.city_name ?: ""}\t${cbrd.province_name ?: ""}"
                    binding.companyAddressSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                    binding.companyPostCode.tvName.setTextColor(resources.getColor(R.color.color_3130))
                    binding.companyPostCode.tvName.text = cbrd.postal_code

                    // The address item is rebuilt from the detail, so initPopWindow can send
                    // district and postal codes without a new pick. Null codes become "". The
                    // first argument is always "".
                    companyAddressItem = AddressTableItem(
                        "",
                        country_code = cbrd.country_code ?: "",
                        province_name = cbrd.province_name ?: "",
                        province_code = cbrd.province_code ?: "",
                        city_name = cbrd.city_name ?: "",
                        city_code = cbrd.city_code ?: "",
                        district_name = cbrd.district_name ?: "",
                        district_code = cbrd.district_code ?: "",
                        postal_code = cbrd.postal_code ?: "",

                    )
                } else {
                    visibilitySwitch
                    binding.personalAddressTitle.visibility = View.GONE
                    binding.clPersonalName.visibility = View.GONE
                    binding.personalName.mEdit.setText(cbrd.name)
                    binding.personalPhone.mEdit.setText(cbrd.phone)
                    binding.personDetailAddress.setText(cbrd.detail_address )
                    binding.personalIdentityNo.mEdit.setText(cbrd.personal_identity_no)
                    binding.personalEmail.mEdit.setText(cbrd.email)
                    binding.personAddressSelector.tvName.text = "${cbrd.district_name ?: ""}\t${cbrd.city_name ?: ""}\t${cbrd.province_name ?: ""}"
                    binding.personAddressSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                    binding.personPostCode.tvName.setTextColor(resources.getColor(R.color.color_3130))
                    binding.personPostCode.tvName.text = cbrd.postal_code

                    // Same rebuild for the personal group, with null codes turned into "".
                    personalAddressItem = AddressTableItem(
                        "",
                        country_code = cbrd.country_code ?: "",
                        province_name = cbrd.province_name ?: "",
                        province_code = cbrd.province_code ?: "",
                        city_name = cbrd.city_name ?: "",
                        city_code = cbrd.city_code ?: "",
                        district_name = cbrd.district_name ?: "",
                        district_code = cbrd.district_code ?: "",
                        postal_code = cbrd.postal_code ?: "",
                    )
                }
            }
        }
    }






    /**
     * Builds InvoiceData from whatever the form holds at this moment; this method does not
     * validate any field.
     */
    fun initPopWindow( ) {
        visibilitySwitch
        visibilitySwitch
        // The email comes from companyEmail when invoiceType.getCheckIndex() is true and from
        // personalEmail otherwise, trimmed. Address codes stay null until an address has been
        // picked or prefilled.
        pendingAmount = null
        // Both the company and the personal fields are always sent, whichever title type is
        // selected. The tax number is sent only when companyType has id 2, and is null otherwise.
        val invoiceData = InvoiceData(
            binding.invoiceType.getCheckId(),
            binding.companyName.getText(),
            binding.companyPhone.getText(),
            binding.companyType.getCheckId(),
            if (binding.companyType.getCheckId() == 2) binding.companySubsidiaryNo.getText() else null ,
            binding.companyDetailAddress.getText().toString(),
            companyAddressItem?.district_code,
            companyAddressItem?.postal_code,

            binding.companyTaxNo.getText(),
            binding.personalPhone.getText(),
            (if (binding.invoiceType.getCheckIndex()) binding.companyEmail else binding.personalEmail).getText().trim().toString(),
            binding.personalName.getText(),
            binding.personDetailAddress.getText().toString(),
            personalAddressItem?.district_code,
            personalAddressItem?.postal_code,
            binding.personalIdentityNo.getText(),
            invoiceIds,
            null,
            pendingAmount
            )

        // The dialog gets the form data, the argument amount and the address item of the checked
        // title type: company for id 1, personal otherwise. InvoiceSubmitListener receives both
        // this fragment and the dialog, and the dialog is shown on the activity's fragment manager
        // under the tag "dialog_fragment".
        val dialog = InvoiceConfirmDialog()
        dialog.invoiceData = invoiceData
        dialog.totalAmount = invoiceAmount
        dialog.addressItem = if (binding.invoiceType.getCheckId() == 1) companyAddressItem else personalAddressItem
        dialog.confirmCallback = InvoiceSubmitListener(this, dialog)
        dialog.show(_mActivity.supportFragmentManager, "dialog_fragment")
    }





}
