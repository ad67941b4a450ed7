/*
 * Adds Hilt wiring to BasePrintOrderFragment. On attach it wraps the host context once in a
 * fragment context wrapper, then fills the fragment's userCacheService, pickUploadRecord and
 * paymentService fields a single time. getContext hands out that wrapper instead of the raw
 * context, and onGetLayoutInflater clones the inflater around a wrapper so inflated views resolve
 * through the same fragment component. The null check on componentManager9 and the injected17 flag
 * make repeated attach calls skip work already done.
 */
package com.velmebex.express.order.print;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di.FragmentInjectorImpl;
import com.velmebex.split.ThViewVisibilitySwitch;

import com.velmebex.express.user.api.UserCacheService;
import com.velmebex.fill.PaymentService;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBasePrintOrderFragment extends BasePrintOrderFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager9;
    /**
     * Read once from the host context; when true, getContext keeps returning the wrapper even
     * after the fragment's own context has gone null.
     */
    public boolean contextFixDisabled2;
    public boolean injected17 = false;

    public final void ensureComponentManager4() {
        if (this.componentManager9 == null) {
            this.componentManager9 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment (super.getContext() is null) reports null
        // rather than a stale wrapper.
        if (super.getContext() != null || this.contextFixDisabled2) {
            ensureComponentManager4();
            return this.componentManager9;
        }
        return null;
    }

    @Override
    public final void inject() {
        if (!this.injected17) {
            // The flag is set before the fields are assigned, so every later onAttach call leaves
            // the existing field values untouched.
            this.injected17 = true;
            PrintOrderFragmentHiltInjector printOrderFragmentHiltInjector =
                    (PrintOrderFragmentHiltInjector) generatedComponent();
            BasePrintOrderFragment basePrintOrderFragment = (PrintOrderFragment) this;
            // userCacheService comes from the singleton provider; ThViewVisibilitySwitch and
            // PaymentService are created fresh for each fragment.
            basePrintOrderFragment.userCacheService = (UserCacheService) ((FragmentInjectorImpl) printOrderFragmentHiltInjector).singletonCImpl.userCacheServiceProvider.get();
            basePrintOrderFragment.pickUploadRecord = new ThViewVisibilitySwitch();
            basePrintOrderFragment.paymentService = new PaymentService();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is non-null when the wrapper is built
        // from it.
        super.onAttach(context);
        ensureComponentManager4();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity than
        // the one now attaching, so a fragment reattached elsewhere is rejected instead of keeping
        // the old context.
        Preconditions.checkState(
                this.componentManager9 == null || FragmentComponentManager.findActivity(this.componentManager9) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager4();
        inject();
    }
}
