/*
 * Dagger members injector that fills two injected fields of a FeedBackDetailFragment from
 * providers stored at construction. The constructor and create only keep the providers. Each
 * injectMembers call asks both providers for values and writes them through the static setters,
 * which also work on their own.
 */
package com.velmebex.express.suggestion;

import com.velmebex.creditpay.api.FcpForeignApi;
import com.velmebex.express.main.api.ViewVisibilitySwitch;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FeedBackDetailFragment_MembersInjector implements MembersInjector {

    private final Provider<FcpForeignApi> fcpForeignApiProvider;

    private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

    public FeedBackDetailFragment_MembersInjector(Provider<FcpForeignApi> fcpForeignApiProvider,
                                                  Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
        this.fcpForeignApiProvider = fcpForeignApiProvider;
        this.visibilitySwitchProvider = visibilitySwitchProvider;
    }

    public static MembersInjector create(Provider<FcpForeignApi> fcpForeignApiProvider, Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
        return new FeedBackDetailFragment_MembersInjector(fcpForeignApiProvider, visibilitySwitchProvider);
    }

    /**
     * Assigns the field directly with no null check, so whatever value is passed, null included,
     * is stored as is.
     */
    @InjectedFieldSignature("com.velmebex.express.suggestion.FeedBackDetailFragment.fcpForeignApi")
    public static void injectFcpForeignApi(FeedBackDetailFragment instance, FcpForeignApi fcpForeignApi) {
        instance.fcpForeignApi = fcpForeignApi;
    }

    @InjectedFieldSignature("com.velmebex.express.suggestion.FeedBackDetailFragment.visibilitySwitch")
    public static void injectVisibilitySwitch(FeedBackDetailFragment instance, ViewVisibilitySwitch visibilitySwitch) {
        instance.visibilitySwitch = visibilitySwitch;
    }

    /**
     * Untyped entry from the MembersInjector interface; an argument that is not a
     * FeedBackDetailFragment throws ClassCastException at the cast.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((FeedBackDetailFragment) instance);
    }

    public void injectMembers(FeedBackDetailFragment instance) {
        // Fields are set in a fixed order, fcpForeignApi first. If that provider throws,
        // visibilitySwitch is left unset.
        injectFcpForeignApi(instance, fcpForeignApiProvider.get());
        injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    }
}
