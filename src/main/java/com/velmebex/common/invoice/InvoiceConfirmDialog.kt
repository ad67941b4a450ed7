/*
 * Builds a bottom-aligned dialog summarising an invoice request before the user confirms it. The
 * summary covers person or company details, country, TIN, address and the total. The caller sets
 * invoiceData, addressItem, totalAmount and confirmCallback before the dialog is created, because
 * onCreateDialog reads them once to fill the views. onCreateDialog inflates the layout, checks
 * each required child, binds that same view and hands it to an Anko alert as its custom view.
 * onStart then stretches the window to full width, clears its background and pins it to the
 * bottom.
 */
package com.velmebex.common.invoice

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import com.velmebex.common.invoice.view.InvoiceView
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.invoice.InvoiceData
import com.velmebex.utils.ViewClickUtils
import com.velmebex.widget.tabview.TabView
import com.velmebex.express.databinding.FragmentInvoiceApplyPopBinding
import app.component.formatCentsInt
import app.imaging.ViewFinder
import org.jetbrains.anko.alert

class InvoiceConfirmDialog : DialogFragment() {
    private lateinit var binding: FragmentInvoiceApplyPopBinding
    /**
     * These inputs are read only in onCreateDialog, so changing them after the dialog is built
     * does not update the views.
     */
    var invoiceData: InvoiceData? = null
    var addressItem: AddressTableItem? = null
    /**
     * Receives true when the user taps next. Nothing in this class ever passes false.
     */
    var confirmCallback: ((Boolean) -> Unit)? = null
    /**
     * Formatted through formatCentsInt for display; a null value is shown as 0.
     */
    var totalAmount: Int? = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent, so the root's own layout attributes are dropped and onStart
        // sizes the window instead.
        val view = layoutInflater.inflate(R.layout.fragment_invoice_apply_pop, null, false)
        // Every view below must exist in the layout; the first missing one is reported by its resource name
        fun <T : View> findRequiredView(id: Int): T = ViewFinder.findChildViewById(id, view) as T?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The results of these lookups are not used later. The calls only make sure that each id
        // exists before bind runs.
        findRequiredView<TextView>(R.id.address_title)
        val amount = findRequiredView<TextView>(R.id.amount)
        val close = findRequiredView<ImageView>(R.id.close)
        findRequiredView<ConstraintLayout>(R.id.company_address)
        val companyAddressSelector = findRequiredView<InvoiceView>(R.id.company_address_selector)
        val companyCode = findRequiredView<InvoiceView>(R.id.company_code)
        val companyDetailAddress = findRequiredView<InvoiceView>(R.id.company_detail_address)
        val companyGroup = findRequiredView<Group>(R.id.company_group)
        val companyName = findRequiredView<InvoiceView>(R.id.company_name)
        val companyPostCode = findRequiredView<InvoiceView>(R.id.company_post_code)
        val companyType = findRequiredView<InvoiceView>(R.id.company_type)
        val country = findRequiredView<TabView>(R.id.country)
        val email = findRequiredView<InvoiceView>(R.id.email)
        val idNumber = findRequiredView<InvoiceView>(R.id.id_number)
        val invoiceType = findRequiredView<InvoiceView>(R.id.invoice_type)
        val name = findRequiredView<InvoiceView>(R.id.name)
        val next = findRequiredView<Button>(R.id.next)
        val personGroup = findRequiredView<Group>(R.id.person_group)
        val phone = findRequiredView<InvoiceView>(R.id.phone)
        val taxCode = findRequiredView<InvoiceView>(R.id.tax_code)
        val tin = findRequiredView<InvoiceView>(R.id.tin)
        findRequiredView<TextView>(R.id.tips)
        findRequiredView<TextView>(R.id.tips2)
        findRequiredView<TextView>(R.id.tips3)
        findRequiredView<TextView>(R.id.tips4)
        // The layout root must be a ConstraintLayout or bind throws.
        binding = FragmentInvoiceApplyPopBinding.bind(view)
        // The close button dismisses the dialog without ever calling confirmCallback.
        binding.close.setOnClickListener { dismiss() }

