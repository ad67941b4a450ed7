/*
 * ViewModel holding a DispatchingCallback as its repository and a ResultLiveData created with each
 * instance; no method here uses either, so callers reach them through the public fields.
 */
package com.velmebex.common.estimate;

import androidx.lifecycle.ViewModel;

import app.callbacks.DispatchingCallback;

import com.velmebex.express.network.result.ResultLiveData;

public final class EstimateViewModel extends ViewModel {
    public final DispatchingCallback repository;
    public final ResultLiveData resultState;

    public EstimateViewModel(DispatchingCallback dispatchingCallback) {
        this.repository = dispatchingCallback;
        this.resultState = new ResultLiveData();
    }
}
