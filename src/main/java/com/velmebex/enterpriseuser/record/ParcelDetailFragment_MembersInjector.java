/*
 * A Dagger members injector that sets ParcelDetailFragment's visibilitySwitch field. The provider
 * passed to the constructor or to create() is queried once per injectMembers call, and its result
 * goes through the static setter.
 */
package com.velmebex.enterpriseuser.record;

import com.velmebex.express.main.api.ViewVisibilitySwitch;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ParcelDetailFragment_MembersInjector implements MembersInjector {
    private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

    public ParcelDetailFragment_MembersInjector(
            Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
        this.visibilitySwitchProvider = visibilitySwitchProvider;
    }

    public static MembersInjector create(
            Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
        return new ParcelDetailFragment_MembersInjector(visibilitySwitchProvider);
    }

    /**
     * The untyped entry required by the raw MembersInjector interface. Any instance that is not a
     * ParcelDetailFragment fails the cast with ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((ParcelDetailFragment) instance);
    }

    public void injectMembers(ParcelDetailFragment instance) {
        injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    }

    /**
     * It writes the field directly and can be used without a provider. The annotation records
     * which field it targets.
     */
    @InjectedFieldSignature("com.velmebex.enterpriseuser.record.ParcelDetailFragment.visibilitySwitch")
    public static void injectVisibilitySwitch(ParcelDetailFragment instance,
            ViewVisibilitySwitch visibilitySwitch) {
        instance.visibilitySwitch = visibilitySwitch;
    }
}
