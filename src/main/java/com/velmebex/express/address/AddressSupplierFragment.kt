/*
 * Collects one address in a form, fills it from passed-in data, a picked contact, a region search
 * or parsed clipboard text, and saves it through the address API. onViewPrepared reads the
 * fragment arguments, wires the child AddressParseFragment and the click listeners, and shows a
 * prompt tip from MaterialViewModel. selectedAddress holds the chosen region record: every fill
 * path writes it, and buildRequestBody and finishWithAddress read it with !!, so a region must be
 * set before saving. A save runs confirmButtonClick, which posts the body and, on response code 1,
 * calls finishWithAddress to update the default caches, return the address as the activity result
 * and finish.
 */
package com.velmebex.express.address

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import address.api.AddressApi
import com.velmebex.express.databinding.FragmentAddressSupplierBinding
import app.binding.RetrofitBuilder
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.receiveradderess.ClearSelectionWatcher
import com.velmebex.express.R
import com.velmebex.express.addrbooks.data.AddressRequestBody
import com.velmebex.express.address.parse.AddressParseFragment
import com.velmebex.express.address_lib.AddressManager
import com.velmebex.express.address_lib.AddressSearchFragment
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.address_lib.getFlashAppDatabaseAddress
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.order.biz.PrintOrderBiz
import com.velmebex.express.printer.log.ReportIdCache
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.express.utils.highlightLink
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.utils.dismissSafely
import app.util4.AppUrlHelper
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.LoadingDialog
import java.util.regex.Pattern
import app.net.util.NetClientUtils
import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.supportFragmentUiThread
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import app.util3.AppUtils
import retrofit2.converter.gson.GsonConverterFactory
@RuntimePermissions
@AndroidEntryPoint
open class AddressSupplierFragment : AddressSupplierHiltBase() {
    /**
     * Copied into the request body by confirmButtonClick and again by finishWithAddress, so the
     * returned AddressData carries the same id that was sent.
     */
    var requestId: String? = null
    /**
     * Decides which default toggle is visible: 1 shows the default-sender toggle, 2 the
     * default-receiver toggle, and any other value hides both. It is also sent as the body's
     * address type.
     */
    var addressType: Int = 0
    lateinit var binding: FragmentAddressSupplierBinding
    /**
     * The region record (codes, names, postal code) behind the zone label. It is null until a
     * lookup, search result or parser callback sets it, and parseClipboardText clears it again.
     */
    var selectedAddress: AddressTableItem? = null
    private var promptType: String? = null
    /**
     * Bundle.getBoolean gives false for a missing key, so this true default only survives when the
     * fragment has no arguments.
     */
    private var withExtraPhone = true
    // The sender page (DeliverAddressSupplierFragment) saves its address as a sender's, type 1
    private var deliveryAddressPage = false
    lateinit var mAddressParseFragment: AddressParseFragment
    private val viewModel: MaterialViewModel by viewModels()
    /**
     * The last field the parser callback flagged as missing. It is unflagged at the start of the
     * next parse.
     */
    var focusedView: View? = null

    private var parser: AddressIntelligentParser? = null

    @JvmField
    var userCacheService: UserCacheService? = null
    /**
     * Set to 2 after a search result, or to the index the parser reports when a region is chosen
     * from its candidates.
     */
    var selectedIndex: Int? = null

    override fun getLayoutView(): View {
        return FragmentAddressSupplierBinding.inflate(layoutInflater).apply { binding = this }.root
    }

