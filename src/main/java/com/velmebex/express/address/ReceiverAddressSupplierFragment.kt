/*
 * Collects a receiver's name, phones and street address, checks them, and then asks a remote
 * recommendation call whether the chosen region fits the typed street address before submitting.
 * The confirm button runs validateAndSubmit, which on success calls fetchRealAddressData. That
 * call either shows AddressSelectorDialog with suggested regions or falls through to
 * submitRequestBody. Each path stores an AddressRequestBody in addressRequestBody and passes it to
 * confirmButtonClick when saveToAddrBook is selected, or to finishWithAddress otherwise.
 * selectedAddress and requestId are read and rewritten along the way, though this class does not
 * declare them.
 */
package com.velmebex.express.address

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.R
import com.velmebex.express.addrbooks.data.AddressRecommend
import com.velmebex.express.addrbooks.data.AddressRecommendBody
import com.velmebex.express.addrbooks.data.AddressRequestBody
import com.velmebex.express.addrbooks.data.AddressSimpleInfoList
import com.velmebex.express.address.addressdialog.AddressSelectorDialog
import com.velmebex.express.address_lib.AddressTableItem
import address.api.AddressApi
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import com.velmebex.widget.toast.userToast

@AndroidEntryPoint
class ReceiverAddressSupplierFragment : AddressSupplierFragment() {
    /**
     * Holds the body built by the most recent submit path; both builders set it right before
     * reading it back with !!, so it is non-null at those reads.
     */
    var addressRequestBody: AddressRequestBody? = null


