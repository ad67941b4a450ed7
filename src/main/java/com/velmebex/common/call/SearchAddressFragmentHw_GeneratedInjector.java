/*
 * Hilt entry point in the fragment component; injectSearchAddressFragmentHw fills the injected
 * fields of a SearchAddressFragmentHw from that component.
 */
package com.velmebex.common.call;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@OriginatingElement(
        topLevelClass = SearchAddressFragmentHw.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchAddressFragmentHw_GeneratedInjector {
    void injectSearchAddressFragmentHw(SearchAddressFragmentHw fragment);
}
