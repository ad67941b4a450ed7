/*
 * Builds RepaymentViewModel objects from a RepaymentRepository. get() asks the held provider for a
 * repository and passes it to newInstance, which runs the view model's constructor. create()
 * stores the provider without building anything.
 */
package com.velmebex.creditpay.repayment;

import com.velmebex.creditpay.repayment.repayment.RepaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepaymentViewModel_Factory implements Factory<RepaymentViewModel> {
    private final Provider<RepaymentRepository> repositoryProvider;

    public RepaymentViewModel_Factory(Provider<RepaymentRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RepaymentViewModel get() {
        // The repository is taken fresh from the provider at each call, not cached in this
        // factory.
        return newInstance(repositoryProvider.get());
    }

    public static RepaymentViewModel_Factory create(Provider<RepaymentRepository> repositoryProvider) {
        return new RepaymentViewModel_Factory(repositoryProvider);
    }

    public static RepaymentViewModel newInstance(RepaymentRepository repository) {
        return new RepaymentViewModel(repository);
    }
}
