/*
 * Turns a Retrofit callback into the result of a suspended coroutine. The constructor stores a
 * CancellableContinuation and an int variant, and Retrofit later calls either onResponse or
 * onFailure for the request. onResponse checks the HTTP status of the raw response. A success
 * hands the body to CommonHelper.resumeWithResult. Any other status reads the error body as text,
 * parses it with a new Gson using a Type chosen by variant, wraps code, message and data in a
 * FlashErrorResponseX, and resumes the continuation with it as a failure. Variants 18 to 28 run
 * those steps in private handle methods, while 0 to 17 and the default run them inline; onFailure
 * passes its throwable to TextJoiner.resumeWithException whatever the variant.
 */
package com.velmebex.creditpay.login;

import com.velmebex.common.CommonHelper;
import com.velmebex.core.net.ResponseData;
import com.velmebex.core.netx.call.FlashErrorResponseX;
import com.velmebex.enterpriseuser.main.OrderListPreviewFragment$requestRateOrderList$1$invokeSuspend$$inlined$singleResult$default$1$1;
import com.velmebex.enterpriseuser.main.OrderListPreviewFragment$requestRateOrderList$1$invokeSuspend$$inlined$singleResult$default$1$2;
import com.velmebex.express.biz.speed.SpeedDataSource$isEnable$$inlined$singleResult$default$5$1;
import com.velmebex.express.biz.speed.SpeedDataSource$isEnable$$inlined$singleResult$default$5$2;
import com.velmebex.express.biz.speed.SpeedDataSource$promotionDoc$$inlined$singleResult$default$5$1;
import com.velmebex.express.biz.speed.SpeedDataSource$promotionDoc$$inlined$singleResult$default$5$2;
import com.velmebex.express.callcenter.AiResultKt$aiSingleResult$$inlined$awaitFlashResponseX$1$1;
import com.velmebex.express.callcenter.AiResultKt$aiSingleResult$$inlined$awaitFlashResponseX$1$2;
import com.velmebex.express.callcenter.CallCenterDataSource$callCenterPh$$inlined$singleResult$default$1$1;
import com.velmebex.express.callcenter.CallCenterDataSource$callCenterPh$$inlined$singleResult$default$1$2;
import com.velmebex.express.flp.login.FlpLogin$login$$inlined$singleResult$default$4$1;
import com.velmebex.express.flp.login.FlpLogin$login$$inlined$singleResult$default$4$2;
import com.velmebex.express.flp.login.FlpLogin$unbind$$inlined$singleResult$default$4$1;
import com.velmebex.express.flp.login.FlpLogin$unbind$$inlined$singleResult$default$4$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$bindPaymentAuth$$inlined$singleResult$default$4$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$bindPaymentAuth$$inlined$singleResult$default$4$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$openLogin$$inlined$singleResult$default$4$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$openLogin$$inlined$singleResult$default$4$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$preLogin$$inlined$singleResult$default$4$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$preLogin$$inlined$singleResult$default$4$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$unbind$$inlined$singleResult$default$4$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$unbind$$inlined$singleResult$default$4$2;
import com.velmebex.express.freight.InsuranceDialog$performCalculateInsure$$inlined$singleResult$default$4$1;
import com.velmebex.express.freight.InsuranceDialog$performCalculateInsure$$inlined$singleResult$default$4$2;
import com.velmebex.express.main.datasource.SwitchDataSource$disAgreeAgreement$$inlined$singleResult$default$4$1;
import com.velmebex.express.main.datasource.SwitchDataSource$disAgreeAgreement$$inlined$singleResult$default$4$2;
import com.velmebex.express.main.datasource.SwitchDataSource$unpaid$$inlined$singleResult$default$4$1;
import com.velmebex.express.main.datasource.SwitchDataSource$unpaid$$inlined$singleResult$default$4$2;
import com.velmebex.express.operation.RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$8$1;
import com.velmebex.express.operation.RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$8$2;
import com.velmebex.express.parcel.ParcelDataSource$checkCodSigneRefund$$inlined$singleResult$default$4$1;
import com.velmebex.express.parcel.ParcelDataSource$checkCodSigneRefund$$inlined$singleResult$default$4$2;
import com.velmebex.express.parcel.ParcelDataSource$parcelDetail$$inlined$singleResult$default$4$1;
import com.velmebex.express.parcel.ParcelDataSource$parcelDetail$$inlined$singleResult$default$4$2;
import com.velmebex.express.parcel.ParcelDataSource$parcelInfoList$$inlined$singleResult$default$4$1;
import com.velmebex.express.parcel.ParcelDataSource$parcelInfoList$$inlined$singleResult$default$4$2;
import com.velmebex.express.parcel.ParcelDataSource$phoneDetail$$inlined$singleResult$default$4$1;
import com.velmebex.express.parcel.ParcelDataSource$phoneDetail$$inlined$singleResult$default$4$2;
import com.velmebex.express.parcel.ParcelDataSource$reminder$$inlined$singleResult$default$8$1;
import com.velmebex.express.parcel.ParcelDataSource$reminder$$inlined$singleResult$default$8$2;
import com.velmebex.express.parcel.query.repository.ParcelQueryRepositoryImpl$phoneDetail$$inlined$singleResult$default$4$1;
import com.velmebex.express.parcel.query.repository.ParcelQueryRepositoryImpl$phoneDetail$$inlined$singleResult$default$4$2;
import com.velmebex.express.parcel.query.repository.ParcelQueryRepositoryImpl$saveCustomerInquiry$$inlined$singleResult$default$4$1;
import com.velmebex.express.parcel.query.repository.ParcelQueryRepositoryImpl$saveCustomerInquiry$$inlined$singleResult$default$4$2;
import com.velmebex.express.placeorder.BasePlaceOrderFragment$calculateInsure$1$invokeSuspend$$inlined$singleResult$default$4$1;
import com.velmebex.express.placeorder.BasePlaceOrderFragment$calculateInsure$1$invokeSuspend$$inlined$singleResult$default$4$2;
import com.velmebex.express.placeorder.BasePlaceOrderFragment$newCalculateInsure$1$invokeSuspend$$inlined$singleResult$default$1$1;
import com.velmebex.express.placeorder.BasePlaceOrderFragment$newCalculateInsure$1$invokeSuspend$$inlined$singleResult$default$1$2;
import com.velmebex.express.placeorder.PlaceOrderDataSource$bAlterParcelInfo$$inlined$singleResult$default$4$1;
import com.velmebex.express.placeorder.PlaceOrderDataSource$bAlterParcelInfo$$inlined$singleResult$default$4$2;
import com.velmebex.express.placeorder.PlaceOrderDataSource$cAlterParcelInfo$$inlined$singleResult$default$4$1;
import com.velmebex.express.placeorder.PlaceOrderDataSource$cAlterParcelInfo$$inlined$singleResult$default$4$2;
import com.velmebex.express.placeorder.PlaceOrderDataSource$find$$inlined$singleResult$default$4$1;
import com.velmebex.express.placeorder.PlaceOrderDataSource$find$$inlined$singleResult$default$4$2;

