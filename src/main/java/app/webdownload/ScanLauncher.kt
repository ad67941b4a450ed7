package app.webdownload

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.velmebex.core.activity.ShellActivity
import com.velmebex.express.web.scan.WebScanCodeFragment

/**
 * Opens the web pages' code scanner. With a callback the scanned code goes to it; without one the scanner
 * returns it as "web_scan_result" to the fragment's onActivityResult (request 4084).
 */
object ScanLauncher {
    fun start(fragment: Fragment, activity: Activity, callback: ((String) -> Unit)?) {
        val onScan: ((String?) -> Unit)? = callback?.let { onCode -> { code -> if (code != null) onCode(code) } }
        WebScanCodeFragment.scanResultCallback = onScan
        val intent = Intent(activity, ShellActivity::class.java)
            .putExtra(ShellActivity.FRAGMENT_KEY, WebScanCodeFragment::class.java.name)
        fragment.startActivityForResult(intent, 4084)
    }
}
