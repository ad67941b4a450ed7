/*
 * Shows a problem parcel's recipient details pre-filled from mParcelInfoData and lets the user
 * edit the name, phone, second phone and detail address before sending them. onViewPrepared fills
 * the fields, attaches empty-field watchers and wires the confirm button. Confirm validates the
 * fields, then saveToAddress posts a ChangeInfoBody behind a loading dialog. When that returns
 * code 1, toDelivery asks whether to continue delivery, posts the status change and finishes the
 * host activity. mParcelInfoData must be set before the view is prepared, and mProItem must be set
 * before confirm is pressed.
 */
package com.velmebex.express.problematic

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.R
import com.velmebex.express.databinding.ProblematicInfoDetailBinding
import com.velmebex.express.record.data.ParcelInfoData
import com.velmebex.problem.shipment.api.data.ChangeInfoBody
import com.velmebex.problem.shipment.api.data.ChangeProblematicBody
import com.velmebex.problem.shipment.api.data.ProblematicItem
import com.velmebex.widget.dialog.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.alert
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import api.ProblematicApi
import com.velmebex.widget.toast.userToast

@AndroidEntryPoint
class MessageDetailFragment : BaseFragment() {
    lateinit var binding: ProblematicInfoDetailBinding
    /**
     * Read only inside onViewPrepared, so setting it after the view is prepared has no visible
     * effect.
     */
    var mParcelInfoData: ParcelInfoData? = null
    /**
     * Supplies pno and customer_diff_id to both requests; a null item or null id throws
     * NullPointerException through the !! operators.
     */
    var mProItem: ProblematicItem? = null

