/*
 * Holds a ViewDispatcher field named repository and three ResultLiveData outputs, all set in the
 * constructor. It declares no methods, so other code works with the public fields directly.
 */
package com.velmebex.creditpay.authentication;

import androidx.lifecycle.ViewModel;

import com.velmebex.express.network.result.ResultLiveData;

import vg.ViewDispatcher;
import androidx.lifecycle.ViewModel;

public final class SecondStepViewModel extends ViewModel {
    public final ViewDispatcher repository;
    public final ResultLiveData firstResult;
    public final ResultLiveData secondResult;
    public final ResultLiveData thirdResult;

    public SecondStepViewModel(ViewDispatcher repository) {
        this.repository = repository;
        this.firstResult = new ResultLiveData();
        this.secondResult = new ResultLiveData();
        this.thirdResult = new ResultLiveData();
    }
}
