/*
 * Shows a repayment QR code for a bill or for an overdue amount, and lets the user save a snapshot
 * of it to the device's pictures. onViewPrepared reads the arguments into the overdue flag,
 * amount, bill id and bill type. It then registers observers on two view-model results, wires the
 * buttons and calls fetchRepaymentCode, which shows a loading dialog and requests one of the two
 * code kinds. Each observer either renders the code or shows an alert that closes the activity,
 * then dismisses the dialog. The save button draws the QR card into qrBitmap, which saveQrToAlbum
 * writes through MediaStore off the main thread.
 */
package com.velmebex.creditpay.repayment

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Html
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.credit.util.MoneyUtils
import app.dialog.LoadingDialog
import app.util3.AppUtils
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.modules.databinding.FragmentRepaymentCodeLayoutBinding
import com.velmebex.utils.click
import com.velmebex.utils.clickWithTrigger
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCode
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCodeBody
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCodeOverdueBody
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.alert
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import java.io.File
import java.io.IOException

/**
 * 还款码
 */
@AndroidEntryPoint
@RuntimePermissions
class RepaymentCodeFragment : Hilt_RepaymentCodeFragment() {
    private lateinit var binding: FragmentRepaymentCodeLayoutBinding
    /**
     * Only "0" and "1" select a request in fetchRepaymentCode.
     */
    private var overdueFlag: String = "0" // 是否逾期
    private val viewModel: RepaymentViewModel by viewModels()
    /**
     * Read from the arguments only when overdueFlag is "1", otherwise it stays 0; it is the whole
     * body of the overdue request.
     */
    private var payableSurplusTotal: Long = 0 // 逾期金额
    private var billId:String? = null
    /**
     * The default of 1 only holds without arguments; when arguments exist but lack "billType",
     * onViewPrepared sets 0.
     */
    private var billType:Int = 1
    /**
     * Replaced by each fetchRepaymentCode call and dismissed by whichever observer receives a
     * result.
     */
    private var loadingDialog:LoadingDialog? = null
    /**
     * Set by the save button just before saveQrToAlbum runs; if it is null, the save ends with the
     * failure toast.
     */
    var qrBitmap: Bitmap? = null

