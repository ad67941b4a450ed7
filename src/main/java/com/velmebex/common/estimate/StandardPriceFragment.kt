/*
 * Runs a freight price estimate screen. getLayoutView inflates the layout, checks that every
 * required child view exists and stores the binding. onViewPrepared then reads size and weight
 * limits from the cached user profile, sets up the weight input, loads the province list and wires
 * the clicks to helper listener objects built with this fragment. Addresses chosen on other
 * screens return through onActivityResult and land in the internal fields, where those helpers can
 * reach them. getLayoutView must run before onViewPrepared, because every later step goes through
 * binding.
 */
package com.velmebex.common.estimate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import com.velmebex.common.inquire.InquirePriceBatchData
import com.velmebex.configuration.ConfigStore
import com.velmebex.configuration.api.ResourceService
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.deliver.DeliveryMethod
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velmebex.express.databinding.ViewDeliveryMethodBinding
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.databinding.FragmentEstimateBinding
import app.dialog.LoadingDialog
import app.component.formatThousandthsInt
import app.network.CertParser
import org.json.JSONObject
import com.velmebex.express.main.api.ViewVisibilitySwitch
import watcher.MaxLengthWatcher
import javax.inject.Inject
import me.yokeyword.fragmentation.SupportActivity

/**
 * 运费估算.
 */
@AndroidEntryPoint
class StandardPriceFragment : HiltBaseFragment() {
    /**
     * Its inquirePriceBatchResult is observed at the end of onViewPrepared and handled by
     * InquireBatchHandler.
     */
    internal val priceViewModel: InquireViewModel by viewModels()
    /**
     * Its bizRules is observed at the end of onViewPrepared and handled by InquireResultHandler.
     */
    internal val materialViewModel: MaterialViewModel by viewModels()
    /**
     * Set only by onActivityResult for request code 529. It stays null until a sender address has
     * been picked.
     */
    internal var senderAddress: AddressTableItem? = null
    /**
     * Set only by onActivityResult for request code 530. It stays null until a receiver address
     * has been picked.
     */
    internal var receiverAddress: AddressTableItem? = null
    /**
     * Set to 0 when the standard rate tab is tapped and to 1 when the bulky rate tab is tapped. It
     * starts at 1.
     */
    internal var selectedTab = 1
    /**
     * Forced to null when the payment options are hidden.
     */
    internal var paymentTypeChoice: Int? = null
    // 报价规则接口返回的数据
    internal var inquireBatchData: InquirePriceBatchData? = null
    // 最大材积值
    internal var maxLength = 0
    /**
     * Like maxLength, each of these stays 0 unless the single cached profile gives a positive
     * value.
     */
    internal var maxWidth = 0
    internal var maxHeight = 0
    internal var maxSumOfLwh = 0
    // 最大重量设定值
    internal var maxWeight = 0
    @Inject
    lateinit var userCacheService: UserCacheService
    @Inject
    lateinit var resourceService: ResourceService
    // 派送方式
    internal var deliveryMethod: DeliveryMethod? = null
    // 控制可见性的接口
    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch
    /**
     * Built on first use, on the host activity. Tapping outside the dialog does not dismiss it.
     */
    internal val _mLoadingDialog: LoadingDialog by lazy { LoadingDialog(_mActivity).apply {
        setCanceledOnTouchOutside(false)
    } }
    /**
     * Assigned at the end of getLayoutView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentEstimateBinding

    /** The activity the popups, dialogs and address pickers of this screen open on. */
    internal val hostActivity: SupportActivity
        get() = _mActivity

