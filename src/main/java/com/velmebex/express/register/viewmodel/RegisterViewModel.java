/*
 * Holds registration screen state in four LiveData fields and runs each request as a coroutine in
 * viewModelScope, which cancels the work when the view model is cleared. Each public method passes
 * its arguments, with this instance, to a coroutine object and returns at once without waiting for
 * a result.
 */
package com.velmebex.express.register.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velmebex.express.register.data.RegisSendSmsCodeBody;
import com.google.firebase.crashlytics.internal.common.w_2;

import config.ConfigRepository;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;

public final class RegisterViewModel extends ViewModel {
    public final ConfigRepository config;
    public final MutableLiveData cfgState;
    public final MutableLiveData loadingState;
    public final MutableLiveData registerState;
    public final w_2 repository;
    public final MutableLiveData smsState;

    public RegisterViewModel(w_2 repository, ConfigRepository config) {
        this.repository = repository;
        this.config = config;
        this.cfgState = new MutableLiveData();
        this.smsState = new MutableLiveData();
        this.registerState = new MutableLiveData();
        this.loadingState = new MutableLiveData();
    }

    public final void hideCfg() {
        // An empty context and DEFAULT start mean the coroutine runs on the scope's own dispatcher
        // and is scheduled right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterViewModel$hideCfg$1(this, null));
    }

    public final void register(String firstValue, String secondValue, String thirdValue, String imei, String code) {
        // Repeated calls start independent coroutines, and nothing here cancels or deduplicates an
        // earlier request.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterViewModel$register$1(this, firstValue, secondValue, thirdValue, imei, code, null));
    }

    public final void sendSmsCode(RegisSendSmsCodeBody body) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterViewModel$sendSmsCode$1(this, body, null));
    }
}
