package com.velmebex.express.main.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;

import com.velmebex.express.main.data.AgreementBody;
import com.velmebex.express.network.result.ResultLiveData;

import kotlinx.coroutines.y_2;

import repository.SwitchRepository;

/**
 * Keeps one result holder per request type so the outcomes of different calls stay apart.
 */
public final class SwitchViewModel extends ViewModel {
    public final SwitchRepository switchRepository;
    public final ResultLiveData agreeResult;
    public final ResultLiveData hideCfgResult;
    public final ResultLiveData unpaidResult;
    public final ResultLiveData disagreeResult;

    public SwitchViewModel(SwitchRepository switchRepository) {
        this.switchRepository = switchRepository;
        this.agreeResult = new ResultLiveData();
        this.hideCfgResult = new ResultLiveData();
        this.unpaidResult = new ResultLiveData();
        this.disagreeResult = new ResultLiveData();
    }

    /**
     * The body is handed on unchanged; every call starts separate work, and repeats are not
     * merged.
     */
    public final void agreeAgreement(AgreementBody agreementBody) {
        y_2.o(d0_2.f(this), null, null, new SwitchViewModel$agreeAgreement$1(this, agreementBody, null), 3);
    }

    /**
     * Each call builds a new SwitchViewModel$hideCfg$1 bound to this view model.
     */
    public final void hideCfg() {
        y_2.o(d0_2.f(this), null, null, new SwitchViewModel$hideCfg$1(this, null), 3);
    }

    public final void unpaid() {
        y_2.o(d0_2.f(this), null, null, new SwitchViewModel$unpaid$1(this, null), 3);
    }

    /**
     * Same pattern as agreeAgreement, with its own holder for the outcome.
     */
    public final void disAgreeAgreement(AgreementBody agreementBody) {
        y_2.o(d0_2.f(this), null, null, new SwitchViewModel$disAgreeAgreement$1(this, agreementBody, null), 3);
    }
}