    override fun onViewPrepared(root: View?, savedInstanceState: Bundle?) {

        this.arguments?.apply {
            promptType = this.getString("prompt_types", null)
            // The "address_type" read below runs later and replaces this value whenever arguments
            // exist.
            addressType = this.getInt("type_from")
        }

        mAddressParseFragment = childFragmentManager.findFragmentById(R.id.fragment_address_parse) as AddressParseFragment
        // The parse fragment needs a PrintOrderBiz before onResume registers its window-focus
        // callback.
        mAddressParseFragment.mPrintOrderBiz = PrintOrderBiz()
        // Confirming in the parse fragment sends its input text through parseClipboardText.
        mAddressParseFragment.onConfirmCallback = {
            parseClipboardText(mAddressParseFragment.getInputText())
        }
        arguments?.apply {
            val title = this.getString("title")
            title?.let { binding.titleBar.tvTitle.text = it }
            addressType = this.getInt("address_type")
            withExtraPhone = this.getBoolean("with_extra_phone")
            // This runs after the "address_type" read, so on the sender page the type is always 1
            // whatever the argument says.
            if (deliveryAddressPage) addressType = 1
            (this.getSerializable("address_data") as AddressData?)?.apply {

                binding.nameInput.setText(this.name)
                binding.numberInput.setText(this.phone)
                binding.cellOtherInput.setText(if (this.phone2.isNullOrEmpty()) "" else this.phone2)
                binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                binding.addressZoneSelector.tvName.text =
                    "${this.district_name} ${this.city_name} ${this.province_name}"
                binding.districtCodeSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                binding.districtCodeSelector.tvName.text = "${this.postal_code}"
                binding.addressInput.setText(this.detail_address)
                // Places the cursor at the end of the prefilled detail text.
                binding.addressInput.setSelection(this.detail_address.length)

                // Not cancellable, so the form cannot be changed while the stored region is still
                // being looked up.
                val cd = requireActivity().indeterminateProgressDialog("") { setCancelable(false) }

                // look up the stored address item off the main thread, then show its postal code
                this@AddressSupplierFragment.doAsync {
                    try {
                        // With both a district code and a postal code the lookup matches on both.
                        // Otherwise it matches on postal code alone and takes the first row, which
                        // may be one of several districts sharing that code. An empty result list
                        // becomes null.
                        selectedAddress = if (!TextUtils.isEmpty(district_code) && !TextUtils.isEmpty(postal_code)) {
                            getFlashAppDatabaseAddress().addressDao()
                                .queryByCode(postal_code, district_code)
                                .takeUnless { it.isNullOrEmpty() }?.first()
                        } else {
                            getFlashAppDatabaseAddress().addressDao()
                                .queryByPostalCode(postal_code)
                                .takeUnless { it.isNullOrEmpty() }?.first()
                        }
                    } finally {
                        // The database result comes back on the UI thread, also when the lookup
                        // throws, so the dialog closes. When nothing matches, the labels keep the
                        // values copied from the passed address.
                        supportFragmentUiThread {
                            cd.dismiss()
                            selectedAddress?.postal_code
                            if (selectedAddress == null) {
                                return@supportFragmentUiThread
                            }
                            setPostalCode(selectedAddress?.postal_code)
                        }
                    }
                }
            }
        }



        // Saving to the address book starts selected on every open.
        binding.saveToAddrBook.isSelected = true
        binding.saveToAddrBook.visibility = View.VISIBLE
        // The second phone field appears only when "with_extra_phone" is true.
        binding.cellOtherInput.visibility = if (withExtraPhone) View.VISIBLE else View.GONE

        binding.titleBar.back.setOnClickListener(AddressSupplierClickListener(this, 1))
        binding.saveToAddrBook.setOnClickListener(AddressSupplierClickListener(this, 2))

        binding.saveAsDefaultDeliver.setOnClickListener(AddressSupplierClickListener(this, 3))
        binding.saveAsDefaultReceiver.setOnClickListener(AddressSupplierClickListener(this, 4))

        // Only the toggle that matches addressType is shown, so at most one default flag can be
        // switched on here.
        binding.saveAsDefaultDeliver.visibility = if (addressType == 1) View.VISIBLE else View.GONE
        binding.saveAsDefaultReceiver.visibility = if (addressType == 2) View.VISIBLE else View.GONE

        binding.addressZoneSelector.setOnClickListener(AddressSupplierClickListener(this, 0))
        binding.userFromContact.setOnClickListener(AddressSupplierClickListener(this, 5))

        val selectAddressTabClickListener = AddressSupplierClickListener(this, 6)
        binding.confirmBtn.setOnClickListener(selectAddressTabClickListener)


        parser = AddressIntelligentParser(_mActivity)

        binding.nameInput.run { addTextChangedListener(ClearSelectionWatcher(this, 1)) }
        binding.numberInput.run { addTextChangedListener(ClearSelectionWatcher(this, 1)) }
        binding.addressInput.run { addTextChangedListener(ClearSelectionWatcher(this, 1)) }
        binding.addressZoneSelector.tvName.run { addTextChangedListener(ClearSelectionWatcher(this, 1)) }

        // The prompt list is filtered to entries whose type equals the "prompt_types" argument.
        // Only the first match is shown, and no match hides the tip.
        viewModel.prompt.observe(this, EventUnhandledObserver { result ->

            AppUtils.handleSingleSuccess(result) { _, _, prompts ->

                val tips = prompts.filter { it.type == promptType }

                if (tips.isNotEmpty()) {
                    binding.islandsTips.visibility = View.VISIBLE
                    val tipsText = tips[0].message
                    // The text between the first '{' and the first '}' becomes the link key. For
                    // "Find {nearest branch} here", start()+1 points just past '{' and the key is
                    // "nearest branch". That word is then highlighted and opens the findBranch web
                    // page.
                    val matcher = Pattern.compile("\\{").matcher(tipsText)
                    val matcher1 = Pattern.compile("\\}").matcher(tipsText)
                    if (matcher.find() && matcher1.find()) {
                        val key = tipsText.substring(matcher.start() + 1, matcher1.start())
                        binding.islandsTips.highlightLink(tipsText, key) {
                            val url = AppUrlHelper.getHostUrl("findBranch", false)
                            requireActivity().startActivity<FlashWebActivity>("web_param_url" to "${url}")
                        }

                    } else {
                        // Without braces the tip is shown as plain text with no link.
                        binding.islandsTips.text = tipsText
                    }
                } else {
                    binding.islandsTips.visibility = View.GONE
                }
            }
        })
    }

