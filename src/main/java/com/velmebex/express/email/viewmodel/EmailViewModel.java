/*
 * Exposes an email-change action that runs as a coroutine in the ViewModel's scope. A LiveData
 * field holds its outcome, and the client passed to the constructor is reachable through the
 * ViewModel reference handed to the coroutine.
 */
package com.velmebex.express.email.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import com.huawei.location.lite.common.http.c_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;

public final class EmailViewModel extends ViewModel {

    public final c_2 httpClient;
    public final MutableLiveData modifyEmailResult;

    public EmailViewModel(c_2 httpClient) {
        this.httpClient = httpClient;
        this.modifyEmailResult = new MutableLiveData();
    }

    /**
     * Modifies the email.
     */
    public final void modifyEmail(final String userId) {
        // Each call starts a separate coroutine that is cancelled along with viewModelScope when
        // the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmailViewModel$modifyEmail$1(this, userId, null));
    }

}
