package com.velmebex.configuration;

import config.ConfigManager;

import kotlinx.coroutines.g0_2;
import kotlinx.coroutines.s0_2;
import kotlinx.coroutines.y_2;

import resource.ResourceSyncCallback;

public final class ResourceSyncTask implements ResourceSyncCallback {
    @Override
    public final void sync() {
        // Read once and passed into the sync job, so a later change to "resversion" does not reach
        // a job that has already started.
        String currentResVersion = ConfigManager.getString("resversion");
        y_2.o(s0_2.a, g0_2.a, null, new ResourceServiceImpl$syncResource$1(currentResVersion, this, null), 2);
    }
}
