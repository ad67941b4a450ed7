/*
 * Hilt entry point in the fragment component; injectServicePointFragment fills the injected fields
 * of a ServicePointFragment from that component.
 */
package com.velmebex.common.call;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@OriginatingElement(
        topLevelClass = ServicePointFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ServicePointFragment_GeneratedInjector {
    void injectServicePointFragment(ServicePointFragment fragment);
}
