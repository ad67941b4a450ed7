package com.velmebex.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;

import com.velmebex.common.location.AddressDetailBody;
import com.velmebex.common.location.AddressGpsBody;
import com.velmebex.common.location.FlashLocationRepository;
import com.velmebex.common.location.NewAddressSuggestionBody;
import com.velmebex.common.location.NewCoordinateRequestBody;
import com.velmebex.express.network.result.ResultLiveData;

import kotlinx.coroutines.y_2;

/**
 * Each request method launches its work and returns at once. The four result holders exist from
 * construction, so observers can attach first.
 */
public final class FlashLocationViewModel extends ViewModel {
    
    public final FlashLocationRepository repository;
    
    public final ResultLiveData addressGpsResult;
    
    public final ResultLiveData coordinateResult;
    
    public final ResultLiveData detailResult;
    
    public final ResultLiveData suggestionResult;
    
    public FlashLocationViewModel(FlashLocationRepository repository) {
        this.repository = repository;
        addressGpsResult = new ResultLiveData();
        coordinateResult = new ResultLiveData();
        detailResult = new ResultLiveData();
        suggestionResult = new ResultLiveData();
    }
    
    /**
     * The body is handed unchanged to FlashLocationViewModel$getAddressGps$1 together with this
     * view model.
     */
    public final void getAddressGps(AddressGpsBody body) {
        y_2.o(d0_2.f(this), null, null, new FlashLocationViewModel$getAddressGps$1(this, body, null), 3);
    }
    
    public final void newGetCoordinate(NewCoordinateRequestBody body) {
        y_2.o(d0_2.f(this), null, null, new FlashLocationViewModel$newGetCoordinate$1(this, body, null), 3);
    }
    
    /**
     * Follows the same pattern; each call builds a new coroutine object with the given body.
     */
    public final void newGetSuggestionAddress(NewAddressSuggestionBody body) {
        y_2.o(d0_2.f(this), null, null, new FlashLocationViewModel$newGetSuggestionAddress$1(this, body, null), 3);
    }
    
    public final void newGetDetailAddress(AddressDetailBody body) {
        y_2.o(d0_2.f(this), null, null, new FlashLocationViewModel$newGetDetailAddress$1(this, body, null), 3);
    }
}
