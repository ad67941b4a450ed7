/*
 * Holds the repository object passed to its constructor and a personInfo LiveData that starts with
 * no value; getPersonInfo starts a coroutine in viewModelScope that is handed this view model.
 */
package com.velmebex.express.person.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.internal.common.g_2;

import kotlinx.coroutines.y_2;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;

public final class PersonViewModel extends ViewModel {

    public final MutableLiveData personInfo;
    public final g_2 repository;


    public PersonViewModel(g_2 personViewRepository) {
        this.repository = personViewRepository;
        personInfo = new MutableLiveData();
    }

    public final void getPersonInfo(){
        // Returns without waiting; the job is scheduled at once, and viewModelScope cancels it
        // when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PersonViewModel$getPersonInfo$1(this, null));

    }



}