import java.lang.reflect.Type;

import kotlin.Result;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.emoji2.font.TextJoiner;

/*
 * Retrofit callback that resumes a coroutine continuation. A successful response resumes with its body;
 * otherwise the error body is parsed with the response type chosen by variant and resumed as a failure.
 */
public final class ResponseCallback implements Callback<Object> {
    /**
     * Chooses which error-body Type onResponse parses with. Values 0 to 28 each have their own
     * branch. Any other value, negative or 29 and up, falls to the default branch, which uses the
     * PlaceOrderDataSource find objects. The field has no effect in onFailure, where every branch
     * makes the same call.
     */
    public final int variant;
    /**
     * The single suspended caller this callback completes. Every branch of both callbacks ends in
     * a resume call on it, made directly or through CommonHelper or TextJoiner. If the coroutine
     * was cancelled before the response arrives, kotlinx.coroutines ignores the later resume, so
     * the parsed result is dropped.
     */
    public final kotlinx.coroutines.CancellableContinuation continuation;

    /**
     * Handles variant 27, taking the error Type from the PlaceOrderDataSource bAlterParcelInfo
     * objects. The call parameter is never read: only response and the stored continuation decide
     * the outcome, so the method behaves the same whichever request produced the response.
     */
    private final void handleBAlterParcelInfo(Call<Object> call, Response<Object> response) {
        // OkHttp treats status codes 200 to 299 as successful. A 201 therefore takes the early
        // return below, while a 400, 404 or 500 goes on to the error-body parse. Only the HTTP
        // status is checked, never a code field inside the body.
        boolean successful = response.raw().isSuccessful();
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (successful) {
            // Retrofit fills body() only for successful responses, and for 204 and 205 replies it
            // gives null, so a null body can reach CommonHelper.resumeWithResult here. The same
            // object is passed as both of its first two arguments.
            Object body = response.body();
            CommonHelper.resumeWithResult(body, body, continuation);
            return;
        }
        // Declared outside both try blocks so that whichever getType call succeeds can feed the
        // Gson parse that follows them.
        Type type;
        try {
            // First attempt at a Type. If building this object or calling its getType throws
            // anything, Error subclasses included, control moves to the second object instead of
            // ending the call.
            type = new PlaceOrderDataSource$bAlterParcelInfo$$inlined$singleResult$default$4$1().getType();
        } catch (Throwable firstError) {
            try {
                // Reached only after the first attempt threw. If this one also throws, its
                // exception is reported and the first one is lost.
                type = new PlaceOrderDataSource$bAlterParcelInfo$$inlined$singleResult$default$4$2().getType();
            } catch (Throwable secondError) {
                // With no Type to parse against, the call ends here: secondError goes to
                // TextJoiner.resumeWithException, firstError is discarded, and the error body is
                // never read or closed by this method.
                TextJoiner.resumeWithException(secondError, continuation);
                return;
            }
        }
        try {
            // Only an unsuccessful response reaches this point, and that is where Retrofit
            // supplies errorBody(). The null check on the next line still keeps a missing body
            // from throwing at string().
            ResponseBody errorBody = response.errorBody();
            // ResponseBody.string() reads the whole stream and closes it, so the body can be read
            // only once. That is why the text is kept in errorString for both the parse and
            // setOriString. An IOException during the read lands in the catch below.
            String errorString = errorBody != null ? errorBody.string() : null;
            // Gson returns null for a null or empty string. A missing or empty error body
            // therefore leaves responseData null, and getCode on the next line throws
            // NullPointerException, which the catch sends to TextJoiner. Malformed JSON raises
            // JsonSyntaxException, and a Type that does not produce a ResponseData fails the cast;
            // both reach the same catch.
            ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
            // Copies code, message and data out of the parsed envelope.
            // kotlin.ResultKt.createFailure accepts only a Throwable, so FlashErrorResponseX is a
            // Throwable, and the suspended caller receives this object as the exception thrown at
            // its suspension point.
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            // Keeps the unparsed error text on the exception, because string() has already
            // consumed the stream. When errorBody was null this stores null.
            flashErrorResponseX.setOriString(errorString);
            // The error object goes through kotlin.ResultKt.createFailure into
            // resumeWith. A parsed error status therefore does not use
            // TextJoiner.resumeWithException; only thrown errors do.
            continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
        } catch (Throwable error) {
            // One catch covers read, parse, cast and null-envelope failures alike. They all go
            // through TextJoiner, the same route onFailure uses, so the caller sees a plain
            // exception here rather than a FlashErrorResponseX.
            TextJoiner.resumeWithException(error, continuation);
        }
    }

