package com.velmebex.express.problematic;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;

import com.velmebex.express.network.result.ResultLiveData;
import com.velmebex.problem.shipment.api.data.ImageVerifyBody;
import com.velmebex.problem.shipment.impl.ProblemShipmentRepository;

import kotlinx.coroutines.y_2;

/**
 * Holds ten independent result channels plus the repository. All are final and created once in the
 * constructor, so observers can subscribe before any request runs.
 */
public final class ProblematicViewModel extends ViewModel {
    public final ProblemShipmentRepository shipmentRepository;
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
     * Returns before verification finishes; the outcome arrives later from the launched job, not
     * from this call.
     */
    public final void verifyImageCode(ImageVerifyBody imageVerifyBody) {
        // Launches the image code verification in the view model's coroutine scope.
        y_2.o(d0_2.f(this), null, null, new ProblematicViewModel$verifyImageCode$1(this, imageVerifyBody, null), 3);
    }
}
