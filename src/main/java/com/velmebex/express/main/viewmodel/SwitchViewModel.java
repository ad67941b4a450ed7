/*
 * Runs four actions against a SwitchRepository, each as its own coroutine in the view-model scope,
 * and holds four ResultLiveData fields for observers. The agree and disagree actions take an
 * AgreementBody, while hideCfg and unpaid take none. Nothing orders or serializes the calls, so
 * two actions can run at once, and all of them are cancelled when the view model is cleared.
 */
package com.velmebex.express.main.viewmodel;

import androidx.lifecycle.ViewModel;

import com.velmebex.express.main.data.AgreementBody;
import com.velmebex.express.network.result.ResultLiveData;


import repository.SwitchRepository;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SwitchViewModel extends ViewModel {
    public final SwitchRepository switchRepository;
    public final ResultLiveData agreeResult;
    public final ResultLiveData hideCfgResult;
    public final ResultLiveData unpaidResult;
    public final ResultLiveData disagreeResult;

    /**
     * Each result stream is created here, so observers may subscribe as soon as the view model
     * exists.
     */
    public SwitchViewModel(SwitchRepository switchRepository) {
        this.switchRepository = switchRepository;
        this.agreeResult = new ResultLiveData();
        this.hideCfgResult = new ResultLiveData();
        this.unpaidResult = new ResultLiveData();
        this.disagreeResult = new ResultLiveData();
    }

    public final void agreeAgreement(AgreementBody agreementBody) {
        // The body is captured by the coroutine object and used after this method has returned.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwitchViewModel$agreeAgreement$1(this, agreementBody, null));
    }

    public final void hideCfg() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwitchViewModel$hideCfg$1(this, null));
    }

    public final void unpaid() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwitchViewModel$unpaid$1(this, null));
    }

    public final void disAgreeAgreement(AgreementBody agreementBody) {
        // Launched the same way as agreeAgreement, so an agree and a disagree started together run
        // concurrently.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwitchViewModel$disAgreeAgreement$1(this, agreementBody, null));
    }
}
