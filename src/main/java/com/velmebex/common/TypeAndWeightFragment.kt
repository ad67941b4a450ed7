/*
 * Runs the category-and-weight form in three stages. initView reads the arguments and the user's
 * size limits and restores an earlier selection. initData fills the category grid from stored
 * config or starts a reload. initListener wires the buttons and the category-limit result.
 * Submitting checks the selection in a fixed order, and only when every check passes does it send
 * the values to the category-limit view model, whose answer CategoryLimitResultHandler handles.
 */
package com.velmebex.common

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.component.formatThousandthsLong
import com.velmebex.common.adapter.ConfigTypeAdapter
import com.velmebex.common.category.CategoryLimitBody
import com.velmebex.common.category.CategoryLimitViewModel
import com.velmebex.configuration.ConfigStore
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.express.R
import com.velmebex.express.biz.speed.ServiceFactorData
import com.velmebex.express.databinding.TypeWeightViewBinding
import com.velmebex.express.deliver.PlantConfig
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.widget.toast.userToast
import helper.FragmentHelper
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportActivity
import org.jetbrains.anko.alert

/**
 * 物品类型和重量: picks the article category, the weight and the sides of a parcel and returns
 * them to the order form as "type_weight_data". Subclasses narrow the categories (filterTypes),
 * the weight range (applyMaxWeight) and the checks run before submit (onPreSubmit).
 */
open class TypeAndWeightFragment : TypeAndWeightHiltFragment() {

    /**
     * What the screen returns: the chosen category, the weight in kg, the category's index and the
     * sides in cm (null when not entered).
     */
    data class TypeWeightData(
        var type: ConfigItem?,
        var weight: Double,
        var typeIndex: Int,
        var length: Int?,
        var width: Int?,
        var height: Int?,
        var other_article_desc: String?,
    ) : Serializable {
        // Set when the chosen category rules out the insured option the order holds.
        var clear_insured: Boolean = false
    }

    /**
     * submit gives code outside the class a way into the private submitSelection.
     */
    companion object {
        @JvmStatic
        fun goBack(fragment: TypeAndWeightFragment) {
            fragment.getHostActivity().finish()
        }

        @JvmStatic
        fun submit(fragment: TypeAndWeightFragment) {
            fragment.submitSelection()
        }
    }

    /**
     * applyLimits reads this during initView, so it must already be injected by then.
     */
    @Inject
    lateinit var userCacheService: UserCacheService

    lateinit var cacheService: UserCacheService

    lateinit var resourceService: UserCacheService

    lateinit var fragmentHelper: FragmentHelper

    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    lateinit var binding: TypeWeightViewBinding

    /**
     * Holds the shown categories and the selected position. submitSelection reads both to find the
     * chosen ConfigItem.
     */
    val typeAdapter = ConfigTypeAdapter()

    var typeList: ArrayList<ConfigItem?>? = null

    var selectedData: TypeWeightData? = null

    /**
     * submitSelection looks in this list for a factor of 21.0. While the list is null, no warning
     * is shown.
     */
    var factorList: List<ServiceFactorData>? = null

    // Cleared once the factor warning has been answered, so the next submit goes through.
    var needsInit = true

    var restrictInsured = false

    // The order already holds the insured option.
    var categoryRestricted = false

    var showTypeTip = false

    var typeTipText: String? = null

    /**
     * Default side limits in cm. applyLimits replaces them with positive profile limits, and
     * checkDimensionLimits enforces them.
     */
    var maxLength = 150
    var maxWidth = 150
    var maxHeight = 150
    var maxSumOfLwh = 280

    // In grams.
    var maxWeight = 50000L

    private val categoryLimitViewModel: CategoryLimitViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.type_weight_view

    fun getHostActivity(): SupportActivity = _mActivity

