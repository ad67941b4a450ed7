/*
 * A Hilt entry point in the FragmentComponent that the generated component uses to inject
 * RecordListFragment's members.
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
    topLevelClass = RecordListFragment.class
)
@GeneratedEntryPoint
public interface RecordListFragment_GeneratedInjector {
  void injectRecordListFragment(RecordListFragment recordListFragment);
}
