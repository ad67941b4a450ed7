package com.velmebex.express.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injects the fields of an AccountSafeFragment; the HiltBase casts the fragment component to this
 * type in inject().
 */
@OriginatingElement(topLevelClass = AccountSafeFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountSafeFragment_GeneratedInjector {
    void injectAccountSafeFragment(AccountSafeFragment accountSafeFragment);

}