    var contactUri: Uri? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A 0x111 result is handled as a contact pick. Its URI is kept in contactUri so
        // fillFromContact can read it now, or later once the permission request with code 0 is
        // answered.
        if (requestCode == 0x111 && resultCode == Activity.RESULT_OK) {
            contactUri = data!!.data

            if (PermissionUtils.hasSelfPermissions(requireActivity(), *contactPermissions)) {
                fillFromContact()
            } else {
                requestPermissions(contactPermissions, 0)
            }

        } else if (requestCode == AddressSearchFragment.ADDRESS_ITEM_REQ && resultCode == Activity.RESULT_OK) {
            // A search result is accepted only if the extra is an AddressTableItem; anything else
            // leaves the form unchanged.
            val aa = data?.getSerializableExtra("address_item_key") as? AddressTableItem
            if (aa != null) {
                selectedAddress = aa
                setPostalCode(selectedAddress!!.postal_code)
                // When the region has an English province name, the label gets a second line with
                // the English district, city and province.
                binding.addressZoneSelector.tvName.text = if (selectedAddress!!.province_en_name?.isNotEmpty() == true) {
                    "${selectedAddress!!.district_name} ${selectedAddress!!.city_name} ${selectedAddress!!.province_name}" +
                        "\n${selectedAddress!!.district_en_name} ${selectedAddress!!.city_en_name} ${selectedAddress!!.province_en_name}"
                } else {
                    "${selectedAddress!!.district_name} ${selectedAddress!!.city_name} ${selectedAddress!!.province_name}"
                }
                binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                // Clears any missing-field flag the parser set on the zone selector.
                binding.addressZoneSelector.isSelected = false

                selectedIndex = 2
                selectedAddress?.postal_code
            }
        }

