/*
 * Abstract Hilt base for BiopsyFragment. On the first attach it wraps the host context, then
 * injects the fragment once through the component returned by generatedComponent. getContext and
 * onGetLayoutInflater expose the wrapped context, so lookups and inflated views see the fragment's
 * component. The default ViewModel factory becomes Hilt's fragment factory over the superclass
 * one. The wrapper, fallback flag, component holder and injected flag are set during attach and
 * never reset here.
 */
package com.velmebex.creditpay.authentication;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.velmebex.core.fragment.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class BiopsyFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Context wrapper around the host context, created lazily by ensureComponentManager and null
     * before that.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Lets getContext keep returning the wrapper after the host context has gone null, when
     * FragmentGetContextFix is disabled.
     */
    public boolean needsContextFallback;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a complete
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentHolder;

    public final Object componentLock = new Object();
    /**
     * Makes injection run once, even though both onAttach overloads can fire for a single attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the fast path skips the lock once the holder exists, and the
        // inner check stops racing threads from creating two managers.
        if (this.generatedComponentHolder == null) {
            synchronized(this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Detached fragments return null unless the fallback flag says to keep serving the
        // wrapper.
        if (super.getContext() == null && !needsContextFallback) {
            return null;
        }

        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory, so Hilt-injected view models and plain ones both
        // resolve.
        return DefaultViewModelFactories.getFragmentFactory(
                        this,
                        super.getDefaultViewModelProviderFactory()
                );
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            // Must run after super.onAttach, so that super.getContext() is the host context that
            // gets wrapped.
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            needsContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();

        if (!injected) {
            // Setting the flag first stops a nested attach callback from injecting a second time.
            injected = true;
            ((BiopsyFragment_GeneratedInjector) generatedComponent()).injectBiopsyFragment((BiopsyFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context, so views inflated here can reach Hilt
        // bindings.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        inflater,
                        this
                )
        );
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = componentManager;
        // Fails if the fragment is attached to a different activity after a wrapper exists, since
        // the wrapper and injected fields stay bound to the first host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();

        if (!injected) {
            injected = true;
            ((BiopsyFragment_GeneratedInjector) generatedComponent()).injectBiopsyFragment((BiopsyFragment) this);
        }
    }
}
