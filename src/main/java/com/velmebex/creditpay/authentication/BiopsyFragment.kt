/*
 * Runs a face liveness check and reports its outcome to the host activity as a "live_result"
 * extra. A tap on the start button, once camera permission is held (and, below Android 13, storage
 * permission too), shows the loading dialog and asks the view model for a face token. The token
 * observer copies the bundled model to a file and passes the token, URL, app language and model
 * path to MegLiveManager.preDetect along with a MegLiveCallback. A second observer finishes with
 * "1" when living-body verification succeeds, and back navigation asks for confirmation before
 * finishing with "0". onViewPrepared must run first, since it creates the dialog, the manager and
 * both observers.
 */
package com.velmebex.creditpay.authentication

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.common.StreamUtils
import app.dialog.LoadingDialog
import app.locale.LocaleHelper
import app.util3.AppUtils
import com.velmebex.common.PermissionConstants
import com.velmebex.express.modules.databinding.FragmentBiopsyFragmentLayoutBinding
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.widget.titlebar.TitleBar
import com.megvii.meglive_sdk.manager.MegLiveManager
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.alert
import org.jetbrains.anko.AndroidAlertBuilder
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import com.velmebex.utils.click
import com.velmebex.utils.clickWithTrigger

@RuntimePermissions
@AndroidEntryPoint
class BiopsyFragment : BiopsyFragmentBase() {

    /**
     * Assigned in getLayoutView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBiopsyFragmentLayoutBinding

    /**
     * Scoped to this fragment by viewModels(); internal, so other classes in the module can reach
     * it.
     */
    internal val viewModel: AuthenticationViewModel by viewModels()

    /**
     * Null until onViewPrepared, and every use goes through ?., so an earlier show or dismiss is
     * simply skipped.
     */
    internal var loadingDialog: LoadingDialog? = null

