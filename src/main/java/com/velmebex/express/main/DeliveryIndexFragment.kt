/*
 * Builds the delivery menu on the home screen: it wires each menu tile to a click handler, and
 * opens the print screens only after the Bluetooth runtime permissions are granted. It shows or
 * hides tile groups from user profile flags, from the injected visibility switch and from results
 * that three view models post. getLayoutView must run first, because it sets binding, which
 * onViewPrepared and refreshPromotionTags both use. onResume runs only for a logged-in user: it
 * refreshes the tags, starts a heartbeat refresh and replaces the transfer-approval observer. The
 * annotated Bluetooth methods are driven by PermissionsDispatcher, which receives results through
 * onRequestPermissionsResult.
 */
package com.velmebex.express.main

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.velmebex.common.HomeLogReporter
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.toResult
import com.velmebex.common.activity.delivery.BatchPrintOrderActivity
import com.velmebex.common.activity.delivery.BatchPrintTracer
import com.velmebex.common.activity.delivery.PrintOrderActivity
import com.velmebex.express.R
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.main.viewmodel.SwitchViewModel
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.express.order.batch.BatchEntryFragment
import com.velmebex.express.order.print.CPrintOrderFragment
import com.velmebex.express.placeorder.CUserDeliveryFragment
import com.velmebex.express.printer.ui.PrintMainActivity
import com.velmebex.express.problematic.ProblematicViewModel
import com.velmebex.express.record.CRecordListIndexFragment
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.utils.clickWithTrigger
import com.velmebex.utils.openAppSettings
import com.velmebex.widget.toast.userToast
import config.ConfigManager
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.databinding.FragmentDeliveryIndexBinding
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.startActivity
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

/**
 * LLM-USAGE: 首页的派件菜单展示与操作
 */
@AndroidEntryPoint
@RuntimePermissions
open class DeliveryIndexFragment @Inject constructor(): HiltDeliveryIndexBase() {
    /**
     * Set in getLayoutView. Any access before that throws UninitializedPropertyAccessException,
     * including a call to refreshPromotionTags.
     */
    lateinit var binding: FragmentDeliveryIndexBinding

    /**
     * refreshPromotionTags reads this to decide whether the material group and the problematic
     * group start visible or gone.
     */
    @Inject lateinit var visibilitySwitch: ViewVisibilitySwitch

    @Inject lateinit var userCacheService: UserCacheService
    /**
     * Used only by the material-order tile, which passes it the host activity.
     */
    @Inject lateinit var materialActionApi: com.velmebex.express.api.MaterialActionApi

    /**
     * Created lazily on first access and scoped to this fragment. The other two view models below
     * are handled the same way.
     */
    private val mainViewModel: SwitchViewModel by viewModels()

    private val materialViewModel: MaterialViewModel by viewModels()

    private val problematicViewModel: ProblematicViewModel by viewModels()

    internal var progressDialog: ProgressDialog? = null

    // LLM-FEATURE: 新建寄件单
    open fun getPlaceOrderClass(): Class<*> {
        return CUserDeliveryFragment::class.java
    }

    // LLM-FEATURE: 批量寄件
    open fun getBatchOrderClass(): Class<*> {
        // launchBatchPrint sends this class's canonical name to BatchPrintOrderActivity.
        // canonicalName is null for local or anonymous classes, and the trace then records
        // "<null>".
        return BatchEntryFragment::class.java
    }

    // LLM-FEATURE: 打印单据
    open fun getPrintOrderClass(): Class<*> {
        // launchPrintOrder passes this class's canonical name to PrintOrderActivity as
        // fragment_class_name, so a subclass override changes what that screen receives.
        return CPrintOrderFragment::class.java
    }

    // LLM-FEATURE: 历史记录
    open fun getRecordClass(): Class<*> {
        return CRecordListIndexFragment::class.java
    }