    /**
     * Fills the amount, a two-line validity text and the QR image from one RepaymentCode.
     */
    private fun showRepaymentCode(repaymentCode: RepaymentCode) {
        binding.amountTobePaid.text = MoneyUtils.formatCentsLong(repaymentCode.repaymentAmount)
        // The label is rendered dark and the expiry time red, separated by the <br> line break.
        binding.timeArrived.text = Html.fromHtml(
            String.format(
                "<font color=#303133>%s</font> <br><font color=#FF4444>%s</font>",
                resources.getString(R.string.qr_effective),
                repaymentCode.expireTime
            )
        )
        // Base64.decode throws on malformed input and the exception is only printed, so the
        // previous image stays; bytes that are valid Base64 but not an image make decodeByteArray
        // return null, which clears the view.
        try {
            val bitmapArray = Base64.decode(repaymentCode.qrImage, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
            binding.qrCode.setImageBitmap(bitmap)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun getLayoutView(): View? {
        // Inflated without a parent, so the layout's root layout_ attributes have no parent to
        // apply to here.
        val view = layoutInflater.inflate(R.layout.fragment_repayment_code_layout, null, false)
        // 查找布局中必须存在的控件，缺失时抛出异常
        // bind looks up every view of the layout and fails if one is missing.
        binding = FragmentRepaymentCodeLayoutBinding.bind(view)
        // binding is assigned before the view is returned, and every later binding access relies
        // on it.
        return view
    }

    /**
     * 保存二维码图片到相册
     */
    @NeedsPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun saveQrToAlbum() {
        // The click is logged even when the save then fails for lack of a bitmap.
        AppUtils.logContentSelect("money_click", "flm_repayCode_save")

        val bitmap = qrBitmap
        if (bitmap == null) {
            Toast.makeText(requireActivity(), resources.getString(R.string.save_failed), Toast.LENGTH_SHORT).show()
            return
        }

        // The millisecond timestamp keeps file names distinct between saves.
        val fileName = "flash_money_${System.currentTimeMillis()}.jpg"
        // Runs in the view lifecycle scope, so destroying the view cancels it before the toast.
        // All resolver and file work happens on the IO dispatcher.
        viewLifecycleOwner.lifecycleScope.launch {
            val success = withContext(Dispatchers.IO) {
                val context = ExpressApplication.instance
                val resolver = context!!.contentResolver
                val isQPlus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                val nowMillis = System.currentTimeMillis()
                var imageUri: Uri? = null
                var saved = false
                try {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        // DATE_TAKEN is in milliseconds, but DATE_ADDED and DATE_MODIFIED are in
                        // seconds, so 5_250 ms is stored as 5.
                        put(MediaStore.MediaColumns.DATE_TAKEN, nowMillis)
                        put(MediaStore.MediaColumns.DATE_ADDED, nowMillis / 1000)
                        put(MediaStore.MediaColumns.DATE_MODIFIED, nowMillis / 1000)
                        // On Q and above the row is placed by RELATIVE_PATH and marked pending, so
                        // other apps cannot see it while the bytes are being written.
                        if (isQPlus) {
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/VelmeBex")
                            put(MediaStore.MediaColumns.IS_PENDING, 1)
                        } else {
                            // Below Q the file path is given through DATA, so the
                            // Pictures/VelmeBex directory must exist before the insert.
                            val picturesDirectory =
                                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "VelmeBex")
                            if (!picturesDirectory.exists() && !picturesDirectory.mkdirs()) {
                                throw IOException("Failed to create album directory: $picturesDirectory")
                            }

                            put(MediaStore.MediaColumns.DATA, File(picturesDirectory, fileName).absolutePath)
                        }
                    }

                    // A null from insert becomes an IOException, which the catch below turns into
                    // false.
                    imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        ?: throw IOException("Failed to insert image record")
                    val outputStream = resolver.openOutputStream(imageUri) ?: throw IOException("Failed to open image output stream")
                    // use closes the stream even when compress fails or throws; quality 100 is the
                    // maximum JPEG quality.
                    outputStream.use {
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                            throw IOException("Failed to compress image")
                        }
                    }

                    // Clearing IS_PENDING publishes the image; any count other than exactly one
                    // updated row is treated as failure.
                    if (isQPlus) {
                        val finishValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.IS_PENDING, 0)
                        }
                        val updatedRows = resolver.update(imageUri, finishValues, null, null)
                        if (updatedRows != 1) {
                            throw IOException("Failed to publish image")
                        }
                    }
                    // Set only after every step has succeeded, so any earlier throw leaves saved
                    // false and makes the finally block delete the row.
                    saved = true
                    // This last expression is the value of try, and so the value withContext
                    // returns.
                    true
                } catch (throwable: Exception) {
                    Log.e("AlbumImageSaver", "Failed to save album image", throwable)
                    false
                } finally {
                    // 保存未完成时删除残留的图片记录
                    if (!saved) {
                        // imageUri is null when insert failed, and then there is nothing to
                        // delete.
                        imageUri?.let {
                            try {
                                val deletedRows = resolver.delete(it, null, null)
                                if (deletedRows != 1) {
                                    Log.e("AlbumImageSaver", "Failed to delete incomplete image: $it")
                                }
                            } catch (cleanupThrowable: Exception) {
                                Log.e("AlbumImageSaver", "Failed to delete incomplete image: $it", cleanupThrowable)
                            }
                        }
                    }
                }
            }

            // Back on the main thread, the toast message is chosen from the result of the
            // background block.
            Toast.makeText(
                requireActivity(),
                resources.getString(if (success) R.string.save_success else R.string.save_failed),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    /**
     * 处理权限按钮点击不同的反应逻辑
     * 权限申请回调
     * @param requestCode 请求权限的requestCode
     * @param permissions 请求的权限
     * @param grantResults 请求权限的结果
     */
    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 14 must match the request code passed to requestPermissions by the save button.
        when (requestCode) {
            // verifyPermissions is true only if every entry in grantResults is granted; it then
            // retries the save with the qrBitmap already captured.
            14 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                saveQrToAlbum()
            } else {
                // Whatever the rationale check returns, a denial shows the settings dialog.
                if (!PermissionUtils
                        .shouldShowRequestPermissionRationale(this, *arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                ) {
                    showWriteRequireDialog()
                } else {
                    showWriteRequireDialog()
                }
            }
            else -> {}
        }
    }

