package com.velmebex.express.record;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velmebex.core.fragment.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class for {@link CRecordListFragment}: it injects the user cache through its injector.
 */
public abstract class Hilt_CRecordListFragment extends BaseFragment
        implements GeneratedComponentManager {

    /**
     * Context returned by getContext(). It is built lazily from the host context and kept for the
     * fragment's lifetime.
     */
    public FragmentContextWrapper viewComponentManager;

    /**
     * Recorded with the wrapper. When true, getContext() still returns the wrapper once the host
     * context is null.
     */
    public boolean contextFixApplied;

    /**
     * 依赖注入器
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    /**
     * Lock for the one-time creation of fragmentComponentManager.
     */
    public final Object componentLock = new Object();

    /**
     * inject() runs from both onAttach overloads. This flag limits field assignment to the first
     * call.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation. The volatile field keeps the unlocked read from seeing a
        // half-built manager.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null before attach, or after detach when contextFixApplied is false. Otherwise the
        // cached wrapper is returned.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        } else {
            ensureComponentContext();
            return viewComponentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((CRecordListFragment_GeneratedInjector) generatedComponent()).injectCRecordListFragment((CRecordListFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (viewComponentManager == null) {
            viewComponentManager =
                    (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only when the wrapper is first built, never again on later attaches.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = viewComponentManager;
        // Fails if the fragment is attached to a different activity than before, because the first
        // wrapper is kept.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }

}
