/*
 * Provides the IdCertificationBiz implementation by reading a class name from the app's manifest
 * meta-data and creating an instance of it through reflection on first access.
 */
package com.velmebex.identity.certification

import android.content.Context
import android.content.pm.PackageManager
import com.velmebex.core.app.ApplicationHolder

object IdCertificationBizImplHelper {
    private const val configMetaKey = "com.velmebex.identity.certification.CONFIG"
    /**
     * A Kotlin lazy value is created at most once; if the initializer throws, the next access runs
     * it again.
     */
    val messageService: IdCertificationBiz by lazy {
        val appHolder: Context = ApplicationHolder.applicationContext()
        val ai =
            appHolder.packageManager.getApplicationInfo(
                appHolder.packageName,
                PackageManager.GET_META_DATA
            )
        val bizClassPath: String? = ai.metaData.getString(configMetaKey)
        if (!bizClassPath.isNullOrEmpty()) {
            // The named class must have a no-argument constructor and must implement
            // IdCertificationBiz, or this line throws.
            Class.forName(bizClassPath).newInstance() as IdCertificationBiz
        } else {
            // A missing or empty meta-data value fails here, on first access, rather than at
            // startup.
            throw RuntimeException(
                "meta data $configMetaKey is required in AndroidManifest.xml"
            )
        }

    }
}
