/*
 * Provides PrintPreviewSeniorFragment with a Hilt fragment component and member injection on top
 * of BasePrintFragment. Attachment builds a single context wrapper over the host. Then, once per
 * instance, it obtains the lazily built component and injects the fragment through it. After that,
 * getContext and onGetLayoutInflater hand out wrapped contexts, and onAttach(Activity) rejects a
 * later attach to a different activity.
 */
package com.velmebex.express.printer.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.velmebex.express.printer.ui.print.BasePrintFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PrintPreviewBaseFragment extends BasePrintFragment implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for one attachment, since Fragment.onAttach(Context) may
     * call onAttach(Activity); this flag keeps injection to a single call.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    public ViewComponentManager.FragmentContextWrapper componentContextManager;
    public boolean disableGetContext;

    @Override
    public final Context getContext() {
        // The result is null only when the host context is gone and disableGetContext is false.
        // That flag is set only together with the wrapper, so the other branch never has to build
        // one from a null context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContextManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every ViewModel made through the default factory goes through
        // DefaultViewModelFactories.getFragmentFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContextManager == null) {
            // The wrapper is built only when null, and callers reach this with a host context
            // present: onAttach after super.onAttach, getContext when super.getContext is
            // non-null.
            this.componentContextManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        // The flag is set before injecting, so a failed injection is not retried. The casts throw
        // ClassCastException unless this is a PrintPreviewSeniorFragment and the component
        // implements its injector.
        if (!this.injected) {
            this.injected = true;
            ((PrintPreviewSeniorFragment_GeneratedInjector) generatedComponent()).injectPrintPreviewSeniorFragment((PrintPreviewSeniorFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper, so views inflated through the cloned inflater get the
        // component context.
        ViewComponentManager.FragmentContextWrapper componentContextManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(componentContextManager);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContextManager = this.componentContextManager;
        // Example: the instance is first attached to activity A, then to B. The wrapper still
        // wraps A and is never rebuilt, so this check fails.
        Preconditions.checkState(componentContextManager == null || FragmentComponentManager.findActivity(componentContextManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((PrintPreviewSeniorFragment_GeneratedInjector) generatedComponent()).injectPrintPreviewSeniorFragment((PrintPreviewSeniorFragment) this);
        }
    }
}
