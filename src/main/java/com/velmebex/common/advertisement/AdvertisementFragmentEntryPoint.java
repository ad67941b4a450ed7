package com.velmebex.common.advertisement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


/**
 * AdvertisementBaseFragment casts its component to this and then to FragmentInjectorImpl, so both
 * casts must hold.
 */
@OriginatingElement(
        topLevelClass = AdvertisementFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdvertisementFragmentEntryPoint {
}
