/*
 * Provides UserLoginFragment's Hilt wiring. One FragmentComponentManager, created lazily and
 * shared by generatedComponent, componentManager and inject, supplies the component. Attach wraps
 * the host context once and then injects. getContext returns that cached wrapper, each inflater is
 * cloned around a new one, and the ViewModel factory is wrapped by Hilt.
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
 * - 在onAttach()时，调用inject()将依赖项注入到UserLoginFragment中
 * - 提供自定义的onGetLayoutInflater()，支持Hilt注入上下文的布局渲染
 * 用法：UserLoginFragment：继承Hilt_UserLoginFragment
 */
public abstract class Hilt_UserLoginFragment extends BaseFragment implements GeneratedComponentManager {
   private ContextWrapper componentContext;
   /**
    * Volatile pairs with the lock for double-checked creation, so a thread that reads non-null
    * here gets a complete manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   /**
    * False until the wrapper is built; decides whether getContext may return the wrapper while the
    * fragment has no base context.
    */
   private boolean disableGetContextFix;
   private boolean injected;

   public Hilt_UserLoginFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         // Calls super.getContext() because getContext is overridden to call this method and would
         // recurse.
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public GeneratedComponentManager componentManager() {
      return this.fragmentComponentManager();
   }

   public final FragmentComponentManager fragmentComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            // Only a thread that still finds null under the lock builds the manager.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      // Final, so subclasses cannot swap the component source; inject casts this result to the
      // UserLoginFragment injector.
      return this.fragmentComponentManager().generatedComponent();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public Context getContext() {
      // While the flag is false, a missing base context returns null, which covers any fragment
      // not yet attached; a true flag lets a detached fragment keep returning its wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // Marked before injecting, so duplicate onAttach calls, or calls after an injector
         // exception, do not inject again.
         this.injected = true;
         ((UserLoginFragment_GeneratedInjector)this.generatedComponent())
                 .injectUserLoginFragment((UserLoginFragment)this);
      }

   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = this.componentContext;
      // A wrapper from an earlier attach must belong to this same activity; otherwise this throws
      // with the message below, because the wrapper is never replaced.
      Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should" +
              " not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Builds its own wrapper around the given inflater rather than reusing componentContext.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
