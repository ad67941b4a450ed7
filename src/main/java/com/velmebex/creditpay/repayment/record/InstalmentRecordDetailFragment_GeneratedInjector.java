package com.velmebex.creditpay.repayment.record;

import app.di.FragmentInjectorImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InstalmentRecordDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
public interface InstalmentRecordDetailFragment_GeneratedInjector {
  void injectInstalmentRecordDetailFragment(InstalmentRecordDetailFragment instalmentRecordDetailFragment);
}
