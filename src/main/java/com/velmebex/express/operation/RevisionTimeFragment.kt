/*
 * Shows a non-cancelable bottom dialog with a text field, a confirm button and an embedded day
 * picker, and sends a renewal request for a parcel. onCreateDialog inflates the layout and wires
 * the text watcher and confirm listener to this fragment. It then builds the picker inside the
 * layout's placeholder through initDayPicker. The picker offers dayCount days starting tomorrow,
 * and its selection and dismissal go to OperationTargetHolder instances wrapping the fragment.
 * submitRenewal sends trackingNo, the typed text and renewalId to the user or KA endpoint, chosen
 * by whether a user is cached. showFor fills renewalId, type and callback and then shows the
 * fragment.
 */
package com.velmebex.express.operation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.OptionsPickerView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.lib.WheelView
import com.bigkoo.pickerview.view.WheelOptions
import com.velmebex.common.CommonHelper
import com.velmebex.common.operation.OperationService
import com.velmebex.common.operation.RenewalBody
import com.velmebex.core.app.ExpressApplication
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.R
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.UserData
import dagger.hilt.EntryPoints
import retrofit2.converter.gson.GsonConverterFactory
import org.jetbrains.anko.alert
import kotlinx.coroutines.launch
import app.net.util.NetClientUtils
import app.binding.RetrofitBuilder
import app.util4.AppUrlHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 修改时间区间
 */
class RevisionTimeFragment : DialogFragment() {
    /**
     * Assigned only at the end of initDayPicker. Reading it earlier throws.
     */
    lateinit var pvOptions: OptionsPickerView
    /**
     * Set in onCreateDialog and used as the picker's decorView, so the picker is built inside the
     * dialog layout.
     */
    var placeHolder: ViewGroup? = null
    var trackingNo: String? = null
    lateinit var rootView: View
    var type: Int? = null
    /**
     * Path id for the renewal call. showFor fills it from the parcel's pno.
     */
    var renewalId: String? = null
    var callback: (() -> Unit)? = null

    /**
     * Resolved through Hilt entry points when the fragment is constructed, which requires
     * ExpressApplication.instance to be set by then.
     */
    private val userCacheService: UserCacheService = EntryPoints.get(
        ExpressApplication.instance!!,
        ExpressEntryPointEleven::class.java
    ).userCacheService()
    /**
     * Holds the day options in order from tomorrow. initDayPicker appends to it without clearing
     * it first.
     */
    private val dayItems: ArrayList<LabeledPickerItem> = arrayListOf()
    /**
     * Number of days offered. With 10, the wheel runs from tomorrow to ten days ahead.
     */
    var dayCount = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not dismiss the fragment. The built dialog is also made
        // non-cancelable below.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_revision_time, null)
        placeHolder = rootView.findViewById<ViewGroup>(R.id._place_holder)
        rootView.findViewById<EditText>(R.id.editText).addTextChangedListener(RevisionTimeTextWatcher(this))
        rootView.findViewById<Button>(R.id._confirm).setOnClickListener(OperationClickListener2(this))

        // If the fragment has no activity, the picker is never built and pvOptions stays
        // uninitialized.
        activity?.lifecycleScope?.launch {
            initDayPicker()
        }

