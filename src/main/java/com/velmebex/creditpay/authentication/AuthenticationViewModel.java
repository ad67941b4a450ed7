/*
 * Holds twelve ResultLiveData outputs for the authentication screens and a CreditRepository. Three
 * methods each launch a coroutine in viewModelScope and return at once. Each launched block
 * receives this view model, so it can reach the repository and the LiveData fields. The coroutines
 * are cancelled with the scope when the view model is cleared.
 */
package com.velmebex.creditpay.authentication;

import androidx.lifecycle.ViewModel;

import com.velmebex.creditpay.authentication.credit.CreditRepository;
import com.velmebex.creditpay.authentication.credit.data.DeviceParamsBody;
import com.velmebex.express.network.result.ResultLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

public final class AuthenticationViewModel extends ViewModel {
    /**
     * Passed in by the constructor and final; the launched blocks reach it through the view model
     * they receive.
     */
    public final CreditRepository repository;

    /**
     * Every LiveData field is final and created in the constructor, so observers can subscribe
     * before any request is launched.
     */
    public final ResultLiveData configResult;
    public final ResultLiveData homeInfoResult;
    public final ResultLiveData saveDeviceResult;

    public final ResultLiveData authResult;
    public final ResultLiveData submitResult;
    public final ResultLiveData uploadResult;

    public final ResultLiveData bankResult;
    public final ResultLiveData accountResult;
    public final ResultLiveData verifyResult;
    public final ResultLiveData contactResult;

    public final ResultLiveData identityResult;
    public final ResultLiveData sessionResult;

    public AuthenticationViewModel(CreditRepository repository) {
        this.repository = repository;

        this.configResult = new ResultLiveData();
        this.homeInfoResult = new ResultLiveData();
        this.saveDeviceResult = new ResultLiveData();

        this.authResult = new ResultLiveData();
        this.submitResult = new ResultLiveData();
        this.uploadResult = new ResultLiveData();

        this.bankResult = new ResultLiveData();
        this.accountResult = new ResultLiveData();
        this.verifyResult = new ResultLiveData();
        this.contactResult = new ResultLiveData();

        this.identityResult = new ResultLiveData();
        this.sessionResult = new ResultLiveData();
    }

    public final void getConfig() {
        // EmptyCoroutineContext adds nothing, so the block runs on viewModelScope's own
        // dispatcher, and DEFAULT start schedules it immediately.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AuthenticationViewModel$getConfig$1(this, null));
    }

    public final void getHomeInfo() {
        // Repeated calls launch independent coroutines; a new call does not cancel one still
        // running.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AuthenticationViewModel$getHomeInfo$1(this, null));
    }

    public final void saveDeviceApp(DeviceParamsBody params) {
        // params is handed to the coroutine block as given; this method does no null check or copy
        // of its own.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AuthenticationViewModel$saveDeviceApp$1(this, params, null));
    }
}
