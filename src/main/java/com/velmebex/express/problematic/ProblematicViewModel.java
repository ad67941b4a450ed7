/*
 * Keeps a shipment repository and ten result holders for one screen, and starts image-code
 * verification as a coroutine. verifyImageCode passes the view model itself and the request body
 * to a coroutine block launched in viewModelScope. The work is therefore cancelled when the view
 * model is cleared, and the calling thread never waits on it.
 */
package com.velmebex.express.problematic;

import androidx.lifecycle.ViewModel;

import com.velmebex.express.network.result.ResultLiveData;
import com.velmebex.problem.shipment.api.data.ImageVerifyBody;
import com.velmebex.problem.shipment.impl.ProblemShipmentRepository;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ProblematicViewModel extends ViewModel {
    public final ProblemShipmentRepository shipmentRepository;
    /**
     * Like the other nine, this is final and created empty in the constructor, so observers can
     * attach before any request is launched.
     */
    public final ResultLiveData firstResult;
    public final ResultLiveData secondResult;
    public final ResultLiveData thirdResult;
    public final ResultLiveData fourthResult;
    public final ResultLiveData fifthResult;
    public final ResultLiveData sixthResult;
    public final ResultLiveData seventhResult;
    public final ResultLiveData eighthResult;
    public final ResultLiveData ninthResult;
    public final ResultLiveData tenthResult;

    public ProblematicViewModel(ProblemShipmentRepository shipmentRepository) {
        this.shipmentRepository = shipmentRepository;
        this.firstResult = new ResultLiveData();
        this.secondResult = new ResultLiveData();
        this.thirdResult = new ResultLiveData();
        this.fourthResult = new ResultLiveData();
        this.fifthResult = new ResultLiveData();
        this.sixthResult = new ResultLiveData();
        this.seventhResult = new ResultLiveData();
        this.eighthResult = new ResultLiveData();
        this.ninthResult = new ResultLiveData();
        this.tenthResult = new ResultLiveData();
    }

    /**
     * Returns at once. Each call launches a new, separate coroutine, so two quick calls start two
     * verifications and neither cancels the other.
     */
    public final void verifyImageCode(ImageVerifyBody imageVerifyBody) {
        // Launches the image code verification in the view model's coroutine scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProblematicViewModel$verifyImageCode$1(this, imageVerifyBody, null));
    }
}
