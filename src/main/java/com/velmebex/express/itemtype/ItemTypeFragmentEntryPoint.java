package com.velmebex.express.itemtype;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.FragmentInjectorImpl;

/**
 * Cast target in ItemTypeActivityHiltBase.onAttach; the component must implement it.
 */
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
@OriginatingElement(
    topLevelClass = ItemTypeListFragment.class
)
public interface ItemTypeFragmentEntryPoint {
}