    /**
     * Taken from MegLiveManager.getInstance() in onViewPrepared; reading it earlier throws.
     */
    internal lateinit var megLiveManager: MegLiveManager

    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_biopsy_fragment_layout, null, false)
        // id always holds the view looked up last, so the exception below names the first required
        // view that was not found.
        // bind looks up every view of the layout and fails if one is missing.
        binding = FragmentBiopsyFragmentLayoutBinding.bind(view)
        return binding.root
    }

    /**
     * Asks for confirmation instead of leaving at once; the true return marks the press as handled
     * by this fragment.
     */
    override fun onBackPressedSupport(): Boolean {
        requireActivity().alert(getString(R.string.credit_cancel_txt), null) {
            val builder = this as AndroidAlertBuilder
            // The empty handler only closes the dialog, so the user stays on the check.
            builder.positiveButton(R.string.continue_credit) { }
            builder.negativeButton(R.string.leave) {
                _mActivity.apply {
                    val intent = Intent().apply {
                        // "0" tells the caller the user left without passing the check.
                        putExtra("live_result", "0")
                    }
                    setResult(Activity.RESULT_OK, intent)
                    // Skips finish when the activity is already closing.
                    if (!isFinishing) {
                        finish()
                    }
                }
            }
        }.show()
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Codes match the click handler: 2 for camera plus storage below Android 13, and 3 for
        // camera alone from Android 13 on.
        when (requestCode) {
            2 -> {
                // Handles the response when the user grants permission to detect the face/body
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    AppUtils.logContentSelect("money_click", "flm_verification_faceRecognition_start")
                    loadingDialog?.show()
                    viewModel.getFaceIdToken()
                }
            }

            3 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    AppUtils.logContentSelect(
                        "money_click",
                        "flm_verification_faceRecognition_start"
                    )
                    loadingDialog?.show()
                    viewModel.getFaceIdToken()
                } else {
                    // Both branches open the same dialog, so any denial under code 3 shows the
                    // warning whether or not a rationale would be shown.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            this,
                            *PermissionConstants.cameraPermissions
                        )
                    ) {
                        openCameraRequireDialog()
                    } else {
                        openCameraRequireDialog()
                    }
                }
            }
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Touches outside the dialog are ignored, so it stays up while the token request is in
        // flight.
        loadingDialog = LoadingDialog(_mActivity).apply {
            setCanceledOnTouchOutside(false)
        }
        AppUtils.logContentSelect("money_view", "flm_verification_faceRecognition")
        megLiveManager = MegLiveManager.getInstance()
        // Observed with the fragment as lifecycle owner; the block passed to handleSingleSuccess
        // gets the token as its third argument.
        viewModel.getFaceIdTokenLiveDataValue().observe(this, EventUnhandledObserver {
            AppUtils.handleSingleSuccess(it) { _, _, faceIdToken ->
                var idInfo: String? = null

                val hostActivity = _mActivity

                // Copies the bundled face model out of the assets so the SDK can load it from a file
                val filePath: File = File(hostActivity.getExternalFilesDir("megvii"), "model")

                var fdResult: Boolean
                // True when the directory already exists or could be created; if not, the copy is
                // skipped and idInfo stays null.
                if (filePath.exists() || filePath.mkdirs()){
                    fdResult = true
                }else{
                    fdResult = false
                }

                if (fdResult){
                    // Opening the stream truncates any earlier copy, so the model is written again
                    // each time a token arrives.
                    val fd: File = File(filePath, "faceidmodel.bin")
                    var fos: FileOutputStream? = null
                    var inputStream: InputStream? = null
                    try {
                        val buffer = ByteArray(1024)
                        fos = FileOutputStream(fd)
                        inputStream = hostActivity.assets.open("faceidmodel.bin")
                        var count = 0
                        // read returns the byte count or -1 at the end. A 2500-byte asset gives
                        // chunks of 1024, 1024 and 452, then -1 ends the loop.
                        while ((inputStream.read(buffer).also { count = it }) != -1){
                            fos.write(buffer, 0, count)
                        }
                        // Set only after the whole asset is written, so any exception leaves
                        // idInfo null and preDetect gets no model path.
                        idInfo = fd.absolutePath
                    }catch (e: Exception){
                        e.printStackTrace()
                    }finally {
                        // Closes both streams even when an exception left either of them null.
                        StreamUtils.closeQuietly(fos, inputStream)
                    }
                }
                // Runs whether or not the copy succeeded. The callback holds this fragment so it
                // can report back to it.
                megLiveManager.preDetect(
                    hostActivity,
                    faceIdToken.token,
                    LocaleHelper.getAppLocale().language,
                    faceIdToken.url,
                    idInfo,
                    MegLiveCallback(this@BiopsyFragment)
                )
            }
            // Outside the success block, so the loading dialog also closes when the token request
            // fails.
            loadingDialog?.dismiss()
        })
        // On success, "1" is returned to the caller as the passed result, and the activity is
        // closed if it is not already finishing.
        viewModel.verifyLivingBodyLiveDataValue().observe(this, EventUnhandledObserver {
            AppUtils.handleSingleSuccess(it) { _, _, _ ->
                _mActivity.apply {
                    val intent = Intent().apply {
                        putExtra("live_result", "1")
                    }
                    setResult(Activity.RESULT_OK, intent)
                    if (!isFinishing) {
                        finish()
                    }
                }
            }
            loadingDialog?.dismiss()
        })
        binding.beginRecognition.clickWithTrigger(2000L) {
            // TIRAMISU is API 33. From there on only camera permission is checked and requested,
            // and below it storage permission is needed as well.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.hasSelfPermissions(
                        requireActivity(),
                        *PermissionConstants.cameraPermissions
                    )
                ) {
                    AppUtils.logContentSelect(
                        "money_click",
                        "flm_verification_faceRecognition_start"
                    )
                    loadingDialog?.show()
                    viewModel.getFaceIdToken()
                } else {
                    // The request code picks the branch in onRequestPermissionsResult.
                    requestPermissions(
                        PermissionConstants.cameraPermissions,
                        3
                    )
                }
            } else {
                if (PermissionUtils.hasSelfPermissions(requireActivity(), *PermissionConstants.cameraStoragePermissions)) {
                    AppUtils.logContentSelect(
                        "money_click",
                        "flm_verification_faceRecognition_start"
                    )
                    loadingDialog?.show()
                    viewModel.getFaceIdToken()
                } else {
                    requestPermissions(
                        PermissionConstants.cameraStoragePermissions,
                        2
                    )
                }
            }
        }
        // Same confirm-and-leave flow as onBackPressedSupport, with an extra analytics event
        // before the dialog.
        binding.biopsyTitle.back.click {
            AppUtils.logContentSelect("money_click", "flm_verification_faceRecognition_back")
            requireActivity().alert(getString(R.string.credit_cancel_txt), null) {
                val builder = this as AndroidAlertBuilder
                builder.positiveButton(R.string.continue_credit) { }
                builder.negativeButton(R.string.leave) {
                    _mActivity.apply {
                        val intent = Intent().apply {
                            putExtra("live_result", "0")
                        }
                        setResult(Activity.RESULT_OK, intent)
                        if (!isFinishing) {
                            finish()
                        }
                    }
                }
            }.show()
        }
    }

    /**
     * Shown after a camera denial under code 3. It does nothing when the fragment has no context,
     * and its single confirm button uses EmptyDialogClickListener.
     */
    fun openCameraRequireDialog() {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(it.resources.getString(R.string.warning))
                .setMessage(it.getString(R.string.permission))
                .setPositiveButton(
                    it.getString(R.string.confirm),
                    EmptyDialogClickListener()
                )
                .show()
        }

    }
}
