package com.velmebex.express.suggestion;

import app.di.FragmentInjectorImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment injector. Its one method fills the injected fields of
 * ComplaintListFragment.
 */
@OriginatingElement(topLevelClass = ComplaintListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
public interface ComplaintListFragment_GeneratedInjector {

    void injectComplaintListFragment(ComplaintListFragment complaintListFragment);

}
