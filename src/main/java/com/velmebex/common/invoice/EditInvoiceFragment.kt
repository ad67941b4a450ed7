package com.velmebex.common.invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.fragment.app.viewModels
import com.velmebex.common.invoice.viewmodel.InvoiceTitleViewModel
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.invoice.data.model.InvoiceTitleDataItem
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.utils.onClick
import com.velmebex.utils.onThrottledClick
import dagger.hilt.android.AndroidEntryPoint
import app.binding.EditInvoiceBinding
import javax.inject.Inject
import org.jetbrains.anko.alert
import com.velmebex.split.ThViewVisibilitySwitch
@AndroidEntryPoint
class EditInvoiceFragment : EditInvoiceHiltFragment() {

    private var invoiceTitleData: InvoiceTitleDataItem? = null

    @Inject
    lateinit var visibilitySwitch: ThViewVisibilitySwitch

    private var pendingTitleId: Int? = null

    private lateinit var binding: EditInvoiceBinding

    /**
     * 公司地址
     */
    private var companyAddress: AddressTableItem? = null

    /**
     * 个人地址
     */
    private var personAddress: AddressTableItem? = null


    private val viewModel: InvoiceTitleViewModel by viewModels()

    /**
     * Fragment layout视图
     */
    override fun getLayoutView(): View = EditInvoiceBinding
            .inflate(layoutInflater, null, false)
            .also { binding ->
                this.binding = binding
            }.root

