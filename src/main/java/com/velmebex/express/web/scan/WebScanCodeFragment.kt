/*
 * Shows a full-screen HMS camera scanner with a centred 200dp box, and hands the first decoded
 * code value to the shared scanResultCallback or returns it to the host activity. The companion
 * keeps static state: instance points to the live fragment, and resultDelivered blocks further
 * deliveries until onResume or resumeScanning clears it. remoteView is lateinit, so the lifecycle
 * forwarding relies on onViewPrepared having built it first. A coroutine shows a toast after 15
 * seconds unless a code is read first.
 */
package com.velmebex.express.web.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.R
import com.velmebex.express.web.databinding.FragmentWebScanCodeBinding
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.velmebex.core.fragment.BaseFragment
class WebScanCodeFragment : BaseFragment() {

    /**
     * Nullable so it can be released in onDestroyView; getLayoutView assigns it just before
     * reading it, so the !! there cannot fail.
     */
    private var binding: FragmentWebScanCodeBinding? = null
    private lateinit var remoteView: RemoteView
    /**
     * Read in onViewPrepared only to place the scan box.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    /**
     * This coroutine begins waiting once the lifecycle reaches CREATED. Cancelling it in
     * handleScanResult is what suppresses the toast.
     */
    private val timeoutJob = lifecycleScope.launchWhenCreated {
        delay(15000)
        Toast.makeText(_mActivity, getString(R.string.scan_failed_try_to_close_and_re_open), Toast.LENGTH_LONG).show()
    }

    override fun getLayoutView(): View {
        binding = FragmentWebScanCodeBinding.inflate(layoutInflater)
        return binding?.root!!
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the page lets a new scan through even if an earlier one was delivered.
        resultDelivered = false
        remoteView.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only while it still points here, so a newer fragment's registration is not wiped
        // when an older one is destroyed.
        if (instance === this) instance = null
        remoteView.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBackPressedSupport(): Boolean {
        // With a previous fragment, the cancel goes back as a fragment result and this fragment
        // pops. Otherwise the whole activity finishes with RESULT_CANCELED.
        if (preFragment != null) {
            setFragmentResult(Activity.RESULT_CANCELED, null)
            pop()
        } else {
            _mActivity.setResult(Activity.RESULT_CANCELED)
            _mActivity.finish()
        }
        return true // true表示消费了back事件
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        instance = this
        val density = resources.displayMetrics.density
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels

        // 以屏幕中心为中点、边长 200dp 的扫码框
        val scanFrameSize = (200 * density).toInt()
        val rect = Rect()
        rect.left = screenWidth / 2 - scanFrameSize / 2
        rect.right = screenWidth / 2 + scanFrameSize / 2
        rect.top = screenHeight / 2 - scanFrameSize / 2
        rect.bottom = screenHeight / 2 + scanFrameSize / 2

        // Initialize the RemoteView instance.
        remoteView = RemoteView.Builder().setContext(_mActivity).setBoundingBox(rect).setFormat(HmsScan.ALL_SCAN_TYPE).build()
        // Subscribe to the scanning result callback event.
        remoteView.setOnResultCallback { result -> handleScanResult(this, result) }
        // Runs after build and callback setup, so the scanner starts with the result callback
        // attached.
        remoteView.onCreate(savedInstanceState)

        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        //Add the customized view to the layout.
        binding?.flScan?.addView(remoteView, layoutParams)
        remoteView.animate().start()

        binding?.titleBar?.back?.setOnClickListener {
            onBackPressedSupport()
        }
        // 15秒没响应就提示
        timeoutJob.start()
    }

    companion object {
        /**
         * 扫码识别后的回调；为 null 时走默认行为（setResult + finish）。
         */
        @JvmField
        var scanResultCallback: ((String?) -> Unit)? = null

        /**
         * 防扫多次重入。在 onResume 时重置。
         */
        @JvmField
        var resultDelivered = false

        @JvmField
        var instance: WebScanCodeFragment? = null

        /**
         * Runs on the scanner's activity after the page has shown its toast for a scanned code: waits
         * two seconds, then lets the next decode through and restarts the camera preview.
         */
        @JvmStatic
        fun resumeScanning() {
            // With no live fragment there is no camera to restart, so only the flag is cleared.
            val fragment = instance
            if (fragment == null) {
                resultDelivered = false
                return
            }
            // Runs in the fragment's lifecycleScope, so the restart is dropped if the fragment is
            // destroyed during the delay.
            fragment.lifecycleScope.launch {
                delay(2000)
                resultDelivered = false
                fragment.remoteView.onResume()
            }
        }

        @JvmStatic
        fun handleScanResult(fragment: WebScanCodeFragment, result: Array<HmsScan?>?) {
            // Only the first element is used. Null or empty arrays, non-HmsScanBase entries and a
            // null originalValue are ignored without stopping the timer.
            if (result == null) return
            val obj = if (result.isEmpty()) null else result[0]
            if (obj !is HmsScanBase) return
            val codeValue = obj.originalValue ?: return
            // This comes before the duplicate check, so a repeated callback still cancels the
            // toast.
            fragment.timeoutJob.cancel()
            if (resultDelivered) return
            // The flag and the paused preview together stop further decodes until resumeScanning
            // or onResume.
            resultDelivered = true
            fragment.remoteView.onPause()
            val cb = scanResultCallback
            if (cb != null) {
                cb(codeValue)
            } else {
                // 默认路径：把扫码结果返回给 Activity
                fragment._mActivity.setResult(Activity.RESULT_OK, Intent().putExtra("web_scan_result", codeValue))
                fragment._mActivity.finish()
            }
        }
    }
}
