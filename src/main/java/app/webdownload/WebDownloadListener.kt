package app.webdownload

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.WebView

// Hands download links over to whatever app can view them.
class WebDownloadListener(val webView: WebView) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // Only the URL is used; agent, disposition, MIME type and length are dropped, and
        // ACTION_VIEW picks the handler.
        this.webView.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
    }
}
