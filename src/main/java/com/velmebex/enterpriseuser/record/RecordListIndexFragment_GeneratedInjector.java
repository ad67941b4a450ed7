/*
 * A Hilt entry point installed in the FragmentComponent, through which the generated component
 * injects the members of RecordListIndexFragment.
 */
package com.velmebex.enterpriseuser.record;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    value = FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = RecordListIndexFragment.class
)
@GeneratedEntryPoint
public interface RecordListIndexFragment_GeneratedInjector {
  void injectRecordListIndexFragment(RecordListIndexFragment recordListIndexFragment);
}
