package com.velmebex.express.email;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.FragmentInjectorImpl;

@OriginatingElement(topLevelClass = EmailEditFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentInjectorImpl.class})
public interface EmailEditFragment_GeneratedInjector {
}
