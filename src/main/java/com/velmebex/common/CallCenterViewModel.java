/*
 * Holds the result holders for call-center requests and starts the redirect lookup off the
 * caller's thread. The three ResultLiveData fields are created once in the constructor and stay
 * final, so observers can attach before any request runs.
 */
package com.velmebex.common;

import androidx.lifecycle.ViewModel;

import com.velmebex.express.network.result.ResultLiveData;

import dispatch.ViewDispatcher;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CallCenterViewModel extends ViewModel {
    
    public final ViewDispatcher repository;
    
    public final ResultLiveData redirectResult;
    
    public final ResultLiveData secondaryResult;
    
    public final ResultLiveData tertiaryResult;
    
    public CallCenterViewModel(ViewDispatcher repository) {
        this.repository = repository;
        redirectResult = new ResultLiveData();
        secondaryResult = new ResultLiveData();
        tertiaryResult = new ResultLiveData();
    }
    
    /**
     * Returns at once; the work runs in a coroutine on viewModelScope, so it is cancelled when
     * this ViewModel is cleared, and repeat calls start independent coroutines.
     */
    public final void getRedirect(String url) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallCenterViewModel$getRedirect$1(this, url, null));
    }
}
