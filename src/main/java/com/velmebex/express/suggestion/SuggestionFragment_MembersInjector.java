/*
 * Dagger members injector for SuggestionFragment that writes its single visibilitySwitch field.
 * The provider is stored at construction, and injectMembers asks it for a value on every call
 * before passing that value to the static setter.
 */
package com.velmebex.express.suggestion;

import com.velmebex.express.main.api.ViewVisibilitySwitch;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SuggestionFragment_MembersInjector implements MembersInjector {

    private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

    public SuggestionFragment_MembersInjector(Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
        this.visibilitySwitchProvider = visibilitySwitchProvider;
    }

    public static MembersInjector create(Provider<ViewVisibilitySwitch> visibilitySwitchProvider)  {
        return new SuggestionFragment_MembersInjector(visibilitySwitchProvider);
    }

    @InjectedFieldSignature("com.velmebex.express.suggestion.SuggestionFragment.visibilitySwitch")
    public static void injectVisibilitySwitch(SuggestionFragment instance, ViewVisibilitySwitch visibilitySwitch) {
        instance.visibilitySwitch = visibilitySwitch;
    }

    /**
     * Raw interface entry; it casts the argument, so anything other than a SuggestionFragment
     * throws ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((SuggestionFragment) instance);
    }

    public void injectMembers(SuggestionFragment instance) {
        // A fresh provider lookup on each injection; whether that returns a shared or a new
        // instance depends on the provider.
        injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    }
}
