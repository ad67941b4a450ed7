package com.velmebex.express.email.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.o0_2;

import com.huawei.location.lite.common.http.c_2;

import kotlinx.coroutines.y_2;

public final class EmailViewModel extends ViewModel {

    public final c_2 httpClient;
    public final o0_2 modifyEmailResult;

    public EmailViewModel(c_2 httpClient) {
        this.httpClient = httpClient;
        this.modifyEmailResult = new o0_2();
    }

    /**
     * Modifies the email.
     */
    public final void modifyEmail(final String userId) {
        // The scope passed is tied to this view model and is cancelled when the view model is
        // cleared.
        y_2.o(ViewModelKt.getViewModelScope(this), null, null, new EmailViewModel$modifyEmail$1(this, userId, null), 3);
    }

}
