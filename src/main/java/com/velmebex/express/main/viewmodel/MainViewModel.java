/*
 * Holds a location client, a problem-shipment repository and two ResultLiveData streams for a
 * radar check. radarCheck starts a coroutine in the view-model scope, so the work is cancelled
 * when the view model is cleared.
 */
package com.velmebex.express.main.viewmodel;

import androidx.lifecycle.ViewModel;

import com.velmebex.express.network.result.ResultLiveData;
import com.velmebex.problem.shipment.impl.ProblemShipmentRepository;
import com.huawei.location.lite.common.http.d_2;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MainViewModel extends ViewModel {
    public final d_2 locationClient;
    public final ProblemShipmentRepository problemRepository;
    public final ResultLiveData radarResult;
    public final ResultLiveData radarProgress;

    public MainViewModel(d_2 huaweiRadar, ProblemShipmentRepository problemShipmentRepository) {
        this.locationClient = huaweiRadar;
        this.problemRepository = problemShipmentRepository;
        this.radarResult = new ResultLiveData();
        this.radarProgress = new ResultLiveData();
    }

    public final void radarCheck() {
        // Starts right away with the default start mode and no extra context; each call launches
        // an independent coroutine, so repeated calls can overlap.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainViewModel$radarCheck$1(this, null));
    }
}
