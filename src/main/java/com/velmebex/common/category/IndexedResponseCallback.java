package com.velmebex.common.category;

import com.velmebex.common.CommonHelper;
import com.velmebex.common.inquire.InquireDatasource$inquirePriceBatch$$inlined$singleResult$default$4$1;
import com.velmebex.common.inquire.InquireDatasource$inquirePriceBatch$$inlined$singleResult$default$4$2;
import com.velmebex.core.net.ResponseData;
import com.velmebex.core.netx.call.FlashErrorResponseX;
import com.velmebex.creditpay.login.FcpLogin$creditLatestPay$$inlined$singleResult$default$1$1;
import com.velmebex.creditpay.login.FcpLogin$creditLatestPay$$inlined$singleResult$default$1$2;
import com.velmebex.creditpay.login.FcpLogin$loginOut$$inlined$singleResult$1$1;
import com.velmebex.creditpay.login.FcpLogin$loginOut$$inlined$singleResult$1$2;
import com.velmebex.creditpay.login.OpenLoginDataSource$openLogout$$inlined$singleResult$default$1$1;
import com.velmebex.creditpay.login.OpenLoginDataSource$openLogout$$inlined$singleResult$default$1$2;
import com.velmebex.express.biz.speed.SpeedDataSource$isEnable$$inlined$singleResult$default$1$1;
import com.velmebex.express.biz.speed.SpeedDataSource$isEnable$$inlined$singleResult$default$1$2;
import com.velmebex.express.biz.speed.SpeedDataSource$promotionDoc$$inlined$singleResult$default$1$1;
import com.velmebex.express.biz.speed.SpeedDataSource$promotionDoc$$inlined$singleResult$default$1$2;
import com.velmebex.express.biz.speed.SpeedDataSource$slaInfoArea$$inlined$singleResult$default$1$1;
import com.velmebex.express.biz.speed.SpeedDataSource$slaInfoArea$$inlined$singleResult$default$1$2;
import com.velmebex.express.callcenter.CallCenterDataSource$callCenterFlag$$inlined$singleResult$default$1$1;
import com.velmebex.express.callcenter.CallCenterDataSource$callCenterFlag$$inlined$singleResult$default$1$2;
import com.velmebex.express.email.datasource.EmailDataSource$modifyEmail$$inlined$singleResult$default$4$1;
import com.velmebex.express.email.datasource.EmailDataSource$modifyEmail$$inlined$singleResult$default$4$2;
import com.velmebex.express.flp.login.FlpLogin$loginOut$$inlined$singleResult$default$4$1;
import com.velmebex.express.flp.login.FlpLogin$loginOut$$inlined$singleResult$default$4$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$bindLoginAuth$$inlined$singleResult$default$4$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$bindLoginAuth$$inlined$singleResult$default$4$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$fidoLogin$$inlined$singleResult$default$4$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$fidoLogin$$inlined$singleResult$default$4$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$preBindAuth$$inlined$singleResult$default$4$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$preBindAuth$$inlined$singleResult$default$4$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$prePayment$$inlined$singleResult$default$4$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$prePayment$$inlined$singleResult$default$4$2;
import com.velmebex.express.main.datasource.SwitchDataSource$agreeAgreement$$inlined$singleResult$default$4$1;
import com.velmebex.express.main.datasource.SwitchDataSource$agreeAgreement$$inlined$singleResult$default$4$2;
import com.velmebex.express.main.datasource.SwitchDataSource$hideCfg$$inlined$singleResult$default$4$1;
import com.velmebex.express.main.datasource.SwitchDataSource$hideCfg$$inlined$singleResult$default$4$2;
import com.velmebex.express.operation.RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$4$1;
import com.velmebex.express.operation.RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$4$2;
import com.velmebex.express.order.biz.PrintOrderBiz$uploadContent$1$invokeSuspend$$inlined$singleResult$default$4$1;
import com.velmebex.express.order.biz.PrintOrderBiz$uploadContent$1$invokeSuspend$$inlined$singleResult$default$4$2;
import com.velmebex.express.parcel.ParcelDataSource$findChannel$$inlined$singleResult$default$4$1;
import com.velmebex.express.parcel.ParcelDataSource$findChannel$$inlined$singleResult$default$4$2;
import com.velmebex.express.parcel.ParcelDataSource$parcelDetailV3$$inlined$singleResult$default$4$1;
import com.velmebex.express.parcel.ParcelDataSource$parcelDetailV3$$inlined$singleResult$default$4$2;
import com.velmebex.express.parcel.ParcelDataSource$parcelSearch$$inlined$singleResult$default$4$1;
import com.velmebex.express.parcel.ParcelDataSource$parcelSearch$$inlined$singleResult$default$4$2;
import com.velmebex.express.parcel.ParcelDataSource$reminder$$inlined$singleResult$default$4$1;
import com.velmebex.express.parcel.ParcelDataSource$reminder$$inlined$singleResult$default$4$2;
import com.velmebex.express.parcel.ParcelDataSource$saveNote$$inlined$singleResult$default$4$1;
import com.velmebex.express.parcel.ParcelDataSource$saveNote$$inlined$singleResult$default$4$2;
import com.velmebex.express.parcel.query.repository.ParcelQueryRepositoryImpl$queryParcel$$inlined$singleResult$default$4$1;
import com.velmebex.express.parcel.query.repository.ParcelQueryRepositoryImpl$queryParcel$$inlined$singleResult$default$4$2;
import com.velmebex.express.person.datasource.PersonDataSource$getPersonInfo$$inlined$singleResult$default$4$1;
import com.velmebex.express.person.datasource.PersonDataSource$getPersonInfo$$inlined$singleResult$default$4$2;
import com.velmebex.express.placeorder.BasePlaceOrderFragment$initListener$11$1$invokeSuspend$$inlined$singleResult$default$4$1;
import com.velmebex.express.placeorder.BasePlaceOrderFragment$initListener$11$1$invokeSuspend$$inlined$singleResult$default$4$2;
import com.velmebex.express.placeorder.PlaceOrderDataSource$bSubmitOrder$$inlined$singleResult$default$4$1;
import com.velmebex.express.placeorder.PlaceOrderDataSource$bSubmitOrder$$inlined$singleResult$default$4$2;
import com.velmebex.express.placeorder.PlaceOrderDataSource$cSubmitOrder$$inlined$singleResult$default$4$1;
import com.velmebex.express.placeorder.PlaceOrderDataSource$cSubmitOrder$$inlined$singleResult$default$4$2;
import com.velmebex.express.placeorder.PlaceOrderDataSource$getOrderDetail$$inlined$singleResult$default$4$1;
import com.velmebex.express.placeorder.PlaceOrderDataSource$getOrderDetail$$inlined$singleResult$default$4$2;
import com.google.gson.Gson;