    /**
     * Inflates with no parent. Each findViewById is followed by missing(), so a layout without any
     * one of these IDs fails at once with that view's resource name in the message, not later at
     * first use.
     */
    override fun getLayoutView(): View {
        val inflate = layoutInflater.inflate(R.layout.fragment_estimate, null, false)
        // 缺少必需的子视图时抛出异常
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id)}")
        val add_one = inflate.findViewById<TextView>(R.id.add_one) ?: missing(R.id.add_one)
        val add_two = inflate.findViewById<TextView>(R.id.add_two) ?: missing(R.id.add_two)
        val bulky_divider = inflate.findViewById<ImageView>(R.id.bulky_divider) ?: missing(R.id.bulky_divider)
        val confirmSubmit = inflate.findViewById<Button>(R.id.confirmSubmit) ?: missing(R.id.confirmSubmit)
        val divider_standard = inflate.findViewById<ImageView>(R.id.divider_standard) ?: missing(R.id.divider_standard)
        val group_bulky = inflate.findViewById<Group>(R.id.group_bulky) ?: missing(R.id.group_bulky)
        val group_standard = inflate.findViewById<Group>(R.id.group_standard) ?: missing(R.id.group_standard)
        val heightInput = inflate.findViewById<EditText>(R.id.heightInput) ?: missing(R.id.heightInput)
        val heightInput_txt = inflate.findViewById<TextView>(R.id.heightInput_txt) ?: missing(R.id.heightInput_txt)
        val include_method = inflate.findViewById<View>(R.id.include_method) ?: missing(R.id.include_method)
        // Binding the included delivery-method row also checks that row's own child views.
        val methodBinding = ViewDeliveryMethodBinding.bind(include_method)
        val inputWeight = inflate.findViewById<ClearImageEditText>(R.id.inputWeight) ?: missing(R.id.inputWeight)
        val lengthInput = inflate.findViewById<EditText>(R.id.lengthInput) ?: missing(R.id.lengthInput)
        val lengthInput_txt = inflate.findViewById<TextView>(R.id.lengthInput_txt) ?: missing(R.id.lengthInput_txt)
        val payment_arrival = inflate.findViewById<RadioButton>(R.id.payment_arrival) ?: missing(R.id.payment_arrival)
        val payment_consignment = inflate.findViewById<RadioButton>(R.id.payment_consignment) ?: missing(R.id.payment_consignment)
        val payment_method = inflate.findViewById<RadioGroup>(R.id.payment_method) ?: missing(R.id.payment_method)
        val receiverAddress = inflate.findViewById<UserTabView>(R.id.receiverAddress) ?: missing(R.id.receiverAddress)
        val remote_bulky_district_fee = inflate.findViewById<TextView>(R.id.remote_bulky_district_fee) ?: missing(R.id.remote_bulky_district_fee)
        val remote_standard_district_fee = inflate.findViewById<TextView>(R.id.remote_standard_district_fee) ?: missing(R.id.remote_standard_district_fee)
        val resultPriceHint = inflate.findViewById<TextView>(R.id.resultPriceHint) ?: missing(R.id.resultPriceHint)
        val sendAddress = inflate.findViewById<UserTabView>(R.id.sendAddress) ?: missing(R.id.sendAddress)
        val titleBar = inflate.findViewById<TitleBar>(R.id.titleBar) ?: missing(R.id.titleBar)
        val tv_bulky_rate = inflate.findViewById<TextView>(R.id.tv_bulky_rate) ?: missing(R.id.tv_bulky_rate)
        val tv_bulky_rate_background = inflate.findViewById<View>(R.id.tv_bulky_rate_background) ?: missing(R.id.tv_bulky_rate_background)
        val tv_bulky_rate_hint = inflate.findViewById<TextView>(R.id.tv_bulky_rate_hint) ?: missing(R.id.tv_bulky_rate_hint)
        val tv_bulky_rate_weight_hint = inflate.findViewById<TextView>(R.id.tv_bulky_rate_weight_hint) ?: missing(R.id.tv_bulky_rate_weight_hint)
        val tv_bulky_rate_weight_msg = inflate.findViewById<TextView>(R.id.tv_bulky_rate_weight_msg) ?: missing(R.id.tv_bulky_rate_weight_msg)
        val tvHint_delivery_price = inflate.findViewById<TextView>(R.id.tvHint_delivery_price) ?: missing(R.id.tvHint_delivery_price)
        val tv_standard_rate = inflate.findViewById<TextView>(R.id.tv_standard_rate) ?: missing(R.id.tv_standard_rate)
        val tv_standard_rate_background = inflate.findViewById<View>(R.id.tv_standard_rate_background) ?: missing(R.id.tv_standard_rate_background)
        val tv_standard_rate_hint = inflate.findViewById<TextView>(R.id.tv_standard_rate_hint) ?: missing(R.id.tv_standard_rate_hint)
        val tv_standard_rate_weight_hint = inflate.findViewById<TextView>(R.id.tv_standard_rate_weight_hint) ?: missing(R.id.tv_standard_rate_weight_hint)
        val tv_standard_rate_weight_msg = inflate.findViewById<TextView>(R.id.tv_standard_rate_weight_msg) ?: missing(R.id.tv_standard_rate_weight_msg)
        val tv_view_bulky = inflate.findViewById<View>(R.id.tv_view_bulky) ?: missing(R.id.tv_view_bulky)
        val tv_view_stand = inflate.findViewById<View>(R.id.tv_view_stand) ?: missing(R.id.tv_view_stand)
        val v_bulky_rate = inflate.findViewById<View>(R.id.v_bulky_rate) ?: missing(R.id.v_bulky_rate)
        val v_standard_rate = inflate.findViewById<View>(R.id.v_standard_rate) ?: missing(R.id.v_standard_rate)
        val weightUnit = inflate.findViewById<TextView>(R.id.weightUnit) ?: missing(R.id.weightUnit)
        val widthInput = inflate.findViewById<EditText>(R.id.widthInput) ?: missing(R.id.widthInput)
        val widthInput_txt = inflate.findViewById<TextView>(R.id.widthInput_txt) ?: missing(R.id.widthInput_txt)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = FragmentEstimateBinding.bind(inflate as ConstraintLayout)
        return inflate
    }

    /**
     * Handles two request codes: 529 fills the sender and 530 fills the receiver. Any other code,
     * or a result that is not RESULT_OK, only goes to super. So does a missing extra, or one that
     * is not an AddressTableItem, and the stored address then stays as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 529 && resultCode == Activity.RESULT_OK -> {
                // 选择发件人地址
                (data?.getSerializableExtra("address_item_key") as? AddressTableItem)?.let {
                    senderAddress = it
                    // The label lists district, city and province. A second line with the English
                    // names is added only when province_en_name is non-empty, e.g. "D C P" becomes
                    // "D C P\nDe Ce Pe".
                    binding.sendAddress.tvName.text = "${it.district_name} ${it.city_name} ${it.province_name}" + (if (it.province_en_name.isNullOrEmpty()) ""
                    else "\n${it.district_en_name} ${it.city_en_name} ${it.province_en_name}")
                    // Changes the text from the hint look to the selected colour once an address
                    // is set.
                    binding.sendAddress.tvName.setTextColor(resources.getColor(R.color.color_3130))
                }
            }
            requestCode == 530 && resultCode == Activity.RESULT_OK -> {
                // 选择收件人地址
                (data?.getSerializableExtra("address_item_key") as? AddressTableItem)?.let {
                    // Same steps as the sender branch, but for the receiver field and view.
                    receiverAddress = it
                    binding.receiverAddress.tvName.text = "${it.district_name} ${it.city_name} ${it.province_name}" + (if (it.province_en_name.isNullOrEmpty()) ""
                    else "\n${it.district_en_name} ${it.city_en_name} ${it.province_en_name}")
                    binding.receiverAddress.tvName.setTextColor(resources.getColor(R.color.color_3130))
                }
            }
        }
        // Reached for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs after getLayoutView, so binding is already set. The listener and handler objects all
     * get this fragment, so the limits, the hints and the payment visibility are set before any
     * click or observer can fire.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // 最大材积值
        var kaPro = userCacheService.kaUser()
        var comPro = userCacheService.commonUser()

        when {
            (kaPro != null && comPro == null) -> {
                // Copies only positive values, so a zero or negative limit in the profile leaves
                // the field at 0.
                kaPro.let {
                    // 长
                    it.profile?.let { profile ->
                        if (profile.max_length> 0) maxLength = profile.max_length
                    }
                    // 宽
                    it.profile?.let { profile ->
                        if (profile.max_width > 0) maxWidth = profile.max_width
                    }
                    // 高
                    it.profile?.let { profile ->
                        if (profile.max_height > 0) maxHeight = profile.max_height
                    }
                    // 三边和
                    it.profile?.let { profile ->
                        if (profile.max_sum_of_lwh > 0) maxSumOfLwh = profile.max_sum_of_lwh
                    }
                    // 重量
                    it.profile?.let { profile ->
                        if (profile.max_weight > 0) maxWeight = profile.max_weight
                    }
                }
            }

            (kaPro == null && comPro != null) -> {
                // Same copying as the other branch, but from the common user's profile.
                comPro.let {
                    // 长
                    it.profile?.let { profile ->
                        if (profile.max_length> 0) maxLength = profile.max_length
                    }
                    // 宽
                    it.profile?.let { profile ->
                        if (profile.max_width > 0) maxWidth = profile.max_width
                    }
                    // 高
                    it.profile?.let { profile ->
                        if (profile.max_height > 0) maxHeight = profile.max_height
                    }
                    // 三边和
                    it.profile?.let { profile ->
                        if (profile.max_sum_of_lwh > 0) maxSumOfLwh = profile.max_sum_of_lwh
                    }
                    // 重量
                    it.profile?.let { profile ->
                        if (profile.max_weight > 0) maxWeight = profile.max_weight
                    }
                }
            }

            else -> { }
        }

        // 重量
        val weight = kaPro?.profile?.max_weight ?: 0
        // Falls back to 100000 only when neither cached profile gives a non-zero max_weight.
        if (weight == 0) {
            val weightCom = comPro?.profile?.max_weight ?: 0
            // The input's length limit is the digit count of maxWeight divided by 1000. For
            // example, 100000 / 1000 = 100, which is "100", so the field accepts 3 characters.
            if (weightCom == 0) {
                // 设置最大重量100000 g
                maxWeight = 100000
            }

        }
        // 为输入重量设置最大长度
        binding.inputWeight.addTextChangedListener(
            MaxLengthWatcher(
                binding.inputWeight,
                "${maxWeight / 1000}".length
            )
        )
        // 提示最大包裹重量
        binding.inputWeight.hint = "${resources.getString(R.string.hintInputWeight)}${formatThousandthsInt(maxWeight)}"
        // 初始化发件和收件人名称
        binding.sendAddress.tvName.hint = getString(R.string.hintChooseSenderAddress)
        // These hints show until onActivityResult writes an address name.
        binding.receiverAddress.tvName.hint = getString(R.string.hintChooseReceiverAddress)

        // 有效区域的地址数据
        val language = ConfigStore.language
        // Runs before ConfigStore's cached list and config JSON are read below.
        CertParser.ensureLoaded()
        // Prefers the in-memory list. Otherwise it scans the "countries" array for the entry whose
        // "code" equals ConfigStore.COUNTRY and parses that entry's "provinces" string with Gson
        // into AddressTableItem objects. A non-object element in the array throws
        // ClassCastException.
        val cachedList = ConfigStore.cachedList ?: ConfigStore.configJson?.optJSONArray("countries")?.let { array ->
            (0 until array.length())
                .map { array[it] as JSONObject }
                .firstOrNull { it.optString("code").contentEquals(ConfigStore.COUNTRY) }
                ?.optString("provinces")
                ?.let { provincesJson ->
                    val res = Gson().fromJson<List<AddressTableItem>>(provincesJson, object : TypeToken<List<AddressTableItem>>() {}.type)
                    // Storing the parsed list means later visits to this screen skip the JSON
                    // scan.
                    ConfigStore.cachedList = res
                    res
            }
        }
        // Null when there is no cached list and either no config JSON or no matching country
        // entry. Only then is a resource sync requested.
        if (cachedList == null) {
            // 本地无配置时同步资源
            resourceService.syncResource()
        }

        // 展示付款方式
        val switchList = listOf(1, 4)
        // Payment options show when the switch list holds 1. The list here is fixed as 1 and 4.
        val showPayment: Boolean = switchList.contains(1)
        if (showPayment) {
            // Whenever the payment options show, the submit button is hidden. Picking a payer then
            // takes its place.
            binding.paymentMethod.visibility = View.VISIBLE
            // 不展示的方式
            binding.confirmSubmit.visibility = View.GONE
        } else {
            binding.paymentMethod.visibility = View.GONE
            // With payment hidden there is no payer, so no stale choice is kept.
            paymentTypeChoice = null
        }

        // 发件人地址
        binding.sendAddress.setOnClickListener(PriceClickListener(this, 0))
        // 收件人地址
        binding.receiverAddress.setOnClickListener(PriceClickListener(this, 1))
        // 点击提交查询时效
        binding.confirmSubmit.setOnClickListener(PriceClickListener(this, 2))
        // 返回
        binding.titleBar.back.setOnClickListener(PriceClickListener(this, 3))
        // Tapping anywhere on the delivery-method row outside its method field only dismisses the
        // keyboard.
        binding.includeMethod.root.setDebouncedClickListener { hideSoftInput() }
        // The delivery-method row asks again for the methods the receiver's area offers.
        binding.includeMethod.deliveryMethod.setDebouncedClickListener {
            hideSoftInput()
            // The listener object is built fresh on each tap and called directly with the tapped
            // view.
            SelectTabListener(this)(binding.includeMethod.deliveryMethod)
        }
        // Start:: 到付， 寄付
        binding.paymentArrival.setDebouncedClickListener {
            // Taking focus here draws it away from the text inputs before the listener runs.
            binding.paymentArrival.requestFocus()
            PaymentTwoClickListener(this)(binding.paymentArrival)
        }
        // Each payment option takes focus when clicked, which draws focus away from the text
        // inputs, then sets the payer and asks for the price (the Get price button stays hidden
        // while the payment options show).
        binding.paymentConsignment.setDebouncedClickListener {
            binding.paymentConsignment.requestFocus()
            PaymentOneClickListener(this)(binding.paymentConsignment)
        }
        // Start:: 标准， 大件
        binding.tvStandardRate.setDebouncedClickListener {
            // selectedTab: 0 for this tab, 1 for labelThree, starting at 1. Tapping a tab that is
            // already selected leaves it; either way the price's fuel surcharge breakdown pops up.
            if (binding.tvStandardRate.isSelected) {
                // 选中状态, 点击无变化
            } else {
                // Only an unselected tab changes selectedTab. The info listener runs on every tap.
                selectedTab = 0
            }
            StandardRateInfoListener(this)(binding.tvStandardRate)
        }
        binding.tvBulkyRate.setDebouncedClickListener {
            if (binding.tvBulkyRate.isSelected) {
                //选中状态，点击无变化
            } else {
                // The bulky tab sets 1, the same value selectedTab starts with.
                selectedTab = 1
            }
            BulkyRateInfoListener(this)(binding.tvBulkyRate)
        }

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and a new
        // observer is added each time the view is prepared again.
        materialViewModel.bizRules.observe(viewLifecycleOwner,EventUnhandledObserver(InquireResultHandler(this)))

        // Registered after all limits and listeners are in place, so a delivered result finds the
        // screen fully set up.
        priceViewModel.inquirePriceBatchResult.observe(viewLifecycleOwner,EventUnhandledObserver(InquireBatchHandler(this)))
    }

    companion object {

        /**
         * Dismisses the keyboard first, so it does not stay open over the previous screen.
         */
        fun handleBack(priFrag: StandardPriceFragment) = priFrag.run {
            // 先期隐藏输入法
            hideSoftInput()
            when(preFragment){
                // With no fragment before this one, the whole host activity closes. Otherwise only
                // this fragment is popped.
                null ->{ _mActivity.finish() }
                else ->{ pop() }
            }
        }
    }
}
