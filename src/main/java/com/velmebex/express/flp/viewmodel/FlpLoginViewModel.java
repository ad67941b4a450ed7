/*
 * Starts wallet login and binding requests as coroutines in the ViewModel's scope, with one
 * launcher per request body type. It holds ResultLiveData fields for the screen to observe. The
 * repository is injected through the constructor and is reachable by each coroutine through the
 * ViewModel reference passed to it. Calls may come in any order; each starts independently and
 * none waits for or cancels another.
 */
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

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FlpLoginViewModel extends ViewModel {

    /**
     * The repository the wallet requests go through.
     */
    public final FlpRepositoryImpl repository;
    /**
     * Created once and final, so observers attached at any time watch the same objects for the
     * ViewModel's whole life.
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
     * Every result holder is created here, before any launcher can run, so coroutines always find
     * them non-null.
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
        // Uses viewModelScope, so the request is cancelled when the ViewModel is cleared.
        // EmptyCoroutineContext adds nothing, which leaves the scope's own dispatcher in place.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlpLoginViewModel$preBindAuth$1(this, body, null));
    }


    /**
     * Bind login auth.
     */
    public final void bindLoginAuth(final BindLoginAuthBody body) {
        // Repeated calls launch parallel coroutines; nothing here deduplicates an in-flight
        // request.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlpLoginViewModel$bindLoginAuth$1(this, body, null));
    }

    /**
     * Bind payment auth.
     */
    public final void bindPaymentAuth(final BindPaymentAuthBody body) {
        // CoroutineStart.DEFAULT schedules the coroutine right away rather than waiting for an
        // explicit start.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlpLoginViewModel$bindPaymentAuth$1(this, body, null));
    }

    /**
     * Fido login.
     */
    public final void fidoLogin(final FidoLoginBody body) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlpLoginViewModel$fidoLogin$1(this, body, null));
    }

    /**
     * Open login.
     */
    public final void openLogin(final WalletLoginBody body) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlpLoginViewModel$openLogin$1(this, body, null));
    }

    /**
     * Pre payment.
     *
     * @param body the body
     */
    public final void prePayment(final PrePaymentBody body) {
        // Returns without waiting. The launched Job is discarded, so callers cannot cancel or
        // await this request individually.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlpLoginViewModel$prePayment$1(this, body, null));
    }

}
