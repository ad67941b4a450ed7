package com.velmebex.express.settings;

import app.di.FragmentInjectorImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * No methods. PrivacyManagerFragmentHiltBase only casts the fragment component to this type.
 */
@OriginatingElement(topLevelClass = PrivacyManagerFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
public interface PrivacyManagerFragment_GeneratedInjector {

}
