package com.velmebex.express.person.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.o0_2;

import com.google.firebase.crashlytics.internal.common.g_2;

import kotlinx.coroutines.y_2;

public final class PersonViewModel extends ViewModel {

    public final o0_2 personInfo;
    public final g_2 repository;


    /**
     * The repository is stored as given, with no null check.
     */
    public PersonViewModel(g_2 personViewRepository) {
        this.repository = personViewRepository;
        // Created in the constructor, so personInfo is never null afterwards.
        personInfo = new o0_2();
    }

    public final void getPersonInfo(){
        // Each call passes y_2.o a new PersonViewModel$getPersonInfo$1 bound to this view model.
        y_2.o(d0_2.f(this), null,null, new PersonViewModel$getPersonInfo$1(this, null), 3);

    }



}
