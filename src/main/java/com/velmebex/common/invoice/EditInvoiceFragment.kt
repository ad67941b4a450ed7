/*
 * Runs one form for both adding and editing an invoice title; the mode depends on whether the
 * arguments carry an InvoiceTitleDataItem. In edit mode the fragment asks the view model for the
 * stored detail, and ObserveFourthResult fills the form when the result arrives. Address picks
 * come back through onActivityResult and are stored in companyAddress or personAddress, chosen by
 * the invoice type that is checked at that moment. Saving goes through InvoiceTitleSaveClick. The
 * delete, edit, create and list results are handled the same way: success sets RESULT_OK on the
 * host and finishes it, and failure shows an AlertMessageDialog. getLayoutView must run before
 * onViewPrepared, because it is the only place that assigns binding.
 */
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
import com.velmebex.utils.click
import com.velmebex.utils.clickWithTrigger
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.databinding.FragmentEditInvoiceLayoutBinding
import com.velmebex.express.invoice.data.model.DeleteInvoiceRiseBody
import androidx.lifecycle.lifecycleScope
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import me.yokeyword.fragmentation.SupportActivity
import javax.inject.Inject
import org.jetbrains.anko.alert
import com.velmebex.split.ThViewVisibilitySwitch
@AndroidEntryPoint
class EditInvoiceFragment : EditInvoiceHiltFragment() {

    /**
     * Null means add mode. It is set from the "InvoiceTitleData" argument in onViewPrepared, and
     * when it is non-null the delete button shows and the detail request is sent.
     */
    internal var invoiceTitleData: InvoiceTitleDataItem? = null

    @Inject
    lateinit var visibilitySwitch: ThViewVisibilitySwitch

    internal var pendingTitleId: Int? = null

    /**
     * Assigned only in getLayoutView, so any access before the layout is inflated throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentEditInvoiceLayoutBinding

    /**
     * 公司地址
     */
    internal var companyAddress: AddressTableItem? = null

    /**
     * 个人地址
     */
    internal var personAddress: AddressTableItem? = null


    /**
     * Scoped to this fragment, so every observer registered below watches the same view model
     * instance.
     */
    internal val viewModel: InvoiceTitleViewModel by viewModels()

    /** The host activity, for the click and result helpers outside this class. */
    val hostActivity: SupportActivity
        get() = _mActivity

    /**
     * Fragment layout视图
     */
    override fun getLayoutView(): View = FragmentEditInvoiceLayoutBinding
            .inflate(layoutInflater, null, false)
            .also { binding ->
                this.binding = binding
            }.root