        val data = invoiceData
        // A null invoiceData, or any invoice_type other than 1, takes the personal branch.
        if (data?.invoice_type == 1) {
            binding.invoiceType.setText(getString(R.string.company))
            // Only personGroup is hidden in this branch; companyGroup keeps the visibility the
            // layout gives it.
            binding.personGroup.visibility = View.GONE
            binding.companyName.setText(data.company_name)
            // company_type 1 is labelled headquarter. Any other value, including null, is labelled
            // branch.
            binding.companyType.setText(getString(if (data.company_type == 1) R.string.headquarter else R.string.branch))
            binding.companyCode.visibility = if (data.company_type == 1) View.GONE else View.VISIBLE
            binding.companyCode.setText(data.company_subsidiary_no)
            // This overrides the previous visibility assignment. The code row shows only for type
            // 2 with a non-empty subsidiary number, so a type of 3 ends up hidden even though the
            // line before showed it.
            binding.companyCode.visibility = if (data.company_type == 2 && !TextUtils.isEmpty(data.company_subsidiary_no)) View.VISIBLE else View.GONE
            binding.companyDetailAddress.setText(data.company_address)
            binding.taxCode.setText(data.company_tax_no)
            binding.phone.setText(data.company_phone)
            binding.email.setText(data.email)
        } else {
            binding.personGroup.visibility = View.VISIBLE
            binding.companyGroup.visibility = View.GONE
            binding.invoiceType.setText(getString(R.string.personal))
            // In the personal branch, the personal address is shown in the companyDetailAddress
            // view.
            binding.companyDetailAddress.setText(data?.personal_address)
            binding.name.setText(data?.personal_name)
            binding.idNumber.setText(data?.personal_identity_no)
            binding.phone.setText(data?.personal_phone)
            binding.email.setText(data?.email)
        }
        // country 1 maps to country_my and any other non-null value maps to country_other. A null
        // country hides the tab entirely.
        if (data?.country != null) {
            binding.country.visibility = View.VISIBLE
            binding.country.tvMiddle.setText(getString(if (data.country == 1) R.string.country_my else R.string.country_other))
        } else {
            binding.country.visibility = View.GONE
        }
        // Unlike the other fields, tin is written straight into the view's mEdit. The empty-string
        // fallback only satisfies the type, because the check above already requires a non-empty
        // tin.
        if (!TextUtils.isEmpty(data?.tin)) {
            binding.tin.visibility = View.VISIBLE
            binding.tin.mEdit.setText(data?.tin ?: "")
        } else {
            binding.tin.visibility = View.GONE
        }

        // Without an address item, the selector and post code keep the layout's content. When
        // present, the parts are joined by tabs, with the district first.
        addressItem?.let { address ->
            binding.companyAddressSelector.setText("${address.district_name}\t${address.city_name}\t${address.province_name}")
            binding.companyPostCode.setText(address.postal_code)
        }
        // A null totalAmount is formatted as 0, so the text is ฿ followed by the formatted zero.
        binding.amount.text = "฿${(this.totalAmount ?: 0).formatCentsInt()}"
        // ViewClickUtils applies a 600 ms debounce here. The callback runs before dismiss, so the
        // caller gets true while the dialog is still attached.
        ViewClickUtils.setDebouncedClick(binding.next, 600L) {
            confirmCallback?.invoke(true)
            dismiss()
        }

        // The alert wraps the same view the binding holds, so listeners set through binding work
        // in the dialog that is shown.
        return requireActivity().alert {
            customView = view
        }.build()
    }

    override fun onStart() {
        super.onStart()
        // The let skips all styling when the dialog or its window is null.
        dialog?.window?.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // Clears the default window background so that only the custom view's own drawing is
            // visible.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
            // Gravity is changed on the attributes object, which is then passed back through
            // setAttributes so the window applies it.
            dialog?.window?.attributes?.gravity = Gravity.BOTTOM
            dialog?.window?.setAttributes(dialog?.window?.attributes)
        }
    }
}
