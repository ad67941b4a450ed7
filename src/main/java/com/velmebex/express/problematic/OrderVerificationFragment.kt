/*
 * Lets a user verify a phone number with an image code, then routes them on according to the
 * seller type passed in the fragment arguments. getLayoutView inflates and binds the layout, and
 * initView reads the seller type. initListener validates input and asks the view model for code
 * images or a verification. initObservers handles those results. A successful verification either
 * opens a returned URL or starts IssueOrderActivity, then finishes the host activity. binding is
 * lateinit, so any use before getLayoutView assigns it throws.
 */
package com.velmebex.express.problematic

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.velmebex.common.activity.delivery.IssueOrderActivity
import com.velmebex.common.isTextEmpty
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.utils.openWebUrl
import com.velmebex.problem.shipment.api.data.ImageBody
import com.velmebex.problem.shipment.api.data.ImageCode
import com.velmebex.problem.shipment.api.data.ImageVerifyBody
import com.velmebex.problem.shipment.api.data.UrlData
import com.velmebex.utils.clickDebounce
import com.velmebex.utils.safelyClickDebounce
import com.velmebex.widget.code.ImageCodeInputView
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.databinding.FragmentOrderVerificationBinding
import org.jetbrains.anko.support.v4.toast
import navigation.ActivityNavigator
import app.util3.AppUtils.handleSingleSuccess
import app.imaging.ViewFinder