        // build() only creates the dialog. DialogFragment shows it later.
        val dialog = requireActivity().alert {
            customView = rootView
        }.build()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * 生成可选日期并弹出日期选择器
     */
    private fun initDayPicker() {
        val items = dayItems
        val calendar = Calendar.getInstance()
        // Truncates the time to local midnight today, so every option value below is a midnight in
        // epoch seconds.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val todaySecond = calendar.timeInMillis / 1000
        val firstList = mutableListOf<NumberPickerItem>()
        val secondList = mutableListOf<MutableList<NumberPickerItem>>()
        val thirdList = mutableListOf<NumberPickerItem>()
        // Minutes 0, 10, 20, 30, 40 and 50.
        for (index in 0..5) {
            thirdList.add(NumberPickerItem((index * 10), 1))
        }
        // Hours 8 through 17, giving ten rows that all share the same minute list instance.
        for (hour in 8..17) {
            firstList.add(NumberPickerItem((hour), 0))
            secondList.add(thirdList)
        }
        //从明天开始
        for (idx in 1..dayCount) {
            // Only the first entry is labeled with the tomorrow string. Later entries use a
            // dd/MM/yyyy date in the English locale.
            if (idx == 1) {
                items.add(
                    LabeledPickerItem(
                        (idx * 24 * 60 * 60 + todaySecond),
                        resources.getString(R.string.tomorrow)
                    )
                )
            } else {
                // For example, idx 3 gives todaySecond + 259200, and its label comes from that
                // value times 1000 as milliseconds. The day product is Int arithmetic, which stays
                // in range for dayCount up to 24855 before it is added to the Long.
                items.add(
                    LabeledPickerItem(
                        (idx * 24 * 60 * 60 + todaySecond),
                        SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(
                            Date((idx * 24 * 60 * 60 + todaySecond) * 1000)
                        )
                    )
                )
            }
        }

        val context = context
        // Selection events go to an OperationTargetHolder wrapping this fragment. A second holder
        // becomes the dismiss listener before show.
        val selectListener = OperationTargetHolder(this)
        val dividerType = WheelView.DividerType.WRAP
        // onCreateDialog sets placeHolder before launching this, so the !! holds on that path.
        val decor = placeHolder!!
        val picker = OptionsPickerView(context)
        picker.selectListener = selectListener
        picker.decorView = decor
        // Both the picker and its dialog, if it has one, are made non-cancelable to match the
        // fragment.
        picker.cancelable = false
        picker.dialog?.setCancelable(false)
        picker.initViews(R.color.bg_color)
        val gravity = picker.gravity
        // The slide animations are used only when the picker's gravity is BOTTOM.
        val inAnimRes = if (gravity != Gravity.BOTTOM) -1 else R.anim.libs_pickerview_slide_in_bottom
        val pickerContext = picker.context
        picker.inAnim = AnimationUtils.loadAnimation(pickerContext, inAnimRes)
        picker.outAnim = AnimationUtils.loadAnimation(
            pickerContext,
            if (gravity == Gravity.BOTTOM) R.anim.libs_pickerview_slide_out_bottom else -1
        )
        LayoutInflater.from(context).inflate(R.layout.libs_pickerview_options, picker.contentContainer)
        picker.titleText = picker.contentContainer.findViewById(R.id.tvTitle)
        picker.topBar = picker.contentContainer.findViewById(R.id.rv_topbar)
        picker.submitButton = picker.contentContainer.findViewById(R.id.btnSubmit)
        picker.cancelButton = picker.contentContainer.findViewById(R.id.btnCancel)
        // Both buttons share the picker as their click listener; only their tags tell them apart.
        picker.submitButton.tag = "submit"
        picker.cancelButton.tag = "cancel"
        picker.submitButton.setOnClickListener(picker)
        picker.cancelButton.setOnClickListener(picker)
        // TextUtils.isEmpty(null) is always true, so the default submit and cancel strings are
        // always used, and the title text ends up null.
        picker.submitButton.text =
            if (TextUtils.isEmpty(null)) context!!.resources.getString(R.string.libs_pickerview_submit) else null
        picker.cancelButton.text =
            if (TextUtils.isEmpty(null)) context!!.resources.getString(R.string.libs_pickerview_cancel) else null
        picker.titleText.text = if (TextUtils.isEmpty(null)) "" else null
        val buttonTextColor = picker.buttonTextColor
        picker.submitButton.setTextColor(buttonTextColor)
        picker.cancelButton.setTextColor(buttonTextColor)
        picker.titleText.setTextColor(picker.titleTextColor)
        picker.topBar.setBackgroundColor(picker.topBarColor)
        picker.submitButton.setTextSize(17f)
        picker.cancelButton.setTextSize(17f)
        picker.titleText.setTextSize(18f)
        picker.titleText.text = null

        val optionsView = picker.contentContainer.findViewById<LinearLayout>(R.id.optionspicker)
        optionsView.setBackgroundColor(picker.pickerBackgroundColor)
        val wheels = WheelOptions()
        wheels.lineSpacingMultiplier = 1.6f
        // Linkage is on, but only the first wheel receives an adapter below.
        wheels.linkage = true
        val wheel1 = optionsView.findViewById<WheelView>(R.id.options1)
        wheels.firstWheel = wheel1
        val wheel2 = optionsView.findViewById<WheelView>(R.id.options2)
        wheels.secondWheel = wheel2
        val wheel3 = optionsView.findViewById<WheelView>(R.id.options3)
        wheels.thirdWheel = wheel3
        picker.wheels = wheels
        wheel1.setTextSize(16f)
        wheel2.setTextSize(16f)
        wheel3.setTextSize(16f)
        with(picker.wheels) {
            firstWheel.setTextXOffset(0)
            secondWheel.setTextXOffset(0)
            thirdWheel.setTextXOffset(0)
        }
        with(picker.wheels) {
            firstWheel.setCyclic(false)
            secondWheel.setCyclic(false)
            thirdWheel.setCyclic(false)
        }
        with(picker.wheels) {
            firstWheel.setTypeface(null)
            secondWheel.setTypeface(null)
            thirdWheel.setTypeface(null)
        }
        // Clears any touch listener on the outer container when the picker has a dialog view.
        picker.dialogView?.findViewById<View>(R.id.outmost_container)?.setOnTouchListener(null)
        picker.titleText?.text = null
        with(picker.wheels) {
            dividerColor = ContextCompat.getColor(pickerContext, R.color.color_333)
            firstWheel.setDividerColor(dividerColor)
            secondWheel.setDividerColor(dividerColor)
            thirdWheel.setDividerColor(dividerColor)
        }
        with(picker.wheels) {
            this.dividerType = dividerType
            firstWheel.setDividerType(dividerType)
            secondWheel.setDividerType(this.dividerType)
            thirdWheel.setDividerType(this.dividerType)
        }
        with(picker.wheels) {
            lineSpacingMultiplier = 1.6f
            firstWheel.setLineSpacingMultiplier(1.6f)
            secondWheel.setLineSpacingMultiplier(lineSpacingMultiplier)
            thirdWheel.setLineSpacingMultiplier(lineSpacingMultiplier)
        }
        with(picker.wheels) {
            // Color 0 is fully transparent, so only the centered item of each wheel is visible.
            firstWheel.setTextColorOut(0)
            secondWheel.setTextColorOut(0)
            thirdWheel.setTextColorOut(0)
        }
        with(picker.wheels) {
            centerTextColor = ContextCompat.getColor(pickerContext, R.color.color_333)
            firstWheel.setTextColorCenter(centerTextColor)
            secondWheel.setTextColorCenter(centerTextColor)
            thirdWheel.setTextColorCenter(centerTextColor)
        }
        with(picker.wheels) {
            firstWheel.isCenterLabel(false)
            secondWheel.isCenterLabel(false)
            thirdWheel.isCenterLabel(false)
        }
        pvOptions = picker

        val options = pvOptions.wheels
        val optionWheel3 = options.thirdWheel
        val optionWheel1 = options.firstWheel
        val optionWheel2 = options.secondWheel
        // Only the day wheel has data. The second and third wheels are hidden, so the picker
        // offers a single day choice.
        optionWheel1.setAdapter(ArrayWheelAdapter(dayItems))
        optionWheel1.setCurrentItem(0)
        // All of these positions are reset to 0 again just below.
        optionWheel2.setCurrentItem(optionWheel1.getCurrentItem())
        optionWheel3.setCurrentItem(optionWheel3.getCurrentItem())
        optionWheel1.setIsOptions(true)
        optionWheel2.setIsOptions(true)
        optionWheel3.setIsOptions(true)
        optionWheel2.visibility = View.GONE
        optionWheel3.visibility = View.GONE
        pvOptions.wheels?.let {
            it.firstWheel.setCurrentItem(0)
            it.secondWheel.setCurrentItem(0)
            it.thirdWheel.setCurrentItem(0)
        }
        pvOptions.onDismissListener = OperationTargetHolder(this)
        pvOptions.show()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hides any soft keyboard tied to the fragment's view window before the fragment is
        // removed.
        val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view?.windowToken, 0)
        fragmentManager?.let {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            it.beginTransaction()
                .run { remove(this@RevisionTimeFragment); commitAllowingStateLoss() }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, so the dialog and its window exist. The dialog becomes
        // full width, wrapped height, transparent and bottom-aligned.
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val windowParams = dialog.window?.attributes
            windowParams?.gravity = Gravity.BOTTOM
            dialog.window?.attributes = windowParams
        }
    }

    /**
     * 提交改派时间申请
     * 普通用户与 KA 用户请求的接口不一样
     */
    suspend fun submitRenewal(): Any? {
        // Falls back to the common host when getHostUrl returns null.
        val hostUrl = AppUrlHelper.getHostUrl("getway", true) ?: AppUrlHelper.getCommonHostUrl()
        val builder = RetrofitBuilder(5)
        builder.client = NetClientUtils.defaultClient()
        builder.addConverterFactory(GsonConverterFactory.create())
        // A new Retrofit service is built on every call.
        val retrofit = CommonHelper.createApi(builder, hostUrl, OperationService::class.java)
        // trackingNo and renewalId are read with !!, so both must be non-null when this runs.
        val body = RenewalBody(
            trackingNo!!,
            rootView.findViewById<EditText>(R.id.editText)?.text.toString()
        )
        // A cached common user selects renewal. With no cached user, kaRenewal is called.
        val user: UserData? = userCacheService.commonUser()
        val id = renewalId!!
        return (if (null != user) {
            retrofit.renewal(id, body)
        } else {
            retrofit.kaRenewal(id, body)
        }).awaitFlashResponse()
    }

    companion object {
        /** Opens the picker for [parcel] (its number and state); [callback] runs once the request is accepted. */
        fun showFor(activity: FragmentActivity, parcel: OrderListData, callback: () -> Unit) = RevisionTimeFragment().apply {
            // The parcel's pno becomes the path id, and its state goes into type.
            renewalId = parcel.pno
            type = parcel.state
            this.callback = callback
        }.show(activity.supportFragmentManager, "revision_time")
    }
}
