/*
 * Hilt layer between BaseBatchPrintFragment and BBatchPrintFragment that lazily creates the
 * fragment component and injects the fragment on its first attach. Either onAttach overload wraps
 * the host context through ensureComponentManager. It then casts the component to
 * BBatchPrintFragment_GeneratedInjector and calls injectBBatchPrintFragment with this fragment.
 * Context and inflater requests return wrappers bound to this fragment, and ViewModels use Hilt's
 * fragment factory wrapping the superclass default.
 */
package com.velmebex.express.order.batch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBatchPrintFragment extends BaseBatchPrintFragment implements GeneratedComponentManager {
   /**
    * Volatile because generatedComponent reads it without holding componentLock.
    */
   public volatile FragmentComponentManager componentImpl;
   public final Object componentLock = new Object();
   public android.content.ContextWrapper componentManager;
   public boolean contextFixDisabled;
   public boolean injected = false;

   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         // Created only once; both this wrapper and the flag below come from the host context
         // present at that first call.
         this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentImpl == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            // Second check under the lock: a thread that waited here finds the manager already
            // built and reuses it.
            if (this.componentImpl == null) {
               this.componentImpl = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentImpl.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // A null host with the fix enabled gives null, as for a detached fragment; otherwise the
      // cached wrapper is returned.
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      } else {
         this.ensureComponentManager();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      // The cast requires this instance to be a BBatchPrintFragment; the flag stops re-injection
      // on a later attach.
      if (!this.injected) {
         this.injected = true;
         ((BBatchPrintFragment_GeneratedInjector) generatedComponent()).injectBBatchPrintFragment((BBatchPrintFragment) this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper contextWrapper = this.componentManager;
      boolean sameActivity;
      // Fails only when a wrapper already exists and resolves to an activity other than the one
      // passed in.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         ((BBatchPrintFragment_GeneratedInjector) generatedComponent()).injectBBatchPrintFragment((BBatchPrintFragment) this);
      }

   }
}
