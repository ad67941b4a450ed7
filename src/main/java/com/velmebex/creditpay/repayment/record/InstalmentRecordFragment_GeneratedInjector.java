/*
 * Fragment-component entry point whose single method performs members injection on an
 * InstalmentRecordFragment once the component is cast to this type.
 */
package com.velmebex.creditpay.repayment.record;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InstalmentRecordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InstalmentRecordFragment_GeneratedInjector {
  void injectInstalmentRecordFragment(InstalmentRecordFragment instalmentRecordFragment);
}
