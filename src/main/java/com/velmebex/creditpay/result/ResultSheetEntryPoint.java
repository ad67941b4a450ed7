package com.velmebex.creditpay.result;

import app.di.FragmentInjectorImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RepaymentSuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
public interface ResultSheetEntryPoint {
}
