package com.velmebex.express.settings;

import app.di.FragmentInjectorImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * No methods. SettingsFragmentHiltBase only casts the fragment component to this type.
 */
@OriginatingElement(topLevelClass = SettingsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
public interface SettingsFragment_GeneratedInjector {

}
