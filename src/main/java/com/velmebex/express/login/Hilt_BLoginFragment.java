/*
 * Connects BLoginFragment to Hilt through one lazily built FragmentComponentManager, whose
 * component injects the fragment. Either onAttach overload first wraps the host context and then
 * injects once. getContext returns that cached wrapper. onGetLayoutInflater clones the inflater
 * around a fresh wrapper. The default ViewModel factory is routed through Hilt, so all three work
 * with this fragment's component.
 */
package com.velmebex.express.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;


import com.velmebex.core.fragment.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * 作用：Hilt DI 的组件生命周期辅助类，用于在以@AndroidEntryPoint注释的Fragment基类中注入依赖项
 * - 创建hilt管理的组件上下文（deps -> component -> manager）
 * - 在onAttach()时，调用inject()将依赖项注入到BLoginFragment中
 * - 提供自定义的onGetLayoutInflater()，支持Hilt注入上下文的布局渲染
 * 用法：BLoginFragment：继承Hilt_BLoginFragment
 */
public abstract class Hilt_BLoginFragment extends BaseFragment implements GeneratedComponentManager {
    private boolean disableGetContextFix;
    /**
     * Set before the injector runs, so injection happens once per instance even if both onAttach
     * overloads fire, and it is not retried after a throw.
     */
    private boolean injected = false;
    private volatile FragmentComponentManager componentManager;
    /**
     * Built on the first attach and never cleared, so it stays tied to the first host activity.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();



    @Override
    public final Object generatedComponent() {
        FragmentComponentManager componentManager;

        componentManager = this.fragmentComponentManager();

        return componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);

        this.initializeComponentContext();
        this.inject();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        // A null wrapper means a first attach, which passes; otherwise the wrapper's activity must
        // be this one, because a fragment moved to a new activity would keep a wrapper around the
        // old host.
        Preconditions.checkState((currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity), "onAttach called multiple times with differe" +
                "nt Context! Hilt Fragments should not be retained.");

        this.initializeComponentContext();
        this.inject();
    }

    public void inject() {
        // Runs at most once; the component is cast to the injector interface, and this must be a
        // BLoginFragment, or the casts throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((BLoginFragment_GeneratedInjector) this.generatedComponent())
                    .injectBLoginFragment(((BLoginFragment) this));
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager fragmentComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked under the lock, so two threads racing past the first check still
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // 'Fragment.getContext()'
    @Override
    public Context getContext() {
        // The flag is false until the first attach reads it, so a fragment with no base context
        // gets null here; a detached one gets its old wrapper only if the flag was read as true.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }


        this.initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result;
        result = super.onGetLayoutInflater(savedInstanceState);

        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    private void initializeComponentContext() {
        if(this.componentContext == null) {
            // Uses super.getContext() because the overridden getContext calls this method and
            // would loop.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
