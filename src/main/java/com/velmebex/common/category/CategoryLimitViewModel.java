/*
 * ViewModel for category limits: categoryLimit starts a coroutine with the request body, and
 * results are exposed through the ResultLiveData created with each instance.
 */
package com.velmebex.common.category;

import androidx.lifecycle.ViewModel;

import com.velmebex.express.network.result.ResultLiveData;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CategoryLimitViewModel extends ViewModel {
    public final org.bouncycastle.jcajce.util.a_2 api;
    public final ResultLiveData result;

    public CategoryLimitViewModel(org.bouncycastle.jcajce.util.a_2 categoryApi) {
        this.api = categoryApi;
        this.result = new ResultLiveData();
    }

    public final void categoryLimit(CategoryLimitBody categoryLimitBody) {
        // Launching in viewModelScope ties the request to this ViewModel, so it is cancelled when
        // the ViewModel is cleared; each call starts its own coroutine, with no check for one
        // already running.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CategoryLimitViewModel$categoryLimit$1(this, categoryLimitBody, null));
    }
}