    override fun getLayoutView(): View {
        binding = ProblematicInfoDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Sends system back through the title bar's back button, so both end in pop(); returning true
     * consumes the event.
     */
    override fun onBackPressedSupport(): Boolean {
        binding.titleBar.back.callOnClick()
        return true
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // All prefill, the hint and the watchers run only when arguments is non-null; otherwise
        // the fields stay blank and unwatched.
        arguments?.apply {
            val title = getString("title")
            title?.let { binding.titleBar.tvTitle.text = it }
            // Qualified with the fragment because inside apply a bare getString resolves to
            // Bundle.getString.
            binding.numberInput2.hint = this@MessageDetailFragment.getString(R.string.phone) + "2"
            mParcelInfoData?.let {
                binding.nameInput.setText(it.dst_name)
                binding.numberInput.setText(it.dst_phone)
                binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                // District, city, province and postal code are joined with tabs; the selector is
                // then disabled, so only the detail address can be edited.
                binding.addressZoneSelector.tvName.text =
                    "${it.dst_district_name}\t${it.dst_city_name}\t${it.dst_province_name}\t${it.dst_postal_code}"
                binding.addressZoneSelector.isEnabled = false
                binding.addressInput.setText("${it.dst_detail_address}")
                // Name, phone and address each get a watcher, but numberInput2 has none, so
                // clearing it never affects the confirm button.
                binding.nameInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable counts as valid; only an empty one marks the field and
                        // disables confirm.
                        checkStatus(s == null || s.isNotEmpty(), binding.nameInput)
                    }

                })
                binding.numberInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        checkStatus(s == null || s.isNotEmpty(), binding.numberInput)
                    }

                })
                binding.addressInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        checkStatus(s== null || s.isNotEmpty(), binding.addressInput)
                    }

                })
            }

        }

        binding.titleBar.back.setOnClickListener { pop() }
        binding.confirm.setOnClickListener {
            hideSoftInput()
            // Checks run in order: address, then name, then phone. The phone may be blank, but
            // non-blank input needs at least 9 characters after trimming, so "12345678" is
            // rejected.
            if (TextUtils.isEmpty(binding.addressInput.text?.trim())) {
                this.userToast(resources.getString(R.string.inputAddress))
            } else if (TextUtils.isEmpty(binding.nameInput.text?.trim())) {
                this.userToast(resources.getString(R.string.inputName))
            } else if (!TextUtils.isEmpty(binding.numberInput.text?.trim()) && binding.numberInput.text!!.trim().length < 9) {
                this.userToast(R.string.phoneErorr)
            } else {
                saveToAddress()
            }
        }

    }

    /**
     * The confirm state reflects only the last edited field. Clearing the name and then typing in
     * the address re-enables confirm, and the click-time checks still catch the empty name.
     */
    fun checkStatus(status: Boolean, nameInput: AppCompatEditText) {
        nameInput.isSelected = !status
        binding.confirm.isEnabled = status
    }

    private fun saveToAddress() {
        val name = binding.nameInput.text?.trim()?.toString() ?: ""
        val phone = binding.numberInput.text?.trim()?.toString() ?: ""
        val phone2 = binding.numberInput2.text?.trim()?.toString() ?: ""
        val address = binding.addressInput.text?.trim()?.toString() ?: ""

        // Each value is trimmed, and a null text becomes an empty string.
        val changeInfoBody = ChangeInfoBody(name, phone, phone2, address, mProItem?.pno!!, mProItem?.customer_diff_id!!)
        val dialog = LoadingDialog(_mActivity)
        // The dialog is made non-cancelable so the form cannot be used while the request is
        // pending.
        dialog.setCancelable(false)
        dialog.show()

        // A Retrofit client is built for each request; launchWhenCreated pauses the block while
        // the lifecycle is below CREATED.
        lifecycleScope.launchWhenCreated {
            val result = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiUrlProvider.fetchCallUrl())
                .build()
                .create(ProblematicApi::class.java)
                .changeParcelInfo(changeInfoBody)
                .awaitFlashResponse()

            dialog?.dismiss()
            // Only code 1 while the fragment is still attached leads to the delivery prompt; any
            // other result leaves the user on the form.
            if (result?.code == 1 && !isDetached) {
                toDelivery()
            }

        }
    }

    fun toDelivery() {
        // The negative button does nothing, so the saved details stay in place and the screen
        // stays open.
        requireActivity().alert {
            message = getString(R.string.do_you_want_to_continue_to_deliver_the_package)
            positiveButton(getString(R.string.confirm)) {
                lifecycleScope.launchWhenCreated {
                    try {
                        // With both error flags set, the helper reports failures itself; a
                        // FlashErrorResponse thrown here is handled below.
                        val result = Retrofit.Builder()
                            .client(HttpClientProvider.getClientInstance())
                            .addConverterFactory(GsonConverterFactory.create())
                            .baseUrl(ApiUrlProvider.fetchCallUrl())
                            .build()
                            .create(ProblematicApi::class.java)
                            .changeProblematicStatus(
                                ChangeProblematicBody(
                                    "CUSTOMER_CONTINUE_DELIVERY",
                                    mProItem?.pno!!,
                                    mProItem?.customer_diff_id!!
                                )
                            )
                            .awaitFlashResponse(snackblackError = true, toastError = true)

                        if (result?.code == 1) {
                            if (binding.titleBar == null) {
                                return@launchWhenCreated
                            }
                            // On success the untreated list is flagged for refresh, a toast
                            // confirms the change, and the host activity closes.
                            UntreatedFragment.needRefresh()
                            this@MessageDetailFragment.userToast(getString(R.string.commit_success))
                            _mActivity.finish()
                        }
                    } catch (e: FlashErrorResponse) {
                        if (binding.titleBar == null) {
                            return@launchWhenCreated
                        }
                        // Shows the server's error message; confirming it also finishes the
                        // activity.
                        requireActivity().alert {
                            message = e.errorResponse.message
                            positiveButton(getString(R.string.confirm)) { _mActivity.finish() }
                        }.show()
                    }
                }
            }
            negativeButton(getString(R.string.cancel)) {
            }
        }
            .show()
    }
}
