/*
 * A Dagger members injector for ParcelInfoFragment that fills three fields: userCacheService,
 * fcpForeignApi and visibilitySwitch. It holds one provider per field, given in that order to the
 * constructor or to create(). Each injectMembers call pulls one value from every provider and
 * writes it through the matching static setter.
 */
package com.velmebex.enterpriseuser.record;

import com.velmebex.creditpay.api.FcpForeignApi;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ParcelInfoFragment_MembersInjector implements MembersInjector {
    private final Provider<UserCacheService> userCacheServiceProvider;

    private final Provider<FcpForeignApi> fcpForeignApiProvider;

    private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

    /**
     * The parameter order must match the field order. Providers of different types cannot be
     * swapped silently, because the generic types would no longer compile.
     */
    public ParcelInfoFragment_MembersInjector(
            Provider<UserCacheService> userCacheServiceProvider,
            Provider<FcpForeignApi> fcpForeignApiProvider,
            Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
        this.userCacheServiceProvider = userCacheServiceProvider;
        this.fcpForeignApiProvider = fcpForeignApiProvider;
        this.visibilitySwitchProvider = visibilitySwitchProvider;
    }

    public static MembersInjector create(
            Provider<UserCacheService> userCacheServiceProvider,
            Provider<FcpForeignApi> fcpForeignApiProvider,
            Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
        return new ParcelInfoFragment_MembersInjector(userCacheServiceProvider, fcpForeignApiProvider, visibilitySwitchProvider);
    }

    /**
     * The untyped entry required by the raw MembersInjector interface. It casts to
     * ParcelInfoFragment and throws ClassCastException for any other type.
     */
    public void injectMembers(Object instance) {
        injectMembers((ParcelInfoFragment) instance);
    }

    /**
     * The fields are set in a fixed order, and each provider's get() is called exactly once per
     * injection. If a provider throws, the fields after it stay unset.
     */
    public void injectMembers(ParcelInfoFragment instance) {
        injectUserCacheService(instance, userCacheServiceProvider.get());
        injectFcpForeignApi(instance, fcpForeignApiProvider.get());
        injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    }

    /**
     * Each static setter writes one field and can be called without this injector. Its annotation
     * names the field it targets.
     */
    @InjectedFieldSignature("com.velmebex.enterpriseuser.record.ParcelInfoFragment.userCacheService")
    public static void injectUserCacheService(ParcelInfoFragment instance,
            UserCacheService userCacheService) {
        instance.userCacheService = userCacheService;
    }

    @InjectedFieldSignature("com.velmebex.enterpriseuser.record.ParcelInfoFragment.fcpForeignApi")
    public static void injectFcpForeignApi(ParcelInfoFragment instance,
            FcpForeignApi fcpForeignApi) {
        instance.fcpForeignApi = fcpForeignApi;
    }

    @InjectedFieldSignature("com.velmebex.enterpriseuser.record.ParcelInfoFragment.visibilitySwitch")
    public static void injectVisibilitySwitch(ParcelInfoFragment instance,
            ViewVisibilitySwitch visibilitySwitch) {
        instance.visibilitySwitch = visibilitySwitch;
    }
}
