package com.velmebex.creditpay.repayment.record;

import app.di.FragmentInjectorImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InstalmentRecordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
public interface InstalmentRecordFragment_GeneratedInjector {
  void injectInstalmentRecordFragment(InstalmentRecordFragment instalmentRecordFragment);
}
