/*
 * Hooks a fragment into Hilt: it lazily builds one FragmentComponentManager per instance, wraps
 * the host context so getContext and the layout inflater see the fragment's component, and marks
 * injection as done on the first attach. Both onAttach overloads build the context wrapper before
 * touching the component. The injected flag stops the second overload from repeating that step.
 * getDefaultViewModelProviderFactory sends view model creation through Hilt's fragment factory.
 */
package com.velmebex.express.placeorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltActivityBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked lock in generatedComponent hands other threads a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper hiltContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is made; when true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean hasParentContext;
    /**
     * Guards the one-time injection step shared by both onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix flag false, this returns null instead of wrapping a
        // null context.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureHiltContext();
        return hiltContext;
    }

    public final void ensureHiltContext() {
        if (hiltContext == null) {
            // Built only once; later calls reuse this wrapper, so it stays bound to the first host
            // context.
            hiltContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        if (!injected) {
            injected = true;
            // Resolving the component here creates it on the first attach; the casts require this
            // instance to be a FruitMaterialFragment, and no fields are injected.
            FruitMaterialFragmentEntryPoint data = (FruitMaterialFragmentEntryPoint) generatedComponent();
            FruitMaterialFragment f = (FruitMaterialFragment) this;
            // 没有需要注入的字段
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a fragment-scoped wrapper so that views inflated by this
        // fragment resolve against its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach passes only if it is to the same activity the existing wrapper belongs
        // to; otherwise checkState throws with this message.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        if (!injected) {
            injected = true;
            FruitMaterialFragmentEntryPoint data = (FruitMaterialFragmentEntryPoint) generatedComponent();
            FruitMaterialFragment f = (FruitMaterialFragment) this;
            // 没有需要注入的字段
        }
    }

    /**
     * The default factory is passed to DefaultViewModelFactories.getFragmentFactory, and its result is used
     * to build view models.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
