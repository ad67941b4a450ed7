/*
 * Gives IndexFragment its Hilt component and injection. fragmentComponentManager lazily creates
 * the single manager, and generatedComponent, componentManager and inject all reach the component
 * through it. On attach the host context is wrapped once and cached, then members are injected.
 * getContext hands back that cached wrapper, while each inflater gets a wrapper of its own.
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
 * 作用：Hilt DI组件的生命周期辅助属性，用于在以@AndroidEntryPoint注释的Fragment基类中注入依赖项
 * - 创建hilt管理的组件上下文（deps -> component -> manager）
 * - 在onAttach()时，调用inject()将依赖项注入到IndexFragment中
 * - 提供自定义的onGetLayoutInflater()，支持Hilt注入上下文的布局渲染
 * 用法：IndexFragment：继承Hilt_IndexFragment
 */

public abstract class Hilt_IndexFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Copied from the host context once, together with the wrapper; until then it is false, so
     * getContext returns null for an unattached fragment.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    /**
     * Guards only the creation of componentManager; reads skip it once the volatile field is set.
     */
    private final Object componentManagerLock = new Object();

    public Hilt_IndexFragment() {
    }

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
        // Passes on a first attach, when no wrapper exists, or when the cached wrapper's activity
        // is this activity; a different activity fails with the message below, because the wrapper
        // is never rebuilt.
        Preconditions.checkState((currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity), "onAttach called multiple " +
                "times with different Context! Hilt Fragments should not be retained.");

        this.initializeComponentContext();
        this.inject();
    }

    public void inject() {
        // Both onAttach overloads call this, so the flag keeps injection to a single pass; it is
        // set first, so a failing injector is not called again.
        if (!this.injected) {
            this.injected = true;
            ((IndexFragment_GeneratedInjector) this.generatedComponent())
                    .injectIndexFragment(((IndexFragment) this));
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager fragmentComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second check inside the lock: if another thread created the manager meanwhile,
                // this one reuses it.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory gets the fragment's own default factory as its fallback, so view models
        // Hilt does not handle still come from super.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // 'Fragment.getContext()'
    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, and with it true the old cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }

        // 返回componentContext （基于Hilt注入的上下文）
        this.initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result;
        // 调用super.onGetLayoutInflater() 获取默认的LayoutInflater实例
        result = super.onGetLayoutInflater(savedInstanceState);

        // 基于当前Fragment创建包装上下文（每次调用新建）
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    // 'componentContext' :装饰器模式
    // 当前上下文的封装：this，用于在生命周期内维护Hilt组件与安卓框架上下文的关联
    private void initializeComponentContext() {
        if(this.componentContext == null) {

            // ContextWrapper内部，保存了一个Context对象的引用（即被包装的原始上下文）
            // 传入ViewComponentManager.FragmentContextWrapper，封装了当前Fragment的Context

            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from super.getContext(), not getContext(), because the override would re-enter
            // this method before the wrapper is stored.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

}
