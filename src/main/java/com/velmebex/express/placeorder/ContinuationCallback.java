/*
 * Connects a Retrofit callback to a suspended Kotlin coroutine: whichever callback Retrofit
 * invokes, the stored CancellableContinuation is resumed with either the response body or a
 * throwable. onResponse splits on okhttp's isSuccessful. A 2xx body goes to
 * CommonHelper.resumeWithResult, and any other status becomes a FlashErrorResponseX that Gson
 * parses from the error body. The integer kind is fixed at construction and picks a switch branch,
 * but the branches of each callback run the same steps; kind 18 reaches them through
 * handleShortUrlResponse. Any throwable raised while resolving the parse type, reading the body or
 * building the error goes to TextJoiner.resumeWithError with the continuation.
 */
package com.velmebex.express.placeorder;

import com.velmebex.common.CommonHelper;
import com.velmebex.core.net.ResponseData;
import com.velmebex.core.netx.call.FlashErrorResponseX;
import com.velmebex.core.netx.extensions.FallbackResponseTypeToken;
import com.velmebex.core.netx.extensions.ResponseTypeToken;

import androidx.emoji2.font.TextJoiner;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Holds only two final fields and no mutable state. A CancellableContinuation may be resumed only
 * once, so each instance belongs to a single enqueued call. The type parameter T appears only on
 * the implemented interface; the callback methods take raw Call and Response.
 */
public final class ContinuationCallback<T> implements retrofit2.Callback<T> {

    /**
     * Branch selector read by both callbacks. Values 0 to 18 each have their own case in
     * onResponse, and anything else, such as 19 or -1, falls to default. In onFailure every value
     * leads to the same single call. In onResponse only 18 takes a different route, to
     * handleShortUrlResponse.
     */
    public final int kind;
    /**
     * The coroutine waiting on this call, and the only target of every result or error produced
     * here; no path in this class resumes anything else.
     */
    public final kotlinx.coroutines.CancellableContinuation continuation;

    /**
     * Takes the continuation first and the kind second, the reverse of the field order. Nothing is
     * validated, so any int is accepted, and a value outside 0 to 18 simply routes to default.
     */
    public ContinuationCallback(kotlinx.coroutines.CancellableContinuation cancellableContinuation, int i) {
        this.kind = i;
        this.continuation = cancellableContinuation;
    }

    // Resumes with the body on success, otherwise with the parsed error response
    private final void handleShortUrlResponse(retrofit2.Call call, retrofit2.Response response) {
        // okhttp's isSuccessful is true only for codes 200 through 299. A 204 therefore takes the
        // body path, while a 304 or a 404 is handled as an error even though a reply arrived.
        boolean isSuccessful = response.raw().isSuccessful();
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        if (isSuccessful) {
            // For a 204 or 205 reply Retrofit yields a null body, so in that case
            // CommonHelper.resumeWithResult receives null in both of its first two positions.
            Object body = response.body();
            CommonHelper.resumeWithResult(body, body, continuation);
            // Without this return, control would fall into the error-parsing block below and try
            // to resume the same continuation a second time.
            return;
        }
        // The type is resolved before the error body is read, so if neither token can supply it,
        // the call ends with that throwable and the error body is left unread.
        Type type;
        try {
            try {
                // The primary token's getType supplies the Type that Gson deserializes the error
                // JSON into. Any throwable from constructing the token or calling getType is
                // dropped, and the fallback token is tried instead.
                ResponseTypeToken problemShipmentRepository$shortUrl$$inlined$singleResult$default$1$1 = new ResponseTypeToken();
                type = problemShipmentRepository$shortUrl$$inlined$singleResult$default$1$1.getType();
            } catch (Throwable unused) {
                // If the fallback also throws, its throwable, not the one from the primary token,
                // reaches the outer catch; the first throwable is discarded.
                FallbackResponseTypeToken problemShipmentRepository$shortUrl$$inlined$singleResult$default$1$2 = new FallbackResponseTypeToken();
                type = problemShipmentRepository$shortUrl$$inlined$singleResult$default$1$2.getType();
            }
        } catch (Throwable th) {
            // Returns right after handing the throwable on, so the parse block below never runs
            // without a resolved type.
            TextJoiner.resumeWithError(th, continuation);
            return;
        }
        try {
            // The null check keeps a missing error body from throwing at this point; string then
            // stays null and is passed on to Gson.
            ResponseBody responseBody = response.errorBody();
            // ResponseBody.string reads the whole remaining body into memory and can be consumed
            // only once. The text is therefore kept in one local for both parsing and
            // setOriString. An IOException while reading lands in the catch below.
            String string = responseBody == null ? null : responseBody.string();
            // Gson returns null for null input, so a missing error body leaves responseData null
            // and the getters on the next line throw. Malformed JSON throws from fromJson itself,
            // and a parsed object that is not a ResponseData fails the cast. All three cases end
            // in TextJoiner.resumeWithError instead of a FlashErrorResponseX.
            ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(string, type);
            // Copies code, message and data out of the parsed envelope. For a 404 whose body
            // parses to code 1001 and message "not found", the error carries 1001, "not found" and
            // whatever data held. No field is checked before construction.
            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            // Attaches the exact text read from the body, including any JSON keys ResponseData has
            // no field for, which Gson skips by default.
            flashErrorResponseX.setOriString(string);
            // createFailure accepts only a Throwable, so FlashErrorResponseX is one. Resuming with
            // the wrapped failure makes the coroutine's suspension point throw it, which is how a
            // non-2xx reply becomes an exception on the coroutine side.
            continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
        } catch (Throwable th2) {
            // Reached on read, parse, cast or getter failures. It is also reached if resumeWith
            // itself throws, as a CancellableContinuation does when it has already been resumed.
            TextJoiner.resumeWithError(th2, continuation);
        }
    }