    /**
     * Handles variant 28. The steps are the same as handleBAlterParcelInfo except that the Type
     * comes from the PlaceOrderDataSource cAlterParcelInfo objects. Each branch carries its own
     * copy of the flow, so a change to the shared steps has to be repeated in every copy.
     */
    private final void handleCAlterParcelInfo(Call<Object> call, Response<Object> response) {
        boolean successful = response.raw().isSuccessful();
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (successful) {
            Object body = response.body();
            CommonHelper.resumeWithResult(body, body, continuation);
            return;
        }
        Type type;
        try {
            // Tried before the second cAlterParcelInfo object; only a throw from this line moves
            // on to the fallback.
            type = new PlaceOrderDataSource$cAlterParcelInfo$$inlined$singleResult$default$4$1().getType();
        } catch (Throwable firstError) {
            try {
                type = new PlaceOrderDataSource$cAlterParcelInfo$$inlined$singleResult$default$4$2().getType();
            } catch (Throwable secondError) {
                TextJoiner.resumeWithException(secondError, continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody();
            String errorString = errorBody != null ? errorBody.string() : null;
            // As in every branch, a null Gson result from an empty body throws at getCode on the
            // next line and is handled by the catch, not by a FlashErrorResponseX.
            ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorString);
            continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
        } catch (Throwable error) {
            TextJoiner.resumeWithException(error, continuation);
        }
    }

    /**
     * Handles variant 25, with the Type from the BasePlaceOrderFragment calculateInsure objects.
     * Success depends only on the HTTP status, so a 200 whose JSON describes an error is still
     * passed to CommonHelper.resumeWithResult unparsed by this class.
     */
    private final void handleCalculateInsure(Call<Object> call, Response<Object> response) {
        boolean successful = response.raw().isSuccessful();
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (successful) {
            Object body = response.body();
            CommonHelper.resumeWithResult(body, body, continuation);
            return;
        }
        Type type;
        try {
            type = new BasePlaceOrderFragment$calculateInsure$1$invokeSuspend$$inlined$singleResult$default$4$1().getType();
        } catch (Throwable firstError) {
            try {
                // Fallback Type source for variant 25, used only when the first calculateInsure
                // object throws.
                type = new BasePlaceOrderFragment$calculateInsure$1$invokeSuspend$$inlined$singleResult$default$4$2().getType();
            } catch (Throwable secondError) {
                TextJoiner.resumeWithException(secondError, continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody();
            String errorString = errorBody != null ? errorBody.string() : null;
            // The cast checks only the raw ResponseData class. The generic arguments carried by
            // the Type only shape how Gson builds the value that getData() later returns.
            ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorString);
            continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
        } catch (Throwable error) {
            TextJoiner.resumeWithException(error, continuation);
        }
    }

    /**
     * Handles variant 18, the first of the variants that onResponse delegates to a private method.
     * The error Type comes from the ParcelDataSource checkCodSigneRefund objects.
     */
    private final void handleCheckCodSigneRefund(Call<Object> call, Response<Object> response) {
        boolean successful = response.raw().isSuccessful();
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (successful) {
            Object body = response.body();
            // Success returns before any Type object is built, so a failure in those objects can
            // only ever affect error responses.
            CommonHelper.resumeWithResult(body, body, continuation);
            return;
        }
        Type type;
        try {
            type = new ParcelDataSource$checkCodSigneRefund$$inlined$singleResult$default$4$1().getType();
        } catch (Throwable firstError) {
            try {
                type = new ParcelDataSource$checkCodSigneRefund$$inlined$singleResult$default$4$2().getType();
            } catch (Throwable secondError) {
                // Reached only when both checkCodSigneRefund objects threw. The continuation still
                // receives one resume call, and the error body is left unread.
                TextJoiner.resumeWithException(secondError, continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody();
            String errorString = errorBody != null ? errorBody.string() : null;
            ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorString);
            continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
        } catch (Throwable error) {
            // The message and code of any exception caught here are whatever the failing step
            // produced; no envelope fields are available, because parsing or reading did not
            // finish.
            TextJoiner.resumeWithException(error, continuation);
        }
    }

    /**
     * Handles variant 26, using the BasePlaceOrderFragment newCalculateInsure objects. Apart from
     * that Type source, the steps match handleCalculateInsure for variant 25, so the two variants
     * differ only in how the error JSON is typed.
     */
    private final void handleNewCalculateInsure(Call<Object> call, Response<Object> response) {
        boolean successful = response.raw().isSuccessful();
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (successful) {
            Object body = response.body();
            CommonHelper.resumeWithResult(body, body, continuation);
            return;
        }
        Type type;
        try {
            // First newCalculateInsure object. Its getType result decides how Gson builds the data
            // carried into FlashErrorResponseX for variant 26.
            type = new BasePlaceOrderFragment$newCalculateInsure$1$invokeSuspend$$inlined$singleResult$default$1$1().getType();
        } catch (Throwable firstError) {
            try {
                type = new BasePlaceOrderFragment$newCalculateInsure$1$invokeSuspend$$inlined$singleResult$default$1$2().getType();
            } catch (Throwable secondError) {
                TextJoiner.resumeWithException(secondError, continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody();
            String errorString = errorBody != null ? errorBody.string() : null;
            // A new default Gson is built for every error parse, so no type adapters or naming
            // policy registered on another Gson instance apply to these error bodies.
            ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorString);
            continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
        } catch (Throwable error) {
            TextJoiner.resumeWithException(error, continuation);
        }
    }

    /**
     * Handles variant 19, with the Type taken from the ParcelDataSource parcelDetail objects; the
     * flow is otherwise the same as in the other handle methods.
     */
    private final void handleParcelDetail(Call<Object> call, Response<Object> response) {
        boolean successful = response.raw().isSuccessful();
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (successful) {
            Object body = response.body();
            CommonHelper.resumeWithResult(body, body, continuation);
            return;
        }
        Type type;
        try {
            // If this parcelDetail object throws, the $2 object below is tried before the call is
            // failed.
            type = new ParcelDataSource$parcelDetail$$inlined$singleResult$default$4$1().getType();
        } catch (Throwable firstError) {
            try {
                type = new ParcelDataSource$parcelDetail$$inlined$singleResult$default$4$2().getType();
            } catch (Throwable secondError) {
                TextJoiner.resumeWithException(secondError, continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody();
            String errorString = errorBody != null ? errorBody.string() : null;
            // For a 4xx or 5xx reply with a well-formed JSON envelope, this parse succeeds and the
            // caller gets a FlashErrorResponseX carrying the server's code and message instead of
            // a generic exception.
            ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorString);
            continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
        } catch (Throwable error) {
            TextJoiner.resumeWithException(error, continuation);
        }
    }

    /**
     * Handles variant 20, with the Type from the ParcelDataSource parcelInfoList objects.
     */
    private final void handleParcelInfoList(Call<Object> call, Response<Object> response) {
        boolean successful = response.raw().isSuccessful();
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (successful) {
            Object body = response.body();
            CommonHelper.resumeWithResult(body, body, continuation);
            return;
        }
        Type type;
        try {
            type = new ParcelDataSource$parcelInfoList$$inlined$singleResult$default$4$1().getType();
        } catch (Throwable firstError) {
            try {
                type = new ParcelDataSource$parcelInfoList$$inlined$singleResult$default$4$2().getType();
            } catch (Throwable secondError) {
                // Ends variant 20 when neither parcelInfoList object can supply a Type; the
                // response is otherwise ignored.
                TextJoiner.resumeWithException(secondError, continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody();
            String errorString = errorBody != null ? errorBody.string() : null;
            // getData() on the result holds whatever Gson built for the data part under the
            // parcelInfoList Type, and may be null when the error JSON has no such part.
            ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorString);
            continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
        } catch (Throwable error) {
            TextJoiner.resumeWithException(error, continuation);
        }
    }

    /**
     * Handles variant 21, with the Type from the ParcelDataSource phoneDetail objects. It differs
     * from handleQueryPhoneDetail, variant 23, which uses the ParcelQueryRepositoryImpl
     * phoneDetail objects, so swapping the two variant numbers would parse errors with the other
     * source's Type.
     */
    private final void handlePhoneDetail(Call<Object> call, Response<Object> response) {
        boolean successful = response.raw().isSuccessful();
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (successful) {
            Object body = response.body();
            CommonHelper.resumeWithResult(body, body, continuation);
            return;
        }
        Type type;
        try {
            type = new ParcelDataSource$phoneDetail$$inlined$singleResult$default$4$1().getType();
        } catch (Throwable firstError) {
            try {
                type = new ParcelDataSource$phoneDetail$$inlined$singleResult$default$4$2().getType();
            } catch (Throwable secondError) {
                // Both ParcelDataSource phoneDetail objects failed; the continuation is resumed
                // with the second exception and the method returns before touching the error body.
                TextJoiner.resumeWithException(secondError, continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody();
            String errorString = errorBody != null ? errorBody.string() : null;
            ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            // setOriString runs before the resume, so the raw text is already on the exception
            // when the caller's coroutine sees it.
            flashErrorResponseX.setOriString(errorString);
            continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
        } catch (Throwable error) {
            TextJoiner.resumeWithException(error, continuation);
        }
    }

    /**
     * Handles variant 23, with the Type from the ParcelQueryRepositoryImpl phoneDetail objects
     * rather than the ParcelDataSource ones used for variant 21.
     */
    private final void handleQueryPhoneDetail(Call<Object> call, Response<Object> response) {
        boolean successful = response.raw().isSuccessful();
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (successful) {
            Object body = response.body();
            CommonHelper.resumeWithResult(body, body, continuation);
            return;
        }
        Type type;
        try {
            type = new ParcelQueryRepositoryImpl$phoneDetail$$inlined$singleResult$default$4$1().getType();
        } catch (Throwable firstError) {
            try {
                type = new ParcelQueryRepositoryImpl$phoneDetail$$inlined$singleResult$default$4$2().getType();
            } catch (Throwable secondError) {
                TextJoiner.resumeWithException(secondError, continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody();
            String errorString = errorBody != null ? errorBody.string() : null;
            // Same parse as every other branch. Only the Type built just above differs, and that
            // Type decides how the data part of the envelope is built.
            ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorString);
            continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
        } catch (Throwable error) {
            TextJoiner.resumeWithException(error, continuation);
        }
    }

    /**
     * Handles variant 22, with the Type from the ParcelDataSource reminder objects; the steps
     * match the other handle methods.
     */
    private final void handleReminder(Call<Object> call, Response<Object> response) {
        boolean successful = response.raw().isSuccessful();
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (successful) {
            Object body = response.body();
            CommonHelper.resumeWithResult(body, body, continuation);
            return;
        }
        Type type;
        try {
            type = new ParcelDataSource$reminder$$inlined$singleResult$default$8$1().getType();
        } catch (Throwable firstError) {
            try {
                type = new ParcelDataSource$reminder$$inlined$singleResult$default$8$2().getType();
            } catch (Throwable secondError) {
                // No Type for variant 22: the error goes to TextJoiner and the reminder error body
                // stays unread.
                TextJoiner.resumeWithException(secondError, continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody();
            String errorString = errorBody != null ? errorBody.string() : null;
            ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorString);
            continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
        } catch (Throwable error) {
            TextJoiner.resumeWithException(error, continuation);
        }
    }

    /**
     * Handles variant 24, with the Type from the ParcelQueryRepositoryImpl saveCustomerInquiry
     * objects.
     */
    private final void handleSaveCustomerInquiry(Call<Object> call, Response<Object> response) {
        boolean successful = response.raw().isSuccessful();
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (successful) {
            Object body = response.body();
            CommonHelper.resumeWithResult(body, body, continuation);
            return;
        }
        Type type;
        try {
            type = new ParcelQueryRepositoryImpl$saveCustomerInquiry$$inlined$singleResult$default$4$1().getType();
        } catch (Throwable firstError) {
            try {
                type = new ParcelQueryRepositoryImpl$saveCustomerInquiry$$inlined$singleResult$default$4$2().getType();
            } catch (Throwable secondError) {
                TextJoiner.resumeWithException(secondError, continuation);
                return;
            }
        }
        try {
            ResponseBody errorBody = response.errorBody();
            String errorString = errorBody != null ? errorBody.string() : null;
            ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            flashErrorResponseX.setOriString(errorString);
            // The failure Result carries the FlashErrorResponseX built above. The caller's
            // coroutine throws it at its await point; it does not receive it as a normal return
            // value.
            continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
        } catch (Throwable error) {
            TextJoiner.resumeWithException(error, continuation);
        }
    }

    /**
     * Retrofit calls this when no HTTP response was produced, for example on a network or I/O
     * error or after cancellation; HTTP error statuses go to onResponse instead. Every case, 0 to
     * 28 and the default, passes t unchanged to TextJoiner.resumeWithException, so the variant has
     * no effect here and no error body or FlashErrorResponseX is involved.
     */
    @Override
    public final void onFailure(Call<Object> call, Throwable t) {
        // Every listed value and the default give the same result, so a new variant number needs
        // no new case here to be handled.
        switch (this.variant) {
            case 0:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 1:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 2:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 3:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 4:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 5:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 6:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 7:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 8:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 9:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 10:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 11:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 12:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 13:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 14:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 15:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 16:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 17:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 18:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 19:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 20:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 21:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 22:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 23:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 24:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 25:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 26:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 27:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            case 28:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
            // Covers negative values and any value from 29 upward, with the same outcome as the
            // listed cases.
            default:
                TextJoiner.resumeWithException(t, this.continuation);
                return;
        }
    }

    // Each variant parses the error body with its own response type; the second type token is a fallback.
    @Override
    public final void onResponse(Call<Object> call, Response<Object> response) {
        // Cases 0 to 17 and the default run the steps inline, while 18 to 28 call the private
        // handle methods above with the same call and response. Every branch returns after one
        // resume, so no case falls through into the next one's Type objects.
        switch (this.variant) {
            // Variant 0 takes its error Type from the FcpLogin login objects.
            case 0: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                // A 2xx status returns at once; nothing below runs, so neither FcpLogin object is
                // built for a successful call.
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new FcpLogin$login$$inlined$singleResult$1$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new FcpLogin$login$$inlined$singleResult$1$2().getType();
                    } catch (Throwable secondError) {
                        // Both FcpLogin objects threw; only secondError reaches the caller.
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    // Parsed server errors are delivered through createFailure and resumeWith,
                    // while read or parse problems go through the catch below, so callers can tell
                    // a server-reported error from a local failure by its exception class.
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 1 uses the OpenLoginDataSource openLogin objects, a different Type source
            // from variant 11, which uses the WalletLoginRepositoryImpl openLogin objects.
            case 1: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new OpenLoginDataSource$openLogin$$inlined$singleResult$default$1$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new OpenLoginDataSource$openLogin$$inlined$singleResult$default$1$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 2 uses the OpenLoginDataSource saveDevice objects for the error Type.
            case 2: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new OpenLoginDataSource$saveDevice$$inlined$singleResult$default$1$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new OpenLoginDataSource$saveDevice$$inlined$singleResult$default$1$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 3 uses the OrderListPreviewFragment requestRateOrderList objects for the
            // error Type.
            case 3: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new OrderListPreviewFragment$requestRateOrderList$1$invokeSuspend$$inlined$singleResult$default$1$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new OrderListPreviewFragment$requestRateOrderList$1$invokeSuspend$$inlined$singleResult$default$1$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 4 uses the SpeedDataSource isEnable objects. Variant 5 below uses
            // promotionDoc objects from the same class.
            case 4: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new SpeedDataSource$isEnable$$inlined$singleResult$default$5$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new SpeedDataSource$isEnable$$inlined$singleResult$default$5$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 5 uses the SpeedDataSource promotionDoc objects for the error Type.
            case 5: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new SpeedDataSource$promotionDoc$$inlined$singleResult$default$5$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new SpeedDataSource$promotionDoc$$inlined$singleResult$default$5$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 6 uses the AiResultKt aiSingleResult objects. Their names contain
            // awaitFlashResponseX instead of singleResult, but the steps this branch runs with
            // them are the same as in every other branch.
            case 6: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new AiResultKt$aiSingleResult$$inlined$awaitFlashResponseX$1$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new AiResultKt$aiSingleResult$$inlined$awaitFlashResponseX$1$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    // For variant 6 an empty error body throws NullPointerException at getCode on
                    // the next line, exactly as in the other branches.
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 7 uses the CallCenterDataSource callCenterPh objects for the error Type.
            case 7: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new CallCenterDataSource$callCenterPh$$inlined$singleResult$default$1$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new CallCenterDataSource$callCenterPh$$inlined$singleResult$default$1$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 8 uses the FlpLogin login objects, and variant 9 uses the FlpLogin unbind
            // objects; both are separate from the WalletLoginRepositoryImpl sources of variants 10
            // to 13.
            case 8: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new FlpLogin$login$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new FlpLogin$login$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 9 uses the FlpLogin unbind objects. Variant 13 has its own unbind Type from
            // WalletLoginRepositoryImpl.
            case 9: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new FlpLogin$unbind$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new FlpLogin$unbind$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 10 uses the WalletLoginRepositoryImpl bindPaymentAuth objects; variants 10
            // to 13 all take their Types from that class.
            case 10: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new WalletLoginRepositoryImpl$bindPaymentAuth$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new WalletLoginRepositoryImpl$bindPaymentAuth$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 11 uses the WalletLoginRepositoryImpl openLogin objects.
            case 11: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new WalletLoginRepositoryImpl$openLogin$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new WalletLoginRepositoryImpl$openLogin$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 12 uses the WalletLoginRepositoryImpl preLogin objects.
            case 12: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new WalletLoginRepositoryImpl$preLogin$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new WalletLoginRepositoryImpl$preLogin$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 13 uses the WalletLoginRepositoryImpl unbind objects.
            case 13: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new WalletLoginRepositoryImpl$unbind$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new WalletLoginRepositoryImpl$unbind$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 14 uses the InsuranceDialog performCalculateInsure objects. Variants 25 and
            // 26 take their insurance-calculation Types from BasePlaceOrderFragment instead.
            case 14: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new InsuranceDialog$performCalculateInsure$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new InsuranceDialog$performCalculateInsure$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    // The Type here comes from InsuranceDialog, so the data part of a variant 14
                    // error is built to that shape and not to the BasePlaceOrderFragment shapes of
                    // variants 25 and 26.
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 15 uses the SwitchDataSource disAgreeAgreement objects, and variant 16 uses
            // the SwitchDataSource unpaid objects.
            case 15: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new SwitchDataSource$disAgreeAgreement$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new SwitchDataSource$disAgreeAgreement$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 16 uses the SwitchDataSource unpaid objects for the error Type.
            case 16: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new SwitchDataSource$unpaid$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new SwitchDataSource$unpaid$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // Variant 17 uses the RevisionTimeFragment getDays objects, the last variant handled
            // inline before the delegating cases.
            case 17: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    type = new RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$8$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$8$2().getType();
                    } catch (Throwable secondError) {
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    // The FlashErrorResponseX passed here already holds the raw error text from
                    // setOriString, for a caller that needs more than the parsed fields.
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                return;
            }
            // From here to 28 each case only delegates. The handle methods are named after their
            // Type source, not the variant number, and they appear in the file in a different
            // order from these cases.
            case 18:
                handleCheckCodSigneRefund(call, response);
                return;
            case 19:
                handleParcelDetail(call, response);
                return;
            case 20:
                handleParcelInfoList(call, response);
                return;
            case 21:
                handlePhoneDetail(call, response);
                return;
            case 22:
                handleReminder(call, response);
                return;
            case 23:
                handleQueryPhoneDetail(call, response);
                return;
            case 24:
                handleSaveCustomerInquiry(call, response);
                return;
            case 25:
                handleCalculateInsure(call, response);
                return;
            case 26:
                handleNewCalculateInsure(call, response);
                return;
            case 27:
                handleBAlterParcelInfo(call, response);
                return;
            case 28:
                handleCAlterParcelInfo(call, response);
                return;
            // Any variant outside 0 to 28 lands here and parses errors with the
            // PlaceOrderDataSource find objects. An unexpected variant number is therefore not
            // rejected; its errors are simply typed as find errors.
            default: {
                boolean successful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (successful) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, continuation);
                    return;
                }
                Type type;
                try {
                    // First find object; a throw here moves on to the second one below.
                    type = new PlaceOrderDataSource$find$$inlined$singleResult$default$4$1().getType();
                } catch (Throwable firstError) {
                    try {
                        type = new PlaceOrderDataSource$find$$inlined$singleResult$default$4$2().getType();
                    } catch (Throwable secondError) {
                        // Ends the default branch when neither find object can supply a Type,
                        // resuming with the second exception.
                        TextJoiner.resumeWithException(secondError, continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String errorString = errorBody != null ? errorBody.string() : null;
                    // The same null, malformed JSON and cast outcomes as in the other branches
                    // apply here; all of them reach the catch two statements below.
                    ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(errorString, type);
                    FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                    flashErrorResponseX.setOriString(errorString);
                    continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                } catch (Throwable error) {
                    TextJoiner.resumeWithException(error, continuation);
                }
                // Last exit of onResponse; every path above also returns, so control never leaves
                // the switch without a resume call.
                return;
            }
        }
    }

    /**
     * Stores both values with no checks. A null continuation fails only when a callback tries to
     * resume it, and any int is accepted, with unlisted values taking the default branch. Passing
     * one instance to two calls would resume the same continuation twice.
     */
    public ResponseCallback(kotlinx.coroutines.CancellableContinuation continuation, int variant) {
        this.variant = variant;
        this.continuation = continuation;
    }
}
