/*
 * Collects a receiver's region, postal code, detail address, name and phones, checks them, and
 * returns them to the calling activity as an AddressData result; when the save box is ticked it
 * first stores them in the receiver address book on the gateway. The region record in
 * selectedAddressItem can be set in four ways: by the address-library picker (onActivityResult),
 * by a local database lookup of an address passed in the arguments, by clipboard text run through
 * AddressIntelligentParser, or by a server recommendation the user picks. The submit path is
 * checkAndSubmit, then addressRecommend when enabled, then submitAddress, then
 * returnAddressResult. requestId and recommendIndex flow from the recommendation into both the
 * saved entry and the returned data. saveToAddress and deleteAddress report through
 * setFragmentResult and pop back instead of finishing with an activity result.
 */
package com.velmebex.enterpriseuser.receiveradderess

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.reciveraddress.data.AddReceiverAddressBody
import com.velmebex.express.R
import com.velmebex.express.address.AddressIntelligentParser
import com.velmebex.express.address.addressdialog.AddressRecommendDialog
import com.velmebex.express.address.parse.AddressParseFragment
import com.velmebex.express.address_lib.AddressManager
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.address_lib.getFlashAppDatabaseAddress
import com.velmebex.express.addrbooks.data.AddressRecommendBody
import com.velmebex.express.addrbooks.data.AddressRequestBody
import com.velmebex.express.addrbooks.data.DeleteAddressDataBody
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.order.biz.PrintOrderBiz
import com.velmebex.express.printer.log.ReportIdCache
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.express.utils.highlightLink
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.utils.click
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import address.api.AddressApi
import analytics.AnalyticsTracker
import app.address.api.AddressApi as ReceiverAddressApi
import com.velmebex.express.databinding.FragmentAddressBinding
import app.binding.RetrofitBuilder
import app.dialog.LoadingDialog
import app.imaging.ViewFinder
import app.net.util.NetClientUtils
import app.util4.AppUrlHelper
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.support.v4.toast
import navigation.ActivityNavigator
import com.velmebex.core.netx.onSuccess
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Hilt entry point lets the viewModels() delegate below obtain MaterialViewModel. The class is
 * open so subclasses can override submitAddress.
 */
@AndroidEntryPoint
open class AddressFillFragment: HiltAddressFillBase() {
    /**
     * Read only for its prompt LiveData, which onViewPrepared observes to show or hide
     * islandsTips.
     */
    private val viewModel: MaterialViewModel by viewModels()
    /**
     * The chosen region record; null means no region is chosen yet. checkAndSubmit refuses to go
     * on while it is null. returnAddressResult, submitAddress, saveToAddress and addressRecommend
     * dereference it with !!, so they rely on that check or on a non-null lookup having run first.
     */
    private var selectedAddressItem: AddressTableItem? = null
    private var intelligentParser: AddressIntelligentParser? = null //智能解析地址, 地址库
    /**
     * Reset to "" at the start of every recommendation request and then replaced by the response's
     * request_id, which may be null. It is sent with the saved entry and with the returned
     * AddressData.
     */
    private var requestId: String? = ""
    /**
     * Read from the "addressRecommend" argument, defaulting to false. When true, a passing check
     * asks the server for recommendations before submitting.
     */
    private var needRecommend = false
    /**
     * Null when there was no recommendation or the user kept their own region. Otherwise it holds
     * the index field of the recommendation the user chose, not its list position.
     */
    private var recommendIndex:Int? = null
    /**
     * Set only from the address_data argument. An empty value makes saveToAddress add a new entry;
     * a non-empty value makes it edit that entry and gives deleteAddress its target.
     */
    private var addressId: String = ""//上一页传递过来的代表地址ID
    private var reportAddressFrom = false //是否是上报 智能填寫收件人地址選擇列表頁
    /**
     * Set to 2 after a picker result, or to the parser's type on a parser match. While it is null,
     * returnAddressResult logs no event even when reportAddressFrom is true.
     */
    private var administrativeDivisionFrom: Int? = null //智能填寫收件人地址頁用戶行政區劃選擇途徑
    /**
     * The field that was last flagged invalid. Its selected state is cleared before each new
     * check, parse or picker opening, so an old error highlight does not linger.
     */
    private var lastFocusedView: View? = null
    lateinit var binding: FragmentAddressBinding
    /**
     * Assigned in onViewPrepared. onResume reads it, so it throws if onViewPrepared has not run
     * yet.
     */
    private lateinit var mAddressParseFragment: AddressParseFragment
    /**
     * Overwritten only when address_data is present. In that case a missing "with_extra_phone"
     * argument reads as false and hides cellOtherInput.
     */
    private var withExtraPhone = true //是否显示extra_phone
    private var promptType: String? = null//需要展示的提示类型

