/*
 * Hilt base for PackageSearchFragmentImpl: wraps its context so it can reach the fragment
 * component, and supplies userCacheService once on first attach. Both onAttach overloads build the
 * wrapper before calling inject. inject fetches the service from the singleton component's
 * provider and stores it through PackageSearchFragment_MembersInjector rather than by writing the
 * field directly.
 */
package com.velmebex.express.record;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.enterpriseuser.record.PackageSearchFragment;
import com.velmebex.enterpriseuser.record.PackageSearchFragment_MembersInjector;
import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import di.FragmentComponentImpl;
import dagger.hilt.internal.Preconditions;

public abstract class PackageSearchFragmentBase extends PackageSearchFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Flips to true before injection runs, so a second onAttach, from either overload, does not
     * inject again.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            PackageSearchFragmentEntryPoint entryPoint = (PackageSearchFragmentEntryPoint) generatedComponent();
            // The casts require the component to be a FragmentComponentImpl and this fragment a
            // PackageSearchFragmentImpl; otherwise the first attach throws ClassCastException.
            PackageSearchFragment_MembersInjector.injectUserCacheService((PackageSearchFragmentImpl) this, (UserCacheService) ((FragmentComponentImpl) entryPoint).singletonComponent.userCacheServiceProvider.get());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call makes a new wrapper around the inflater's own context; the cached
        // contextWrapper is not reused.
        return onGetLayoutInflater.cloneInContext(ViewComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = ViewComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Compares against the wrapper from an earlier attach; the first attach passes because the
        // wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
