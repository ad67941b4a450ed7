/*
 * Reuses the parcel fill form to change the receiver of an existing parcel, turning off the price,
 * insurance, COD and speed controls. getInitData reads the "parcelData" argument and loads that
 * parcel's detail. Tapping the receiver contact opens the address picker, and onActivityResult
 * stores the chosen address in mReceiverAddressData. The submit button runs saveParcelData, which
 * checks parcelDetail and asks for confirmation; saveData then posts the change and closes the
 * activity with RESULT_OK when it succeeds. dataObserver separately shows bulky-order prompts in
 * red.
 */
package com.velmebex.express.record

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.ParcelChangeDetail
import com.velmebex.enterpriseuser.record.RecordService
import com.velmebex.express.R
import com.velmebex.express.address.AddressSupplierFragment
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.record.data.ModifyParcelBody
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.utils.clickWithTrigger
import app.dialog.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import app.util3.AppUtils
import org.jetbrains.anko.alert
import org.jetbrains.anko.internals.AnkoInternals
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velmebex.widget.toast.userToast

@AndroidEntryPoint
class UpdateParcelFragment : BaseFillHiltFragment() {


    /**
     * Detail of the parcel being changed. saveParcelData will not submit while it is null, and
     * saveData takes the pno from it.
     */
    var parcelDetail: ParcelChangeDetail? = null


    private fun loadParcelDetail(pno: String) {
        // launchWhenCreated holds getParcelDetal until the lifecycle is at least created.
        lifecycleScope.launchWhenCreated {
            getParcelDetal(pno)
        }
    }

    fun saveData() {
        // The dialog cannot be cancelled, so it stays up until the request returns, whatever the
        // response code.
        val dialog = LoadingDialog(_mActivity).apply { setCancelable(false) }
        dialog.show()
        lifecycleScope.launchWhenCreated {

            // A new Retrofit instance is built on each save from the shared OkHttp client and the
            // base URL that ApiUrlProvider returns at that moment.
            val service = HttpClientProvider
                .let {
                    val okHttpClient = HttpClientProvider.getClientInstance()
                    val retrofit = Retrofit.Builder()
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(ApiUrlProvider.fetchCallUrl())
                        .build()
                    retrofit.create(RecordService::class.java)
                }

            // Receiver fields that were never picked are sent as empty strings. parcelDetail is
            // read with !!, relying on the check in saveParcelData.
            val result = service.modifyParcelMsg(
                ModifyParcelBody(
                    parcelDetail!!.pno,
                    mReceiverAddressData?.name ?: "",
                    mReceiverAddressData?.phone ?: "",
                    mReceiverAddressData?.detail_address ?: ""
                )
            ).awaitFlashResponse()
            dialog.dismiss()
            // Success is only code 1: a toast, RESULT_OK with an empty Intent, then finish. Any
            // other code, or a null result, leaves the screen open with no message.
            if (result?.code == 1) {
                this@UpdateParcelFragment.userToast(R.string.success_update_parcel_msg)
                _mActivity.setResult(Activity.RESULT_OK, Intent())
                _mActivity.finish()
            }

        }
    }


    override fun dataObserver() {
        super.dataObserver()
        configViewModel.prompt.observe(this, EventUnhandledObserver {
            AppUtils.handleSingleSuccess(it) { _, _, data ->
                val resultList = data.filter { it.type == "APP_ORDER_BULKY_01" || it.type == "APP_ORDER_BULKY_02" }
                // When nothing matches, the text view keeps its earlier text and visibility.
                if (resultList.isNotEmpty()) {
                    this@UpdateParcelFragment.binding.includeBigDealIn.bigDealLayout.mTvInfoOne.text =
                        resultList.take(2).joinToString("\n") { "${it.message}" }
                    this@UpdateParcelFragment.binding.includeBigDealIn.bigDealLayout.mTvInfoOne.visibility =
                        View.VISIBLE
                    this@UpdateParcelFragment.binding.includeBigDealIn.bigDealLayout.mTvInfoOne.setTextColor(
                        Color.parseColor("#ff0000")
                    )
                }
            }

        }
        )
    }

    override fun doSome() {
        // Overrides the base hook so the freight, insurance, packaging insurance and bulky
        // sections cannot be changed.
        binding.freightLayout.isEnabled = false
        binding.insuranceLayout.isEnabled = false
        binding.includePackagingDamageInsurance.packagingInsuranceLayout.isEnabled = false
        binding.includeBigDealIn.bigDealLayout.isEnabled = false
    }

