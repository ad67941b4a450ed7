/*
 * Declares an empty entry point in the fragment component, tied to ParcelListFragment from the
 * enterpriseuser main package; with no methods, it exposes no bindings.
 */
package com.velmebex.common.record;

import com.velmebex.enterpriseuser.main.ParcelListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ParcelListFragment.class)
@GeneratedEntryPoint
public interface ParcelListFragmentEntryPoint {
}
