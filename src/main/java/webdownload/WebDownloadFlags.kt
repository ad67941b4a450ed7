package webdownload

import android.content.pm.PackageManager

object WebDownloadFlags {
    /** The flags for getApplicationInfo on API 33 and later: none, as on older versions. */
    @JvmStatic
    fun flags(): PackageManager.ApplicationInfoFlags = PackageManager.ApplicationInfoFlags.of(0)
}
