/*
 * Hilt entry point installed in FragmentComponent and linked to PersonalFragment; it declares no
 * methods, so it exposes no bindings.
 */
package com.velmebex.express.person;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PersonalFragment.class)
@GeneratedEntryPoint
public interface PersonalFragmentEntryPoint {
}
