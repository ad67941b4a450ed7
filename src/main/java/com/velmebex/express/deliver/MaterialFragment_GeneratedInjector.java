/*
 * Hilt entry point installed in the fragment component. Its single method is what the fragment
 * component uses to inject a MaterialFragment.
 */
package com.velmebex.express.deliver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(topLevelClass = MaterialFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MaterialFragment_GeneratedInjector {
    void injectMaterialFragment(MaterialFragment materialFragment);
}