    /**
     * Only request code 281 with RESULT_OK is handled, and a missing extra or one that is not an
     * AddressTableItem is ignored. The checked invoice type decides where the address goes: 1
     * fills the company fields and any other id fills the person fields.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 281: result of the address search
        if (requestCode == 281 && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("address_item_key") as? AddressTableItem)?.let { addressItem ->
                when (binding.invoiceTypeEdit.getCheckId()) {
                    1 -> {
                        companyAddress = addressItem
                        // Joins district, city and province with tabs; a null city becomes empty,
                        // so district "A", no city and province "P" give "A\t\tP".
                        binding.companyAddressSelectorEdit.tvName.text = buildString {
                            append(addressItem.district_name)
                            append("\t")
                            append(addressItem.city_name ?: "")
                            append("\t")
                            append(addressItem.province_name)
                        }
                        // Switches the text from the grey used by the radio listener's reset to
                        // the colour for filled values.
                        binding.companyAddressSelectorEdit.tvName.setTextColor(resources.getColor(R.color.color_3130))
                        binding.companyPostCodeEdit.tvName.setTextColor(resources.getColor(R.color.color_3130))
                        binding.companyPostCodeEdit.tvName.text = addressItem.postal_code
                    }
                    else -> {
                        // The person branch does the same as the company branch, but for the
                        // personal address fields.
                        this.personAddress = addressItem
                        binding.personAddressSelectorEdit.tvName.text = buildString {
                            append(addressItem.district_name)
                            append("\t")
                            append(addressItem.city_name ?: "")
                            append("\t")
                            append(addressItem.province_name)
                        }

                        binding.personAddressSelectorEdit.tvName.setTextColor(resources.getColor(R.color.color_3130))

                        binding.personPostCodeEdit.tvName.setTextColor(resources.getColor(R.color.color_3130))

                        binding.personPostCodeEdit.tvName.text = addressItem.postal_code
                    }
                }
            }
        }
    }

    /**
     * Reads the arguments first, so invoiceTitleData is known before the code below picks between
     * add and edit mode.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            invoiceTitleData =
                it.getSerializable("InvoiceTitleData") as? InvoiceTitleDataItem
        }
        // The TIN input and the country selector stay hidden
        visibilitySwitch.let {
            binding.tinEdit.visibility = View.GONE
            binding.countrySelect.visibility = View.GONE
        }

        // Subsidiary number takes digits only, at most 5 characters.
        binding.companySubsidiaryNoEdit.mEdit.inputType = InputType.TYPE_CLASS_NUMBER
        binding.companySubsidiaryNoEdit.mEdit.filters = arrayOf(
            InputFilter.LengthFilter(5),
        )
        binding.companyNameEdit.mEdit.hint = getString(R.string.please_fill_in_the_legal_company_name)
        binding.companyTaxNoEdit.mEdit.inputType = InputType.TYPE_CLASS_NUMBER
        // Tax number takes digits only, at most 13 characters.
        binding.companyTaxNoEdit.mEdit.filters = arrayOf(InputFilter.LengthFilter(13))
        binding.tinEdit.mTips.text = ""

        if (invoiceTitleData != null) {
            binding.delete.visibility = View.VISIBLE
            binding.editInvoiceTitle.tvTitle.text = resources.getString(R.string.edit_invoice_rise)
            // Checks the stored invoice type right away, before the detail arrives, so the
            // matching section is shown at once.
            binding.invoiceTypeEdit.setCheck(invoiceTitleData!!.invoice_title_type)
            val titleData = invoiceTitleData!!
            // The id of the passed item selects which detail is loaded; the result is delivered
            // through invoiceRiseDetailResult.
            viewModel.invoiceRiseDetail(titleData.id)
            // The stored title fills the form when it arrives.
            viewModel.invoiceRiseDetailResult.observe(this, EventUnhandledObserver(ObserveFourthResult(this)))

        } else {
            binding.delete.visibility = View.GONE
            binding.editInvoiceTitle.tvTitle.text = resources.getString(R.string.add_invoice_rise)
            // Add mode starts on type 1, which onActivityResult treats as the company type.
            binding.invoiceTypeEdit.setCheck(1)
            visibilitySwitch.let {
                binding.tinEdit.visibility = View.GONE
                binding.countrySelect.visibility = View.GONE
            }
        }

        binding.editInvoiceTitle.back.click { _mActivity.finish() }

        // A delete request is sent only when an existing title was passed in; in add mode the
        // button is hidden and the block does nothing.
        binding.delete.clickWithTrigger(600L) {
            invoiceTitleData?.let {
                viewModel.deleteInvoiceRise(DeleteInvoiceRiseBody(it.id))
            }
        }

        // Checking a type clears that type's stored address and empties its address and post code
        // fields in grey. As a result, an address picked earlier for that type has to be picked
        // again.
        binding.invoiceTypeEdit.setRadioListener { _, checkedId ->
            when (checkedId) {
                1 -> {
                    companyAddress = null
                    binding.companyAddressSelectorEdit.tvName.text = ""
                    binding.companyAddressSelectorEdit.tvName.setTextColor(resources.getColor(R.color.color_969696))
                    binding.companyPostCodeEdit.tvName.text = ""
                    binding.companyPostCodeEdit.tvName.setTextColor(resources.getColor(R.color.color_969696))
                }
                else -> {
                    personAddress = null
                    binding.personAddressSelectorEdit.tvName.text = ""
                    binding.personAddressSelectorEdit.tvName.setTextColor(resources.getColor(R.color.color_969696))
                    binding.personPostCodeEdit.tvName.text = ""
                    binding.personPostCodeEdit.tvName.setTextColor(resources.getColor(R.color.color_969696))
                }
            }
        }

        // The company type radio group has an empty listener; only its initial check below
        // matters.
        binding.companyTypeEdit.setRadioListener { _, _ ->

        }

        // Opens the address loading from a coroutine, then sets the slide-in transition on the
        // host activity. The chosen address returns through onActivityResult under code 281.
        binding.companyAddressSelectorEdit.clickWithTrigger(600L) {            // 公司地址
            // launchWhenCreated holds the block until the fragment's lifecycle is at least
            // CREATED.
            lifecycleScope.launchWhenCreated { showAddressLoading(this@EditInvoiceFragment) }

            _mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.keep)
        }

        // Uses a plain click listener, unlike the company selector, but runs the same steps; the
        // result is routed by the checked type.
        binding.personAddressSelectorEdit.setOnClickListener {
            // 个人地址
            lifecycleScope.launchWhenCreated { showAddressLoading(this@EditInvoiceFragment) }

            _mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.keep)
        }

        //删除抬头结果监听
        viewModel.deleteInvoiceRiseResult.observe(this, EventUnhandledObserver {
            it.handleSingleSuccess { _, _, _ ->
                _mActivity.setResult(Activity.RESULT_OK)
                _mActivity.finish()
            }
            it.handleSingleFailure { _, msg ->
                _mActivity.alert(AlertMessageDialog(msg.orEmpty(), this@EditInvoiceFragment)).show()
            }
        })

        // Editing is handled in the same way: finish with RESULT_OK on success, alert on failure.
        viewModel.editInvoiceRiseResult.observe(this, EventUnhandledObserver {
            it.handleSingleSuccess { _, _, _ ->
                _mActivity.setResult(Activity.RESULT_OK)
                _mActivity.finish()
            }
            it.handleSingleFailure { _, msg ->
                _mActivity.alert(AlertMessageDialog(msg.orEmpty(), this@EditInvoiceFragment)).show()
            }
        })

        //新增抬头的结果监听
        viewModel.createInvoiceRiseResult.observe(this, EventUnhandledObserver {
            it.handleSingleSuccess { _, _, _ ->
                _mActivity.setResult(Activity.RESULT_OK)
                _mActivity.finish()
            }
            it.handleSingleFailure { _, msg ->
                _mActivity.alert(AlertMessageDialog(msg.orEmpty(), this@EditInvoiceFragment)).show()
            }
        })

        // A list result ends the screen in the same way as the other three results.
        viewModel.invoiceTitleListResult.observe(this, EventUnhandledObserver {
            it.handleSingleSuccess { _, _, _ ->
                _mActivity.setResult(Activity.RESULT_OK)
                _mActivity.finish()
            }
            it.handleSingleFailure { _, msg ->
                _mActivity.alert(AlertMessageDialog(msg.orEmpty(), this@EditInvoiceFragment)).show()
            }
        })

        // Set after the listeners are attached; the empty company type listener means this only
        // changes the radio state.
        binding.companyTypeEdit.setCheck(1)
        // The form is checked and sent as a title body by InvoiceTitleSaveClick.
        binding.editInvoiceTitle.tvRight.click(InvoiceTitleSaveClick(this))

        // Uses the same click helper with a 600L argument as delete; the country selector was set
        // to GONE earlier in this method.
        binding.countrySelect.clickWithTrigger(600L, CountrySelectClick(this))

    }

}
