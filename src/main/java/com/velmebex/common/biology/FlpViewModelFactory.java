/*
 * ViewModel factory that builds a FlpLoginViewModel over the stored WalletLoginRepositoryImpl.
 */
package com.velmebex.common.biology;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl;
import com.velmebex.express.flp.viewmodel.FlpLoginViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

public final class FlpViewModelFactory implements ViewModelProvider.Factory {
    public final WalletLoginRepositoryImpl repository;

    public FlpViewModelFactory(WalletLoginRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked: every call builds a new FlpLoginViewModel that shares the one
        // repository, so the factory suits only that type.
        return (T) new FlpLoginViewModel(this.repository);
    }
}
