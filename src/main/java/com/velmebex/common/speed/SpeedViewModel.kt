/*
 * Runs speed and SLA-area requests through the injected SpeedCallback inside viewModelScope, so
 * they stop when the view model is cleared. Each response is wrapped in a ResultEvent and posted
 * to a LoadingResultLiveData field that the UI observes. composition chains two of these requests.
 * slaInfoAreaItem reshapes its response into a tagged item, so many list rows can share one
 * LiveData.
 */
package com.velmebex.common.speed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.express.biz.speed.ItemSpeedSLAInfoAreaData
import com.velmebex.express.biz.speed.ServicePromotionData
import com.velmebex.express.biz.speed.SpeedCallback
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaBody
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaData
import com.velmebex.express.network.result.LoadingResultLiveData
import com.velmebex.express.network.result.ResultEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils.handleSingleError
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
@HiltViewModel
class SpeedViewModel @Inject constructor(
    private val repository: SpeedCallback
) : ViewModel() {
    /**
     * Sets the area result first, then calls isEnable, which starts its own coroutine. The enable
     * request is therefore only sent after the area response has come back.
     */
    fun composition(infoBody: SpeedSLAInfoAreaBody) {
        viewModelScope.launch {
            slaInfoAreaResult.value = ResultEvent(repository.slaInfoArea(bean = infoBody))
            isEnable(infoBody)
        }
    }

    fun isEnable(infoBody: SpeedSLAInfoAreaBody) {
        viewModelScope.launch {
            isEnableResult.value = ResultEvent(repository.isEnable(bean = infoBody))
        }
    }

    fun promotionDoc() {
        viewModelScope.launch {
            promotionDocResult.value = ResultEvent(repository.promotionDoc())
        }
    }

    fun slaInfoArea(infoBody: SpeedSLAInfoAreaBody) {
        viewModelScope.launch {
            slaInfoAreaResult.value = ResultEvent(repository.slaInfoArea(bean = infoBody))
        }
    }

    /**
     * requestTag is returned unchanged inside ItemSpeedSLAInfoAreaData so observers can match a
     * response to the row that asked for it.
     */
    fun slaInfoAreaItem(requestTag: Any, infoBody: SpeedSLAInfoAreaBody) {
        viewModelScope.launch {
            val result = repository.slaInfoArea(bean = infoBody)
            result.handleSingleSuccess { code, message, data ->
                slaInfoAreaItemResult.value =
                    ResultEvent(ItemSpeedSLAInfoAreaData(requestTag, data, null))
            }
            // Failure and error both post null data with a message. The error message may itself
            // be null when the throwable has none.
            result.handleSingleFailure { code, message ->
                slaInfoAreaItemResult.value =
                    ResultEvent(ItemSpeedSLAInfoAreaData(requestTag, null, message))
            }
            result.handleSingleError { throwable ->
                slaInfoAreaItemResult.value =
                    ResultEvent(ItemSpeedSLAInfoAreaData(requestTag, null, throwable?.message))
            }
        }
    }

    /*时效区域*/
    val slaInfoAreaResult = LoadingResultLiveData<SingleResult<SpeedSLAInfoAreaData>>()

    /*时效区域*/
    val slaInfoAreaItemResult = LoadingResultLiveData<ItemSpeedSLAInfoAreaData>()


    /*是否开启*/
    val isEnableResult = LoadingResultLiveData<SingleResult<Any?>>()

    /**
     * Written only by promotionDoc. slaInfoAreaResult, by contrast, is written by both composition
     * and slaInfoArea.
     */
    val promotionDocResult = LoadingResultLiveData<SingleResult<ServicePromotionData>>()
}