    /**
     * Retrofit calls onFailure when no usable reply was obtained, for example an IOException from
     * the network or a throwable raised while converting the body. Every kind value, including the
     * default, passes the throwable and the continuation straight to TextJoiner.resumeWithError,
     * so kind has no effect here.
     */
    @Override
    public final void onFailure(retrofit2.Call call, Throwable th) {
        // There is one case per kind, but each body is the same single call followed by return, so
        // no case falls through and a new kind needs no change here.
        switch (this.kind) {
            case 0:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 1:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 2:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 3:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 4:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 5:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 6:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 7:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 8:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 9:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 10:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 11:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 12:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 13:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 14:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 15:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 16:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 17:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            case 18:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
            // Covers every kind outside 0 to 18, for example 19, with the same call as the
            // numbered cases.
            default:
                TextJoiner.resumeWithError(th, this.continuation);
                return;
        }
    }

    /**
     * Retrofit calls onResponse for every HTTP reply whatever its status, so this method, not
     * onFailure, has to turn 4xx and 5xx replies into errors. Each case ends in return, so control
     * never falls into the next case.
     */
    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        // Declared once because all cases of a Java switch share one scope. Each case assigns it
        // in either the primary or the fallback branch before Gson reads it.
        java.lang.reflect.Type type;
        switch (this.kind) {
            // Kind 0 shows the inline form used by every numbered case except 18. The type lookup
            // and the parse sit inside one outer try: if both tokens throw, the outer catch skips
            // the parse, and the inner catch handles read and parse failures.
            case 0:
                boolean isSuccessful = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (isSuccessful) {
                    Object body = response.body();
                    // The body is passed as both of the first two arguments, the same as in every
                    // other branch of this method and in handleShortUrlResponse.
                    CommonHelper.resumeWithResult(body, body, continuation);
                } else {
                    try {
                        try {
                            // A new token pair is created on every error response; nothing is
                            // cached between replies or between instances.
                            ResponseTypeToken placeOrderDataSource$labelExpressCategory$$inlined$singleResult$default$4$1 = new ResponseTypeToken();
                            type = placeOrderDataSource$labelExpressCategory$$inlined$singleResult$default$4$1.getType();
                        } catch (Throwable unused) {
                            FallbackResponseTypeToken placeOrderDataSource$labelExpressCategory$$inlined$singleResult$default$4$2 = new FallbackResponseTypeToken();
                            type = placeOrderDataSource$labelExpressCategory$$inlined$singleResult$default$4$2.getType();
                        }
                        try {
                            ResponseBody responseBody = response.errorBody();
                            String string = responseBody == null ? null : responseBody.string();
                            // A new Gson built with default settings is used for each error
                            // response, so no type adapters configured on any other Gson instance
                            // apply to this parse.
                            ResponseData responseData = (ResponseData) new com.google.gson.Gson().fromJson(string, type);
                            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                            // The raw text is set before resumeWith, so it is already on the error
                            // when the resumed coroutine starts reading it, possibly on another
                            // thread.
                            flashErrorResponseX.setOriString(string);
                            continuation.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX));
                        } catch (Throwable th) {
                            // Handles failures after the type was resolved: reading the body,
                            // parsing, casting, the getters, and a throw from resumeWith.
                            TextJoiner.resumeWithError(th, continuation);
                        }
                    } catch (Throwable th2) {
                        // Reached when both tokens throw. Because the inner catch sits inside this
                        // try, a throwable from the inner catch's own resumeWithError call also
                        // ends up here.
                        TextJoiner.resumeWithError(th2, continuation);
                    }
                }
                return;
            // Kind 1 runs the kind-0 steps unchanged. A 500 reply with a JSON error body fails
            // isSuccessful and ends with a FlashErrorResponseX built from that body.
            case 1:
                boolean isSuccessful2 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation2 = this.continuation;
                if (isSuccessful2) {
                    Object body2 = response.body();
                    // A 200 reply never reaches the token or Gson code; the converted body is
                    // handed over as it is.
                    CommonHelper.resumeWithResult(body2, body2, continuation2);
                } else {
                    try {
                        try {
                            ResponseTypeToken placeOrderDataSource$rateBatch$$inlined$singleResult$default$4$1 = new ResponseTypeToken();
                            type = placeOrderDataSource$rateBatch$$inlined$singleResult$default$4$1.getType();
                        } catch (Throwable unused2) {
                            FallbackResponseTypeToken placeOrderDataSource$rateBatch$$inlined$singleResult$default$4$2 = new FallbackResponseTypeToken();
                            type = placeOrderDataSource$rateBatch$$inlined$singleResult$default$4$2.getType();
                        }
                        try {
                            ResponseBody responseBody2 = response.errorBody();
                            String string2 = responseBody2 == null ? null : responseBody2.string();
                            // The Type from the token decides which class Gson creates. If it did
                            // not describe a ResponseData, the cast would throw, and the outer
                            // flow would end in the inner catch.
                            ResponseData responseData2 = (ResponseData) new com.google.gson.Gson().fromJson(string2, type);
                            FlashErrorResponseX flashErrorResponseX2 = new FlashErrorResponseX(responseData2.getCode(), responseData2.getMessage(), responseData2.getData());
                            flashErrorResponseX2.setOriString(string2);
                            continuation2.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX2));
                        } catch (Throwable th3) {
                            TextJoiner.resumeWithError(th3, continuation2);
                        }
                    } catch (Throwable th4) {
                        TextJoiner.resumeWithError(th4, continuation2);
                    }
                }
                return;
            // Kind 2 follows the same sequence. With a 201 reply the whole else branch is skipped,
            // since 201 lies inside 200 to 299.
            case 2:
                boolean isSuccessful3 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation3 = this.continuation;
                if (isSuccessful3) {
                    Object body3 = response.body();
                    CommonHelper.resumeWithResult(body3, body3, continuation3);
                } else {
                    try {
                        try {
                            ResponseTypeToken placeOrderDataSource$selectWareHouse$$inlined$singleResult$default$4$1 = new ResponseTypeToken();
                            type = placeOrderDataSource$selectWareHouse$$inlined$singleResult$default$4$1.getType();
                        } catch (Throwable unused3) {
                            FallbackResponseTypeToken placeOrderDataSource$selectWareHouse$$inlined$singleResult$default$4$2 = new FallbackResponseTypeToken();
                            type = placeOrderDataSource$selectWareHouse$$inlined$singleResult$default$4$2.getType();
                        }
                        try {
                            ResponseBody responseBody3 = response.errorBody();
                            // If errorBody returns null for, say, a 403, string3 is null and the
                            // next line's fromJson returns null.
                            String string3 = responseBody3 == null ? null : responseBody3.string();
                            ResponseData responseData3 = (ResponseData) new com.google.gson.Gson().fromJson(string3, type);
                            // With responseData3 null from a body-less reply, getCode throws a
                            // NullPointerException, which goes to the inner catch below rather
                            // than producing a FlashErrorResponseX.
                            FlashErrorResponseX flashErrorResponseX3 = new FlashErrorResponseX(responseData3.getCode(), responseData3.getMessage(), responseData3.getData());
                            flashErrorResponseX3.setOriString(string3);
                            continuation3.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX3));
                        } catch (Throwable th5) {
                            TextJoiner.resumeWithError(th5, continuation3);
                        }
                    } catch (Throwable th6) {
                        TextJoiner.resumeWithError(th6, continuation3);
                    }
                }
                return;
            // Kind 3 uses the same steps. A 401 whose error body is plain text, not JSON, makes
            // fromJson throw, so the continuation receives the Gson exception instead of a
            // FlashErrorResponseX.
            case 3:
                boolean isSuccessful4 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation4 = this.continuation;
                if (isSuccessful4) {
                    Object body4 = response.body();
                    CommonHelper.resumeWithResult(body4, body4, continuation4);
                } else {
                    try {
                        try {
                            ResponseTypeToken serviceAndChargeFragment$calculateInsure$1$invokeSuspend$$inlined$singleResult$default$1$1 = new ResponseTypeToken();
                            type = serviceAndChargeFragment$calculateInsure$1$invokeSuspend$$inlined$singleResult$default$1$1.getType();
                        } catch (Throwable unused4) {
                            FallbackResponseTypeToken serviceAndChargeFragment$calculateInsure$1$invokeSuspend$$inlined$singleResult$default$1$2 = new FallbackResponseTypeToken();
                            type = serviceAndChargeFragment$calculateInsure$1$invokeSuspend$$inlined$singleResult$default$1$2.getType();
                        }
                        try {
                            ResponseBody responseBody4 = response.errorBody();
                            String string4 = responseBody4 == null ? null : responseBody4.string();
                            ResponseData responseData4 = (ResponseData) new com.google.gson.Gson().fromJson(string4, type);
                            FlashErrorResponseX flashErrorResponseX4 = new FlashErrorResponseX(responseData4.getCode(), responseData4.getMessage(), responseData4.getData());
                            flashErrorResponseX4.setOriString(string4);
                            // Only reached after code, message and data have all been read without
                            // throwing; a partly built error is never resumed.
                            continuation4.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX4));
                        } catch (Throwable th7) {
                            TextJoiner.resumeWithError(th7, continuation4);
                        }
                    } catch (Throwable th8) {
                        TextJoiner.resumeWithError(th8, continuation4);
                    }
                }
                return;
            // Kind 4 runs the same steps. A 502 reply with a well-formed envelope ends here with a
            // FlashErrorResponseX whose code is whatever number the envelope held.
            case 4:
                boolean isSuccessful5 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation5 = this.continuation;
                if (isSuccessful5) {
                    Object body5 = response.body();
                    CommonHelper.resumeWithResult(body5, body5, continuation5);
                } else {
                    try {
                        try {
                            ResponseTypeToken printDataSource$printListData$$inlined$singleResult$default$1$1 = new ResponseTypeToken();
                            type = printDataSource$printListData$$inlined$singleResult$default$1$1.getType();
                        } catch (Throwable unused5) {
                            FallbackResponseTypeToken printDataSource$printListData$$inlined$singleResult$default$1$2 = new FallbackResponseTypeToken();
                            type = printDataSource$printListData$$inlined$singleResult$default$1$2.getType();
                        }
                        try {
                            ResponseBody responseBody5 = response.errorBody();
                            // If the connection drops while the body is being read, string throws
                            // an IOException. That is handled by the inner catch and not by
                            // onFailure, because Retrofit has already delivered the response.
                            String string5 = responseBody5 == null ? null : responseBody5.string();
                            ResponseData responseData5 = (ResponseData) new com.google.gson.Gson().fromJson(string5, type);
                            FlashErrorResponseX flashErrorResponseX5 = new FlashErrorResponseX(responseData5.getCode(), responseData5.getMessage(), responseData5.getData());
                            flashErrorResponseX5.setOriString(string5);
                            continuation5.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX5));
                        } catch (Throwable th9) {
                            TextJoiner.resumeWithError(th9, continuation5);
                        }
                    } catch (Throwable th10) {
                        TextJoiner.resumeWithError(th10, continuation5);
                    }
                }
                return;
            // Kind 5 runs the same steps. Its primary and fallback tokens are the same two classes
            // used in every other case, so a type failure here would occur identically in all
            // cases.
            case 5:
                boolean isSuccessful6 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation6 = this.continuation;
                if (isSuccessful6) {
                    Object body6 = response.body();
                    CommonHelper.resumeWithResult(body6, body6, continuation6);
                } else {
                    try {
                        try {
                            ResponseTypeToken printDataSource$printReport$$inlined$singleResult$default$1$1 = new ResponseTypeToken();
                            type = printDataSource$printReport$$inlined$singleResult$default$1$1.getType();
                        } catch (Throwable unused6) {
                            FallbackResponseTypeToken printDataSource$printReport$$inlined$singleResult$default$1$2 = new FallbackResponseTypeToken();
                            type = printDataSource$printReport$$inlined$singleResult$default$1$2.getType();
                        }
                        try {
                            ResponseBody responseBody6 = response.errorBody();
                            String string6 = responseBody6 == null ? null : responseBody6.string();
                            ResponseData responseData6 = (ResponseData) new com.google.gson.Gson().fromJson(string6, type);
                            FlashErrorResponseX flashErrorResponseX6 = new FlashErrorResponseX(responseData6.getCode(), responseData6.getMessage(), responseData6.getData());
                            // The stored text is exactly what string returned, so a consumer
                            // inspecting the error sees the server's payload even when message is
                            // null.
                            flashErrorResponseX6.setOriString(string6);
                            continuation6.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX6));
                        } catch (Throwable th11) {
                            TextJoiner.resumeWithError(th11, continuation6);
                        }
                    } catch (Throwable th12) {
                        TextJoiner.resumeWithError(th12, continuation6);
                    }
                }
                return;
            // Kind 6 runs the same steps. An error envelope with code 0 and no message still
            // produces a FlashErrorResponseX carrying 0 and null, since nothing checks the values
            // first.
            case 6:
                boolean isSuccessful7 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation7 = this.continuation;
                if (isSuccessful7) {
                    Object body7 = response.body();
                    CommonHelper.resumeWithResult(body7, body7, continuation7);
                } else {
                    try {
                        try {
                            ResponseTypeToken radarDataSource$radarCheck$$inlined$singleResult$default$4$1 = new ResponseTypeToken();
                            type = radarDataSource$radarCheck$$inlined$singleResult$default$4$1.getType();
                        } catch (Throwable unused7) {
                            FallbackResponseTypeToken radarDataSource$radarCheck$$inlined$singleResult$default$4$2 = new FallbackResponseTypeToken();
                            type = radarDataSource$radarCheck$$inlined$singleResult$default$4$2.getType();
                        }
                        try {
                            ResponseBody responseBody7 = response.errorBody();
                            String string7 = responseBody7 == null ? null : responseBody7.string();
                            // Unknown JSON keys in the error body do not cause a failure here;
                            // Gson skips them and only fields ResponseData declares are filled.
                            ResponseData responseData7 = (ResponseData) new com.google.gson.Gson().fromJson(string7, type);
                            FlashErrorResponseX flashErrorResponseX7 = new FlashErrorResponseX(responseData7.getCode(), responseData7.getMessage(), responseData7.getData());
                            flashErrorResponseX7.setOriString(string7);
                            continuation7.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX7));
                        } catch (Throwable th13) {
                            TextJoiner.resumeWithError(th13, continuation7);
                        }
                    } catch (Throwable th14) {
                        TextJoiner.resumeWithError(th14, continuation7);
                    }
                }
                return;
            // Kind 7 runs the same steps. A 409 reply is handled exactly like a 404 or a 500,
            // because the branch depends only on isSuccessful and never on the specific code.
            case 7:
                boolean isSuccessful8 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation8 = this.continuation;
                if (isSuccessful8) {
                    Object body8 = response.body();
                    CommonHelper.resumeWithResult(body8, body8, continuation8);
                } else {
                    try {
                        try {
                            ResponseTypeToken registerDataSource$register$$inlined$singleResult$default$4$1 = new ResponseTypeToken();
                            type = registerDataSource$register$$inlined$singleResult$default$4$1.getType();
                        } catch (Throwable unused8) {
                            FallbackResponseTypeToken registerDataSource$register$$inlined$singleResult$default$4$2 = new FallbackResponseTypeToken();
                            type = registerDataSource$register$$inlined$singleResult$default$4$2.getType();
                        }
                        try {
                            ResponseBody responseBody8 = response.errorBody();
                            String string8 = responseBody8 == null ? null : responseBody8.string();
                            ResponseData responseData8 = (ResponseData) new com.google.gson.Gson().fromJson(string8, type);
                            FlashErrorResponseX flashErrorResponseX8 = new FlashErrorResponseX(responseData8.getCode(), responseData8.getMessage(), responseData8.getData());
                            flashErrorResponseX8.setOriString(string8);
                            // The HTTP status is not copied onto the error; only the parsed code,
                            // message, data and raw text travel with it.
                            continuation8.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX8));
                        } catch (Throwable th15) {
                            TextJoiner.resumeWithError(th15, continuation8);
                        }
                    } catch (Throwable th16) {
                        TextJoiner.resumeWithError(th16, continuation8);
                    }
                }
                return;
            // Kind 8 runs the same steps. A 200 reply whose converted body is null still takes the
            // success path, because only isSuccessful decides the branch.
            case 8:
                boolean isSuccessful9 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation9 = this.continuation;
                if (isSuccessful9) {
                    Object body9 = response.body();
                    CommonHelper.resumeWithResult(body9, body9, continuation9);
                } else {
                    try {
                        try {
                            ResponseTypeToken materialOrderDatasource$detail$$inlined$singleResult$default$4$1 = new ResponseTypeToken();
                            type = materialOrderDatasource$detail$$inlined$singleResult$default$4$1.getType();
                        } catch (Throwable unused9) {
                            FallbackResponseTypeToken materialOrderDatasource$detail$$inlined$singleResult$default$4$2 = new FallbackResponseTypeToken();
                            type = materialOrderDatasource$detail$$inlined$singleResult$default$4$2.getType();
                        }
                        try {
                            ResponseBody responseBody9 = response.errorBody();
                            String string9 = responseBody9 == null ? null : responseBody9.string();
                            ResponseData responseData9 = (ResponseData) new com.google.gson.Gson().fromJson(string9, type);
                            FlashErrorResponseX flashErrorResponseX9 = new FlashErrorResponseX(responseData9.getCode(), responseData9.getMessage(), responseData9.getData());
                            // Called on the error object before it is wrapped, so the same
                            // instance the coroutine receives already holds the text.
                            flashErrorResponseX9.setOriString(string9);
                            continuation9.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX9));
                        } catch (Throwable th17) {
                            TextJoiner.resumeWithError(th17, continuation9);
                        }
                    } catch (Throwable th18) {
                        TextJoiner.resumeWithError(th18, continuation9);
                    }
                }
                return;
            // Kind 9 runs the same steps. A 503 with an empty envelope, where code, message and
            // data are all absent, still yields a FlashErrorResponseX whose fields are the
            // defaults Gson leaves unset.
            case 9:
                boolean isSuccessful10 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation10 = this.continuation;
                if (isSuccessful10) {
                    Object body10 = response.body();
                    CommonHelper.resumeWithResult(body10, body10, continuation10);
                } else {
                    try {
                        try {
                            ResponseTypeToken materialOrderDatasource$order$$inlined$singleResult$default$4$1 = new ResponseTypeToken();
                            type = materialOrderDatasource$order$$inlined$singleResult$default$4$1.getType();
                        } catch (Throwable unused10) {
                            FallbackResponseTypeToken materialOrderDatasource$order$$inlined$singleResult$default$4$2 = new FallbackResponseTypeToken();
                            type = materialOrderDatasource$order$$inlined$singleResult$default$4$2.getType();
                        }
                        try {
                            ResponseBody responseBody10 = response.errorBody();
                            String string10 = responseBody10 == null ? null : responseBody10.string();
                            ResponseData responseData10 = (ResponseData) new com.google.gson.Gson().fromJson(string10, type);
                            FlashErrorResponseX flashErrorResponseX10 = new FlashErrorResponseX(responseData10.getCode(), responseData10.getMessage(), responseData10.getData());
                            flashErrorResponseX10.setOriString(string10);
                            // This is the only place in the case that resumes directly; the
                            // success path and all failures go through the two helper calls
                            // instead.
                            continuation10.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX10));
                        } catch (Throwable th19) {
                            TextJoiner.resumeWithError(th19, continuation10);
                        }
                    } catch (Throwable th20) {
                        TextJoiner.resumeWithError(th20, continuation10);
                    }
                }
                return;
            // Kind 10 runs the same steps. A 2xx reply skips token creation entirely, so the cost
            // of building types and parsing is paid only on error replies.
            case 10:
                boolean isSuccessful11 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation11 = this.continuation;
                if (isSuccessful11) {
                    Object body11 = response.body();
                    CommonHelper.resumeWithResult(body11, body11, continuation11);
                } else {
                    try {
                        try {
                            ResponseTypeToken materialOrderDatasource$orderListV3$$inlined$singleResult$default$4$1 = new ResponseTypeToken();
                            type = materialOrderDatasource$orderListV3$$inlined$singleResult$default$4$1.getType();
                        } catch (Throwable unused11) {
                            FallbackResponseTypeToken materialOrderDatasource$orderListV3$$inlined$singleResult$default$4$2 = new FallbackResponseTypeToken();
                            type = materialOrderDatasource$orderListV3$$inlined$singleResult$default$4$2.getType();
                        }
                        try {
                            ResponseBody responseBody11 = response.errorBody();
                            // An error body far larger than expected is still read whole into
                            // memory by string before parsing begins.
                            String string11 = responseBody11 == null ? null : responseBody11.string();
                            ResponseData responseData11 = (ResponseData) new com.google.gson.Gson().fromJson(string11, type);
                            FlashErrorResponseX flashErrorResponseX11 = new FlashErrorResponseX(responseData11.getCode(), responseData11.getMessage(), responseData11.getData());
                            flashErrorResponseX11.setOriString(string11);
                            continuation11.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX11));
                        } catch (Throwable th21) {
                            TextJoiner.resumeWithError(th21, continuation11);
                        }
                    } catch (Throwable th22) {
                        TextJoiner.resumeWithError(th22, continuation11);
                    }
                }
                return;
            // Kind 11 runs the same steps. A 400 reply with a JSON error body ends with a
            // FlashErrorResponseX whose raw text is the full body as read.
            case 11:
                boolean isSuccessful12 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation12 = this.continuation;
                if (isSuccessful12) {
                    Object body12 = response.body();
                    CommonHelper.resumeWithResult(body12, body12, continuation12);
                } else {
                    try {
                        try {
                            ResponseTypeToken materialOrderDatasource$phoneCheck$$inlined$singleResult$default$4$1 = new ResponseTypeToken();
                            type = materialOrderDatasource$phoneCheck$$inlined$singleResult$default$4$1.getType();
                        } catch (Throwable unused12) {
                            FallbackResponseTypeToken materialOrderDatasource$phoneCheck$$inlined$singleResult$default$4$2 = new FallbackResponseTypeToken();
                            type = materialOrderDatasource$phoneCheck$$inlined$singleResult$default$4$2.getType();
                        }
                        try {
                            ResponseBody responseBody12 = response.errorBody();
                            String string12 = responseBody12 == null ? null : responseBody12.string();
                            ResponseData responseData12 = (ResponseData) new com.google.gson.Gson().fromJson(string12, type);
                            FlashErrorResponseX flashErrorResponseX12 = new FlashErrorResponseX(responseData12.getCode(), responseData12.getMessage(), responseData12.getData());
                            // Without this call the error would carry only the parsed fields, and
                            // any detail in keys ResponseData lacks would be lost.
                            flashErrorResponseX12.setOriString(string12);
                            continuation12.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX12));
                        } catch (Throwable th23) {
                            TextJoiner.resumeWithError(th23, continuation12);
                        }
                    } catch (Throwable th24) {
                        TextJoiner.resumeWithError(th24, continuation12);
                    }
                }
                return;
            // Kind 12 runs the same steps. A 422 reply follows the same error path as any other
            // status outside 200 to 299.
            case 12:
                boolean isSuccessful13 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation13 = this.continuation;
                if (isSuccessful13) {
                    Object body13 = response.body();
                    CommonHelper.resumeWithResult(body13, body13, continuation13);
                } else {
                    try {
                        try {
                            ResponseTypeToken materialOrderDatasource$phoneDelete$$inlined$singleResult$default$4$1 = new ResponseTypeToken();
                            type = materialOrderDatasource$phoneDelete$$inlined$singleResult$default$4$1.getType();
                        } catch (Throwable unused13) {
                            FallbackResponseTypeToken materialOrderDatasource$phoneDelete$$inlined$singleResult$default$4$2 = new FallbackResponseTypeToken();
                            type = materialOrderDatasource$phoneDelete$$inlined$singleResult$default$4$2.getType();
                        }
                        try {
                            ResponseBody responseBody13 = response.errorBody();
                            String string13 = responseBody13 == null ? null : responseBody13.string();
                            ResponseData responseData13 = (ResponseData) new com.google.gson.Gson().fromJson(string13, type);
                            FlashErrorResponseX flashErrorResponseX13 = new FlashErrorResponseX(responseData13.getCode(), responseData13.getMessage(), responseData13.getData());
                            flashErrorResponseX13.setOriString(string13);
                            continuation13.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX13));
                        } catch (Throwable th25) {
                            // The throwable is passed on unchanged, so the caller sees the
                            // original exception type, for example a JsonSyntaxException or a
                            // NullPointerException.
                            TextJoiner.resumeWithError(th25, continuation13);
                        }
                    } catch (Throwable th26) {
                        TextJoiner.resumeWithError(th26, continuation13);
                    }
                }
                return;
            // Kind 13 runs the same steps. A 299 reply still counts as successful, and a 300 does
            // not, because the range check ends at 299.
            case 13:
                boolean isSuccessful14 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation14 = this.continuation;
                if (isSuccessful14) {
                    Object body14 = response.body();
                    CommonHelper.resumeWithResult(body14, body14, continuation14);
                } else {
                    try {
                        try {
                            ResponseTypeToken materialOrderDatasource$signConfirm$$inlined$singleResult$default$4$1 = new ResponseTypeToken();
                            type = materialOrderDatasource$signConfirm$$inlined$singleResult$default$4$1.getType();
                        } catch (Throwable unused14) {
                            FallbackResponseTypeToken materialOrderDatasource$signConfirm$$inlined$singleResult$default$4$2 = new FallbackResponseTypeToken();
                            type = materialOrderDatasource$signConfirm$$inlined$singleResult$default$4$2.getType();
                        }
                        try {
                            ResponseBody responseBody14 = response.errorBody();
                            String string14 = responseBody14 == null ? null : responseBody14.string();
                            ResponseData responseData14 = (ResponseData) new com.google.gson.Gson().fromJson(string14, type);
                            FlashErrorResponseX flashErrorResponseX14 = new FlashErrorResponseX(responseData14.getCode(), responseData14.getMessage(), responseData14.getData());
                            flashErrorResponseX14.setOriString(string14);
                            continuation14.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX14));
                        } catch (Throwable th27) {
                            TextJoiner.resumeWithError(th27, continuation14);
                        }
                    } catch (Throwable th28) {
                        TextJoiner.resumeWithError(th28, continuation14);
                    }
                }
                return;
            // Kind 14 runs the same steps. Since the else branch is entered only for non-2xx
            // codes, errorBody is the only body ever read on this path.
            case 14:
                boolean isSuccessful15 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation15 = this.continuation;
                if (isSuccessful15) {
                    Object body15 = response.body();
                    CommonHelper.resumeWithResult(body15, body15, continuation15);
                } else {
                    try {
                        try {
                            ResponseTypeToken verifyCodeDataSource$getSmsCode$$inlined$singleResult$default$4$1 = new ResponseTypeToken();
                            type = verifyCodeDataSource$getSmsCode$$inlined$singleResult$default$4$1.getType();
                        } catch (Throwable unused15) {
                            FallbackResponseTypeToken verifyCodeDataSource$getSmsCode$$inlined$singleResult$default$4$2 = new FallbackResponseTypeToken();
                            type = verifyCodeDataSource$getSmsCode$$inlined$singleResult$default$4$2.getType();
                        }
                        try {
                            ResponseBody responseBody15 = response.errorBody();
                            String string15 = responseBody15 == null ? null : responseBody15.string();
                            ResponseData responseData15 = (ResponseData) new com.google.gson.Gson().fromJson(string15, type);
                            FlashErrorResponseX flashErrorResponseX15 = new FlashErrorResponseX(responseData15.getCode(), responseData15.getMessage(), responseData15.getData());
                            flashErrorResponseX15.setOriString(string15);
                            continuation15.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX15));
                        } catch (Throwable th29) {
                            TextJoiner.resumeWithError(th29, continuation15);
                        }
                    } catch (Throwable th30) {
                        TextJoiner.resumeWithError(th30, continuation15);
                    }
                }
                return;
            // Kind 15 runs the same steps. Its error results are constructed the same way as kind
            // 0's, so consumers cannot tell the kinds apart from the error alone.
            case 15:
                boolean isSuccessful16 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation16 = this.continuation;
                if (isSuccessful16) {
                    Object body16 = response.body();
                    CommonHelper.resumeWithResult(body16, body16, continuation16);
                } else {
                    try {
                        try {
                            ResponseTypeToken problemShipmentRepository$changeProblematicStatus$$inlined$singleResult$default$1$1 = new ResponseTypeToken();
                            type = problemShipmentRepository$changeProblematicStatus$$inlined$singleResult$default$1$1.getType();
                        } catch (Throwable unused16) {
                            FallbackResponseTypeToken problemShipmentRepository$changeProblematicStatus$$inlined$singleResult$default$1$2 = new FallbackResponseTypeToken();
                            type = problemShipmentRepository$changeProblematicStatus$$inlined$singleResult$default$1$2.getType();
                        }
                        try {
                            ResponseBody responseBody16 = response.errorBody();
                            String string16 = responseBody16 == null ? null : responseBody16.string();
                            ResponseData responseData16 = (ResponseData) new com.google.gson.Gson().fromJson(string16, type);
                            FlashErrorResponseX flashErrorResponseX16 = new FlashErrorResponseX(responseData16.getCode(), responseData16.getMessage(), responseData16.getData());
                            flashErrorResponseX16.setOriString(string16);
                            continuation16.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX16));
                        } catch (Throwable th31) {
                            TextJoiner.resumeWithError(th31, continuation16);
                        }
                    } catch (Throwable th32) {
                        TextJoiner.resumeWithError(th32, continuation16);
                    }
                }
                return;
            // Kind 16 runs the same steps. A 204 reply takes the success path with a null body,
            // passed to CommonHelper.resumeWithResult twice.
            case 16:
                boolean isSuccessful17 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation17 = this.continuation;
                if (isSuccessful17) {
                    Object body17 = response.body();
                    CommonHelper.resumeWithResult(body17, body17, continuation17);
                } else {
                    try {
                        try {
                            ResponseTypeToken problemShipmentRepository$getImageCode$$inlined$singleResult$default$1$1 = new ResponseTypeToken();
                            type = problemShipmentRepository$getImageCode$$inlined$singleResult$default$1$1.getType();
                        } catch (Throwable unused17) {
                            FallbackResponseTypeToken problemShipmentRepository$getImageCode$$inlined$singleResult$default$1$2 = new FallbackResponseTypeToken();
                            type = problemShipmentRepository$getImageCode$$inlined$singleResult$default$1$2.getType();
                        }
                        try {
                            ResponseBody responseBody17 = response.errorBody();
                            String string17 = responseBody17 == null ? null : responseBody17.string();
                            ResponseData responseData17 = (ResponseData) new com.google.gson.Gson().fromJson(string17, type);
                            FlashErrorResponseX flashErrorResponseX17 = new FlashErrorResponseX(responseData17.getCode(), responseData17.getMessage(), responseData17.getData());
                            flashErrorResponseX17.setOriString(string17);
                            continuation17.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX17));
                        } catch (Throwable th33) {
                            TextJoiner.resumeWithError(th33, continuation17);
                        }
                    } catch (Throwable th34) {
                        TextJoiner.resumeWithError(th34, continuation17);
                    }
                }
                return;
            // Kind 17 is the last inline numbered case and runs the same steps. Kind 18 below is
            // the only value routed through a separate method.
            case 17:
                boolean isSuccessful18 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation18 = this.continuation;
                if (isSuccessful18) {
                    Object body18 = response.body();
                    CommonHelper.resumeWithResult(body18, body18, continuation18);
                } else {
                    try {
                        try {
                            ResponseTypeToken problemShipmentRepository$getUntreatNum$$inlined$singleResult$default$1$1 = new ResponseTypeToken();
                            type = problemShipmentRepository$getUntreatNum$$inlined$singleResult$default$1$1.getType();
                        } catch (Throwable unused18) {
                            FallbackResponseTypeToken problemShipmentRepository$getUntreatNum$$inlined$singleResult$default$1$2 = new FallbackResponseTypeToken();
                            type = problemShipmentRepository$getUntreatNum$$inlined$singleResult$default$1$2.getType();
                        }
                        try {
                            ResponseBody responseBody18 = response.errorBody();
                            String string18 = responseBody18 == null ? null : responseBody18.string();
                            ResponseData responseData18 = (ResponseData) new com.google.gson.Gson().fromJson(string18, type);
                            FlashErrorResponseX flashErrorResponseX18 = new FlashErrorResponseX(responseData18.getCode(), responseData18.getMessage(), responseData18.getData());
                            flashErrorResponseX18.setOriString(string18);
                            continuation18.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX18));
                        } catch (Throwable th35) {
                            TextJoiner.resumeWithError(th35, continuation18);
                        }
                    } catch (Throwable th36) {
                        TextJoiner.resumeWithError(th36, continuation18);
                    }
                }
                return;
            case 18:
                // Kind 18 delegates to handleShortUrlResponse, which runs the same steps but keeps
                // the type lookup in its own try and returns early when that lookup fails.
                handleShortUrlResponse(call, response);
                return;
            // Covers 19 and every other value outside 0 to 18, including negatives, with the same
            // inline steps as the numbered cases.
            default:
                boolean isSuccessful19 = response.raw().isSuccessful();
                kotlinx.coroutines.CancellableContinuation continuation19 = this.continuation;
                if (isSuccessful19) {
                    Object body19 = response.body();
                    CommonHelper.resumeWithResult(body19, body19, continuation19);
                } else {
                    try {
                        try {
                            ResponseTypeToken problemShipmentRepository$verifyImageCode$$inlined$singleResult$default$1$1 = new ResponseTypeToken();
                            type = problemShipmentRepository$verifyImageCode$$inlined$singleResult$default$1$1.getType();
                        } catch (Throwable unused19) {
                            FallbackResponseTypeToken problemShipmentRepository$verifyImageCode$$inlined$singleResult$default$1$2 = new FallbackResponseTypeToken();
                            type = problemShipmentRepository$verifyImageCode$$inlined$singleResult$default$1$2.getType();
                        }
                        try {
                            ResponseBody responseBody19 = response.errorBody();
                            String string19 = responseBody19 == null ? null : responseBody19.string();
                            ResponseData responseData19 = (ResponseData) new com.google.gson.Gson().fromJson(string19, type);
                            FlashErrorResponseX flashErrorResponseX19 = new FlashErrorResponseX(responseData19.getCode(), responseData19.getMessage(), responseData19.getData());
                            flashErrorResponseX19.setOriString(string19);
                            // As in the numbered cases, this is the single direct resume on the
                            // error path. The return below it ends the method without reaching any
                            // other case.
                            continuation19.resumeWith(kotlin.ResultKt.createFailure(flashErrorResponseX19));
                        } catch (Throwable th37) {
                            TextJoiner.resumeWithError(th37, continuation19);
                        }
                    } catch (Throwable th38) {
                        TextJoiner.resumeWithError(th38, continuation19);
                    }
                }
                return;
        }
    }
}
