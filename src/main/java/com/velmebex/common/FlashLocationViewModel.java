/*
 * Exposes location lookups to the UI: GPS address, coordinates, address suggestions and address
 * details. Each request method starts a coroutine on viewModelScope with its body and returns
 * immediately, while the four ResultLiveData fields, built once in the constructor, give observers
 * a fixed place to watch. Every call goes through the shared FlashLocationRepository.
 */
package com.velmebex.common;

import androidx.lifecycle.ViewModel;

import com.velmebex.common.location.AddressDetailBody;
import com.velmebex.common.location.AddressGpsBody;
import com.velmebex.common.location.FlashLocationRepository;
import com.velmebex.common.location.NewAddressSuggestionBody;
import com.velmebex.common.location.NewCoordinateRequestBody;
import com.velmebex.express.network.result.ResultLiveData;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FlashLocationViewModel extends ViewModel {
    
    /**
     * Shared by all four request coroutines, each of which is handed this ViewModel.
     */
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
     * The returned Job is discarded, so two calls run two requests side by side and nothing here
     * cancels the first; they may finish in either order.
     */
    public final void getAddressGps(AddressGpsBody body) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlashLocationViewModel$getAddressGps$1(this, body, null));
    }
    
    /**
     * Same launch pattern as getAddressGps; all coroutines started here stop when the ViewModel is
     * cleared.
     */
    public final void newGetCoordinate(NewCoordinateRequestBody body) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlashLocationViewModel$newGetCoordinate$1(this, body, null));
    }
    
    /**
     * Called per query, this can leave several suggestion requests in flight at once.
     */
    public final void newGetSuggestionAddress(NewAddressSuggestionBody body) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlashLocationViewModel$newGetSuggestionAddress$1(this, body, null));
    }
    
    public final void newGetDetailAddress(AddressDetailBody body) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlashLocationViewModel$newGetDetailAddress$1(this, body, null));
    }
}
