package com.velmebex.common.advertisement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


/**
 * Hilt entry point for AdvertisementActivity in AppInjectorBase; declares no methods.
 */
@OriginatingElement(
        topLevelClass = AdvertisementActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AdvertisementEntryPoint {
}