    /**
     * Shared exit for back, save and delete. It clears the cached report id, then pops to the
     * previous fragment if there is one, or else finishes the host activity.
     */
    private fun popOrFinish() {
        ReportIdCache.report_id = null
        if (preFragment != null) {
            pop()
        } else {
            _mActivity.finish()
        }
    }

    /**
     * Builds the view binding by hand from the inflated layout. Every child listed is required.
     */
    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_address, null, false)
        // missingId always holds the id being looked up. When a lookup returns null, return@run
        // leaves the block, and the exception below names that id.
        var missingId = R.id.addressInput
        run {
            val addressInput = ViewFinder.findChildViewById(R.id.addressInput, view) as ClearImageEditText? ?: return@run
            missingId = R.id.addressZoneSelector
            val addressZoneSelector =
                ViewFinder.findChildViewById(R.id.addressZoneSelector, view) as UserTabView? ?: return@run
            missingId = R.id.cellOtherInput
            val cellOtherInput = ViewFinder.findChildViewById(R.id.cellOtherInput, view) as ClearImageEditText? ?: return@run
            missingId = R.id.confirmBtn
            val confirmBtn = ViewFinder.findChildViewById(R.id.confirmBtn, view) as Button? ?: return@run
            missingId = R.id.districtCodeSelector
            val districtCodeSelector =
                ViewFinder.findChildViewById(R.id.districtCodeSelector, view) as UserTabView? ?: return@run
            missingId = R.id.islands_tips
            val islandsTips = ViewFinder.findChildViewById(R.id.islands_tips, view) as TextView? ?: return@run
            missingId = R.id.line2
            val line2 = ViewFinder.findChildViewById(R.id.line2, view) ?: return@run
            missingId = R.id.nameInput
            val nameInput = ViewFinder.findChildViewById(R.id.nameInput, view) as ClearImageEditText? ?: return@run
            missingId = R.id.numberInput
            val numberInput = ViewFinder.findChildViewById(R.id.numberInput, view) as ClearImageEditText? ?: return@run
            missingId = R.id.saveReceiverAddress
            val saveReceiverAddress = ViewFinder.findChildViewById(R.id.saveReceiverAddress, view) as CheckBox? ?: return@run
            missingId = R.id.titleBar
            val titleBar = ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar? ?: return@run
            missingId = R.id.topHolderView
            val topHolderView = ViewFinder.findChildViewById(R.id.topHolderView, view) ?: return@run
            binding = FragmentAddressBinding(
                view as LinearLayout,
                addressInput,
                addressZoneSelector,
                cellOtherInput,
                confirmBtn,
                districtCodeSelector,
                islandsTips,
                line2,
                nameInput,
                numberInput,
                saveReceiverAddress,
                titleBar,
                topHolderView)
            // run is inline, so this return leaves getLayoutView itself. The throw below is
            // reached only when a lookup failed.
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * 281 is the request code passed to AddressManager.startActivity. A cancelled pick, or a result without an AddressTableItem, keeps the
     * current selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A cancelled pick, or any other request code, falls straight through to super.
        if (requestCode == 281 && resultCode == Activity.RESULT_OK) {
            val addressItem = intent?.getSerializableExtra("address_item_key") as? AddressTableItem
            if (addressItem != null) {
                selectedAddressItem = addressItem
                addressItem.postal_code.apply {
                    showPostalCode(this)
                }
                val provinceEnName = addressItem.province_en_name
                // Two lines are shown when an English province name exists, for example "district
                // city province" on the first line and the English district, city and province on
                // the second. Otherwise only the local names are shown, on one line.
                binding.addressZoneSelector.tvName.text = if (!provinceEnName.isNullOrEmpty()) {
                    val districtName = addressItem.district_name
                    val cityName = addressItem.city_name
                    val provinceName = addressItem.province_name
                    val districtEnName = addressItem.district_en_name
                    val cityEnName = addressItem.city_en_name
                    val provinceEnName = addressItem.province_en_name
                    "$districtName $cityName $provinceName\n$districtEnName $cityEnName ${provinceEnName}"
                } else {
                    "${addressItem.district_name} ${addressItem.city_name} ${addressItem.province_name}"
                }

                binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                // Clears the region error highlight that checkAndSubmit may have set.
                binding.addressZoneSelector.isSelected = false
                // Records the picker as the region source for the analytics event in
                // returnAddressResult.
                administrativeDivisionFrom = 2
                addressItem.postal_code
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Clears the cached report id on back, as popOrFinish does, before the default back handling.
     */
    override fun onBackPressedSupport(): Boolean {
        ReportIdCache.report_id = null
        return super.onBackPressedSupport()
    }

    /**
     * Registers this on every resume. The registered callback makes the parse fragment call
     * copyFromClipboard.
     */
    override fun onResume() {
        super.onResume()
        // 粘貼板复制
        mAddressParseFragment.mPrintOrderBiz.addWindowFocusCallback(requireActivity()) {
            mAddressParseFragment.copyFromClipboard()
        }
    }

    override fun onViewPrepared(view: View, bundle: Bundle?) {
        // The layout must host an AddressParseFragment under this id; otherwise the cast throws.
        mAddressParseFragment =
            childFragmentManager.findFragmentById(R.id.fragment_address_parse) as AddressParseFragment
        // Gives the parse fragment its PrintOrderBiz here, before onResume uses it.
        mAddressParseFragment.mPrintOrderBiz = PrintOrderBiz()
        // 粘貼板复制
        mAddressParseFragment.onConfirmCallback = {
            afterCopyFromClipboard(mAddressParseFragment.getInputText())
        }

        val data = arguments
        if (data != null) {
            val title = data.getString("title")
            if (title != null) {
                binding.titleBar.tvTitle.text = title
            }
            this.promptType = data.getString("prompt_types", null)
            data.getInt("type_from", 0)
            this.reportAddressFrom = data.getBoolean("report_address_from", false)
            this.needRecommend = data.getBoolean("addressRecommend")
            val addressData = data.getSerializable("address_data")
            // Edit mode: prefill every field from the passed AddressData, then look up the full
            // region record locally.
            if (addressData != null) {
                val addressData = addressData as AddressData
                addressId = addressData.id
                binding.nameInput.setText(addressData.name)
                binding.numberInput.setText(addressData.phone)
                withExtraPhone = data.getBoolean("with_extra_phone")
                binding.cellOtherInput.setText(
                    if (!addressData.phone2.isNullOrEmpty()) {
                        addressData.phone2
                    } else {
                        ""
                    }
                )
                binding.cellOtherInput.visibility = if (withExtraPhone) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                // This label is ordered province, city, district, while the picker and parser
                // paths use district first.
                binding.addressZoneSelector.tvName.text =
                    "${addressData.province_name} ${addressData.city_name} ${addressData.district_name}"

                binding.districtCodeSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                binding.districtCodeSelector.tvName.text = addressData.postal_code.toString()
                binding.addressInput.setText(addressData.detail_address)
                // Puts the cursor after the prefilled detail address.
                binding.addressInput.setSelection(addressData.detail_address.length)
                // The dialog cannot be cancelled, so the user waits until the database lookup
                // ends.
                val mLoadingDialog = requireActivity().indeterminateProgressDialog("") {
                    setCancelable(false)
                }
                // The lookup runs on IO and takes the first record matching the postal and
                // district codes. If nothing matches, the selection stays null and the check later
                // asks for a region.
                lifecycleScope.launchWhenStarted {
                    selectedAddressItem = withContext(Dispatchers.IO) {
                        getFlashAppDatabaseAddress().addressDao()
                            .queryByCode(addressData.postal_code, addressData.district_code)
                            ?.firstOrNull()
                    }
                    mLoadingDialog?.dismiss()
                    selectedAddressItem?.apply {
                        showPostalCode(this.postal_code)
                        this.postal_code
                    }
                }
            }
        }

        binding.titleBar.back.setOnClickListener {
            popOrFinish()
        }
        // Checks run in a fixed order: region, detail address, name, at least one phone, then the
        // length of each non-empty phone. The first failure highlights and focuses its field,
        // remembers it in lastFocusedView, shows a toast and stops.
        val checkAndSubmit: (View) -> Unit = click@{
            hideSoftInput()
            lastFocusedView?.isSelected = false
            if (selectedAddressItem == null) {
                binding.addressZoneSelector.isSelected = true
                binding.addressZoneSelector.requestFocus()
                lastFocusedView = binding.addressZoneSelector
                toast(getString(R.string.city_is_null))
                return@click
            }
            if (TextUtils.isEmpty(binding.addressInput.text?.trim())) {
                binding.addressInput.isSelected = true
                binding.addressInput.requestFocus()
                lastFocusedView = binding.addressInput
                toast(getString(R.string.inputAddress))
                return@click
            }

            if (TextUtils.isEmpty(binding.nameInput.text?.trim())) {
                binding.nameInput.isSelected = true
                binding.nameInput.requestFocus()
                lastFocusedView = binding.nameInput
                toast(getString(R.string.inputName))
                return@click
            }

            // Either phone is enough. Only both being blank fails here.
            if (TextUtils.isEmpty(binding.numberInput.text?.trim()) &&
                TextUtils.isEmpty(binding.cellOtherInput.text?.trim())
            ) {
                binding.numberInput.isSelected = true
                binding.numberInput.requestFocus()
                lastFocusedView = binding.numberInput
                toast(getString(R.string.inputNumber))
                return@click
            }

            // The elvis operator binds tighter than <, so this tests the trimmed length being
            // under 9. For example, "12345678" (8 characters) fails, while "123456789" passes.
            if (!TextUtils.isEmpty(binding.numberInput.text?.trim()) &&
                binding.numberInput.text?.trim()?.length ?: 0 < 9) {
                binding.numberInput.isSelected = true
                binding.numberInput.requestFocus()
                lastFocusedView = binding.numberInput
                toast(R.string.phoneErorr)
                return@click
            }

            if (!TextUtils.isEmpty(binding.cellOtherInput.text?.trim()) &&
                binding.cellOtherInput.text?.trim()?.length ?: 0 < 9) {
                binding.cellOtherInput.isSelected = true
                binding.cellOtherInput.requestFocus()
                lastFocusedView = binding.cellOtherInput
                toast(R.string.phone2Erorr)
                return@click
            }
            //开启地址推荐时先请求推荐地址接口
            if (needRecommend) {
                lifecycleScope.launchWhenCreated {
                    addressRecommend()
                }
            } else {
                submitAddress()
            }
        }
        // The title bar's right button and the form's confirm button both check and submit (the edit form turns the
        // right button into Delete).
        binding.titleBar.tvRight.click(checkAndSubmit)
        binding.confirmBtn.click(checkAndSubmit)
        // Tapping the zone row opens the address-library picker, whose result arrives in
        // onActivityResult.
        binding.addressZoneSelector.setOnClickListener {
            showAddressDialog()
        }
        // Created once per view and used only by afterCopyFromClipboard.
        intelligentParser = AddressIntelligentParser(_mActivity)
        val nameWatcher = ClearSelectionWatcher(binding.nameInput, 0)
        binding.nameInput.addTextChangedListener(nameWatcher)

        val numberWatcher = ClearSelectionWatcher(binding.numberInput, 0)
        binding.numberInput.addTextChangedListener(numberWatcher)

        val addressWatcher = ClearSelectionWatcher(binding.addressInput, 0)
        binding.addressInput.addTextChangedListener(addressWatcher)

        val selectWatcher = ClearSelectionWatcher(binding.addressZoneSelector.tvName, 0)
        binding.addressZoneSelector.tvName.addTextChangedListener(selectWatcher)
        // Shows the first prompt whose type equals promptType. If its message contains "{" and
        // then "}", the text between them becomes a link. For example, "Find a {branch} nearby"
        // links "branch" to the web page at the findBranch host URL. Without the braces the
        // message is shown as plain text, and with no matching prompt the tip is hidden.
        viewModel.prompt.observe(this, EventUnhandledObserver {
            it.onSuccess { _, _, data ->
                val needShows = data.filter { it.type == promptType }
                if (needShows.isNotEmpty()) {
                    binding.islandsTips.visibility = View.VISIBLE
                    val text = needShows[0].message
                    val m = Pattern.compile("\\{").matcher(text)
                    val n = Pattern.compile("\\}").matcher(text)
                    if (m.find() && n.find()) {
                        val name: String = text.substring(m.start() + 1, n.start())
                        binding.islandsTips.apply {
                            highlightLink(text, name) {
                                ActivityNavigator.startActivity(
                                    requireActivity(),
                                    FlashWebActivity::class.java,
                                    "web_param_url" to
                                            AppUrlHelper.getHostUrl("findBranch", false).toString()
                                )
                            }
                        }
                    } else {
                        binding.islandsTips.text = text
                    }
                } else {
                    binding.islandsTips.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Blank text does nothing. Otherwise the form is first reset to hints, the save box is
     * unticked and the selection is cleared, so no old region survives a new parse.
     */
    private fun afterCopyFromClipboard(s: String?) {
        if (!s.isNullOrEmpty()) {
            binding.addressZoneSelector.tvName.text = getString(R.string.selectZoneHint)
            binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_9898))
            binding.districtCodeSelector.tvName.text = getString(R.string.selectPostCodeHint)
            binding.districtCodeSelector.tvName.setTextColor(resources.getColor(R.color.color_9898))
            binding.addressInput.setText("")
            binding.nameInput.setText("")
            binding.numberInput.setText("")
            binding.cellOtherInput.setText("")
            binding.saveReceiverAddress.isChecked = false
            selectedAddressItem = null
            lastFocusedView?.isSelected = false
            // Four callbacks follow. The first fills phone, name and address and flags the empty
            // ones. The second fills non-empty values, flags the missing ones and flags the zone
            // when region or postal code is missing. The third resets the zone to its hint and
            // shows an alert. The fourth applies a matched library record and the parsed user
            // data, and records the source type.
            intelligentParser?.dealWithAddressParse(
                _mActivity,
                this,
                s, { tel, nickName, addr ->
                    binding.numberInput.setText(tel ?: "")
                    binding.numberInput.isSelected = TextUtils.isEmpty(tel)

                    binding.nameInput.setText(nickName ?: "")
                    binding.nameInput.isSelected = TextUtils.isEmpty(nickName)

                    binding.addressInput.setText(addr ?: "")
                    binding.addressInput.isSelected = TextUtils.isEmpty(addr)
                }, { phone, name, address, region, postalCode ->
                    if (!phone.isNullOrEmpty()) {
                        binding.numberInput.setText(phone)
                    } else {
                        binding.numberInput.isSelected = true
                        lastFocusedView = binding.numberInput
                    }
                    if (!name.isNullOrEmpty()) {
                        binding.nameInput.setText(name)
                    } else {
                        binding.nameInput.isSelected = true
                        lastFocusedView = binding.nameInput
                    }
                    if (!address.isNullOrEmpty()) {
                        binding.addressInput.setText(address)
                    } else {
                        binding.addressInput.isSelected = true
                        lastFocusedView = binding.addressInput
                    }
                    // Only flags the zone. selectedAddressItem stays null, so the check still asks
                    // for a region.
                    if (region.isNullOrEmpty() || postalCode.isNullOrEmpty()
                    ) {
                        binding.addressZoneSelector.isSelected = true
                        lastFocusedView = binding.addressZoneSelector
                    }
                }, {
                    binding.addressZoneSelector.tvName.text = getString(R.string.selectZoneHint)
                    binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_9898))
                    binding.addressZoneSelector.isSelected = true

                    val noZone = getString(R.string.selectRegion)
                    requireActivity().alert(noZone, null) {
                        positiveButton(resources.getString(R.string.confirm)) {

                        }
                    }.show()
                }, { userData, item, type ->
                    binding.addressZoneSelector.tvName.text =
                        "${item.district_name}\t${item.city_name}\t${item.province_name}"
                    binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                    binding.districtCodeSelector.tvName.text = item.postal_code
                    binding.districtCodeSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                    selectedAddressItem = item
                    item.postal_code
                    binding.addressInput.setText(userData.cleanaddr)
                    binding.nameInput.setText(userData.name)
                    binding.numberInput.setText(userData.tel)
                    administrativeDivisionFrom = type
                })
            // Anchored to the zone selector after the parse request is made.
            intelligentParser?.showCheckReceiverTip(binding.addressZoneSelector)
        }
    }

    /**
     * Builds an AddressRequestBody from the form and the selection, copies it into AddressData
     * together with the selection's names and the recommendation fields, and hands that to the
     * host activity.
     */
    private fun returnAddressResult() {
        if (reportAddressFrom) {
            // The event is logged only when reporting is on and a region source was recorded.
            administrativeDivisionFrom?.let { from ->
                AnalyticsTracker.logEvent(
                    Bundle().apply {
                        putInt("administrative_division_from", from)
                    },
                    "recipient_addr_new_app"
                )
            }
        }
        // The main number is used when present, or else the other number. phone2 is set only when
        // both are filled. For example, an empty main number and other "0812345678" give phone1
        // "0812345678" and phone2 null.
        val phone1 = if (!TextUtils.isEmpty(binding.numberInput.text?.trim())) {
            binding.numberInput.text?.trim()
        } else {
            binding.cellOtherInput.text?.trim() ?: ""
        }.toString()

        val phone2 = if (!TextUtils.isEmpty(binding.numberInput.text?.trim()) &&
            !TextUtils.isEmpty(binding.cellOtherInput.text?.trim())
        ) {
            binding.cellOtherInput.text.toString()
        } else {
            null
        }

        val name = (binding.nameInput.text?.trim() ?: "").toString()
        val provinceCode = selectedAddressItem?.province_code ?: ""
        val cityCode = selectedAddressItem?.city_code ?: ""
        val address = (binding.addressInput.text?.trim() ?: "").toString()
        val divisionCode = selectedAddressItem?.district_code ?: ""

        // The postal code is taken from the label text, which the picker, parser, recommendation
        // and prefill paths all write.
        val provincePostal = binding.districtCodeSelector.tvName.text.trim().toString()
        // With no selection the country code falls back to the literal "TH". The !! reads below
        // still require a selection.
        val lcc = selectedAddressItem?.country_code ?: "TH"
        val currentAddress = AddressRequestBody(
            name,
            phone1,
            phone2,
            provinceCode,
            cityCode,
            address,
            false,
            false,
            divisionCode,
            provincePostal,
            0,
            lccId = lcc
        )
        //返回聯係人地址需要的数据
        //把当前地址数据也回传回来
        val addressMap = AddressData(
            currentAddress.name,
            currentAddress.phone,
            currentAddress.phone2,
            selectedAddressItem!!.country_code,
            currentAddress.province_code,
            currentAddress.city_code,
            currentAddress.district_code,
            selectedAddressItem!!.province_name,
            selectedAddressItem!!.city_name,
            selectedAddressItem!!.district_name,
            currentAddress.detail_address,
            currentAddress.postal_code,
            currentAddress.dst_default,
            currentAddress.src_default,
            request_id = requestId,
            address_recommend = recommendIndex
        )
        addressMap.request_id = requestId
        //return回去的数据
        val intent = Intent()
        intent.putExtra("address_data", addressMap)
        // Sets the result on the host activity and finishes it, rather than popping back to a
        // previous fragment.
        _mActivity.setResult(Activity.RESULT_OK, intent)
        _mActivity.finish()
    }

    /**
     * 打开地址库选择页，等待期间显示加载框
     */
    private suspend fun startAddressManagerDialog() {
        val mLoadingDialog = LoadingDialog(_mActivity)
        mLoadingDialog.show()
        try {
            AddressManager.startActivity(281, this, false)
        } finally {
            mLoadingDialog.dismiss()
        }
    }

    /**
     * A null postal code leaves the label unchanged.
     */
    private fun showPostalCode(postal_code: String?) {
        postal_code?.apply {
            binding.districtCodeSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
            binding.districtCodeSelector.tvName.text = this
        }
    }

    /**
     * 地址库简易版本地址选择
     */
    private fun showAddressDialog() {
        lastFocusedView?.isSelected = false
        lifecycleScope.launch {
            startAddressManagerDialog()
        }
    }

    /**
     * With the save box ticked, the entry is stored first, and the result is returned only when
     * the server answers with code 1. Unticked, the result is returned at once.
     */
    open fun submitAddress() {
        hideSoftInput()
        //判断有无勾选地址保存
        if (binding.saveReceiverAddress.isChecked) {
            // The main number's text is used as typed here, while the fallback to the other number
            // is trimmed.
            val phone1 = if (!TextUtils.isEmpty(binding.numberInput.text?.trim())) {
                binding.numberInput.text
            } else {
                binding.cellOtherInput.text?.trim() ?: ""
            }.toString()
            val phone2 = if (!TextUtils.isEmpty(binding.numberInput.text?.trim()) &&
                !TextUtils.isEmpty(binding.cellOtherInput.text?.trim())
            ) {
                binding.cellOtherInput.text.toString()
            } else {
                null
            }
            lifecycleScope.launchWhenCreated {
                val coreSurfaceUrl = AppUrlHelper.getHostUrl("getway", true)
                // A new Retrofit service is built on every submit. The base URL is the gateway
                // host, or the common host when that is null.
                val service: ReceiverAddressApi = RetrofitBuilder(5).apply {
                    client = NetClientUtils.getHttpClient()
                    addConverterFactory(GsonConverterFactory.create())
                    setBaseUrl(coreSurfaceUrl ?: AppUrlHelper.getCommonHostUrl())
                }.build().create(ReceiverAddressApi::class.java)
                val addressReceive = selectedAddressItem!!
                val response =
                    service.addAddress(
                        AddReceiverAddressBody(
                            addressReceive.province_code,
                            addressReceive.city_code,
                            addressReceive.district_code,
                            (binding.addressInput.text?.trim() ?: "").toString(),
                            binding.districtCodeSelector.tvName.text.toString(),
                            binding.nameInput.text?.trim().toString(),
                            phone1,
                            phone2,
                            requestId,
                            recommendIndex
                        )
                    ).awaitFlashResponse()
                // A null response or any code other than 1 leaves the page open with the form
                // intact.
                response?.let {
                    if (it.code == 1) {
                        returnAddressResult()
                    }
                }
            }
        } else {
            returnAddressResult()
        }
    }

    /** The KA receiver book's service on the gateway host, as submitAddress builds it. */
    private fun receiverAddressApi(): ReceiverAddressApi = RetrofitBuilder(5).apply {
        client = NetClientUtils.getHttpClient()
        addConverterFactory(GsonConverterFactory.create())
        setBaseUrl(AppUrlHelper.getHostUrl("getway", true) ?: AppUrlHelper.getCommonHostUrl())
    }.build().create(ReceiverAddressApi::class.java)

    /**
     * Stores the form in the receiver address book with the given phones: a new entry, or, when
     * the page edits an address (addressId set), that entry. The dialog closes whatever the
     * answer; on code 1 the previous page gets RESULT_OK.
     */
    suspend fun saveToAddress(phone: String, phone2: String?, dialog: ProgressDialog) {
        // Requires a selection, because it is dereferenced with !!.
        val addressItem = selectedAddressItem!!
        val body = AddReceiverAddressBody(
            addressItem.province_code,
            addressItem.city_code,
            addressItem.district_code,
            (binding.addressInput.text?.trim() ?: "").toString(),
            binding.districtCodeSelector.tvName.text.toString(),
            binding.nameInput.text?.trim().toString(),
            phone,
            phone2,
            requestId,
            recommendIndex,
            addressId
        )
        // An empty addressId means a new entry, so addAddress is called; for example, editing the
        // entry with id "42" calls editAddress. Both calls carry the same body.
        val response = if (addressId.isEmpty()) {
            receiverAddressApi().addAddress(body).awaitFlashResponse()
        } else {
            receiverAddressApi().editAddress(body).awaitFlashResponse()
        }
        // The dialog is dismissed before the code is checked, so a failure also closes it.
        dialog.dismiss()
        if (response?.code == 1) {
            // Reports to the previous fragment and pops back, unlike returnAddressResult, which
            // finishes the activity.
            setFragmentResult(Activity.RESULT_OK, Bundle())
            popOrFinish()
        }
    }

    /** Removes the address this page edits from the book; on code 1 the previous page gets RESULT_OK. */
    fun deleteAddress() {
        val dialog = requireActivity().indeterminateProgressDialog("", null)
        lifecycleScope.launchWhenCreated {
            // Deletes by addressId. The dialog is dismissed whatever the answer, and only code 1
            // reports back and leaves the page.
            val response = receiverAddressApi().deleteAddress(DeleteAddressDataBody(addressId)).awaitFlashResponse()
            dialog.dismiss()
            if (response?.code == 1) {
                setFragmentResult(Activity.RESULT_OK, Bundle())
                popOrFinish()
            }
        }
    }

    /**
     * Sends the selected region's codes, postal code and typed address for recommendations. With
     * code 1 and no list, or a single entry equal to the selection in all four codes, it submits
     * without a recommendation; otherwise it asks the user to choose. A FlashErrorResponse submits
     * without a recommendation. An IOException, or a response with another code, submits nothing
     * and leaves the page as it is.
     */
    private suspend fun addressRecommend() {
        try {
            requestId = ""
            val coreSurfaceUrl = AppUrlHelper.getHostUrl("getway", true)
            val service: AddressApi = RetrofitBuilder(5).apply {
                client = NetClientUtils.getHttpClient()
                addConverterFactory(GsonConverterFactory.create())
                setBaseUrl(coreSurfaceUrl ?: AppUrlHelper.getCommonHostUrl())
            }.build().create(AddressApi::class.java)
            val addressReceive = selectedAddressItem!!
            val response =
                service.recommendAddress(
                    AddressRecommendBody(
                        addressReceive.province_code,
                        addressReceive.city_code,
                        addressReceive.district_code,
                        addressReceive.postal_code,
                        binding.addressInput.text.toString(),
                        null,
                        "10"
                    )
                ).awaitFlashResponse(false, false)
            if (response != null && response.code == 1) {
                val addressSimpleInfoList = response.data?.address_simple_info_list
                requestId = response.data?.request_id
                if (addressSimpleInfoList.isNullOrEmpty()) {
                    recommendIndex = null
                    submitAddress()
                } else {
                    //只有一条推荐且与所选地址相同则直接提交，否则把所选地址追加到推荐列表末尾
                    if (addressSimpleInfoList.size == 1 &&
                        selectedAddressItem?.province_code == addressSimpleInfoList[0].province_code &&
                        selectedAddressItem?.city_code == addressSimpleInfoList[0].city_code &&
                        selectedAddressItem?.district_code == addressSimpleInfoList[0].district_code &&
                        selectedAddressItem?.postal_code == addressSimpleInfoList[0].postal_code
                    ) {
                        recommendIndex = null
                        submitAddress()
                    } else {
                        //显示推荐地址列表弹窗
                        val addressString = ArrayList<String>()
                        // Rows 0 to size-1 are the recommendations. The user's own region is
                        // appended last, so with 2 recommendations it is row 2.
                        addressString.addAll(
                            addressSimpleInfoList.map {
                                "${it.district_name}\t${it.city_name}\t" +
                                        "${it.province_name}\t${it.postal_code}"
                            }
                        )
                        addressString.add(
                            "${selectedAddressItem!!.district_name}\t${selectedAddressItem!!.city_name}\t" +
                                    "${selectedAddressItem!!.province_name}\t${selectedAddressItem!!.postal_code}"
                        )
                        AddressRecommendDialog(_mActivity, addressString) { index1, _ ->
                            //列表最后一条是用户自己选的地址
                            if (index1 == addressSimpleInfoList.size) {
                                recommendIndex = null
                                submitAddress()
                            } else {
                                recommendIndex =
                                    addressSimpleInfoList[index1].index//选中的另外一个地址信息 所以要传递recommendIndex = index字段
                                // The labels change at once, while the selection is replaced only
                                // after the local lookup below.
                                expressManager(
                                    addressSimpleInfoList[index1].province_name,
                                    addressSimpleInfoList[index1].city_name,
                                    addressSimpleInfoList[index1].district_name,
                                    addressSimpleInfoList[index1].postal_code,
                                    this
                                )
                                val recommended = addressSimpleInfoList[index1]
                                // The chosen recommendation's record is looked up by postal and
                                // district code. Only a match replaces the selection and submits;
                                // without a match nothing is submitted.
                                lifecycleScope.launchWhenCreated {
                                    withContext(Dispatchers.IO) {
                                        getFlashAppDatabaseAddress().addressDao()
                                            .queryByCode(recommended.postal_code ?: "", recommended.district_code ?: "")
                                            ?.firstOrNull()
                                    }?.let {
                                        selectedAddressItem = it
                                        submitAddress()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: FlashErrorResponse) {
            recommendIndex = null
            submitAddress()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the zone label tab-separated as district, city, province, and the postal label, both
     * in the filled-in colour. The colour is read from this fragment's resources, even though the
     * views belong to self.
     */
    private fun expressManager(
        provinceName: String?, cityName: String?, districtName: String?, postalCode: String?, self: AddressFillFragment
    ) {
        self.binding.addressZoneSelector.tvName.text =
            "${districtName}\t${cityName}\t${provinceName}"
        self.binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
        self.binding.districtCodeSelector.tvName.text = postalCode
        self.binding.districtCodeSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
    }
}
