package com.velmebex.common.invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.viewModels

import app.binding.InvoiceFormBinding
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

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
open class InvoiceApplyFragment :InvoiceApplyHiltFragment(){


    val viewModel: InvoiceTitleViewModel by viewModels()

    // 公司地址
    private var companyAddressItem: AddressTableItem? = null

    // 个人地址
    private var personalAddressItem: AddressTableItem? = null
    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    private var pendingAmount:Int? = null


    private lateinit var binding : InvoiceFormBinding
    private var invoiceIds : ArrayList<String>? = null
    private var invoiceAmount : Int? = 0


    /**
     * binding is assigned during inflation, so onViewPrepared and onActivityResult can use it. Any
     * earlier access throws, because it is lateinit.
     */
    final override fun getLayoutView():View =InvoiceFormBinding.inflate(layoutInflater,null,false).apply {
        this@InvoiceApplyFragment.binding = this
    }.root

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // address picked
            281 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // An extra that is absent or not an AddressTableItem is ignored, and the
                    // current address is kept.
                    val addressItem = data?.getSerializableExtra("address_item_key")
                    if (addressItem is AddressTableItem) {
                        // The picked address goes to the slot for the title type selected at
                        // return time. Check id 1 fills the company views and companyAddressItem;
                        // any other id fills the personal ones.
                        if (binding.invoiceExtra.getCheckId() == 1) {
                            companyAddressItem = addressItem
                            // The label is shown as district, city, province, separated by tabs.
                            // The postal code is shown in its own tab below.
                            binding.senderTab.getTvName().text = "${addressItem.district_name}\t${addressItem.city_name}\t${addressItem.province_name}"
                            binding.senderTab.getTvName().setTextColor(resources.getColor(R.color.color_3130))
                            // 邮政编码
                            binding.receiverTab.getTvName().setTextColor(resources.getColor(R.color.color_3130))
                            binding.receiverTab.getTvName().text = addressItem.postal_code

                        } else {
                            personalAddressItem = addressItem
                            binding.weightTab.getTvName().text = "${addressItem.district_name}\t${addressItem.city_name}\t${addressItem.province_name}"
                            binding.weightTab.getTvName().setTextColor(resources.getColor(R.color.color_3130))
                            binding.valueTab.getTvName().setTextColor(resources.getColor(R.color.color_3130))
                            binding.valueTab.getTvName().text = addressItem.postal_code
                        }
                    }
                }
            }

            // invoice title picked
            10 -> {
                if (resultCode == Activity.RESULT_OK){
                    val serializableExtra = data?.getSerializableExtra("invoiceTitleData")
                    // Any other extra type is treated as no selection.
                    val result = if (serializableExtra is InvoiceTitleDataItem)serializableExtra else null
                    if (result != null){
                        viewModel.invoiceRiseDetail(result.id)
                    }
                }
            }
        }
    }


    final override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {

        binding.titleBar.getBack().setOnClickListener(InvoiceApplyClickListener(this@InvoiceApplyFragment,2))
        binding.invoiceExtra.setRadioListener { _, checkedId ->

            if(checkedId ==1){
                binding.invoiceNote.visibility = View.VISIBLE
                binding.invoiceItem.getMTips().text = ""
                binding.invoiceStatus.getMTips().text = ""
            }
            else{
                binding.invoiceItem.visibility = View.VISIBLE
                binding.invoiceStatus.visibility = View.VISIBLE
                binding.invoiceNote.getMTips().text = ""
            }
        }
        binding.leftIcon.setOnClickListener(InvoiceApplyClickListener(this@InvoiceApplyFragment,3))
        binding.rightIcon.setOnClickListener(InvoiceApplyClickListener(this@InvoiceApplyFragment,4))

        // This limits the subsidiary number to 5 digits.
        binding.invoiceTax.getMEdit().inputType = InputType.TYPE_CLASS_NUMBER
        binding.invoiceTax.getMEdit().filters = arrayOf(InputFilter.LengthFilter(5))
        binding.invoiceDate.getMEdit().setHint(getString(R.string.please_fill_in_the_legal_company_name))
        binding.invoiceTotal.getMEdit().inputType = InputType.TYPE_CLASS_NUMBER
        // This limits the tax registration number to 13 digits.
        binding.invoiceTotal.getMEdit().filters = arrayOf(InputFilter.LengthFilter(13))
        binding.invoiceTotal.getMEdit().setHint(getString(R.string.please_fill_in_the_tax_registration_numbe))
        binding.invoiceNumber.getMEdit().setHint(getString(R.string.please_fill_in_the_phone_number))
        binding.invoiceAmount.getMEdit().setHint(getString(R.string.please_fill_in_e_mail))
        binding.invoiceSeal.getMEdit().setHint(getString(R.string.please_fill_in_the_id_number))
        binding.invoiceFooter.getMEdit().setHint(getString(R.string.please_fill_in_the_phone_number))
        binding.invoiceRemark.getMEdit().setHint(getString(R.string.please_fill_in_e_mail))
        // The form starts on title type 1, the company slot, until the default detail arrives.
        binding.invoiceExtra.setCheck(1)
        // The subsidiary number field is shown only for company type 2. This matches the condition
        // used when building InvoiceData.
        binding.invoiceNote.setRadioListener { _, checkId ->
            if(checkId == 2){
                binding.invoiceTax.visibility = View.VISIBLE
            }else{
                binding.invoiceTax.visibility = View.GONE
            }
        }

        binding.senderTab.setOnClickListener(InvoiceApplyClickListener(this@InvoiceApplyFragment,0))

        binding.weightTab.setOnClickListener(InvoiceApplyClickListener(this@InvoiceApplyFragment,1))

        binding.invoiceNote.setCheck(1)

        observeCreateInvoiceResult()

        binding.invoiceItem.getMTips().text = ""
        binding.invoiceStatus.getMTips().text = ""

        //获取当前商家的发票抬头详情 默认数据
        viewModel.defaultInvoiceRiseDetail()

        viewModel.defaultInvoiceRiseDetailResult.observe(this, EventUnhandledObserver {
            it.handle({
                it.data?.let { result ->

                    val invoiceTitleType = result.invoice_title_type ?: 0
                    bindRiseDetail(this@InvoiceApplyFragment, result )
                    if (invoiceTitleType == 1){
                        binding.invoiceExtra. setCheck( 2)
                    }
                }
            },{})?.finally {  }
              ?.execute()
        })

        viewModel.createInvoiceRiseResult.observe(this, EventUnhandledObserver {
            it.handle({

                // The success screen opens whether or not the result carries data.
                it.data?.let { data ->
                    addFragmentForResult(ViewPaySuccessFragment.newInstance(), RQ_PAYSUCCESS, true)
                }?:let {
                    addFragmentForResult(ViewPaySuccessFragment.newInstance(), RQ_PAYSUCCESS, true)
                }

            },{})?.execute()
        })

        // The 600 ms debounce stops a quick double tap from opening two confirm dialogs.
        ViewClickUtils.setDebouncedClick(binding.submitButton, 600L) {
            initPopWindow()
        }

        invoiceIds = arguments?.getStringArrayList("invoice_ids")

        // getInt returns 0 for a missing key, so the amount is null only when there are no
        // arguments. The header then shows 0.
        invoiceAmount = arguments?.getInt("invoice_amount")
        binding.headerText.text = "${formatCentsInt(invoiceAmount ?: 0)}฿"

        // Tab 1 and tab 2 open the address picker with different arguments. The result returns
        // through onActivityResult.
        ViewClickUtils.setDebouncedClick(binding.typeTab, 600L) {
            addFragment(SelectAddressFragment.newInstance(1), SelectAddressFragment.REQUEST_CODE,true)
        }
        ViewClickUtils.setDebouncedClick(binding.codTypeTab, 600L) {
            addFragment(SelectAddressFragment.newInstance(2), SelectAddressFragment.REQUEST_CODE,true)
        }
    }

    open fun submitInvoice(invoiceData: InvoiceData){
        viewModel.createInvoice(invoiceData)
    }

    /**
     * This is an open hook for subclasses. The default observer handles success and error with no
     * action.
     */
    open fun observeCreateInvoiceResult() {
            viewModel.homeListResult.observe(this, EventUnhandledObserver {
                it.handle({

                },{})?.execute()
            })
        }


    companion object {
        @JvmStatic
        fun closeActivity(invoiceFragment: InvoiceApplyFragment) {
           // This finishes the host activity, not just this fragment.
           invoiceFragment._mActivity.finish()
        }

        @JvmStatic
        fun getHostActivity(invoiceFragment: InvoiceApplyFragment)=invoiceFragment._mActivity

        @JvmStatic
        fun bindRiseDetail(myActivity:InvoiceApplyFragment,cbrd:InvoiceRiseDetail){

            if (TextUtils.isEmpty(cbrd.city_name)) {
                cbrd.city_name = ""
            }
            myActivity.run {
                binding.invoiceExtra. setCheck(cbrd.invoice_title_type)


                if (cbrd.invoice_title_type == 1) {
                    visibilitySwitch
                    binding.invoiceItem.visibility = View.GONE
                    binding.typeTab.visibility = View.GONE
                    binding.invoiceDate.getMEdit().setText(cbrd.name)
                    binding.invoiceNumber.getMEdit().setText(cbrd.phone)
                    binding.invoiceNote.setCheck(cbrd.company_type)
                    // The subsidiary number is filled only when getCheckIndex is false. Otherwise
                    // the field is cleared so stale text is not submitted.
                    if (!binding.invoiceNote.getCheckIndex()){
                        binding.invoiceTax.getMEdit()
                            .setText(cbrd.company_subsidiary_no)
                    } else {
                        binding.invoiceTax.getMEdit().setText("")
                    }
                    binding.nameInput.setText(cbrd.detail_address)
                    binding.invoiceTotal.getMEdit().setText(cbrd.company_tax_no)
                    binding.invoiceAmount.getMEdit().setText(cbrd.email)
                    binding.senderTab.getTvName().text = "${cbrd.district_name ?: ""}\t${cbrd.city_name ?: ""}\t${cbrd.province_name ?: ""}"
                    binding.senderTab.getTvName().setTextColor(resources.getColor(R.color.color_3130))
                    binding.receiverTab.getTvName().setTextColor(resources.getColor(R.color.color_3130))
                    binding.receiverTab.getTvName().text = cbrd.postal_code

                    // companyAddressItem is rebuilt from the stored detail so a submit without
                    // re-picking still sends a district and postal code. Null fields become "".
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
                    binding.invoiceStatus.visibility = View.GONE
                    binding.codTypeTab.visibility = View.GONE
                    binding.invoiceStamp.getMEdit().setText(cbrd.name)
                    binding.invoiceFooter.getMEdit().setText(cbrd.phone)
                    binding.phoneInput.setText(cbrd.detail_address )
                    binding.invoiceSeal.getMEdit().setText(cbrd.personal_identity_no)
                    binding.invoiceRemark.getMEdit().setText(cbrd.email)
                    binding.weightTab.getTvName().text = "${cbrd.district_name ?: ""}\t${cbrd.city_name ?: ""}\t${cbrd.province_name ?: ""}"
                    binding.weightTab.getTvName().setTextColor(resources.getColor(R.color.color_3130))
                    binding.valueTab.getTvName().setTextColor(resources.getColor(R.color.color_3130))
                    binding.valueTab.getTvName().text = cbrd.postal_code

                    // This mirrors the company case for the personal slot. Null fields become "".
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






    fun initPopWindow( ) {
        visibilitySwitch
        visibilitySwitch
        // pendingAmount is reset to null on every submit, so both InvoiceData and
        // InvoicePayMethodFragment receive null here.
        pendingAmount = null
        // Both the company and the personal fields are always sent, whichever title type is
        // selected. The tax number is sent only when invoiceNote has id 2, and is null otherwise.
        val invoiceData = InvoiceData(
            binding.invoiceExtra.getCheckId(),
            binding.invoiceDate.getText(),
            binding.invoiceNumber.getText(),
            binding.invoiceNote.getCheckId(),
            if (binding.invoiceNote.getCheckId() == 2) binding.invoiceTax.getText() else null ,
            binding.nameInput.getText().toString(),
            companyAddressItem?.district_code,
            companyAddressItem?.postal_code,

            binding.invoiceTotal.getText(),
            binding.invoiceFooter.getText(),
            (if (binding.invoiceExtra.getCheckIndex()) binding.invoiceAmount else binding.invoiceRemark).getText().trim().toString(),
            binding.invoiceStamp.getText(),
            binding.phoneInput.getText().toString(),
            personalAddressItem?.district_code,
            personalAddressItem?.postal_code,
            binding.invoiceSeal.getText(),
            invoiceIds,
            null,
            pendingAmount
            )

        val dialog = InvoiceConfirmDialog()
        dialog.invoiceData = invoiceData
        dialog.totalAmount = invoiceAmount
        // The dialog gets the address slot that matches the current title type, so it may be null
        // if that type's address was never picked or bound.
        dialog.addressItem = if (binding.invoiceExtra.getCheckId() == 1) companyAddressItem else personalAddressItem
        dialog.confirmCallback = {
            addFragmentForResult(
                InvoicePayMethodFragment.newInstance(invoiceData.package_mtn_ids?: ArrayList(), invoiceAmount, binding.invoiceExtra.getCheckId(),pendingAmount), 10003, true)
        }
        dialog.show(_mActivity.supportFragmentManager, "dialog_fragment")
    }





}
