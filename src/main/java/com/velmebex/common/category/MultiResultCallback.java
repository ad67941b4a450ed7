package com.velmebex.common.category;

import com.velmebex.common.CommonHelper;
import com.velmebex.core.net.ResponseData;
import com.velmebex.core.netx.call.FlashErrorResponseX;
import com.velmebex.creditpay.login.FcpLogin$creditLatestPay$$inlined$singleResult$default$4$1;
import com.velmebex.creditpay.login.FcpLogin$creditLatestPay$$inlined$singleResult$default$4$2;
import com.velmebex.creditpay.login.FcpLogin$loginOut$$inlined$singleResult$4$1;
import com.velmebex.creditpay.login.FcpLogin$loginOut$$inlined$singleResult$4$2;
import com.velmebex.creditpay.login.OpenLoginDataSource$openLogout$$inlined$singleResult$default$4$1;
import com.velmebex.creditpay.login.OpenLoginDataSource$openLogout$$inlined$singleResult$default$4$2;
import com.velmebex.express.biz.speed.SpeedDataSource$isEnable$$inlined$singleResult$default$4$1;
import com.velmebex.express.biz.speed.SpeedDataSource$isEnable$$inlined$singleResult$default$4$2;
import com.velmebex.express.biz.speed.SpeedDataSource$promotionDoc$$inlined$singleResult$default$4$1;
import com.velmebex.express.biz.speed.SpeedDataSource$promotionDoc$$inlined$singleResult$default$4$2;
import com.velmebex.express.biz.speed.SpeedDataSource$slaInfoArea$$inlined$singleResult$default$4$1;
import com.velmebex.express.biz.speed.SpeedDataSource$slaInfoArea$$inlined$singleResult$default$4$2;
import com.velmebex.express.callcenter.CallCenterDataSource$callCenterFlag$$inlined$singleResult$default$4$1;
import com.velmebex.express.callcenter.CallCenterDataSource$callCenterFlag$$inlined$singleResult$default$4$2;
import com.velmebex.express.flp.login.FlpLogin$login$$inlined$singleResult$default$1$1;
import com.velmebex.express.flp.login.FlpLogin$login$$inlined$singleResult$default$1$2;
import com.velmebex.express.flp.login.FlpLogin$unbind$$inlined$singleResult$default$1$1;
import com.velmebex.express.flp.login.FlpLogin$unbind$$inlined$singleResult$default$1$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$bindPaymentAuth$$inlined$singleResult$default$1$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$bindPaymentAuth$$inlined$singleResult$default$1$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$openLogin$$inlined$singleResult$default$1$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$openLogin$$inlined$singleResult$default$1$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$preLogin$$inlined$singleResult$default$1$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$preLogin$$inlined$singleResult$default$1$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$unbind$$inlined$singleResult$default$1$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$unbind$$inlined$singleResult$default$1$2;
import com.velmebex.express.freight.InsuranceDialog$performCalculateInsure$$inlined$singleResult$default$1$1;
import com.velmebex.express.freight.InsuranceDialog$performCalculateInsure$$inlined$singleResult$default$1$2;
import com.velmebex.express.main.datasource.SwitchDataSource$disAgreeAgreement$$inlined$singleResult$default$1$1;
import com.velmebex.express.main.datasource.SwitchDataSource$disAgreeAgreement$$inlined$singleResult$default$1$2;
import com.velmebex.express.main.datasource.SwitchDataSource$unpaid$$inlined$singleResult$default$1$1;
import com.velmebex.express.main.datasource.SwitchDataSource$unpaid$$inlined$singleResult$default$1$2;
import com.velmebex.express.operation.RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$5$1;
import com.velmebex.express.operation.RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$5$2;
import com.velmebex.express.parcel.ParcelDataSource$checkCodSigneRefund$$inlined$singleResult$default$1$1;
import com.velmebex.express.parcel.ParcelDataSource$checkCodSigneRefund$$inlined$singleResult$default$1$2;
import com.velmebex.express.parcel.ParcelDataSource$parcelDetail$$inlined$singleResult$default$1$1;
import com.velmebex.express.parcel.ParcelDataSource$parcelDetail$$inlined$singleResult$default$1$2;
import com.velmebex.express.parcel.ParcelDataSource$parcelInfoList$$inlined$singleResult$default$1$1;
import com.velmebex.express.parcel.ParcelDataSource$parcelInfoList$$inlined$singleResult$default$1$2;
import com.velmebex.express.parcel.ParcelDataSource$phoneDetail$$inlined$singleResult$default$1$1;
import com.velmebex.express.parcel.ParcelDataSource$phoneDetail$$inlined$singleResult$default$1$2;
import com.velmebex.express.parcel.ParcelDataSource$reminder$$inlined$singleResult$default$5$1;
import com.velmebex.express.parcel.ParcelDataSource$reminder$$inlined$singleResult$default$5$2;
import com.velmebex.express.parcel.query.repository.ParcelQueryRepositoryImpl$phoneDetail$$inlined$singleResult$default$1$1;
import com.velmebex.express.parcel.query.repository.ParcelQueryRepositoryImpl$phoneDetail$$inlined$singleResult$default$1$2;
import com.velmebex.express.parcel.query.repository.ParcelQueryRepositoryImpl$saveCustomerInquiry$$inlined$singleResult$default$1$1;
import com.velmebex.express.parcel.query.repository.ParcelQueryRepositoryImpl$saveCustomerInquiry$$inlined$singleResult$default$1$2;
import com.velmebex.express.placeorder.BasePlaceOrderFragment$calculateInsure$1$invokeSuspend$$inlined$singleResult$default$1$1;
import com.velmebex.express.placeorder.BasePlaceOrderFragment$calculateInsure$1$invokeSuspend$$inlined$singleResult$default$1$2;
import com.velmebex.express.placeorder.PlaceOrderDataSource$bAlterParcelInfo$$inlined$singleResult$default$1$1;
import com.velmebex.express.placeorder.PlaceOrderDataSource$bAlterParcelInfo$$inlined$singleResult$default$1$2;
import com.velmebex.express.placeorder.PlaceOrderDataSource$cAlterParcelInfo$$inlined$singleResult$default$1$1;
import com.velmebex.express.placeorder.PlaceOrderDataSource$cAlterParcelInfo$$inlined$singleResult$default$1$2;
import com.velmebex.express.placeorder.PlaceOrderDataSource$find$$inlined$singleResult$default$1$1;
import com.velmebex.express.placeorder.PlaceOrderDataSource$find$$inlined$singleResult$default$1$2;
import com.velmebex.express.placeorder.PlaceOrderDataSource$labelExpressCategory$$inlined$singleResult$default$1$1;
import com.velmebex.express.placeorder.PlaceOrderDataSource$labelExpressCategory$$inlined$singleResult$default$1$2;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.emoji2.font.TextJoiner;

