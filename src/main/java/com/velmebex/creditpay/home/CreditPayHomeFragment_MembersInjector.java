/*
 * Fills the fcpSchemeImpl field of an already-built CreditPayHomeFragment. injectMembers asks the
 * held provider for an FcpScheme and passes it to the static setter. Other code can also call that
 * setter directly with a value it already has.
 */
package com.velmebex.creditpay.home;

import com.velmebex.creditpay.api.FcpScheme;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditPayHomeFragment_MembersInjector implements MembersInjector<CreditPayHomeFragment> {
    private final Provider<FcpScheme> fcpSchemeImplProvider;

    public CreditPayHomeFragment_MembersInjector(Provider<FcpScheme> fcpSchemeImplProvider) {
        this.fcpSchemeImplProvider = fcpSchemeImplProvider;
    }

    public static MembersInjector<CreditPayHomeFragment> create(
            Provider<FcpScheme> fcpSchemeImplProvider) {
        return new CreditPayHomeFragment_MembersInjector(fcpSchemeImplProvider);
    }

    @Override
    public void injectMembers(CreditPayHomeFragment instance) {
        // The provider is asked again on every injection, so whether fragments share one FcpScheme
        // depends on what it returns.
        injectFcpSchemeImpl(instance, fcpSchemeImplProvider.get());
    }

    public static void injectFcpSchemeImpl(CreditPayHomeFragment instance, FcpScheme fcpSchemeImpl) {
        instance.fcpSchemeImpl = fcpSchemeImpl;
    }
}
