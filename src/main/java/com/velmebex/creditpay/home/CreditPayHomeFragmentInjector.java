/*
 * Empty Hilt entry point installed in the fragment component for CreditPayHomeFragment, declaring
 * no methods.
 */
package com.velmebex.creditpay.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CreditPayHomeFragment.class)
public interface CreditPayHomeFragmentInjector {
}
