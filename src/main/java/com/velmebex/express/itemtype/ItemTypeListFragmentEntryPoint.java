package com.velmebex.express.itemtype;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.FragmentInjectorImpl;

/**
 * Cast target in ItemTypeFragmentHiltBase.onAttach; the component must implement it or that cast
 * throws.
 */
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
@OriginatingElement(
    topLevelClass = ItemTypeDetailFragment.class
)
public interface ItemTypeListFragmentEntryPoint {
}