    override fun getInitData() {
        binding.fillTitle.tvTitle.text = getString(R.string.modify)
        binding.deliverContact.mContactRight.visibility = View.GONE
        binding.receiverContact.mContactRight.visibility = View.GONE
        (arguments?.getSerializable("parcelData") as OrderListData?)?.let {
            // Runs only when the arguments hold an OrderListData under "parcelData". Without it no
            // detail loads, and saving stays blocked.
            loadParcelDetail(it.pno)
        }
    }

    /**
     * Overrides the base pricing hook with an empty body, so this screen computes no fee.
     */
    override fun getPriceFee() {

    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // Locks the type, weight, COD, freight and insurance controls and hides the insured view.
        // The receiver contact stays clickable.
        binding.typeAndWeight.isEnabled = false
        binding.insuredView.visibility = View.GONE
        binding.codView.isEnabled = false
        binding.llCod.isEnabled = false
        binding.freightLayout.isEnabled = false
        binding.freightLayout.mCheckBox.isEnabled = false
        binding.insuranceLayout.isEnabled = false
        binding.includePackagingDamageInsurance.packagingInsuranceLayout.isEnabled = false
        binding.includePackagingDamageInsurance.packagingInsuranceLayout.mCheckBox.isEnabled = false
        binding.receiverContact.mContactRight.visibility = View.GONE

        //监听修改地址
        binding.receiverContact.clickWithTrigger {
            // Request code 120 marks the address picker result. The current receiver address and
            // address_type 2 go to AddressSupplierFragment.
            startActivityForResult(
                AnkoInternals.createIntent(
                    requireActivity(),
                    UserShellActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "fragment_class_name" to AddressSupplierFragment::class.java.canonicalName,
                        "params" to Bundle().apply {
                            putSerializable("address_data", mReceiverAddressData)
                            putInt("address_type", 2)
                        }
                    )
                ),
                120
            )
        }
        //提交
        binding.fillTitle.tvRight.clickWithTrigger {
            saveParcelData()
        }
        // Changing the speed selection triggers nothing on this screen.
        binding.vFragmentFillSpeed.setOnCheckedListener {}
        binding.tvHintForOverWeight.visibility = View.GONE
        binding.tvBasePrice.visibility = View.GONE
        binding.tvExtraHint.visibility = View.GONE
        binding.coupon.visibility = View.GONE
        binding.tvCouponFee.visibility = View.GONE
        // Passes COD focus changes to onCodFocusChanged.
        binding.codInput.setOnFocusChangeListener { view, hasFocus -> onCodFocusChanged(view, hasFocus) }
    }


    /** 120: the receiver picked on AddressSupplierFragment becomes the parcel's new receiver. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The extra is read before the request code is checked. A missing extra, or one that is
        // not AddressData, gives null, and the result is then ignored.
        val address = data?.getSerializableExtra("address_data") as? AddressData
        if (requestCode == 120 && resultCode == Activity.RESULT_OK && address != null) {
            mReceiverAddressData = address
            // The third line is the detail address followed by district, city and province, for
            // example "Room 5\nDistrictA CityB ProvinceC".
            binding.receiverContact.bindContact(address.name, address.phone,
                "${address.detail_address}\n${address.district_name} ${address.city_name} ${address.province_name}")
        }
    }

    /**
     * Receives COD focus changes and does nothing with them.
     */
    private fun onCodFocusChanged(view: View, hasFocus: Boolean) {

    }

    /**
     * 保存数据
     */
    override fun saveParcelData() {

        // Submission needs the loaded parcel detail; when both it and a picked receiver address
        // are null the user gets a prompt.
        if (mReceiverAddressData == null && parcelDetail == null) {
            this.userToast(getString(R.string.please_fill_receive_msg))
            return
        }
        // When an address was picked but the detail is still missing, the method returns without a
        // message.
        if (parcelDetail == null) return

        // Both buttons dismiss the alert, and only the confirm button goes on to saveData.
        requireActivity().alert(getString(R.string.modifyParcelMsgTip)) {
            positiveButton(R.string.confirm_text) {
                it.dismiss()
                saveData()
            }
            negativeButton(R.string.cancel) {
                it.dismiss()
            }
        }.show()
    }


}
