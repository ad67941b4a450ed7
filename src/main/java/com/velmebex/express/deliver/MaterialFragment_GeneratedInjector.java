package com.velmebex.express.deliver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.FragmentInjectorImpl;

@OriginatingElement(topLevelClass = MaterialFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentInjectorImpl.class})
public interface MaterialFragment_GeneratedInjector {
    // Hilt calls this to fill MaterialFragment's injected members from the fragment component.
    void injectMaterialFragment(MaterialFragment materialFragment);
}
