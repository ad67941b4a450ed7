/*
 * Bridges a Retrofit Callback to a Kotlin CancellableContinuation so a suspended caller resumes
 * with either the response body or a failure. The kind passed at construction picks, in
 * onResponse, which pair of Type objects is used to decode an error body. A 2xx response resumes
 * through CommonHelper.resumeWithResult. Any other response is parsed with Gson into ResponseData
 * and delivered as a FlashErrorResponseX that keeps the raw error text. Transport failures, and
 * any error while decoding, are handed to TextJoiner.resumeWithException together with the
 * continuation.
 */
package com.velmebex.express.order.print;

import com.velmebex.common.CommonHelper;
import com.velmebex.core.net.ResponseData;
import com.velmebex.core.netx.call.FlashErrorResponseX;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.Result;
import kotlin.ResultKt;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.emoji2.font.TextJoiner;

public final class ResponseContinuationCallback implements Callback {
    /**
     * Selects the onResponse branch. Kinds 0 and 1 use BPrintOrderFragment uploadOrderData types,
     * 2 and 3 use BasePrintOrderFragment prePrintReceipt types, and 4 and every other value use
     * CPrintOrderFragment uploadOrderData types. No range check is made; for example, kind 7 or -1
     * behaves exactly like the default branch.
     */
    public final int kind;
    /**
     * Each path through onResponse or onFailure makes exactly one resume call for this
     * continuation, either directly or through a helper.
     */
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ResponseContinuationCallback(kotlinx.coroutines.CancellableContinuation continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Every kind forwards the throwable the same way; break and return behave alike here
        // because nothing follows the switch.
        switch (this.kind) {
            case 0:
            case 1:
                TextJoiner.resumeWithException(th, this.continuation);
                break;
            case 2:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 3:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            case 4:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
            default:
                TextJoiner.resumeWithException(th, this.continuation);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0: {
                // Success is judged by the raw OkHttp status (200–299), not by the body; a 204
                // whose body is null still takes this branch and passes null along.
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                } else {
                    Throwable th;
                    // The labeled block lets a failed type lookup jump straight to the exception
                    // call below with th set, skipping the Gson parse.
                    failure: {
                        Type type;
                        try {
                            // If constructing the first type object or calling its getType throws
                            // anything, the second object is tried instead.
                            type = new BPrintOrderFragment$uploadOrderData$$inlined$singleResult$default$1$1()
                                    .getType();
                        } catch (Throwable ignored) {
                            // Fall back to the second generated type token.
                            try {
                                type = new BPrintOrderFragment$uploadOrderData$$inlined$singleResult$default$1$2()
                                        .getType();
                            } catch (Throwable e2) {
                                // Reached only when both lookups throw; the second throwable is
                                // forwarded and the first is discarded.
                                th = e2;
                                break failure;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString;
                            // A missing error body leaves errorString null; Gson's fromJson
                            // returns null for a null string, so responseData.getCode below throws
                            // NullPointerException, which the catch turns into the forwarded
                            // throwable.
                            if (errorBody == null) {
                                errorString = null;
                            } else {
                                // string() reads the whole body and closes it, so it can only be
                                // read once; an IOException while reading also ends up in the
                                // catch.
                                errorString = errorBody.string();
                            }
                            // Malformed JSON raises a Gson exception, and a result that is not a
                            // ResponseData raises ClassCastException; the catch below handles
                            // both.
                            ResponseData responseData = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                            // Keeps the undecoded error text on the exception so callers can
                            // inspect what the server actually sent.
                            flashErrorResponseX.setOriString(errorString);
                            // Resumes directly with a failed Kotlin Result, so the suspended call
                            // throws the FlashErrorResponseX rather than returning a value.
                            this.continuation.resumeWith(ResultKt.createFailure(flashErrorResponseX));
                            // This return keeps the decoded path from reaching the exception call
                            // below; the catch is the only other exit from the block, and it
                            // always sets th.
                            return;
                        } catch (Throwable e) {
                            th = e;
                        }
                    }
                    // Reached after the type lookup, body read, parse, cast or field access
                    // throws.
                    TextJoiner.resumeWithException(th, this.continuation);
                }
                return;
            }
            // Same flow as kind 0; only the Type pair differs (the singleResult$default$4 variants
            // of uploadOrderData).
            case 1: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                } else {
                    Throwable th;
                    failure: {
                        Type type;
                        try {
                            type = new BPrintOrderFragment$uploadOrderData$$inlined$singleResult$default$4$1()
                                    .getType();
                        } catch (Throwable ignored) {
                            try {
                                type = new BPrintOrderFragment$uploadOrderData$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable e2) {
                                // Both lookups failed; the break leaves the labeled block with th
                                // holding this second throwable.
                                th = e2;
                                break failure;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString;
                            if (errorBody == null) {
                                errorString = null;
                            } else {
                                errorString = errorBody.string();
                            }
                            ResponseData responseData = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                            flashErrorResponseX.setOriString(errorString);
                            // A single resume per response: this is the only resume on the
                            // decoded-error path, and it returns before the exception call.
                            this.continuation.resumeWith(ResultKt.createFailure(flashErrorResponseX));
                            return;
                        } catch (Throwable e) {
                            th = e;
                        }
                    }
                    TextJoiner.resumeWithException(th, this.continuation);
                }
                return;
            }
            // Kinds 2 and 3 decode error bodies with the prePrintReceipt types of
            // BasePrintOrderFragment; status checking, body reading and failure handling match
            // kind 0.
            case 2: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                } else {
                    Throwable th;
                    failure: {
                        Type type;
                        try {
                            type = new BasePrintOrderFragment$prePrintReceipt$1$invokeSuspend$$inlined$singleResult$default$1$1()
                                    .getType();
                        } catch (Throwable ignored) {
                            try {
                                type = new BasePrintOrderFragment$prePrintReceipt$1$invokeSuspend$$inlined$singleResult$default$1$2()
                                        .getType();
                            } catch (Throwable e2) {
                                th = e2;
                                break failure;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString;
                            // As in the other branches, a null error body leads to a null parse
                            // result and a NullPointerException that becomes the forwarded
                            // throwable.
                            if (errorBody == null) {
                                errorString = null;
                            } else {
                                errorString = errorBody.string();
                            }
                            ResponseData responseData = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                            flashErrorResponseX.setOriString(errorString);
                            this.continuation.resumeWith(ResultKt.createFailure(flashErrorResponseX));
                            return;
                        } catch (Throwable e) {
                            th = e;
                        }
                    }
                    TextJoiner.resumeWithException(th, this.continuation);
                }
                return;
            }
            // Differs from kind 2 only in using the singleResult$default$4 prePrintReceipt types
            // for the error body.
            case 3: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                } else {
                    Throwable th;
                    failure: {
                        Type type;
                        try {
                            type = new BasePrintOrderFragment$prePrintReceipt$1$invokeSuspend$$inlined$singleResult$default$4$1()
                                    .getType();
                        } catch (Throwable ignored) {
                            try {
                                type = new BasePrintOrderFragment$prePrintReceipt$1$invokeSuspend$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable e2) {
                                th = e2;
                                break failure;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString;
                            if (errorBody == null) {
                                errorString = null;
                            } else {
                                errorString = errorBody.string();
                            }
                            // The Type decides the generic shape Gson builds, so the data passed
                            // on through getData depends on which pair this kind selected.
                            ResponseData responseData = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                            flashErrorResponseX.setOriString(errorString);
                            this.continuation.resumeWith(ResultKt.createFailure(flashErrorResponseX));
                            return;
                        } catch (Throwable e) {
                            th = e;
                        }
                    }
                    TextJoiner.resumeWithException(th, this.continuation);
                }
                return;
            }
            // Kind 4 decodes error bodies with the CPrintOrderFragment uploadOrderData $1 types;
            // the rest of the flow matches kind 0.
            case 4: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                } else {
                    Throwable th;
                    failure: {
                        Type type;
                        try {
                            type = new CPrintOrderFragment$uploadOrderData$$inlined$singleResult$default$1$1()
                                    .getType();
                        } catch (Throwable ignored) {
                            try {
                                type = new CPrintOrderFragment$uploadOrderData$$inlined$singleResult$default$1$2()
                                        .getType();
                            } catch (Throwable e2) {
                                th = e2;
                                break failure;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString;
                            if (errorBody == null) {
                                errorString = null;
                            } else {
                                errorString = errorBody.string();
                            }
                            ResponseData responseData = (ResponseData) new Gson().fromJson(errorString, type);
                            // Code, message and data are copied from the parsed ResponseData, so a
                            // body that lacks those fields yields whatever defaults ResponseData
                            // gives them.
                            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                            flashErrorResponseX.setOriString(errorString);
                            this.continuation.resumeWith(ResultKt.createFailure(flashErrorResponseX));
                            return;
                        } catch (Throwable e) {
                            th = e;
                        }
                    }
                    TextJoiner.resumeWithException(th, this.continuation);
                }
                return;
            }
            // Handles every kind outside 0–4, including negatives, with the CPrintOrderFragment
            // uploadOrderData $4 types.
            default: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                } else {
                    Throwable th;
                    failure: {
                        Type type;
                        try {
                            type = new CPrintOrderFragment$uploadOrderData$$inlined$singleResult$default$4$1()
                                    .getType();
                        } catch (Throwable ignored) {
                            try {
                                type = new CPrintOrderFragment$uploadOrderData$$inlined$singleResult$default$4$2()
                                        .getType();
                            } catch (Throwable e2) {
                                th = e2;
                                break failure;
                            }
                        }
                        try {
                            ResponseBody errorBody = response.errorBody();
                            String errorString;
                            if (errorBody == null) {
                                errorString = null;
                            } else {
                                errorString = errorBody.string();
                            }
                            // Any parse failure here falls through to the catch and is forwarded
                            // instead of being delivered as a FlashErrorResponseX.
                            ResponseData responseData = (ResponseData) new Gson().fromJson(errorString, type);
                            FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                            flashErrorResponseX.setOriString(errorString);
                            this.continuation.resumeWith(ResultKt.createFailure(flashErrorResponseX));
                            return;
                        } catch (Throwable e) {
                            th = e;
                        }
                    }
                    // Last exit of the default branch: the throwable from the type lookup, body
                    // read, parse or field access is passed on with the continuation.
                    TextJoiner.resumeWithException(th, this.continuation);
                }
                return;
            }
        }
    }
}