    override fun initView() {
        binding = TypeWeightViewBinding.bind(requireView())
        val args = arguments
        restrictInsured = args?.getBoolean("restrict_insured") ?: false
        categoryRestricted = args?.getBoolean("insured_flag") ?: false
        showTypeTip = isFruitEnabled()
        typeTipText = getString(R.string.fruit_type_tip)
        (args?.getSerializable("plant_config") as? PlantConfig)?.let {
            binding.fruitTips.visibility = View.VISIBLE
        }
        // Limits are applied before the weight hint is built, so the hint shows the profile's max
        // weight.
        applyLimits()
        binding.typeView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.typeView.addItemDecoration(CarouselDebugDecoration(this))
        typeAdapter.selectedListener = this
        binding.typeView.adapter = typeAdapter
        // applyMaxWeight is open, so a subclass may cap the picker differently, but the hint below
        // still shows maxWeight.
        applyMaxWeight()
        binding.weightHint.text = getString(R.string.hintInputWeight) + formatThousandthsLong(maxWeight) + ")"
        (args?.getSerializable("type_weight_data") as? TypeWeightData)?.let { data ->
            if (data.weight > 0) binding.pickerWeight.inputNumber = data.weight
            data.length?.let { binding.lengthInput.setText(it.toString()) }
            data.width?.let { binding.widthInput.setText(it.toString()) }
            data.height?.let { binding.heightInput.setText(it.toString()) }
            binding.typeName.setText(data.other_article_desc ?: "")
            // Restores the earlier category by its index, which only matches while the list keeps
            // the order the index was saved with.
            typeAdapter.selectedPosition = data.typeIndex
        }
    }

    override fun initData() {
        val items = ConfigStore.getConfigItems("article_category")
        // A null list and an empty list both take the reload path, and the empty view shows in the
        // meantime.
        if (items.isNullOrEmpty()) {
            // No stored categories yet: fetch the config resource, which fills typeList.
            binding.emptyView.visibility = View.VISIBLE
            // Runs in the fragment's lifecycle scope, so the reload is cancelled if the fragment
            // is destroyed.
            lifecycleScope.launch { TypeAndWeightFragmentReloadConfigData(this@TypeAndWeightFragment, null).run() }
            return
        }
        // Copied into a new ArrayList, so filterTypes can change it without touching the list
        // ConfigStore returned.
        typeList = ArrayList(items)
        filterTypes(typeList!!)
    }

    override fun initListener() {
        // One listener class serves both buttons, and its second argument tells it which one was
        // tapped.
        binding.titleBar.setOnclick(TypeAndWeightClickListener(this, 0))
        binding.confirmBtn.setOnClickListener(TypeAndWeightClickListener(this, 1))
        binding.byText.setOnClickListener { ContrabandLinkClickListener(this).invoke(it as TextView) }
        // Observed with the view lifecycle owner, so results stop arriving once the view is
        // destroyed.
        categoryLimitViewModel.categoryLimit.observe(viewLifecycleOwner, EventUnhandledObserver {
            CategoryLimitResultHandler(this).invoke(it)
        })
    }

    // The user's profile limits replace the defaults only when positive; a KA user's come first.
    private fun applyLimits() {
        val kaProfile = userCacheService.kaUser()?.profile
        val commonProfile = userCacheService.commonUser()?.profile
        // The KA profile wins field by field. A null KA value falls back to the common profile and
        // then to 0, while a KA value of 0 does not fall back. Either way 0 keeps the default.
        // Example: KA null and common 120 gives maxLength 120.
        val length = kaProfile?.max_length ?: commonProfile?.max_length ?: 0
        val width = kaProfile?.max_width ?: commonProfile?.max_width ?: 0
        val height = kaProfile?.max_height ?: commonProfile?.max_height ?: 0
        val sum = kaProfile?.max_sum_of_lwh ?: commonProfile?.max_sum_of_lwh ?: 0
        val weight = kaProfile?.max_weight ?: commonProfile?.max_weight ?: 0
        if (length > 0) maxLength = length
        if (width > 0) maxWidth = width
        if (height > 0) maxHeight = height
        if (sum > 0) maxSumOfLwh = sum
        // Trace: a profile max_weight of 30000 sets maxWeight to 30000 g, and 0 or a missing value
        // keeps 50000.
        if (weight > 0) maxWeight = weight.toLong()
    }

