package com.velmebex.express.register.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.o0_2;

import com.velmebex.express.register.data.RegisSendSmsCodeBody;
import com.google.firebase.crashlytics.internal.common.w_2;

import config.ConfigRepository;

import kotlinx.coroutines.y_2;

public final class RegisterViewModel extends ViewModel {
    public final ConfigRepository config;
    public final o0_2 cfgState;
    public final o0_2 loadingState;
    public final o0_2 registerState;
    public final w_2 repository;
    public final o0_2 smsState;

    /**
     * Each state holder is created once per view model and never replaced, because the fields are
     * final.
     */
    public RegisterViewModel(w_2 repository, ConfigRepository config) {
        this.repository = repository;
        this.config = config;
        this.cfgState = new o0_2();
        this.smsState = new o0_2();
        this.registerState = new o0_2();
        this.loadingState = new o0_2();
    }

    public final void hideCfg() {
        // Each action passes this view model and a fresh RegisterViewModel$…$1 instance built with
        // the call's arguments and a trailing null.
        y_2.o(d0_2.f(this), null, null, new RegisterViewModel$hideCfg$1(this, null), 3);
    }

    public final void register(String firstValue, String secondValue, String thirdValue, String imei, String code) {
        y_2.o(d0_2.f(this), null, null, new RegisterViewModel$register$1(this, firstValue, secondValue, thirdValue, imei, code, null), 3);
    }

    public final void sendSmsCode(RegisSendSmsCodeBody body) {
        y_2.o(d0_2.f(this), null, null, new RegisterViewModel$sendSmsCode$1(this, body, null), 3);
    }
}
