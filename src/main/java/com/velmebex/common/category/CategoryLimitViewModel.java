package com.velmebex.common.category;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;

import com.velmebex.express.network.result.ResultLiveData;

import kotlinx.coroutines.y_2;

/**
 * Holds a single ResultLiveData for the lifetime of this view model. It is final and never
 * replaced, so observers can subscribe once.
 */
public final class CategoryLimitViewModel extends ViewModel {
    public final org.bouncycastle.jcajce.util.a_2 api;
    public final ResultLiveData result;

    public CategoryLimitViewModel(org.bouncycastle.jcajce.util.a_2 categoryApi) {
        this.api = categoryApi;
        this.result = new ResultLiveData();
    }

    public final void categoryLimit(CategoryLimitBody categoryLimitBody) {
        // Each call starts a new CategoryLimitViewModel$categoryLimit$1 that receives this view
        // model and the given body.
        y_2.o(d0_2.f(this), null, null, new CategoryLimitViewModel$categoryLimit$1(this, categoryLimitBody, null), 3);
    }
}