        // Called last so the base class sees the result after this fragment has updated its own
        // state.
        super.onActivityResult(requestCode, resultCode, data)
    }


    /** The contacts permission asked for in onActivityResult: once granted, the kept contact fills the form. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0 && PermissionUtils.verifyPermissions(*grantResults)) fillFromContact()
    }

    override fun onResume() {
        super.onResume()
        // mAddressParseFragment is lateinit and assigned in onViewPrepared, so reaching this line
        // before that assignment throws UninitializedPropertyAccessException. On window focus the
        // callback runs copyFromClipboard.
        mAddressParseFragment.mPrintOrderBiz.addWindowFocusCallback(requireActivity()) {
            mAddressParseFragment.copyFromClipboard()
        }
    }

    /**
     * The loading dialog stays up only while AddressManager.startActivity runs. The finally block
     * dismisses it whether the call returns or throws.
     */
    suspend fun showLoadingUntilActivityResult() {
        val loadingPop = LoadingDialog(_mActivity)
        loadingPop.show()
        try {
            AddressManager.startActivity(AddressSearchFragment.ADDRESS_ITEM_REQ, this, false)
        } finally {
            loadingPop.dismiss()
        }
    }

    /**
     * Reads the kept contact URI. Its display name goes into nameInput, and its phone numbers fill
     * numberInput. Does nothing when no contact URI has been kept.
     */
    private fun fillFromContact() {

        contactUri?.let {
            val cr = _mActivity.getContentResolver()
            val cursor: Cursor? = cr.query(it, null, null, null, null)

            val contactData = AddressRecord()
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // contactData.address holds the contact's display name here, and it is later
                    // put into nameInput.
                    contactData.address = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    val isHasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                    // HAS_PHONE_NUMBER is stored as a string, so only "1" counts. A null column
                    // gives null, which the == true check below treats as no phone.
                    val hasPhone = isHasPhone?.equals("1")

        val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    //取出手机号码
                    if (hasPhone == true) {
                        val list = arrayListOf<String>()
                        // All phone rows whose CONTACT_ID equals this contact's _ID are collected
                        // in cursor order.
                        val phoneCursor = _mActivity.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                            null,
                            null
                        )
                        while (phoneCursor != null && phoneCursor.moveToNext()) {
                            val phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            list.add(phone)
                        }
                        phoneCursor?.close()
                        // candidates stays null when the contact has no phone, so the number field
                        // is left unchanged.
                        contactData.candidates = list
                    }
                }
                cursor.close()
            }

            binding.nameInput.setText(contactData.address)
            contactData.candidates?.let { list ->

                if (list.size > 1) {
                    requireActivity().selector(contactData.address, list) { _, which ->
                        binding.numberInput.setText(list[which].replace(" ", ""))
                    }
                } else {

                    binding.numberInput.setText(list[0].replace(" ", ""))
                }

            }
        }
    }

    /**
     * Null or empty text does nothing. Otherwise the whole form is reset to its grey hints,
     * selectedAddress and the focus flag are cleared, and the parser's callbacks fill it back in.
     */
    private fun parseClipboardText(address: String?) {
        if (!TextUtils.isEmpty(address)) {
            binding.addressZoneSelector.tvName.text = getString(R.string.selectZoneHint)
            binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_9898))
            binding.districtCodeSelector.tvName.text = getString(R.string.selectPostCodeHint)
            binding.districtCodeSelector.tvName.setTextColor(resources.getColor(R.color.color_9898))
            binding.addressInput.setText("")
            binding.nameInput.setText("")
            binding.numberInput.setText("")
            binding.cellOtherInput.setText("")
            selectedAddress = null
            focusedView?.isSelected = false

            // In this callback every field is overwritten, null becoming empty. Each field's
            // selected state marks whether it came back empty.
            parser?.dealWithAddressParse(_mActivity, this, address!!, { phone, name, addr ->

                binding.numberInput.setText(phone ?: "")
                binding.numberInput.isSelected = TextUtils.isEmpty(phone)

                binding.nameInput.setText(name ?: "")
                binding.nameInput.isSelected = TextUtils.isEmpty(name)

                binding.addressInput.setText(addr ?: "")
                binding.addressInput.isSelected = TextUtils.isEmpty(addr)
            }, { phone, name, addr, region, core ->
                if (!phone.isNullOrEmpty()) {

                    binding.numberInput.setText(phone)
                } else {

                    binding.numberInput.isSelected = true
                    focusedView = binding.numberInput
                }

                if (!name.isNullOrEmpty()) {

                    binding.nameInput.setText(name)
                } else {
                    binding.nameInput.isSelected = true
                    focusedView = binding.nameInput
                }

                if (!addr.isNullOrEmpty()) {
                    binding.addressInput.setText(addr)
                } else {

                    binding.addressInput.isSelected = true
                    focusedView = binding.addressInput
                }

                if (region.isNullOrEmpty() || core.isNullOrEmpty()) {
                    binding.addressZoneSelector.isSelected = true
                    focusedView = binding.addressZoneSelector

                }

            }, {
                // This callback resets the zone to its hint, flags it, and shows an alert asking
                // the user to pick the region by hand.
                binding.addressZoneSelector.tvName.text = getString(R.string.selectZoneHint)
                binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_9898))
                binding.addressZoneSelector.isSelected = true
                val selectRegionTip = getString(R.string.selectRegion)
                requireActivity().alert(selectRegionTip, null) {
                    val confirm = resources.getString(R.string.confirm)
                    positiveButton(confirm) { }
                }.show()
            }, { data, region, selectIndex ->
                binding.addressZoneSelector.apply {
                    tvName.text = "${region.district_name}\t${region.city_name}\t${region.province_name}"
                    tvName.setTextColor(resources.getColor(R.color.color_3130))
                }
                binding.districtCodeSelector.apply {
                    tvName.text = region.postal_code
                    tvName.setTextColor(resources.getColor(R.color.color_3130))
                }
                selectedAddress = region
                region.postal_code
                binding.addressInput.setText(data.cleanaddr)
                binding.nameInput.setText(data.name)
                binding.numberInput.setText(data.tel)
                selectedIndex = selectIndex
            })

            // Called after dealWithAddressParse returns, with the zone selector as the tip's
            // anchor.
            parser?.showCheckReceiverTip(binding.addressZoneSelector)
        }

    }

    companion object {
        @JvmStatic
        fun goBack(demoFrag: AddressSupplierFragment) {
            // The cached report id is cleared before leaving, the same as on system back. The
            // screen then pops to the previous fragment, or finishes the activity when there is
            // none.
            ReportIdCache.report_id = null
            if (demoFrag.preFragment != null) {
                demoFrag.pop()
            } else {
                demoFrag._mActivity.finish()
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // The cached report id is cleared on every back press, whatever the parent class then
        // decides.
        ReportIdCache.report_id = null
        return super.onBackPressedSupport()
    }

    /**
     * Shows a progress dialog and posts the body to addAddress on the "getway" host, or on the
     * common host when that lookup returns null. The dialog is dismissed once the response
     * arrives. Only code 1 calls finishWithAddress; any other result keeps the form open with no
     * message from this method.
     */
    open fun confirmButtonClick(addressRequestBody: AddressRequestBody) {
        addressRequestBody.request_id = requestId
        val cd = requireActivity().indeterminateProgressDialog("")
        cd.setCanceledOnTouchOutside(false)
        // launchWhenCreated ties the call to the fragment's lifecycle, so the request is suspended
        // while the lifecycle is below CREATED and cancelled when it is destroyed.
        lifecycleScope.launchWhenCreated {

            val hostUrl = AppUrlHelper.getHostUrl("getway", true)
            val provider = RetrofitBuilder(5)
            provider.client = NetClientUtils.getHttpClient()
            provider.addConverterFactory(GsonConverterFactory.create())
            val baseUrl = hostUrl ?: AppUrlHelper.getCommonHostUrl()
            val calldata = provider.createService(baseUrl, AddressApi::class.java).addAddress(addressRequestBody)

            val response = calldata.awaitFlashResponse()
            cd.dismissSafely()
            if (response != null && response.code == 1) {
                finishWithAddress(addressRequestBody)
            }

        }

    }

    open fun buildRequestBody(): AddressRequestBody {
        // The primary phone is the main number when one is filled in, otherwise the extra number.
        // For example, main "" and extra "0812" give phone "0812" with phone2 null. When both are
        // filled, phone is the main number and phone2 is the extra number.
        val phoneotf = if (TextUtils.isEmpty(binding.numberInput.text?.trim())) {
            binding.cellOtherInput.text?.trim()?.toString() ?: ""
        } else {
            binding.numberInput.text?.trim().toString()
        }

        // 只要有一个为空就抛弃另外的
        val phone2 =
            if (!TextUtils.isEmpty(binding.numberInput.text?.trim()) && !TextUtils.isEmpty(binding.cellOtherInput.text?.trim())) {
                binding.cellOtherInput.text?.trim().toString()
            } else {
                null
            }

        val name = (binding.nameInput.text?.trim() ?: "").toString()
        // selectedAddress must be set before this call, or the !! throws a NullPointerException.
        val provinceCode = selectedAddress!!.province_code
        val cityCode = selectedAddress!!.city_code
        val detail = (binding.addressInput.text?.trim() ?: "").toString()

        val dstDefYes = binding.saveAsDefaultReceiver.isSelected
        val srcDefYes = binding.saveAsDefaultDeliver.isSelected
        val districtCode = selectedAddress!!.district_code
        // The postal code is read back from the label text, so it is whatever setPostalCode or the
        // region callback last wrote there, or the hint text if neither ran.
        val postal = "${binding.districtCodeSelector.tvName.text}"
        val addressType: Int = addressType
        val countryCode = selectedAddress!!.country_code

        return AddressRequestBody(
                name,
                phoneotf,
                phone2,
                provinceCode,
                cityCode,
                detail,
                dstDefYes,
                srcDefYes,
                districtCode,
                postal,
                addressType,
                country_code = countryCode
                )
    }


    /** Whether the form asks for the address to be the default receiver (the toggle's state). */
    val isDefaultDstAddress: Boolean
        get() = binding.saveAsDefaultReceiver.isSelected

    /** Whether the form asks for the address to be the default sender (the toggle's state). */
    val isDefaultSrcAddress: Boolean
        get() = binding.saveAsDefaultDeliver.isSelected

    /**
     * Only takes effect if called before onViewPrepared, which is where the flag forces
     * addressType to 1.
     */
    fun setDeliveryAddressPage(isDeliveryAddressPage: Boolean) {
        deliveryAddressPage = isDeliveryAddressPage
    }

    /**
     * Does nothing for a null body. Otherwise the body's codes and texts are combined with the
     * region names from selectedAddress, which must be non-null. The result is written to each
     * default cache whose toggle is on, and always set as the RESULT_OK extra before the activity
     * finishes.
     */
    open fun finishWithAddress(addressBody: AddressRequestBody?) {
        if (addressBody == null) {
            return
        }
        addressBody.request_id = requestId
        // update cache if need
        if (binding.saveAsDefaultDeliver.isSelected) {
            AddressCacheUtils.setSrcDefaultAddress(
                AddressData(
                    addressBody.name,
                    addressBody.phone,
                    addressBody.phone2,
                    selectedAddress!!.country_code,
                    addressBody.province_code,
                    addressBody.city_code,
                    addressBody.district_code,
                    selectedAddress!!.province_name,
                    selectedAddress!!.city_name,
                    selectedAddress!!.district_name,
                    addressBody.detail_address,
                    addressBody.postal_code,
                    addressBody.dst_default,
                    addressBody.src_default,
                    "",
                    addressBody.request_id,
                    addressBody.addr_core_id
                )
            )
        }
        if (binding.saveAsDefaultReceiver.isSelected) {
            AddressCacheUtils.setDstDefaultAddress(
                AddressData(
                    addressBody.name,
                    addressBody.phone,
                    addressBody.phone2,
                    selectedAddress!!.country_code,
                    addressBody.province_code,
                    addressBody.city_code,
                    addressBody.district_code,
                    selectedAddress!!.province_name,
                    selectedAddress!!.city_name,
                    selectedAddress!!.district_name,
                    addressBody.detail_address,
                    addressBody.postal_code,
                    addressBody.dst_default,
                    addressBody.src_default,
                    "",
                    addressBody.request_id,
                    addressBody.addr_core_id
                )
            )
        }
        // The result uses the "address_data" key, which onViewPrepared also reads, so callers can
        // feed it straight back in.
        _mActivity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(
                "address_data",
                AddressData(
                    addressBody.name,
                    addressBody.phone,
                    addressBody.phone2,
                    selectedAddress!!.country_code,
                    addressBody.province_code,
                    addressBody.city_code,
                    addressBody.district_code,
                    selectedAddress!!.province_name,
                    selectedAddress!!.city_name,
                    selectedAddress!!.district_name,
                    addressBody.detail_address,
                    addressBody.postal_code,
                    addressBody.dst_default,
                    addressBody.src_default,
                    "",
                    addressBody.request_id,
                    addressBody.addr_core_id
                )
            )
        })

        _mActivity.finish()
    }

    /**
     * A null code leaves the postal label, including its grey hint, unchanged. A non-null code is
     * written and shown in the dark filled-in colour.
     */
    private fun setPostalCode(postalCode: String?) {
        postalCode?.apply {
            binding.districtCodeSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
            binding.districtCodeSelector.tvName.text = postalCode
        }
    }
}