import androidx.emoji2.font.TextJoiner;

import java.lang.reflect.Type;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Resumes a continuation from a retrofit call; apiIndex selects the endpoint whose
 * error payload type is used to parse a failed response's error body.
 */
public final class IndexedResponseCallback implements Callback {
    /**
     * The coroutine waiting on this call. Every path through onResponse and onFailure resumes it
     * exactly once. A CancellableContinuation throws IllegalStateException on a second resume, so
     * an added branch must not fall through into another resume.
     */
    public final CancellableContinuation continuation;
    /**
     * Fixed at construction. It picks which endpoint's type pair is used to parse an error body.
     * Values 0 to 28 have their own case; any other value, negative ones included, lands in the
     * default branch and parses with the PlaceOrderDataSource getOrderDetail types. An index that
     * does not match the endpoint actually called still parses, but with that other endpoint's
     * payload type, so code, message and data can come out wrong or as a cast failure.
     */
    public final int apiIndex;

    /**
     * Stores both values unchanged. Neither is checked here, so a null continuation only shows up
     * when a callback runs.
     */
    public IndexedResponseCallback(
            CancellableContinuation continuation,
            int apiIndex
    ) {
        this.continuation = continuation;
        this.apiIndex = apiIndex;
    }

    /**
     * Retrofit calls either onResponse or onFailure once per enqueued call. This method handles
     * every reply that arrived, whatever its HTTP status. Each case follows the same steps: a 2xx
     * reply resumes with the body; anything else tries to turn the error body into a
     * FlashErrorResponseX; any failure on the way resumes with that exception instead.
     */
    @Override
    public void onResponse(
            Call call, Response response
    ) {
        // The cases differ only in the two type classes they build. The HTTP handling, the
        // error-body parsing and the single resume are the same in every case, so a change to one
        // of those steps has to be made in all thirty branches to keep them in step.
        switch (apiIndex) {
            case 0: {
                // OkHttp's isSuccessful is true only for status 200 to 299. A 204 reply takes this
                // branch; a 404 or 500 reply goes to the error-body path below, even if its body
                // is valid JSON.
                if (response.raw().isSuccessful()) {
                    // Retrofit gives a null body for 204 and 205 replies and for a converter that
                    // produced null. The value is passed on without a null check.
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    // Left unassigned on purpose. Java's definite-assignment rule then proves that
                    // every route out of the parse block, by break or by falling off the end, sets
                    // it before the call below.
                    Throwable throwable;
                    // This labeled block lets a failed type lookup skip the body parsing and go
                    // straight to the exception resume. The normal parse path leaves the whole
                    // method with return instead.
                    parse:
                    {
                        Type type;
                        // First choice of the Type used for the error payload. Any Throwable
                        // thrown while building it, including an Error, sends control to the
                        // second type class rather than failing the call.
                        try {
                            type = new CategoryLimitDataSource$categoryLimit$$inlined$singleResult$default$1$1()
                                    .getType();
                        } catch (Throwable e) {
                            // Second choice, tried only when the first one threw. The first
                            // throwable is dropped; only a failure here is reported.
                            try {
                                type = new CategoryLimitDataSource$categoryLimit$$inlined$singleResult$default$1$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                // Only this second failure reaches the continuation. The first one
                                // is not attached to it.
                                throwable = fallbackError;
                                // Skips the body parsing, since there is no Type to parse with.
                                break parse;
                            }
                        }
                        // Every step from reading the error body to resuming sits in one try. A
                        // read error, a JSON error, a cast error or a null payload all end in the
                        // same exception resume below.
                        try {
                            ResponseBody errorBody = response.errorBody();
                            // OkHttp's string() reads the whole body and closes it, so it can be
                            // called only once. The text is kept in errorString because the stream
                            // cannot be read again. With no error body the string is null.
                            String errorString = errorBody == null ? null : errorBody.string();
                            // Gson returns null for a null or empty string, which makes data null.
                            // The NullPointerException from data.getCode() is then what reaches
                            // the continuation. Malformed JSON throws JsonSyntaxException, and a
                            // Type that does not deserialize to a ResponseData throws
                            // ClassCastException; both are caught below.
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            // The parsed code, message and data are copied out of the payload into
                            // the error that callers receive.
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            // Attaches the raw error text, so callers keep access to the server
                            // reply even though the body stream is now closed.
                            error.setOriString(errorString);
                            // Resumes with a failed Result holding the FlashErrorResponseX, so the
                            // suspended caller sees it thrown.
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            // Required. Without it, control would leave the labeled block and
                            // reach the exception resume below, resuming the continuation a second
                            // time.
                            return;
                        } catch (Throwable e) {
                            // Covers the IOException from reading the body, parse and cast errors,
                            // and the NullPointerException from a null payload. It also catches
                            // anything thrown by resumeWith itself, which would then lead to a
                            // second resume attempt below.
                            throwable = e;
                        }
                    }
                    // Reached only when no FlashErrorResponseX could be built. The throwable is
                    // always the last failure seen, either from the type lookup or from the parse
                    // step, and the continuation is passed alongside it.
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 1 parses error bodies with the InquireDatasource inquirePriceBatch types, $4$1
            // first and $4$2 if that throws.
            case 1: {
                // Same 2xx rule as index 0: only 200 to 299 count as success.
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            // If this throws, the $4$2 class is tried next. If that also fails,
                            // its error is what the caller sees.
                            type = new InquireDatasource$inquirePriceBatch$$inlined$singleResult$default$4$1()
                                    .getType();
                        } catch (Throwable e) {
                            try {
                                type = new InquireDatasource$inquirePriceBatch$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            // The return right after this is what stops a second resume through
                            // the exception path.
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 2 uses the FcpLogin creditLatestPay types. Unlike most other cases, these
            // class names end in $default$1 rather than $default$4, so copying another case's pair
            // needs care.
            case 2: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            // Any Throwable here falls back to the $1$2 class.
                            type = new FcpLogin$creditLatestPay$$inlined$singleResult$default$1$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new FcpLogin$creditLatestPay$$inlined$singleResult$default$1$2().getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            // Resumes with the parsed error; the following return keeps this the
                            // only resume for the reply.
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 3 uses the FcpLogin loginOut types. This is the only pair without the $default
            // part in its name, so it cannot be produced by copying a neighbour's names and
            // renaming the method.
            case 3: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            // The fallback below is tried only when this one throws.
                            type = new FcpLogin$loginOut$$inlined$singleResult$1$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new FcpLogin$loginOut$$inlined$singleResult$1$2().getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 4 uses the OpenLoginDataSource openLogout types ($default$1 pair).
            case 4: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            // When this throws, that error is dropped in favour of trying the $1$2
                            // class.
                            type = new OpenLoginDataSource$openLogout$$inlined$singleResult$default$1$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new OpenLoginDataSource$openLogout$$inlined$singleResult$default$1$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 5 uses the SpeedDataSource isEnable types ($default$1 pair).
            case 5: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new SpeedDataSource$isEnable$$inlined$singleResult$default$1$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new SpeedDataSource$isEnable$$inlined$singleResult$default$1$2().getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 6 uses the SpeedDataSource promotionDoc types ($default$1 pair).
            case 6: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new SpeedDataSource$promotionDoc$$inlined$singleResult$default$1$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new SpeedDataSource$promotionDoc$$inlined$singleResult$default$1$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 7 uses the SpeedDataSource slaInfoArea types ($default$1 pair). Indices 5 to 7
            // share one data source class but parse with separate types, so they cannot be merged
            // into one index.
            case 7: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new SpeedDataSource$slaInfoArea$$inlined$singleResult$default$1$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new SpeedDataSource$slaInfoArea$$inlined$singleResult$default$1$2().getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 8 uses the CallCenterDataSource callCenterFlag types ($default$1 pair).
            case 8: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new CallCenterDataSource$callCenterFlag$$inlined$singleResult$default$1$1()
                                    .getType();
                        } catch (Throwable e) {
                            try {
                                type = new CallCenterDataSource$callCenterFlag$$inlined$singleResult$default$1$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 9 uses the EmailDataSource modifyEmail types. From here on, every pair is a
            // $default$4 pair.
            case 9: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new EmailDataSource$modifyEmail$$inlined$singleResult$default$4$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new EmailDataSource$modifyEmail$$inlined$singleResult$default$4$2().getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            // An empty error body gives an empty string, which Gson maps to null.
                            // The call below then throws NullPointerException, which is what the
                            // caller receives.
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 10 uses the FlpLogin loginOut types. This is a different class from the
            // FcpLogin loginOut used by index 3, and the two indices are not interchangeable.
            case 10: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new FlpLogin$loginOut$$inlined$singleResult$default$4$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new FlpLogin$loginOut$$inlined$singleResult$default$4$2().getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 11 uses the WalletLoginRepositoryImpl bindLoginAuth types.
            case 11: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new WalletLoginRepositoryImpl$bindLoginAuth$$inlined$singleResult$default$4$1()
                                    .getType();
                        } catch (Throwable e) {
                            try {
                                type = new WalletLoginRepositoryImpl$bindLoginAuth$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 12 uses the WalletLoginRepositoryImpl fidoLogin types.
            case 12: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new WalletLoginRepositoryImpl$fidoLogin$$inlined$singleResult$default$4$1()
                                    .getType();
                        } catch (Throwable e) {
                            try {
                                type = new WalletLoginRepositoryImpl$fidoLogin$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 13 uses the WalletLoginRepositoryImpl preBindAuth types.
            case 13: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new WalletLoginRepositoryImpl$preBindAuth$$inlined$singleResult$default$4$1()
                                    .getType();
                        } catch (Throwable e) {
                            try {
                                type = new WalletLoginRepositoryImpl$preBindAuth$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 14 uses the WalletLoginRepositoryImpl prePayment types. Indices 11 to 14 all
            // come from one repository class, but each keeps its own index and type pair.
            case 14: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new WalletLoginRepositoryImpl$prePayment$$inlined$singleResult$default$4$1()
                                    .getType();
                        } catch (Throwable e) {
                            try {
                                type = new WalletLoginRepositoryImpl$prePayment$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 15 uses the SwitchDataSource agreeAgreement types.
            case 15: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new SwitchDataSource$agreeAgreement$$inlined$singleResult$default$4$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new SwitchDataSource$agreeAgreement$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 16 uses the SwitchDataSource hideCfg types.
            case 16: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new SwitchDataSource$hideCfg$$inlined$singleResult$default$4$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new SwitchDataSource$hideCfg$$inlined$singleResult$default$4$2().getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 17 uses the RevisionTimeFragment getDays types. This pair belongs to a
            // fragment's suspend block rather than to a data source.
            case 17: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$4$1()
                                    .getType();
                        } catch (Throwable e) {
                            try {
                                type = new RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 18 uses the PrintOrderBiz uploadContent types, again taken from a suspend
            // block.
            case 18: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new PrintOrderBiz$uploadContent$1$invokeSuspend$$inlined$singleResult$default$4$1()
                                    .getType();
                        } catch (Throwable e) {
                            try {
                                type = new PrintOrderBiz$uploadContent$1$invokeSuspend$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 19 uses the ParcelDataSource findChannel types.
            case 19: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new ParcelDataSource$findChannel$$inlined$singleResult$default$4$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new ParcelDataSource$findChannel$$inlined$singleResult$default$4$2().getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 20 uses the ParcelDataSource parcelDetailV3 types.
            case 20: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new ParcelDataSource$parcelDetailV3$$inlined$singleResult$default$4$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new ParcelDataSource$parcelDetailV3$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 21 uses the ParcelDataSource parcelSearch types.
            case 21: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new ParcelDataSource$parcelSearch$$inlined$singleResult$default$4$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new ParcelDataSource$parcelSearch$$inlined$singleResult$default$4$2().getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 22 uses the ParcelDataSource reminder types.
            case 22: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new ParcelDataSource$reminder$$inlined$singleResult$default$4$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new ParcelDataSource$reminder$$inlined$singleResult$default$4$2().getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 23 uses the ParcelDataSource saveNote types. Indices 19 to 23 are the five
            // ParcelDataSource endpoints, one index each.
            case 23: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new ParcelDataSource$saveNote$$inlined$singleResult$default$4$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new ParcelDataSource$saveNote$$inlined$singleResult$default$4$2().getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 24 uses the ParcelQueryRepositoryImpl queryParcel types.
            case 24: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new ParcelQueryRepositoryImpl$queryParcel$$inlined$singleResult$default$4$1()
                                    .getType();
                        } catch (Throwable e) {
                            try {
                                type = new ParcelQueryRepositoryImpl$queryParcel$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 25 uses the PersonDataSource getPersonInfo types.
            case 25: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new PersonDataSource$getPersonInfo$$inlined$singleResult$default$4$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new PersonDataSource$getPersonInfo$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 26 uses the BasePlaceOrderFragment types from the suspend block inside its
            // initListener.
            case 26: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new BasePlaceOrderFragment$initListener$11$1$invokeSuspend$$inlined$singleResult$default$4$1()
                                    .getType();
                        } catch (Throwable e) {
                            try {
                                type = new BasePlaceOrderFragment$initListener$11$1$invokeSuspend$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 27 uses the PlaceOrderDataSource bSubmitOrder types.
            case 27: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new PlaceOrderDataSource$bSubmitOrder$$inlined$singleResult$default$4$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new PlaceOrderDataSource$bSubmitOrder$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Index 28 uses the PlaceOrderDataSource cSubmitOrder types. This is the highest index
            // with its own case.
            case 28: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new PlaceOrderDataSource$cSubmitOrder$$inlined$singleResult$default$4$1().getType();
                        } catch (Throwable e) {
                            try {
                                type = new PlaceOrderDataSource$cSubmitOrder$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
            // Catches every index outside 0 to 28, for example 29 or -1, and parses with the
            // PlaceOrderDataSource getOrderDetail types. A new endpoint that is given an unused
            // index lands here silently, with no error to flag the missing case.
            default: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    Throwable throwable;
                    parse:
                    {
                        Type type;
                        try {
                            type = new PlaceOrderDataSource$getOrderDetail$$inlined$singleResult$default$4$1()
                                    .getType();
                        } catch (Throwable e) {
                            try {
                                type = new PlaceOrderDataSource$getOrderDetail$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable fallbackError) {
                                throwable = fallbackError;
                                break parse;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString = errorBody == null ? null : errorBody.string();
                            ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX error =
                                    new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                            error.setOriString(errorString);
                            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
                            return;
                        } catch (Throwable e) {
                            throwable = e;
                        }
                    }
                    // Same rule as every other case: only one resume per reply, so this runs only
                    // when the resume above was never reached.
                    TextJoiner.resumeWithException(
                            throwable,
                            continuation
                    );
                }
            }
            break;
        }
    }

    /**
     * Called by Retrofit when no reply was obtained, for example on a network IOException, a
     * cancelled call, or an error thrown while building the request or converting the body. There
     * is no error body to parse, so the throwable is forwarded unchanged with the continuation,
     * once.
     */
    @Override
    public void onFailure(
            Call call,
            Throwable throwable
    ) {
        // Every case here does the same thing, whatever the index. The per-index layout only
        // mirrors onResponse, and apiIndex has no effect on the outcome of a failure.
        switch (apiIndex) {
            case 0: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 1: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 2: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 3: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 4: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 5: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 6: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 7: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 8: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 9: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 10: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 11: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 12: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 13: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 14: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 15: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 16: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 17: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 18: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 19: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 20: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 21: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 22: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 23: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 24: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 25: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 26: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 27: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            case 28: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
            // Indices outside 0 to 28 get the same forwarding as all the others.
            default: {
                TextJoiner.resumeWithException(
                        throwable,
                        continuation
                );
            }
            break;
        }
    }

}