    /**
     * Does nothing when the fragment has no context. The positive button opens this app's details
     * page in system settings, and the negative button only closes the alert.
     */
    private fun showWriteRequireDialog() {
        context?.let {
            val message = it.getString(R.string.identity_need_permission3)
            val title = it.getString(R.string.warm_reminder)
            requireActivity().alert(message, title) {
                positiveButton(R.string.go_setting) {
                    val activity = _mActivity
                    val intent = Intent()
                    // NEW_TASK lets the settings screen start as its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivity(intent)
                }
                negativeButton(R.string.i_know) {  }
            }.show()
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        AppUtils.logContentSelect("money_view", "flm_repayCode")

        arguments?.let {
            // The amount is read only for the overdue case, matching the request
            // fetchRepaymentCode will send.
            overdueFlag = it.getString("over_due_flag", "0")
            if (overdueFlag == "1") {
                payableSurplusTotal = it.getLong("payableSurplusTotal")
            }
            // A missing "billId" leaves it null, and fetchRepaymentCode then sends an empty
            // string.
            billId = it.getString("billId",null)
            billType = it.getInt("billType",0)
        }

        // Observers are tied to the fragment's own lifecycle. On failure, the alert's only button
        // finishes the host activity.
        viewModel.payResult.observe(
            this,
            EventUnhandledObserver<SingleResult<RepaymentCode>> { result ->
                result.handleSingleSuccess { _: Int, _: String?, data: RepaymentCode ->
                    showRepaymentCode(data)
                }
                result.handleSingleFailure { _: Int, message: String? ->
                    requireActivity().alert(message.orEmpty()) {
                        positiveButton(R.string.i_know) {
                            _mActivity.finish()
                        }
                    }.show()
                }
                // The dialog is dismissed after success and after failure alike.
                loadingDialog?.let {
                    it.dismiss()
                }
            }
        )

        viewModel.earlyRepaymentResult.observe(
            this,
            EventUnhandledObserver<SingleResult<RepaymentCode>> { result ->
                result.handleSingleSuccess { _: Int, _: String?, data: RepaymentCode ->
                    showRepaymentCode(data)
                }
                result.handleSingleFailure { _: Int, message: String? ->
                    requireActivity().alert(message.orEmpty()) {
                        positiveButton(R.string.i_know) {
                            _mActivity.finish()
                        }
                    }.show()
                }
                // This observer dismisses only a showing dialog and swallows any exception from
                // dismiss.
                loadingDialog?.let {
                    try {
                        if (it.isShowing){
                            it.dismiss()
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        )

        // 返回
        binding.titleBar.back.click {
            AppUtils.logContentSelect("money_click", "flm_repayCode_back")
            _mActivity.finish()
        }
        // 保存到相册
        binding.saveAlbum.clickWithTrigger(600) {
            try {
                // The card is drawn at its current size onto a white background, so transparent
                // areas come out white in the JPEG. createBitmap throws for a zero width or
                // height, for example before layout, and the catch then ends the click with no
                // toast.
                val card = binding.layoutQrCode
                val bitmap = Bitmap.createBitmap(
                    card.width, card.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.WHITE)
                card.draw(canvas)

                //调用保存方法
                qrBitmap = bitmap
                // From Q on, the save is done with no permission request; below Q,
                // WRITE_EXTERNAL_STORAGE is checked and, if missing, requested with code 14 and
                // handled in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveQrToAlbum()
                } else {
                    // 检查权限
                    val sdPermission = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    if (PermissionUtils.hasSelfPermissions(requireActivity(), *sdPermission)) {
                        saveQrToAlbum()
                    } else {
                        requestPermissions(sdPermission, 14)
                    }
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 支持银行
        binding.includeSupport.ivSupport.clickWithTrigger(600) {
            // Each tap toggles the bank list between visible and gone.
            val bankList = binding.includeSupport.viewBankList
            if (bankList.visibility == View.VISIBLE) {
                bankList.visibility = View.GONE
            } else {
                bankList.visibility = View.VISIBLE
            }
        }
        fetchRepaymentCode()
    }

    /**
     * Creates a new loading dialog on each call, which touches outside it cannot dismiss, and then
     * starts exactly one of the two requests depending on overdueFlag.
     */
    private fun fetchRepaymentCode() {
        loadingDialog = LoadingDialog(_mActivity)
        loadingDialog!!.setCanceledOnTouchOutside(false)
        loadingDialog!!.show()
        if (overdueFlag == "0") {
            val repaymentCodeBody = RepaymentCodeBody(billId ?: "", billType)
            viewModel.getRepaymentCode(repaymentCodeBody)
        }else if (overdueFlag == "1") {
            viewModel.getRepaymentCodeOverdue(
                RepaymentCodeOverdueBody(payableSurplusTotal)
            )
        }
    }
}
