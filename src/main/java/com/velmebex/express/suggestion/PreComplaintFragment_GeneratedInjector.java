/*
 * Hilt entry point installed in the fragment component; its single method injects the fields of
 * the given PreComplaintFragment.
 */
package com.velmebex.express.suggestion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PreComplaintFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PreComplaintFragment_GeneratedInjector {

    void injectPreComplaintFragment(PreComplaintFragment preComplaintFragment);

}