@AndroidEntryPoint
class OrderVerificationFragment : ProblematicOrderBaseFragment() {
    /**
     * Stays 0 when no argument is given; after a successful verification only 1 and 2 lead
     * anywhere, and any other value leaves the screen open.
     */
    private var sellerType = 0
    private lateinit var binding: FragmentOrderVerificationBinding
    /**
     * Filled from the phone field only when verification succeeds, and forwarded to the next
     * screen for seller type 2.
     */
    private var phone = ""
    private val viewModel by viewModels<ProblematicViewModel>()

    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_order_verification, null, false)
        // Every required view must be present; otherwise report the first missing one by name
        var id = R.id.confirm
        // id always holds the view being checked, so when a lookup returns null the thrown message
        // names that exact view; for example a missing tips view reports the tips ID.
        if (ViewFinder.findChildViewById(R.id.confirm, view) as TextView? != null) {
            id = R.id.et_phone
            val etPhone = ViewFinder.findChildViewById(R.id.et_phone, view) as ClearImageEditText?
            if (etPhone != null) {
                id = R.id.et_verification
                if (ViewFinder.findChildViewById(R.id.et_verification, view) as ClearImageEditText? != null) {
                    id = R.id.imageCodeInput
                    val imageCodeInput = ViewFinder.findChildViewById(R.id.imageCodeInput, view) as ImageCodeInputView?
                    if (imageCodeInput != null) {
                        id = R.id.tips
                        if (ViewFinder.findChildViewById(R.id.tips, view) as TextView? != null) {
                            id = R.id.titleBar_ov
                            val titleBar = ViewFinder.findChildViewById(R.id.titleBar_ov, view) as TitleBar?
                            if (titleBar != null) {
                                id = R.id.warrant_query
                                val warrantQuery = ViewFinder.findChildViewById(R.id.warrant_query, view) as TextView?
                                if (warrantQuery != null) {
                                    // Assumes the layout root is a ConstraintLayout; any other
                                    // root type fails this cast before binding.
                                    val root = view as ConstraintLayout
                                    binding = FragmentOrderVerificationBinding.bind(root)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        val bundle = arguments

        bundle?.let {
            // Same key that is written into the bundle for the seller type 2 route in the
            // verification observer.
            sellerType = bundle.getInt("Seller_Type", 0)
        }
    }

    override fun initListener() {
        binding.titleBarOv.back.clickDebounce {
            _mActivity.finish()
        }
        // Clicks are debounced for 2000 ms, and the checks run in order: empty phone, phone
        // shorter than 9 characters, then empty image code. For example, an 8-digit phone shows
        // phone_error.
        binding.warrantQuery.safelyClickDebounce(2000L) {
            if (binding.etPhone.isTextEmpty()) {
                this@OrderVerificationFragment.toast(R.string.mobile_number_hint)
            } else if (binding.etPhone.length() < 9) {
                this@OrderVerificationFragment.toast(R.string.phone_error)
            } else if (binding.imageCodeInput.mCodeInputEditView.text.toString().isEmpty()) {
                this@OrderVerificationFragment.toast(R.string.image_code_hint)
            } else {
                // Paired with dismissLoading in the verifyImageCode observer.
                showLoading()
                viewModel.verifyImageCode(
                    ImageVerifyBody(
                        binding.etPhone.text.toString(),
                        binding.imageCodeInput.mCodeInputEditView.text.toString(),
                        sellerType
                    ))
            }
        }
        binding.etPhone.addTextChangedListener(OrderVerificationTextWatcher(this, 0))
        binding.imageCodeInput.mCodeInputEditView.addTextChangedListener(OrderVerificationTextWatcher(this, 1))
        // Both the refresh text and the code image request a new code for the current phone. They
        // only require a non-empty phone; the 9-character minimum is not checked here.
        binding.imageCodeInput.mVerifyCodeRefreshView.clickDebounce {
            if (binding.etPhone.isTextEmpty()) {
                this@OrderVerificationFragment.toast(R.string.mobile_number_hint)
            } else {
                viewModel.getImageCode(ImageBody(binding.etPhone.text.toString()))
            }
        }
        binding.imageCodeInput.mVerifyCodeView.clickDebounce {
            if (binding.etPhone.isTextEmpty()) {
                this@OrderVerificationFragment.toast(R.string.mobile_number_hint)
            } else {
                viewModel.getImageCode(ImageBody(binding.etPhone.text.toString()))
            }
        }
    }

    fun updateSubmitEnabled() {
        // Enables submit as soon as both fields hold any text; length and content rules are left
        // to the click handler.
        binding.warrantQuery.isEnabled = !binding.etPhone.isTextEmpty() &&
                !TextUtils.isEmpty(binding.imageCodeInput.mCodeInputEditView.text.toString())
    }

    override fun initObservers() {
        viewModel.verifyImageCode.observe(this, EventUnhandledObserver {
            // Runs before the result is inspected, so the loading indicator closes on failure as
            // well as on success.
            dismissLoading()
            it.handleSingleSuccess { _: Int, _: String?, data: UrlData? ->
                phone = binding.etPhone.text.toString()
                if (sellerType == 1) {
                    // With a null payload nothing happens and the activity stays open.
                    data?.let { it1 ->
                        _mActivity?.let { it2 -> it2.openWebUrl(it1.url) }
                        _mActivity.finish()
                    }
                } else if (sellerType == 2) {
                    // The target fragment travels as a class-name string, with its arguments
                    // nested under the params key.
                    val clazz = ProblemTabsFragment::class.java.canonicalName
                    val bundle = Bundle()
                    bundle.putInt("Seller_Type", 2)
                    bundle.putString("phone", phone)
                    ActivityNavigator.startActivity(requireActivity(), IssueOrderActivity::class.java, arrayOf(
                        Pair("fragment_class_name", clazz),
                        Pair("params", bundle)
                    ))
                    _mActivity.finish()
                }
            }
        })
        viewModel.getImageCode.observe(this, EventUnhandledObserver {
            it.handleSingleSuccess { _: Int, _: String?, result: ImageCode ->
                binding.imageCodeInput.findViewById<TextView>(R.id.verifyCodeRefreshView).visibility = View.GONE
                binding.imageCodeInput.findViewById<ImageView>(R.id.verifyCodeView).visibility = View.VISIBLE
                // The payload is base64 text of an encoded image. If BitmapFactory cannot decode
                // the bytes, it returns null and the image view is cleared.
                val imageByte = Base64.decode(result.base64, Base64.DEFAULT)
                binding.imageCodeInput.mVerifyCodeView.setImageBitmap(
                    BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
                )
            } })
    }
}