    /**
     * Sends the selected region codes and typed street text to recommendAddress. It opens the
     * selector dialog only when the answer suggests something other than the current region; every
     * other handled outcome ends in submitRequestBody, except an IOException, a null response or a
     * code other than 1.
     */
    private fun fetchRealAddressData() {
        // The primary number wins; the second field is used only when the primary is blank, and ""
        // when both are blank. Example: primary "" and other "0898765432" give phone1
        // "0898765432".
        val phone1 = if (!TextUtils.isEmpty(binding.numberInput.text?.trim())) {
            binding.numberInput.text?.trim()
        } else {
            if (TextUtils.isEmpty(binding.cellOtherInput.text?.trim())) {
                ""
            } else {
                binding.cellOtherInput.text?.trim()
            }
        }.toString()
        // phone2 is set only when both fields are filled, so one number never appears twice.
        // Example: primary "0812345678" and other "" give phone2 null.
        val phone2: String? = if (!TextUtils.isEmpty(binding.numberInput.text?.trim())) {
            if (!TextUtils.isEmpty(binding.cellOtherInput.text?.trim())) {
                binding.cellOtherInput.text?.trim().toString()
            } else {
                null
            }
        } else {
            null
        }
        // The coroutine is tied to lifecycleScope and runs once the fragment is at least CREATED.
        lifecycleScope.launchWhenCreated {
                try {
                    // Cleared first so a request_id from an earlier attempt cannot survive a
                    // failed or empty response.
                    requestId = ""

                    // A null URL for the named service falls back to the default call URL in
                    // baseUrl below.
                    val serviceUrl = ApiUrlProvider.fetchCallUrl(true, "getway")
                    val addressApi = Retrofit.Builder()
                        .client(HttpClientProvider.getClientInstance())
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(serviceUrl ?: ApiUrlProvider.fetchCallUrl())
                        .build().create(AddressApi::class.java)
                    // The !! reads rely on validateAndSubmit having rejected a null
                    // selectedAddress before this method is called.
                    val requestRecommend = addressApi.recommendAddress(AddressRecommendBody(selectedAddress!!.province_code,selectedAddress!!.city_code,
                        selectedAddress!!.district_code,
                        selectedAddress!!.postal_code,binding.addressInput.text.toString(),from_channel ="10"))
                    val myAddressData: ResponseData<AddressRecommend>? =
                        requestRecommend.awaitFlashResponse(false, true, true)
                    myAddressData?.let {
                        // Only code 1 continues; any other code, or a null response, ends the flow
                        // without submitting.
                        if ((myAddressData.code == 1)) {
                            val addressSimpleInfoList: List<AddressSimpleInfoList>? =
                                myAddressData.data?.address_simple_info_list
                            requestId = myAddressData.data?.request_id
                            if (!addressSimpleInfoList.isNullOrEmpty()) {
                                // One suggestion that matches the current province, city, district
                                // and postal codes needs no choice, so the dialog is skipped. Any
                                // list of two or more always shows the dialog.
                                val isShow = if (addressSimpleInfoList.size == 1) {
                                    val info = addressSimpleInfoList[0]
                                    if (selectedAddress?.province_code == info.province_code &&
                                        selectedAddress?.city_code == info.city_code &&
                                        selectedAddress?.district_code == info.district_code &&
                                        selectedAddress?.postal_code == info.postal_code
                                    ) {
                                        false
                                    } else {
                                        true
                                    }
                                } else {
                                    true
                                }
                                if (isShow) {
                                    // Suggestions keep their indices from addressSimpleInfoList,
                                    // and the current address is appended last. Example: two
                                    // suggestions give three rows, with the current address at
                                    // index 2.
                                    val dataList: MutableList<String> = mutableListOf()
                                    dataList.addAll(addressSimpleInfoList.map {
                                        "${it.district_name}\t${it.city_name}\t${it.province_name}\t${it.postal_code}"
                                    })
                                    dataList.add("${selectedAddress!!.district_name}\t${selectedAddress!!.city_name}\t${selectedAddress!!.province_name}\t${selectedAddress!!.postal_code}")
                                    AddressSelectorDialog(
                                        _mActivity, dataList, object :
                                            AddressSelectorDialog.AddressSelectedListener {
                                            override fun selectorOperation(
                                                selected: Boolean,
                                                position: Int
                                            ) {
                                                if(selected){
                                                    // Region names, codes and postal code come from the
                                                    // chosen suggestion, while the country and the
                                                    // English names are carried over from the old
                                                    // selectedAddress.
                                                    selectedAddress = AddressTableItem(selectedAddress!!.country_name, selectedAddress!!.country_code,addressSimpleInfoList[position].province_name, addressSimpleInfoList[position].province_code,
                                                        addressSimpleInfoList[position].city_name,addressSimpleInfoList[position].city_code,
                                                        addressSimpleInfoList[position].district_name,addressSimpleInfoList[position].district_code,addressSimpleInfoList[position].postal_code,selectedAddress?.province_en_name,selectedAddress?.city_en_name,selectedAddress?.district_en_name)
                                                    val userName = binding.nameInput.text?.trim()?.toString() ?: ""
                                                    // Unlike submitRequestBody, this body takes the
                                                    // detail address from the suggestion and carries
                                                    // request_id and addr_core_id from the response.
                                                    addressRequestBody = AddressRequestBody(name = userName, phone = phone1, phone2 = phone2,
                                                        province_code = selectedAddress!!.province_code, city_code = selectedAddress!!.city_code,detail_address = addressSimpleInfoList[position].detail_address,dst_default =  isDefaultDstAddress,
                                                        src_default = isDefaultSrcAddress, district_code = selectedAddress!!.district_code,
                                                        postal_code = selectedAddress!!.postal_code, address_type = addressType,
                                                        request_id = myAddressData.data.request_id, addr_core_id = addressSimpleInfoList[position].addr_core_id
                                                    )
                                                    // The visible fields are rewritten to match the
                                                    // chosen suggestion, so the form shows what was
                                                    // submitted.
                                                    binding.addressZoneSelector.tvName.text = "${addressSimpleInfoList[position].province_name}\t${addressSimpleInfoList[position].city_name}\t${addressSimpleInfoList[position].district_name}"
                                                    binding.addressInput.setText(addressSimpleInfoList[position].detail_address)
                                                    binding.districtCodeSelector.tvName.text = addressSimpleInfoList[position].postal_code
                                                    if (binding.saveToAddrBook.isSelected) {
                                                        confirmButtonClick(addressRequestBody!!)
                                                    } else {
                                                        finishWithAddress(addressRequestBody!!)
                                                    }
                                                }else{
                                                    // Declining keeps the typed data; submitRequestBody
                                                    // builds the body from the form as it stands.
                                                    submitRequestBody()
                                                }

                                            }
                                        })
                                } else {
                                    submitRequestBody()
                                }
                            } else {
                               submitRequestBody()
                            }
                        }
                    }
                } catch (e: FlashErrorResponse) {

                    // A service error response does not block the user; the address is submitted
                    // as typed.
                    submitRequestBody()
                } catch (e: IOException) {

                    // A network failure only logs and leaves the user on the form with nothing
                    // submitted.
                    e.printStackTrace()
                }

        }

    }