    open fun applyMaxWeight() {
        binding.pickerWeight.setMaxNUmber(formatThousandthsLong(maxWeight).toDouble())
    }

    open fun isFruitEnabled(): Boolean = arguments?.getBoolean("fruit_material_enable") ?: false

    open fun filterTypes(list: ArrayList<ConfigItem?>) {
        typeList = list
        // If an override skips updateData, the grid keeps showing its old items.
        typeAdapter.updateData(list, false)
    }

    /**
     * By default the only pre-submit check is the dimension check. Returning false stops
     * submitSelection before the factor warning and before the limit request.
     */
    open fun onPreSubmit(data: TypeWeightData, context: Context): Boolean =
        checkDimensionLimits(data, context)

    /**
     * Each entered side must lie in 1..its max; the sum is checked only when all three are entered.
     */
    fun checkDimensionLimits(data: TypeWeightData, context: Context): Boolean {
        val l = data.length
        val w = data.width
        val h = data.height
        // Checks run in the order length, width, height, then sum, and only the first failure is
        // shown. With the defaults, sides of 100, 100 and 100 each pass, but their sum of 300
        // exceeds 280, so the size message with [280cm] appears.
        val message = when {
            l != null && (l < 1 || l > maxLength) ->
                context.getString(R.string.lenghtExceed) + "[1-" + maxLength + "cm]!"
            w != null && (w < 1 || w > maxWidth) ->
                context.getString(R.string.widthExceed) + "[1-" + maxWidth + "cm]!"
            h != null && (h < 1 || h > maxHeight) ->
                context.getString(R.string.heightExceed) + "[1-" + maxHeight + "cm]!"
            l != null && w != null && h != null && l + w + h > maxSumOfLwh ->
                context.getString(R.string.sizeExceed) + "[" + maxSumOfLwh + "cm]"
            else -> return true
        }
        userToast(context, message)
        return false
    }

    private fun submitSelection() {
        val context = requireContext()
        // getOrNull and the safe cast turn an out-of-range index, or an item that is not a
        // ConfigItem, into the choose-type toast.
        val type = typeAdapter.items.getOrNull(typeAdapter.selectedPosition) as? ConfigItem
        if (type == null) {
            userToast(context, R.string.please_choose_article_type)
            return
        }
        val weight = binding.pickerWeight.inputNumber
        // The weight must be above 0 and no more than the picker's max, which applyMaxWeight set.
        if (weight <= 0 || weight > binding.pickerWeight.maxNumber) {
            userToast(context, getString(R.string.hintInputWeight) + formatThousandthsLong(maxWeight) + ")")
            return
        }
        // Trimmed first, so a description of only spaces fails the category-99 check.
        val desc = binding.typeName.text?.toString()?.trim()
        // The "other" category (99) needs its description.
        if (type.id == 99L && desc.isNullOrEmpty()) {
            binding.tvError.visibility = View.VISIBLE
            return
        }
        // A side left blank or not a whole number becomes null, and checkDimensionLimits then
        // skips it.
        val data = TypeWeightData(
            type, weight, typeAdapter.selectedPosition,
            binding.lengthInput.text.toString().toIntOrNull(),
            binding.widthInput.text.toString().toIntOrNull(),
            binding.heightInput.text.toString().toIntOrNull(),
            desc
        )
        if (!onPreSubmit(data, context)) return
        // A factor-21 service (e.g. no express for this category) is warned about once.
        if (needsInit && factorList?.any { it.factor == 21.0f } == true) {
            // Cleared before the alert shows, so the next submit skips this warning whatever the
            // user answers.
            needsInit = false
            requireActivity().alert(FactorWarningAlert(this)).show()
            return
        }
        selectedData = data
        categoryLimitViewModel.categoryLimit(
            CategoryLimitBody(type.id, data.length ?: 0, data.width ?: 0, data.height ?: 0, weight)
        )
    }
}