    /**
     * Only a successful result for request code 281 is handled. Cancelled results, other codes, or
     * an extra that is missing or not an AddressTableItem are ignored by the safe cast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 281: result of the address search
        if (requestCode == 281 && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("address_item_key") as? AddressTableItem)?.let { addressItem ->
                when (binding.invoiceType.getCheckId()) {
                    // Checked id 1 is the company title. Any other id stores the address as
                    // personal, so the slot used depends on the type checked when the result
                    // arrives.
                    1 -> {
                        companyAddress = addressItem
                        // City may be null and is then left empty, so district "A", null city and
                        // province "C" show as "A\t\tC" with both tabs kept.
                        binding.companyAddressSelector.tvName.text = buildString {
                            append(addressItem.district_name)
                            append("\t")
                            append(addressItem.city_name ?: "")
                            append("\t")
                            append(addressItem.province_name)
                        }
                        binding.companyAddressSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                        binding.companyPostCode.tvName.setTextColor(resources.getColor(R.color.color_3130))
                        binding.companyPostCode.tvName.text = addressItem.postal_code
                    }
                    else -> {
                        this.personAddress = addressItem
                        binding.personAddressSelector.tvName.text = buildString {
                            append(addressItem.district_name)
                            append("\t")
                            append(addressItem.city_name ?: "")
                            append("\t")
                            append(addressItem.province_name)
                        }

                        binding.personAddressSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))

                        binding.personPostCode.tvName.setTextColor(resources.getColor(R.color.color_3130))

                        binding.personPostCode.tvName.text = addressItem.postal_code
                    }
                }
            }
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            invoiceTitleData =
                it.getSerializable("InvoiceTitleData") as? InvoiceTitleDataItem
        }
        // The TIN input and the country selector stay hidden
        visibilitySwitch.let {
            binding.tin.visibility = View.GONE
            binding.countrySelect.visibility = View.GONE
        }

        // Digits only, capped at 5 characters. LengthFilter also truncates pasted text.
        binding.companySubsidiaryNo.mEdit.inputType = InputType.TYPE_CLASS_NUMBER
        binding.companySubsidiaryNo.mEdit.filters = arrayOf(
            InputFilter.LengthFilter(5),
        )
        binding.companyName.mEdit.hint = getString(R.string.please_fill_in_the_legal_company_name)
        binding.companyTaxNo.mEdit.inputType = InputType.TYPE_CLASS_NUMBER
        // Tax number is numeric and capped at 13 characters.
        binding.companyTaxNo.mEdit.filters = arrayOf(InputFilter.LengthFilter(13))
        binding.tin.mTips.text = ""

        // Arguments carrying a title put the screen in edit mode with delete shown and details
        // loaded by id. Without them it creates a title with type 1 preselected.
        if (invoiceTitleData != null) {
            binding.deleteButton.visibility = View.VISIBLE
            binding.titleBar.tvTitle.text = resources.getString(R.string.edit_invoice_rise)
            // The type is set before the radio listener is registered below, so this initial check
            // does not clear the address fields.
            binding.invoiceType.setCheck(invoiceTitleData!!.invoice_title_type)
            val titleData = invoiceTitleData!!
            viewModel.invoiceRiseDetail(titleData.id)

        } else {
            binding.deleteButton.visibility = View.GONE
            binding.titleBar.tvTitle.text = resources.getString(R.string.add_invoice_rise)
            binding.invoiceType.setCheck(1)
            visibilitySwitch.let {
                binding.tin.visibility = View.GONE
                binding.countrySelect.visibility = View.GONE
            }
        }

        binding.titleBar.back.onClick { _mActivity.finish() }

        // Throttled to 600 ms so repeated taps do not send several delete requests.
        binding.deleteButton.onThrottledClick(600L) {
            invoiceTitleData?.let {
                viewModel.deleteInvoiceRise(it.id)
            }
        }

        // Switching type blanks that type's address and postcode text and greys it out.
        binding.invoiceType.setRadioListener { _, checkedId ->
            when (checkedId) {
                1 -> {
                    binding.companyAddressSelector.tvName.text = ""
                    binding.companyAddressSelector.tvName.setTextColor(resources.getColor(R.color.color_969696))
                    binding.companyPostCode.tvName.text = ""
                    binding.companyPostCode.tvName.setTextColor(resources.getColor(R.color.color_969696))
                }
                else -> {
                    binding.personAddressSelector.tvName.text = ""
                    binding.personAddressSelector.tvName.setTextColor(resources.getColor(R.color.color_969696))
                    binding.personPostCode.tvName.text = ""
                    binding.personPostCode.tvName.setTextColor(resources.getColor(R.color.color_969696))
                }
            }
        }

        binding.companyType.setRadioListener { _, _ ->

        }

        binding.companyAddressSelector.onThrottledClick(600L) {            // 公司地址
            RequestCode.gotoSearchAddressActivity()

            _mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.keep)
        }

        binding.personAddressSelector.setOnClickListener {
            // 个人地址
            RequestCode.gotoSearchAddressActivity()

            _mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.keep)
        }

        //删除抬头结果监听
        viewModel.deleteInvoiceRiseResult.observe(this, EventUnhandledObserver {
            // Any success reports RESULT_OK and closes the activity. Errors below show the message
            // with a single confirm button and leave the screen open for retry.
            onSuccess { _, _, _ ->
                _mActivity.setResult(Activity.RESULT_OK)
                _mActivity.finish()
            }
            onError { _, msg ->
                _mActivity.alert(AlertMessageDialog(msg, this@EditInvoiceFragment)).show()
            }
        })

        viewModel.editInvoiceRiseResult.observe(this, EventUnhandledObserver {
            onSuccess { _, _, _ ->
                _mActivity.setResult(Activity.RESULT_OK)
                _mActivity.finish()
            }
            onError { _, msg ->
                _mActivity.alert(AlertMessageDialog(msg, this@EditInvoiceFragment)).show()
            }
        })

        //新增抬头的结果监听
        viewModel.createInvoiceRiseResult.observe(this, EventUnhandledObserver {
            onSuccess { _, _, _ ->
                _mActivity.setResult(Activity.RESULT_OK)
                _mActivity.finish()
            }
            onError { _, msg ->
                _mActivity.alert(AlertMessageDialog(msg, this@EditInvoiceFragment)).show()
            }
        })

        // The title list result closes the screen on success the same way as delete, edit and
        // create.
        viewModel.invoiceTitleListResult.observe(this, EventUnhandledObserver {
            onSuccess { _, _, _ ->
                _mActivity.setResult(Activity.RESULT_OK)
                _mActivity.finish()
            }
            onError { _, msg ->
                _mActivity.alert(AlertMessageDialog(msg, this@EditInvoiceFragment)).show()
            }
        })

        // Set after observers are registered; the company type listener does nothing on this
        // change.
        binding.companyType.setCheck(1)
        binding.titleBar.tvRight.onClick {
            val invoiceType = binding.invoiceType.getCheckId()
            // Only the address stored for the currently checked type is sent. It is null if none
            // was picked for that type.
            val address = if (invoiceType == 1) companyAddress else personAddress

            // An existing title is edited and returns early. Otherwise a new title is created.
            invoiceTitleData?.let {
                viewModel.editInvoiceRise(it.id, invoiceType, address)
                return@onClick
            }

            viewModel.createInvoiceRise(invoiceType, address)
        }

        binding.countrySelect.onThrottledClick(600L) {
            startActivityForResult(
                Intent(_mActivity, CountrySelectActivity::class.java),
                ActivityResultDispatcher.RESULT_CODE_EDIT_INVOICE_SELECT_COUNTRY
            )
        }

    }

}
