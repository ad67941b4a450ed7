/*
 * Adds a receiver phone in two steps, with the view model doing the network work and this fragment
 * reacting to its three result streams. Sending a code first checks the phone; on success a
 * CreditPayDialog opens, and a nonzero choice sends a code request with that option, whose success
 * starts a countdown. Submit sends the phone and code, and a successful add returns result -1 and
 * pops, while the back button returns -10.
 */
package com.velmebex.express.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.express.R
import com.velmebex.express.modules.databinding.FragmentAddMaterialReceiverBinding
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.service.PhoneAddBody
import com.velmebex.express.service.PhoneCodeBody
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.express.viewmodel.MaterialOrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.util3.AppUtils.handleSingleSuccess
import org.jetbrains.anko.support.v4.toast
@AndroidEntryPoint
class AddMaterialReceiverFragment : AddMaterialReceiverHiltBase() {

    private val viewModel by viewModels<MaterialOrderViewModel>()
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * 60 * 1000 = 60,000 ms, so the countdown lasts one minute and ticks every intervalMillis
     * (1,000 ms).
     */
    private val totalMillis = 60 * 1000L
    private val intervalMillis = 1000L
    /**
     * Assigned in getLayoutView; reading it before that throws because it is lateinit.
     */
    lateinit var binding: FragmentAddMaterialReceiverBinding

    override fun getLayoutView(): View {
        binding = FragmentAddMaterialReceiverBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops timer callbacks from reaching a fragment that is gone.
        countDownTimer?.cancel()
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        viewModel.phoneCheckResult.observe(this, EventUnhandledObserver { returnData ->
            returnData.handleSingleSuccess { _, _, _ ->
                // The dialog reports the chosen option; 0 means nothing was chosen
                CreditPayDialog(_mActivity, { payType ->
                    if (payType != 0) {
                        // The phone is read again when the dialog answers, so an edit made after
                        // the check is what gets sent.
                        val phoneNumber = binding.etReceiverPhone.text.toString()
                        viewModel.sendPhoneCode(PhoneCodeBody(phoneNumber, payType))
                    }
                }, 2)
            }
        })
        viewModel.phoneCodeResult.observe(this, EventUnhandledObserver { returnData ->
            returnData.handleSingleSuccess { _, _, _ ->
                countDownTimer = CodeCountDownTimer(this@AddMaterialReceiverFragment, totalMillis, intervalMillis).start()
            }
        })
        viewModel.phoneAddResult.observe(this, EventUnhandledObserver {
            it.handleSingleSuccess { _, _, _ ->
                setFragmentResult(-1, Bundle())
                pop()
            }
        })
        binding.titleBar.back.setDebouncedClickListener {
            setFragmentResult(-10, Bundle())
            pop()
        }
        binding.etReceiverPhone.addTextChangedListener(AddMaterialReceiverTextWatcher(this, 0))
        binding.etReceiverCode.addTextChangedListener(AddMaterialReceiverTextWatcher(this, 1))
        binding.sendCode.setDebouncedClickListener {
            val phoneNumber = binding.etReceiverPhone.text.toString()
            // Only emptiness is checked before checkPhone is called.
            if (TextUtils.isEmpty(phoneNumber)) {
                toast(getString(R.string.mobile_number_hint))
            } else {
                viewModel.checkPhone(phoneNumber)
            }
        }
        binding.submit.setDebouncedClickListener {
            val phoneNumber = binding.etReceiverPhone.text.toString()
            val verifyCode = binding.etReceiverCode.text.toString()
            // Has no own emptiness check and depends on updateSubmitEnabled keeping the button
            // disabled.
            viewModel.addPhone(PhoneAddBody(phoneNumber, verifyCode))
        }
    }

    companion object {
        @JvmStatic
        fun updateSubmitEnabled(view: AddMaterialReceiverFragment) {
            val phoneNumber = view.binding.etReceiverPhone.text.toString()
            val verifyCode = view.binding.etReceiverCode.text.toString()
            // Both fields must be nonempty; a phone with an empty code gives false.
            val isEnabled = !TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(verifyCode)
            view.binding.submit.isEnabled = isEnabled
        }
    }
}
