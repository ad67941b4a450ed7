/*
 * Hilt entry point installed in the fragment component; a component implementing it injects the
 * fields of the ComplaintFragment passed to injectComplaintFragment.
 */
package com.velmebex.express.suggestion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ComplaintFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComplaintFragment_GeneratedInjector {

    void injectComplaintFragment(ComplaintFragment complainFragment);

}
