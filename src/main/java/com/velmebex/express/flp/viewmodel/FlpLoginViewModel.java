package com.velmebex.express.flp.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velmebex.express.flp.api.BindLoginAuthBody;
import com.velmebex.express.flp.api.BindPaymentAuthBody;
import com.velmebex.express.flp.api.FidoLoginBody;
import com.velmebex.express.flp.api.PreBindAuthBody;
import com.velmebex.express.flp.api.PrePaymentBody;
import com.velmebex.express.flp.api.WalletLoginBody;
import com.velmebex.express.flp.repository.FlpRepositoryImpl;
import com.velmebex.express.network.result.ResultLiveData;

import kotlinx.coroutines.y_2;

public final class FlpLoginViewModel extends ViewModel {

    /**
     * The repository the wallet requests go through.
     */
    public final FlpRepositoryImpl repository;
    /**
     * One result holder per request kind. Each is final and created once, so observers attached to
     * it stay valid for the view model's whole life.
     */
    public final ResultLiveData bindLoginAuthResult;
    public final ResultLiveData bindPaymentAuthResult;
    public final ResultLiveData fidoLoginResult;
    public final ResultLiveData openLoginResult;
    public final ResultLiveData preBindAuthResult;
    public final ResultLiveData prePaymentResult;
    public final ResultLiveData walletLoginResult;
    public final ResultLiveData walletStatusResult;

    /**
     * The repository is supplied from outside; this class never builds its own.
     */
    public FlpLoginViewModel(FlpRepositoryImpl repository) {
        this.repository = repository;
        this.bindLoginAuthResult = new ResultLiveData();
        this.bindPaymentAuthResult = new ResultLiveData();
        this.fidoLoginResult = new ResultLiveData();
        this.openLoginResult = new ResultLiveData();
        this.preBindAuthResult = new ResultLiveData();
        this.prePaymentResult = new ResultLiveData();
        this.walletLoginResult = new ResultLiveData();
        this.walletStatusResult = new ResultLiveData();
    }

    /**
     * Pre bind auth.
     */
    public final void preBindAuth(final PreBindAuthBody body) {
        // Runs under the view model scope, so a request still in flight is cancelled when the view
        // model is cleared.
        y_2.o(ViewModelKt.getViewModelScope(this), null, null, new FlpLoginViewModel$preBindAuth$1(this, body, null), 3);
    }


    /**
     * Bind login auth.
     */
    public final void bindLoginAuth(final BindLoginAuthBody body) {
        // Nothing here blocks a second call while an earlier one is still running; calls may
        // overlap.
        y_2.o(ViewModelKt.getViewModelScope(this), null, null, new FlpLoginViewModel$bindLoginAuth$1(this, body, null), 3);
    }

    /**
     * Bind payment auth.
     */
    public final void bindPaymentAuth(final BindPaymentAuthBody body) {
        y_2.o(ViewModelKt.getViewModelScope(this), null, null, new FlpLoginViewModel$bindPaymentAuth$1(this, body, null), 3);
    }

    /**
     * Fido login.
     */
    public final void fidoLogin(final FidoLoginBody body) {
        y_2.o(ViewModelKt.getViewModelScope(this), null, null, new FlpLoginViewModel$fidoLogin$1(this, body, null), 3);
    }

    /**
     * Open login.
     */
    public final void openLogin(final WalletLoginBody body) {
        // Takes a WalletLoginBody, the same body type a wallet login uses.
        y_2.o(ViewModelKt.getViewModelScope(this), null, null, new FlpLoginViewModel$openLogin$1(this, body, null), 3);
    }

    /**
     * Pre payment.
     *
     * @param body the body
     */
    public final void prePayment(final PrePaymentBody body) {
        // The body is handed on as given; nothing here checks it for null.
        y_2.o(ViewModelKt.getViewModelScope(this), null, null, new FlpLoginViewModel$prePayment$1(this, body, null), 3);
    }

}
