/*
 * ResourceSyncProvider resolves ExpressEntryPointEight as an AppComponent. It then builds a fresh
 * ResourceSyncTask on every call, so no two callers share one callback.
 */
package com.velmebex.express.core

import app.di.AppComponent
import app.util.c_2
import com.velmebex.configuration.ResourceSyncTask
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.ExpressEntryPointEight
import resource.ResourceSyncCallback

/**
 * desc   : 获取 资源同步  实例
 */
internal object ResourceSyncProvider : () -> ResourceSyncCallback {

    override fun invoke(): ResourceSyncCallback {
        val instance = ExpressApplication.instance!!
        val entryPoint =
            c_2.d(instance, ExpressEntryPointEight::class.java) as AppComponent
        // The resolved entry point plays no part in building this task.
        return com.velmebex.configuration.ResourceSyncTask()
    }
}
