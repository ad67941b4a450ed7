/*
 * Lets SetPasswordFragment take part in Hilt injection. A lazily created FragmentComponentManager
 * owns the component. On attach the host context is wrapped and cached, then inject casts the
 * component to the SetPasswordFragment injector and fills the fragment once. getContext,
 * onGetLayoutInflater and the default ViewModel factory each hand out Hilt-aware objects tied to
 * that manager.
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
 * @className com.velmebex.express.login.Hilt_SetPasswordFragment
 * @description Hilt DI 的组件生命周期辅助类，用于在以@AndroidEntryPoint注释的Fragment基类中注入依赖项
 * - 创建hilt管理的组件上下文（deps -> component -> manager）
 * - 在onAttach()时，调用inject()将依赖项注入到SetPasswordFragment中
 * - 提供自定义的onGetLayoutInflater()，支持Hilt注入上下文的布局渲染
 */
public abstract class Hilt_SetPasswordFragment extends BaseFragment implements GeneratedComponentManager {
   /**
    * Set by the first initializeComponentContext call and reused for the rest of the instance's
    * life.
    */
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean disableGetContextFix;
   /**
    * Guards inject so that the two attach callbacks cannot inject twice.
    */
   private boolean injected;

   public Hilt_SetPasswordFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         // super.getContext() avoids the overridden getContext, which calls back here; the cast
         // expects the wrapper type that FragmentComponentManager returns.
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
            if (this.componentManager == null) {
               // createComponentManager runs at most once, inside the lock, after this second null
               // check shows no other thread got here first.
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.fragmentComponentManager().generatedComponent();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public Context getContext() {
      // The flag reads false until initialisation, so an unattached fragment always yields null;
      // later, a missing base context yields null unless the fix is disabled.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so Hilt can supply view models, with super's factory kept as the
      // fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // The flag is set before the call, so if the injector throws, later onAttach calls skip
         // injection instead of retrying it.
         this.injected = true;
         ((SetPasswordFragment_GeneratedInjector)this.generatedComponent())
               .injectSetPasswordFragment((SetPasswordFragment)this);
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
      // Rejects a second attach to another activity, since the cached wrapper still points at the
      // first; a null wrapper or the same activity passes.
      Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should" +
              " not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Builds a fresh wrapper around this inflater on every call, unlike the single cached one
      // getContext returns.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