    override fun getLayoutView(): View {
        // The layout is inflated without a parent and returned to the caller. binding is bound to
        // this same view, so its fields point at its children.
        val view = layoutInflater.inflate(R.layout.fragment_delivery_index, null, false)
        binding = FragmentDeliveryIndexBinding.bind(view)
        return view
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // The first six tiles share one listener type and are told apart only by the index 0 to 5
        // passed to it.
        binding.run {
            // LLM-FEATURE: 建单入口
            inputOrder.setOnClickListener(DeliveryMenuClickListener(this@DeliveryIndexFragment, 0))
            // LLM-FEATURE: 打印单据入口
            printOrder.setOnClickListener(DeliveryMenuClickListener(this@DeliveryIndexFragment, 1))
            // LLM-FEATURE: 揽件申请入口
            callCourier.setOnClickListener(DeliveryMenuClickListener(this@DeliveryIndexFragment, 2))
            // LLM-FEATURE: 批量寄件入口
            batchOrder.setOnClickListener(DeliveryMenuClickListener(this@DeliveryIndexFragment, 3))
            // LLM-FEATURE: 历史记录入口
            orderRecord.setOnClickListener(DeliveryMenuClickListener(this@DeliveryIndexFragment, 4))
            // LLM-FEATURE: 问题件处理中入口
            problemaitcProcess.setOnClickListener(DeliveryMenuClickListener(this@DeliveryIndexFragment, 5))
            // A 600 ms throttle drops repeated taps, so one burst of taps opens only one screen.
            // Android 12+ asks for the Bluetooth permissions first (request code 11).
            printTools.clickWithTrigger(600L, DeliveryIndexOnViewPrepared7(this@DeliveryIndexFragment))
            deliveryBigDeal.clickWithTrigger(600L, DeliveryIndexOnViewPrepared8(this@DeliveryIndexFragment))
            fruitFill.clickWithTrigger(600L, DeliveryIndexOnViewPrepared9(this@DeliveryIndexFragment))
            // A tap starts the material order from the host activity and then logs the send event
            // with the account. Both steps run at most once per 600 ms burst.
            materialUrgentOrder.clickWithTrigger(600L) {
                // LLM-FEATURE: 物料发件入口
                materialActionApi.orderMaterial(requireActivity())
                HomeLogReporter.reportWithAccount(
                    EVENT_MATERIAL_URGENT_SEND, null, null
                )
            }
            materialUrgent.clickWithTrigger(600L, OpenOrderClickListener(this@DeliveryIndexFragment))
            materialUrgentRecord.clickWithTrigger(600L, DeliveryIndexOnViewPrepared11(this@DeliveryIndexFragment))
            returnParcelList.clickWithTrigger(600L) {
                // LLM-FEATURE: 退件列表入口
                StartActivityHelper.navigateToReturnParcelList(requireContext())
            }
            problemSelfResolve.clickWithTrigger(600L, DeliveryIndexOnViewPrepared13(this@DeliveryIndexFragment))
            plantFill.clickWithTrigger(600L, DeliveryIndexOnViewPrepared14(this@DeliveryIndexFragment))
        }

        // Only a SingleResult.Success counts as approved; any other result shows the rejection
        // toast. onResume removes this observer once a logged-in user resumes.
        mainViewModel.agreeResult.observe(this, EventUnhandledObserver { agreed -> val result = agreed is SingleResult.Success
            if (result) {
                userToast("转单申请审核通过")
            } else {
                userToast("转单申请审核不通过")
            }
        })

        // The config maps to true only when plant_config is non-null and plant_enabled is true.
        // For example, a null plant_config gives false. Only true changes anything, by showing
        // both groups. False or a failure leaves the visibility that refreshPromotionTags set.
        materialViewModel.config.observe(this, EventUnhandledObserver { config -> val ret = config.toResult().map { it.plant_config?.plant_enabled == true }
            ret.apply {
                onSuccess {
                    if (it) {
                        // LLM-FEATURE: 物料管理入口显示
                        binding.groupMaterial.setVisibility(View.VISIBLE)
                        // LLM-FEATURE: 物资申请入口显示
                        binding.groupPlant.setVisibility(View.VISIBLE)
                    }
                }

                onFailure {

                }
            }
        })

        // A true status shows the problematic group, while false or a failure hides it. Because
        // this runs when the result arrives, it overrides the visibility switch's earlier choice
        // in refreshPromotionTags.
        problematicViewModel.statusResult.observe(this, EventUnhandledObserver { status -> val res = status.toResult()
            res.apply {
                onSuccess {
                    if (!it) {
                        // LLM-FEATURE: 问题件菜单隐藏
                        binding.groupProblematic.setVisibility(View.GONE)
                    } else {
                        // LLM-FEATURE: 问题件菜单显示
                        binding.groupProblematic.setVisibility(View.VISIBLE)
                    }
                }
                onFailure {
                    // LLM-FEATURE: 问题件菜单隐藏
                    binding.groupProblematic.setVisibility(View.GONE)
                }
            }
        })

        // Runs once when the view is prepared. onResume runs it again on every resume for a
        // logged-in user.
        refreshPromotionTags()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // super runs first, and the two-argument call then lets the dispatcher route to the
        // granted, denied or never-ask method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the PermissionsDispatcher-generated handler
        onRequestPermissionsResult(requestCode, grantResults)
    }

