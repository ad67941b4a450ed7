/*
 * Hilt entry point in the fragment component; injectCallCourierFragment fills the injected fields
 * of a CallCourierFragment from that component.
 */
package com.velmebex.common.call;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@OriginatingElement(
        topLevelClass = CallCourierFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CallCourierFragment_GeneratedInjector {
    void injectCallCourierFragment(CallCourierFragment fragment);
}
