/*
 * Lets the user enter a declared value, asks the server for the insurance premium on it, and
 * returns both numbers to the calling activity as its result. Each edit of the price field cancels
 * any pending query, resets the stored premium and posts a QueryInsureRunnable after 500 ms. The
 * runnable converts the text to hundredths, calls calculateInsure behind a progress dialog, and
 * keeps the premium only if the field still holds the same value. mInsureAmount is written by the
 * text watcher and the runnable and read by back2Previous, which sets the result and finishes the
 * activity.
 */
package com.velmebex.express.deliver

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.fragment.BaseFragment
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.R
import com.velmebex.express.databinding.FragmentInsuredExpressBinding
import com.velmebex.express.rate.RateService
import com.velmebex.express.rate.data.InsureRequestBody
import com.velmebex.express.utils.startWebActivity
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.sp
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.text.NumberFormat

class InsuredFragment : BaseFragment() {
    private lateinit var binding: FragmentInsuredExpressBinding

    /**
     * Premium from the last accepted response, in hundredths (it is divided by 100 for display);
     * 0.0 means there is no quote for the current text, and back2Previous then also reports 0.0 as
     * the entered value.
     */
    private var mInsureAmount = 0.0

    inner class QueryInsureRunnable : Runnable {
        override fun run() {
            val declareValue: Double = try {
                // "12.5" becomes 1250.0, and Math.round later sends 1250; text that does not
                // parse, such as ".", returns before any dialog is shown.
                binding.inputedPrice.text.toString().toDouble() * 100
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                return
            }

            val dialog = requireActivity().indeterminateProgressDialog("") {
                setCancelable(false)
            }

            // launchWhenCreated keeps the block suspended while the lifecycle is below CREATED, so
            // results are applied only when the fragment is at least created.
            lifecycleScope.launchWhenCreated {
                val response = Retrofit.Builder()
                        .client(HttpClientProvider.getClientInstance())
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(ApiUrlProvider.fetchCallUrl())
                        .build()
                        .create(RateService::class.java)
                        .calculateInsure(
                                InsureRequestBody(Math.round(declareValue))
                        ).awaitFlashResponse()

                dialog.dismiss()
                // A null response or any code other than 1 leaves the premium at 0.0 and the shown
                // price unchanged.
                if (response?.code != 1) return@launchWhenCreated
                if (binding.insurePrice == null) return@launchWhenCreated
                response.data?.let {
                    // Drops a stale reply: if the field changed from "12" to "120" during the
                    // request, 12000.0 no longer equals 1200.0, so the result is ignored and the
                    // newer query supplies the premium.
                    if (binding.inputedPrice.text.toString().toDoubleOrNull()?.times(100) != declareValue) return@let
                    mInsureAmount = it.insure_amount

                    // An insure_amount of 350.0 is shown as 3.5, formatted for the default locale.
                    val amount = it.insure_amount.toFloat() / 100f
                    binding.insurePrice.tvMiddle.text = NumberFormat.getInstance().format(amount)
                }
            }
        }
    }

    override fun getLayoutView(): View? {
        binding = FragmentInsuredExpressBinding.inflate(layoutInflater)
        return binding.root
    }

    protected override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        binding.insurePrice.tvName.text = resources.getString(R.string.insuredPrice)

        binding.inputedPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        initProtocolView()

        binding.titleBar.back.setOnClickListener { _mActivity.finish() }

        // Clearing the field first makes the watcher zero mInsureAmount, so the result carries 0.0
        // in both extras.
        binding.titleBar.tvRight.setOnClickListener {
            binding.inputedPrice.setText("")
            back2Previous()
        }

        // One shared instance, so removeCallbacks can cancel a query that is still waiting.
        val runnable = QueryInsureRunnable()
        binding.inputedPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.confirmBtn.isEnabled = binding.insuredProtocol.isChecked && !TextUtils.isEmpty(binding.inputedPrice.text?.trim())
                binding.inputedPrice.removeCallbacks(runnable)
                // Reset so that a premium for the previous text can never be returned with the new
                // text.
                mInsureAmount = 0.0
                if (s?.isEmpty()!!) binding.insurePrice.tvMiddle.text = ""
                // Wait until typing pauses before querying the insurance price
                else binding.inputedPrice.postDelayed(runnable, 500)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // setText here also fires the watcher, so a fresh quote is requested for the restored
        // value; 200.0 is shown as "200", not "200.0".
        val argumentsBundle = arguments
        argumentsBundle?.run {
            val amount = getDouble(INSURED_PRICE_INPUTED)
            if (amount > 0.0) {
                try {
                    binding.inputedPrice.setText(if (amount % 1.0 == 0.0) amount.toLong().toString() else amount.toString())
                } catch (e: NumberFormatException) {
                    binding.inputedPrice.setText(amount.toString())
                }
            }
        }

        // Uses the same enable rule as the text watcher, so changing either the checkbox or the
        // text updates the button.
        binding.insuredProtocol.setOnCheckedChangeListener { _, isChecked ->
            binding.confirmBtn.isEnabled = isChecked && !TextUtils.isEmpty(binding.inputedPrice.text?.trim())
        }
        binding.confirmBtn.setOnClickListener {
            back2Previous()
        }
    }

    private fun back2Previous() {
        // The entered value is parsed only when a premium exists, and a premium is stored only
        // after the runnable has confirmed that the text parses to the same number.
        _mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(INSURED_PRICE, mInsureAmount).putExtra(INSURED_PRICE_INPUTED, if (mInsureAmount > 0.0) binding.inputedPrice.text.toString().toDouble() else 0.0))
        _mActivity.finish()
    }

    private fun initProtocolView() {
        val tips = resources.getString(R.string.insureTipsTitle)
        val tipSpanContent = resources.getString(R.string.insureTips)

        val tipsContent = tips + tipSpanContent
        val spanString = SpannableString(tipsContent)

        val titleSize = requireActivity().sp(15)
        // Only the first five characters get the 15sp size, while the color covers the whole title
        // string.
        spanString.setSpan(AbsoluteSizeSpan(titleSize), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val titleColor = resources.getColor(R.color.color_fe00)
        spanString.setSpan(ForegroundColorSpan(titleColor), 0, tips.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.insureTips.text = spanString

        val protocolPrefix = resources.getString(R.string.readProtocol)
        val agreement = resources.getString(R.string.insured_protocol_link)
        val text = protocolPrefix + agreement
        val spanText = SpannableString(text)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                _mActivity?.let {
                    it.startWebActivity(ApiUrlProvider.fetchCallUrl(false) + "web/api/about/insure_agreement")
                }
            }
        }
        // The clickable and colored ranges both start at text.length - agreement.length, so only
        // the appended agreement text opens the web page.
        spanText.setSpan(clickSpan, text.length - agreement.length, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val linkColor = resources.getColor(R.color.color_169b)
        spanText.setSpan(ForegroundColorSpan(linkColor), text.length - agreement.length, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the ClickableSpan gets no taps; the transparent highlight
        // hides the pressed background.
        binding.insuredProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.insuredProtocol.highlightColor = Color.TRANSPARENT
        binding.insuredProtocol.text = spanText
    }

    companion object {
        /**
         * Used both as the argument key for restoring the input and as the result extra key.
         */
        val INSURED_PRICE_INPUTED = "inputed_insure_price"
        val INSURED_PRICE = "insure_price"
    }
}