    // 打开打印单据页面
    @NeedsPermission(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    fun launchPrintOrder() {
        HomeLogReporter.reportWithAccount("A03003_Print_Label", null, null)
        // The event is logged before the screen starts, so it is recorded even if the launch
        // fails.
        startActivity<PrintOrderActivity>("fragment_class_name" to getPrintOrderClass().canonicalName)
    }

    // 批量打印入口会在进入页面前显式获取页面附近设备权限
    @NeedsPermission(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    fun openBatchPrint() {
        HomeLogReporter.reportWithAccount("A03004_Batch_Print_Label", null, null)
        // The source string goes into the launch trace and the activity extras, which marks this
        // entry as reached after permission was granted.
        launchBatchPrint("bluetooth_permission_granted")
    }

    @NeedsPermission(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    fun openImageTextPrint() {
        val printer = VelmeBexPrinter
        // The printer is disconnected only when checkPrinterVersion returns true, and this happens
        // before the print screen opens.
        if (VelmeBexPrinter.checkPrinterVersion()) printer.disconnect()
        HomeLogReporter.reportWithAccount("A03007_Image_Text_Printing", null, null)
        // Stores the current epoch time in milliseconds as a string under image_text_print_time.
        ConfigManager.put("image_text_print_time", System.currentTimeMillis().toString())
        startActivity(Intent(_mActivity, PrintMainActivity::class.java))
    }

    fun launchBatchPrint(source: String) {
        val fragmentClassName = getBatchOrderClass().canonicalName
        // The same random id goes into the trace entry and into the batch_print_trace_id extra.
        // This lets the launch trace be matched with whatever BatchPrintOrderActivity records
        // under that id.
        val launchId = UUID.randomUUID().toString()
        BatchPrintTracer.writeBatchPrintTrace(
            "launch",
            mapOf(
                "launch_id" to launchId,
                "source" to source,
                "source_fragment" to javaClass.name,
                "fragment_class" to (fragmentClassName ?: "<null>")
            ),
            false
        )
        // If getBatchOrderClass has no canonical name, the extra is null.
        startActivity<BatchPrintOrderActivity>(
            "fragment_class_name" to fragmentClassName,
            "batch_print_trace_id" to launchId,
            "batch_print_trace_source" to source
        )
    }

    fun refreshPromotionTags() {
        // Either account can enable a tag. For example, if commonUser is null but kaUser has
        // bulky_enable true, the big-deal group shows. A null user or profile counts as false.
        val userInfo = userCacheService.commonUser()
        val kaUserInfo = userCacheService.kaUser()
        // LLM-FEATURE: 优惠入口显示隐藏，大件优惠
        if (userInfo?.profile?.bulky_enable == true || kaUserInfo?.profile?.bulky_enable == true) {
            binding.deliveryBigDeal.tvUrl.visibility = View.VISIBLE
            binding.deliveryBigDeal.tvUrl.text = getString(R.string.preferential)
            binding.deliveryBigDeal.tvUrl.setTextColor(ContextCompat.getColor(binding.deliveryBigDeal.context, R.color.color_fff))
            binding.deliveryBigDeal.tvUrl.setBackgroundResource(R.drawable.shape_red_10)
            binding.groupDeliveryBigDeal.setVisibility(View.VISIBLE)
        } else {
            binding.groupDeliveryBigDeal.setVisibility(View.GONE)
        }
        // LLM-FEATURE: 优惠入口显示隐藏，生鲜优惠
        if (userInfo?.profile?.fruit_product_enable == true || kaUserInfo?.profile?.fruit_product_enable == true) {
            binding.groupFruitFill.setVisibility(View.VISIBLE)
            binding.fruitFill.tvUrl.visibility = View.VISIBLE
            binding.fruitFill.tvUrl.text = getString(R.string.preferential)
            binding.fruitFill.tvUrl.setTextColor(ContextCompat.getColor(binding.deliveryBigDeal.context, R.color.color_fff))
            binding.fruitFill.tvUrl.setBackgroundResource(R.drawable.shape_red_10)
        } else {
            binding.groupFruitFill.setVisibility(View.GONE)
        }

        // 物料管理入口隐藏
        visibilitySwitch.getMaterialManagement().let {
            if (it) {
                binding.groupMaterial.setVisibility(View.VISIBLE)
            } else {
                binding.groupMaterial.setVisibility(View.GONE)
            }
        }

        if(visibilitySwitch.getEffectiveProblemPieces()){
            binding.groupProblematic.setVisibility(View.VISIBLE)
        }else {
            binding.groupProblematic.setVisibility(View.GONE)
        }
        // Unlike the other groups, the seller group is shown on every refresh, with no condition.
        binding.groupSeller.setVisibility(View.VISIBLE)

        // LLM-FEATURE: 探测物料管理入口
        materialViewModel.config()
    }

    private fun blueToothDialog() {
        // Both denial handlers share this dialog. The positive button opens the app settings,
        // where the permission can be granted, and the negative button only dismisses.
        requireActivity().alert {
            messageResource = R.string.other_need_relate_nearby_permission
            positiveButton("去授权") {
                _mActivity.openAppSettings()
            }
            negativeButton("拒绝") {}
        }.show()
    }

    @OnPermissionDenied(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    fun showBluetoothDeniedDialog() {
        val batchPrintEntered = javaClass.name
        // This logs a different event name from the never-ask handler, so the trace can tell a
        // one-time denial from a permanent one.
        BatchPrintTracer.writeBatchPrintTrace(
            "bluetooth_permission_denied",
            mapOf("source_fragment" to batchPrintEntered),
            false
        )
        blueToothDialog()
    }

    @OnNeverAskAgain(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    fun showBluetoothNeverAskDialog() {
        val batchPrintEntered = javaClass.name
        // This handler runs when the user chose not to be asked again. The settings dialog is then
        // the only path left to grant the permission.
        BatchPrintTracer.writeBatchPrintTrace(
            "bluetooth_permission_never_ask",
            mapOf("source_fragment" to batchPrintEntered),
            false
        )
        blueToothDialog()
    }

    override fun onResume() {
        super.onResume()
        // Without a logged-in user, nothing after super runs, so tags, heartbeat and observers
        // stay as they were.
        if (!userCacheService.hasLoginUser()) {
            return
        }
        refreshPromotionTags()
        // the problem entry's count of problems waiting for the user
        lifecycleScope.launch { refreshHeartBeat() }
        // This toast uses string resources. It replaces the observers already on this LiveData,
        // including the one added in onViewPrepared with literal texts.
        mainViewModel.agreeResult.removeObservers(this)
        // removeObservers runs before this on every resume. Without it, each resume would add
        // another observer and one result would toast several times.
        mainViewModel.agreeResult.observe(this, EventUnhandledObserver { agreed -> val result = agreed is SingleResult.Success
            if(result) {
                userToast(this.getString(R.string.require_agree))
            } else {
                userToast(this.getString(R.string.require_disagree))
            }
        })
    }

}
