/*
 * Starts a resource sync without blocking the caller. sync reads the stored "resversion" string
 * and launches a coroutine in GlobalScope on the default dispatcher, passing that version and this
 * task, then returns at once.
 */
package com.velmebex.configuration;

import config.ConfigManager;

import kotlinx.coroutines.GlobalScope;

import resource.ResourceSyncCallback;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResourceSyncTask implements ResourceSyncCallback {
    @Override
    public final void sync() {
        String currentResVersion = ConfigManager.getString("resversion");
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ResourceServiceImpl$syncResource$1(currentResVersion, this, null));
    }
}
