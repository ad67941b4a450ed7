package com.velmebex.common.biology;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.k1_2;

import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl;
import com.velmebex.express.flp.viewmodel.FlpLoginViewModel;

public final class FlpViewModelFactory implements k1_2 {
    public final WalletLoginRepositoryImpl repository;

    public FlpViewModelFactory(WalletLoginRepositoryImpl repository) {
        this.repository = repository;
    }

    /**
     * Ignores modelClass and always returns a FlpLoginViewModel, so request only that type here.
     */
    @Override
    public final g1_2 a(Class modelClass) {
        return new FlpLoginViewModel(this.repository);
    }
}