    /**
     * Checks run in a fixed order, and the first failure marks its field, focuses it, shows a
     * toast and returns, so only one message appears per tap.
     */
    private fun validateAndSubmit(view: View) {
        if (TextUtils.isEmpty(binding.nameInput.text?.trim())) {
            binding.nameInput.isSelected = true
            binding.nameInput.requestFocus()
            this@ReceiverAddressSupplierFragment.userToast(this@ReceiverAddressSupplierFragment.resources.getString(R.string.inputName)
            )
            return
        }
        // At least one of the two phone fields must be filled.
        if (TextUtils.isEmpty(binding.numberInput.text?.trim()) && TextUtils.isEmpty(binding.cellOtherInput.text?.trim())) {
            binding.numberInput.isSelected = true
            binding.numberInput.requestFocus()
            this@ReceiverAddressSupplierFragment.userToast(this@ReceiverAddressSupplierFragment.resources.getString(R.string.inputNumber)
            )
            return
        }
        // A filled number must be at least 9 characters after trimming. Example: "12345678" has 8
        // and is rejected.
        if (!TextUtils.isEmpty(binding.numberInput.text?.trim()) && (binding.numberInput.text?.trim()?.length
                ?: 0) < 9
        ) {
            binding.numberInput.isSelected = true
            binding.numberInput.requestFocus()
            this.userToast(R.string.phoneErorr)
            return
        }
        if (!TextUtils.isEmpty(binding.cellOtherInput.text?.trim()) && (binding.cellOtherInput.text?.trim()?.length
                ?: 0) < 9
        ) {
            binding.cellOtherInput.isSelected = true
            binding.cellOtherInput.requestFocus()
            this.userToast(R.string.phone2Erorr)
            return
        }
        if (TextUtils.isEmpty(binding.addressInput.text?.trim())) {
            binding.addressInput.isSelected = true
            binding.addressInput.requestFocus()
            this@ReceiverAddressSupplierFragment.userToast(this@ReceiverAddressSupplierFragment.resources.getString(R.string.inputAddress)
            )
            return
        }
        // This check makes the selectedAddress!! uses later in the flow hold.
        if (selectedAddress == null) {
            binding.addressZoneSelector.isSelected = true
            binding.addressZoneSelector.requestFocus()
            this@ReceiverAddressSupplierFragment.userToast(this@ReceiverAddressSupplierFragment.resources.getString(R.string.city_is_null)
            )
            return
        }
        // Reached only when every check above has passed.
        fetchRealAddressData()
    }


    /**
     * Builds the body from the typed input and sends it. Here it is reached only after
     * validateAndSubmit has confirmed that selectedAddress is set. The postal code is read from
     * the selector text, not from the item.
     */
    internal fun submitRequestBody() {
        if (binding.numberInput == null) {
            return
        }
        // Same phone rules as in fetchRealAddressData: primary first, second used as phone2 only
        // when both are filled.
        val phone1 = if (!TextUtils.isEmpty(binding.numberInput?.text?.trim())) {
            binding.numberInput?.text?.trim()
        } else {
            if (TextUtils.isEmpty(binding.cellOtherInput?.text?.trim())) {
                ""
            } else {
                binding.cellOtherInput?.text?.trim()
            }
        }.toString()
        val phone2: String? = if (!TextUtils.isEmpty(binding.numberInput?.text?.trim())) {
            if (!TextUtils.isEmpty(binding.cellOtherInput?.text?.trim())) {
                binding.cellOtherInput?.text?.trim().toString()
            } else {
                null
            }
        } else {
            null
        }
        val userName = binding.nameInput?.text?.trim()?.toString() ?: ""
        // This body has no request_id or addr_core_id, and country_code falls back to the literal
        // shown when the item has none.
        addressRequestBody = AddressRequestBody(
            name = userName,
            phone = phone1,
            phone2 = phone2,
            province_code = selectedAddress!!.province_code,
            city_code = selectedAddress!!.city_code,
            detail_address = binding.addressInput.text?.trim()?.toString() ?: "",
            dst_default = isDefaultDstAddress,
            src_default = isDefaultSrcAddress,
            district_code = selectedAddress!!.district_code,
            postal_code = binding.districtCodeSelector.tvName.text.toString(),
            address_type = addressType,
            country_code = selectedAddress?.country_code ?: "TH"
        )
        // The saveToAddrBook flag picks between saving the address and returning it directly.
        if (binding.saveToAddrBook.isSelected) {
            confirmButtonClick(addressRequestBody!!)
        } else {
            finishWithAddress(addressRequestBody!!)
        }    }


    /**
     * Logs a new-recipient event with selectedIndex before the base class handles the body.
     */
    override fun finishWithAddress(body: AddressRequestBody?) {
        AddressLogReport.reportNewAddress("recipient_addr_new_app",selectedIndex)
        super.finishWithAddress(body)
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {

        //我是收件人
        binding.titleBar.tvTitle.text = resources.getString(R.string.receiverInfo)
        // The visibility and selection settings below come after super, so they override whatever
        // the base sets for the same views.
        super.onViewPrepared(view, savedInstanceState)
        binding.saveToAddrBook.visibility = View.VISIBLE
        // Off by default, so the default path is finishWithAddress.
        binding.saveToAddrBook.isSelected = false
        // Only the default-receiver option is offered on this screen; the default-sender option is
        // hidden.
        binding.saveAsDefaultDeliver.visibility = View.GONE
        binding.saveAsDefaultReceiver.visibility = View.VISIBLE
        //从联系人取号码
        binding.userFromContact.visibility = View.VISIBLE
        // Routes confirm taps through validation instead of any handler that super may have
        // installed.
        binding.confirmBtn.setOnClickListener { view1 -> validateAndSubmit(view1) }
    }
}