/*
 * Retrofit callback that resumes a coroutine. On success the body is passed on;
 * otherwise the error body is parsed with the type token selected by caseIndex
 * and the coroutine is resumed with a FlashErrorResponseX failure.
 */
public final class MultiResultCallback implements Callback {
    /**
     * Picks the branch in onResponse and never changes after construction. Values 0 to 28 each
     * have their own branch. Any other value, negative or above 28, takes the default branch.
     */
    public final int caseIndex;
    /**
     * This is the coroutine the callback resumes. Every path through onResponse and onFailure
     * resumes it once and then returns, so it never stays suspended.
     */
    public final CancellableContinuation continuation;

    /**
     * The arguments are continuation first and index second, the reverse of the field order.
     * Swapping them at a call site will not compile because the types differ.
     */
    public MultiResultCallback(CancellableContinuation continuation, int caseIndex) {
        this.caseIndex = caseIndex;
        this.continuation = continuation;
    }

    /**
     * Every branch runs the same steps. A 2xx status passes the body on. Otherwise a type is
     * chosen, the error body is read as text and parsed into ResponseData, and the coroutine
     * resumes with a FlashErrorResponseX failure. Only the token classes that supply the type
     * differ between branches.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        // Branches 0 to 17 and the default are written inline here. Branches 18 to 28 call private
        // methods with the same body, so a change to the shared steps has to be made in both
        // places.
        switch (this.caseIndex) {
            // Error bodies in this branch are parsed with the type from the categoryLimit tokens
            // of CategoryLimitDataSource, a class in this package.
            case 0: {
                Type type;
                // isSuccessful is true only for status codes 200 to 299. A 204 takes this path
                // with a body that may be null. A 404 or 500 falls through to the error parsing
                // below.
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    // Returning right after this resume keeps the error path below from resuming
                    // the same continuation a second time.
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                // The first token class is tried before the second. If building it or reading its
                // type throws anything at all, the second one is used instead.
                try {
                    type = new CategoryLimitDataSource$categoryLimit$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new CategoryLimitDataSource$categoryLimit$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable th2) {
                        // Only the second failure reaches the caller. The throwable from the first
                        // attempt is dropped.
                        TextJoiner.resumeWithException(th2, this.continuation);
                        // This return keeps the parsing step from running with no type assigned.
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    // ResponseBody.string() reads the whole stream and closes it, so the body can
                    // be read only once. The text is kept in errorJson so it can be both parsed
                    // and stored on the exception.
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    // Gson returns null for a null input string. When the response has no error
                    // body, responseData is therefore null, the getter calls on the next line
                    // throw, and the catch below resumes with that throwable instead of a
                    // FlashErrorResponseX. Malformed JSON, or a type that is not a ResponseData,
                    // also ends in the catch.
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    // The unparsed error text travels with the exception, so callers get the raw
                    // body as well as the code, message and data.
                    flashErrorResponseX.setOriString(errorJson);
                    // Wrapping the error in a failure Result makes the suspended caller receive
                    // FlashErrorResponseX as an exception at its suspension point.
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    // Any throwable from reading, parsing or building the error is handed to the
                    // coroutine rather than lost.
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch are parsed with the type from FcpLogin's creditLatestPay
            // tokens. The fallback and failure handling match case 0.
            case 1: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new FcpLogin$creditLatestPay$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new FcpLogin$creditLatestPay$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use FcpLogin's loginOut tokens. Unlike the other
            // branches, these token names carry no "default" part, but the steps are the same.
            case 2: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new FcpLogin$loginOut$$inlined$singleResult$4$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new FcpLogin$loginOut$$inlined$singleResult$4$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    // The body is read once and reused both for parsing and for setOriString.
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use OpenLoginDataSource's openLogout tokens.
            case 3: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new OpenLoginDataSource$openLogout$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new OpenLoginDataSource$openLogout$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    // A null error body leads to a null ResponseData from Gson, and the catch
                    // below then reports that failure.
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use SpeedDataSource's isEnable tokens.
            case 4: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new SpeedDataSource$isEnable$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new SpeedDataSource$isEnable$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use SpeedDataSource's promotionDoc tokens.
            case 5: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new SpeedDataSource$promotionDoc$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new SpeedDataSource$promotionDoc$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use SpeedDataSource's slaInfoArea tokens.
            case 6: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new SpeedDataSource$slaInfoArea$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new SpeedDataSource$slaInfoArea$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use CallCenterDataSource's callCenterFlag tokens.
            case 7: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new CallCenterDataSource$callCenterFlag$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new CallCenterDataSource$callCenterFlag$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use FlpLogin's login tokens.
            case 8: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new FlpLogin$login$$inlined$singleResult$default$1$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new FlpLogin$login$$inlined$singleResult$default$1$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use FlpLogin's unbind tokens, not the
            // WalletLoginRepositoryImpl unbind tokens used by case 13.
            case 9: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new FlpLogin$unbind$$inlined$singleResult$default$1$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new FlpLogin$unbind$$inlined$singleResult$default$1$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use WalletLoginRepositoryImpl's bindPaymentAuth tokens.
            case 10: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new WalletLoginRepositoryImpl$bindPaymentAuth$$inlined$singleResult$default$1$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new WalletLoginRepositoryImpl$bindPaymentAuth$$inlined$singleResult$default$1$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use WalletLoginRepositoryImpl's openLogin tokens.
            case 11: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new WalletLoginRepositoryImpl$openLogin$$inlined$singleResult$default$1$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new WalletLoginRepositoryImpl$openLogin$$inlined$singleResult$default$1$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use WalletLoginRepositoryImpl's preLogin tokens.
            case 12: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new WalletLoginRepositoryImpl$preLogin$$inlined$singleResult$default$1$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new WalletLoginRepositoryImpl$preLogin$$inlined$singleResult$default$1$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use WalletLoginRepositoryImpl's unbind tokens. Case 9
            // uses a different pair for a call with the same name.
            case 13: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new WalletLoginRepositoryImpl$unbind$$inlined$singleResult$default$1$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new WalletLoginRepositoryImpl$unbind$$inlined$singleResult$default$1$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use InsuranceDialog's performCalculateInsure tokens.
            // Case 25 uses a different pair for insurance calculation.
            case 14: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new InsuranceDialog$performCalculateInsure$$inlined$singleResult$default$1$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new InsuranceDialog$performCalculateInsure$$inlined$singleResult$default$1$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use SwitchDataSource's disAgreeAgreement tokens.
            case 15: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new SwitchDataSource$disAgreeAgreement$$inlined$singleResult$default$1$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new SwitchDataSource$disAgreeAgreement$$inlined$singleResult$default$1$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use SwitchDataSource's unpaid tokens.
            case 16: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new SwitchDataSource$unpaid$$inlined$singleResult$default$1$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new SwitchDataSource$unpaid$$inlined$singleResult$default$1$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // Error bodies in this branch use the tokens from the getDays coroutine body in
            // RevisionTimeFragment.
            case 17: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    type = new RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$5$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$5$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
            // From here on, each helper resumes the continuation itself, so the return after the
            // call only leaves the switch.
            case 18:
                checkCodSigneRefund(call, response);
                return;
            case 19:
                parcelDetail(call, response);
                return;
            case 20:
                parcelInfoList(call, response);
                return;
            case 21:
                phoneDetail(call, response);
                return;
            case 22:
                reminder(call, response);
                return;
            case 23:
                // Case 23 uses ParcelQueryRepositoryImpl's phoneDetail tokens. Case 21 uses
                // ParcelDataSource's phoneDetail tokens.
                queryPhoneDetail(call, response);
                return;
            case 24:
                saveCustomerInquiry(call, response);
                return;
            case 25:
                calculateInsure(call, response);
                return;
            case 26:
                alterBParcelInfo(call, response);
                return;
            case 27:
                alterCParcelInfo(call, response);
                return;
            case 28:
                findParcel(call, response);
                return;
            // Any index not listed above, negative or above 28, lands here and parses errors with
            // PlaceOrderDataSource's labelExpressCategory tokens. An unexpected index still
            // resumes the coroutine, but with this type.
            default: {
                Type type;
                if (response.rawResponse.isSuccessful()) {
                    Object body = response.body;
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                try {
                    // The same two-step token fallback as the numbered branches applies here.
                    type = new PlaceOrderDataSource$labelExpressCategory$$inlined$singleResult$default$1$1().getType();
                } catch (Throwable th) {
                    try {
                        type = new PlaceOrderDataSource$labelExpressCategory$$inlined$singleResult$default$1$2().getType();
                    } catch (Throwable th2) {
                        TextJoiner.resumeWithException(th2, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody;
                    String errorJson = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorJson);
                    this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                } catch (Throwable th3) {
                    TextJoiner.resumeWithException(th3, this.continuation);
                }
                return;
            }
        }
    }

    /**
     * Retrofit calls this instead of onResponse when no HTTP response was obtained, for example on
     * a network error or a cancelled call.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        // Every branch, the default included, passes the throwable on unchanged, so caseIndex has
        // no effect on this path. Adding a branch to onResponse needs no matching change here.
        switch (this.caseIndex) {
            case 0:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 1:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 2:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 3:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 4:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 5:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 6:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 7:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 8:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 9:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 10:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 11:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 12:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 13:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 14:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 15:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 16:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 17:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 18:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 19:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 20:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 21:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 22:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 23:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 24:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 25:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 26:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 27:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 28:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            default:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
        }
    }

    /**
     * Handles caseIndex 18. The steps match the inline branches, with the type taken from
     * ParcelDataSource's checkCodSigneRefund tokens.
     */
    private final void checkCodSigneRefund(Call call, Response response) {
        Type type;
        // A 2xx status resumes with the body and returns at once, so the error path cannot resume
        // a second time.
        if (response.rawResponse.isSuccessful()) {
            Object body = response.body;
            CommonHelper.resumeWithResult(body, body, this.continuation);
            return;
        }
        try {
            type = new ParcelDataSource$checkCodSigneRefund$$inlined$singleResult$default$1$1().getType();
        } catch (Throwable th) {
            try {
                type = new ParcelDataSource$checkCodSigneRefund$$inlined$singleResult$default$1$2().getType();
            } catch (Throwable th2) {
                TextJoiner.resumeWithException(th2, this.continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody;
            // The body can be read only once, so the text is kept for both parsing and
            // setOriString.
            String errorJson = errorBody != null ? errorBody.string() : null;
            ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorJson);
            this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
        } catch (Throwable th3) {
            TextJoiner.resumeWithException(th3, this.continuation);
        }
    }

    /**
     * Handles caseIndex 19, with the type from ParcelDataSource's parcelDetail tokens.
     */
    private final void parcelDetail(Call call, Response response) {
        Type type;
        if (response.rawResponse.isSuccessful()) {
            Object body = response.body;
            CommonHelper.resumeWithResult(body, body, this.continuation);
            return;
        }
        try {
            type = new ParcelDataSource$parcelDetail$$inlined$singleResult$default$1$1().getType();
        } catch (Throwable th) {
            try {
                type = new ParcelDataSource$parcelDetail$$inlined$singleResult$default$1$2().getType();
            } catch (Throwable th2) {
                TextJoiner.resumeWithException(th2, this.continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody;
            String errorJson = errorBody != null ? errorBody.string() : null;
            ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorJson);
            this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
        } catch (Throwable th3) {
            TextJoiner.resumeWithException(th3, this.continuation);
        }
    }

    /**
     * Handles caseIndex 20, with the type from ParcelDataSource's parcelInfoList tokens.
     */
    private final void parcelInfoList(Call call, Response response) {
        Type type;
        if (response.rawResponse.isSuccessful()) {
            Object body = response.body;
            CommonHelper.resumeWithResult(body, body, this.continuation);
            return;
        }
        try {
            type = new ParcelDataSource$parcelInfoList$$inlined$singleResult$default$1$1().getType();
        } catch (Throwable th) {
            try {
                type = new ParcelDataSource$parcelInfoList$$inlined$singleResult$default$1$2().getType();
            } catch (Throwable th2) {
                TextJoiner.resumeWithException(th2, this.continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody;
            // errorBody may be null. Gson then yields null, and the catch below resumes with the
            // resulting throwable.
            String errorJson = errorBody != null ? errorBody.string() : null;
            ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorJson);
            this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
        } catch (Throwable th3) {
            TextJoiner.resumeWithException(th3, this.continuation);
        }
    }

    /**
     * Handles caseIndex 21, with the type from ParcelDataSource's phoneDetail tokens.
     * queryPhoneDetail covers the other phoneDetail call.
     */
    private final void phoneDetail(Call call, Response response) {
        Type type;
        if (response.rawResponse.isSuccessful()) {
            Object body = response.body;
            CommonHelper.resumeWithResult(body, body, this.continuation);
            return;
        }
        try {
            type = new ParcelDataSource$phoneDetail$$inlined$singleResult$default$1$1().getType();
        } catch (Throwable th) {
            try {
                type = new ParcelDataSource$phoneDetail$$inlined$singleResult$default$1$2().getType();
            } catch (Throwable th2) {
                TextJoiner.resumeWithException(th2, this.continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody;
            String errorJson = errorBody != null ? errorBody.string() : null;
            ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorJson);
            this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
        } catch (Throwable th3) {
            TextJoiner.resumeWithException(th3, this.continuation);
        }
    }

    /**
     * Handles caseIndex 22, with the type from ParcelDataSource's reminder tokens.
     */
    private final void reminder(Call call, Response response) {
        Type type;
        if (response.rawResponse.isSuccessful()) {
            Object body = response.body;
            CommonHelper.resumeWithResult(body, body, this.continuation);
            return;
        }
        try {
            type = new ParcelDataSource$reminder$$inlined$singleResult$default$5$1().getType();
        } catch (Throwable th) {
            try {
                type = new ParcelDataSource$reminder$$inlined$singleResult$default$5$2().getType();
            } catch (Throwable th2) {
                TextJoiner.resumeWithException(th2, this.continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody;
            String errorJson = errorBody != null ? errorBody.string() : null;
            ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorJson);
            this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
        } catch (Throwable th3) {
            TextJoiner.resumeWithException(th3, this.continuation);
        }
    }

    /**
     * Handles caseIndex 23, with the type from ParcelQueryRepositoryImpl's phoneDetail tokens
     * rather than ParcelDataSource's.
     */
    private final void queryPhoneDetail(Call call, Response response) {
        Type type;
        if (response.rawResponse.isSuccessful()) {
            Object body = response.body;
            CommonHelper.resumeWithResult(body, body, this.continuation);
            return;
        }
        try {
            type = new ParcelQueryRepositoryImpl$phoneDetail$$inlined$singleResult$default$1$1().getType();
        } catch (Throwable th) {
            try {
                type = new ParcelQueryRepositoryImpl$phoneDetail$$inlined$singleResult$default$1$2().getType();
            } catch (Throwable th2) {
                TextJoiner.resumeWithException(th2, this.continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody;
            String errorJson = errorBody != null ? errorBody.string() : null;
            ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorJson);
            this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
        } catch (Throwable th3) {
            TextJoiner.resumeWithException(th3, this.continuation);
        }
    }

    /**
     * Handles caseIndex 24, with the type from ParcelQueryRepositoryImpl's saveCustomerInquiry
     * tokens.
     */
    private final void saveCustomerInquiry(Call call, Response response) {
        Type type;
        if (response.rawResponse.isSuccessful()) {
            Object body = response.body;
            CommonHelper.resumeWithResult(body, body, this.continuation);
            return;
        }
        try {
            type = new ParcelQueryRepositoryImpl$saveCustomerInquiry$$inlined$singleResult$default$1$1().getType();
        } catch (Throwable th) {
            try {
                type = new ParcelQueryRepositoryImpl$saveCustomerInquiry$$inlined$singleResult$default$1$2().getType();
            } catch (Throwable th2) {
                TextJoiner.resumeWithException(th2, this.continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody;
            String errorJson = errorBody != null ? errorBody.string() : null;
            ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorJson);
            this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
        } catch (Throwable th3) {
            TextJoiner.resumeWithException(th3, this.continuation);
        }
    }

    /**
     * Handles caseIndex 25, with the type from the calculateInsure coroutine body in
     * BasePlaceOrderFragment. Case 14 uses InsuranceDialog's pair instead.
     */
    private final void calculateInsure(Call call, Response response) {
        Type type;
        if (response.rawResponse.isSuccessful()) {
            Object body = response.body;
            CommonHelper.resumeWithResult(body, body, this.continuation);
            return;
        }
        try {
            type = new BasePlaceOrderFragment$calculateInsure$1$invokeSuspend$$inlined$singleResult$default$1$1().getType();
        } catch (Throwable th) {
            try {
                type = new BasePlaceOrderFragment$calculateInsure$1$invokeSuspend$$inlined$singleResult$default$1$2().getType();
            } catch (Throwable th2) {
                TextJoiner.resumeWithException(th2, this.continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody;
            String errorJson = errorBody != null ? errorBody.string() : null;
            ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorJson);
            this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
        } catch (Throwable th3) {
            TextJoiner.resumeWithException(th3, this.continuation);
        }
    }

    /**
     * Handles caseIndex 26, with the type from PlaceOrderDataSource's bAlterParcelInfo tokens.
     */
    private final void alterBParcelInfo(Call call, Response response) {
        Type type;
        if (response.rawResponse.isSuccessful()) {
            Object body = response.body;
            CommonHelper.resumeWithResult(body, body, this.continuation);
            return;
        }
        try {
            type = new PlaceOrderDataSource$bAlterParcelInfo$$inlined$singleResult$default$1$1().getType();
        } catch (Throwable th) {
            try {
                type = new PlaceOrderDataSource$bAlterParcelInfo$$inlined$singleResult$default$1$2().getType();
            } catch (Throwable th2) {
                TextJoiner.resumeWithException(th2, this.continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody;
            String errorJson = errorBody != null ? errorBody.string() : null;
            ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorJson);
            this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
        } catch (Throwable th3) {
            TextJoiner.resumeWithException(th3, this.continuation);
        }
    }

    /**
     * Handles caseIndex 27, with the type from PlaceOrderDataSource's cAlterParcelInfo tokens.
     */
    private final void alterCParcelInfo(Call call, Response response) {
        Type type;
        if (response.rawResponse.isSuccessful()) {
            Object body = response.body;
            CommonHelper.resumeWithResult(body, body, this.continuation);
            return;
        }
        try {
            type = new PlaceOrderDataSource$cAlterParcelInfo$$inlined$singleResult$default$1$1().getType();
        } catch (Throwable th) {
            try {
                type = new PlaceOrderDataSource$cAlterParcelInfo$$inlined$singleResult$default$1$2().getType();
            } catch (Throwable th2) {
                TextJoiner.resumeWithException(th2, this.continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody;
            String errorJson = errorBody != null ? errorBody.string() : null;
            ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorJson);
            this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
        } catch (Throwable th3) {
            TextJoiner.resumeWithException(th3, this.continuation);
        }
    }

    /**
     * Handles caseIndex 28, the highest listed index, with the type from PlaceOrderDataSource's
     * find tokens. Index 29 and above go to the default branch instead.
     */
    private final void findParcel(Call call, Response response) {
        Type type;
        if (response.rawResponse.isSuccessful()) {
            Object body = response.body;
            CommonHelper.resumeWithResult(body, body, this.continuation);
            return;
        }
        try {
            type = new PlaceOrderDataSource$find$$inlined$singleResult$default$1$1().getType();
        } catch (Throwable th) {
            try {
                type = new PlaceOrderDataSource$find$$inlined$singleResult$default$1$2().getType();
            } catch (Throwable th2) {
                TextJoiner.resumeWithException(th2, this.continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody;
            String errorJson = errorBody != null ? errorBody.string() : null;
            // The parsed code, message and data become the fields of FlashErrorResponseX. A
            // missing or malformed body ends in the catch below instead.
            ResponseData responseData = (ResponseData) new Gson().fromJson(errorJson, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorJson);
            this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
        } catch (Throwable th3) {
            TextJoiner.resumeWithException(th3, this.continuation);
        }
    }
}
