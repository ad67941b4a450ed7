/*
 * Bridges a Retrofit call to a suspended Kotlin coroutine: Retrofit invokes onFailure or
 * onResponse once the call ends, and each path hands a result or an error to the stored
 * CancellableContinuation so the suspended caller can go on. The int kind picks a switch branch;
 * kinds 0 through 17 run identical code, and only the default branch of onResponse differs. For a
 * non-2xx reply the error body text is parsed with Gson into a ResponseData, whose code, message
 * and data are copied into a FlashErrorResponseX that the continuation receives as a failure. An
 * instance holds no state beyond its two final fields.
 */
package com.velmebex.express.placeorder;

import com.velmebex.common.CommonHelper;
import com.velmebex.core.net.ResponseData;
import com.velmebex.core.netx.call.FlashErrorResponseX;
import com.velmebex.core.netx.extensions.FallbackResponseTypeToken;
import com.velmebex.core.netx.extensions.ResponseTypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import androidx.emoji2.font.TextJoiner;
import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that resumes a coroutine. A successful response resumes with its body; otherwise the
 * error body is parsed into a {@link FlashErrorResponseX} using the response type selected by {@code kind}.
 */
public final class CoroutineCallback<T> implements Callback<T> {
    /**
     * Branch selector used by both callbacks. Values 0 to 17 take the same path; any other value
     * reaches the default branch, which in onResponse passes the whole Response to the
     * continuation instead of parsing it.
     */
    public final int kind;

    /**
     * The suspended caller waiting on this call. Each callback path ends by handing it either a
     * body, a failure Result or a throwable, so the continuation is the only channel through which
     * results leave this class.
     */
    public final CancellableContinuation continuation;

    /**
     * Takes the continuation first and the kind second; the stored fields are final, so the branch
     * chosen for a given callback cannot change after construction.
     */
    public CoroutineCallback(CancellableContinuation continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    /**
     * Retrofit calls this when no HTTP response was obtained, for example on an I/O error or a
     * cancelled call. Every case, including default, passes the throwable and continuation to
     * TextJoiner.resumeWithError, so kind has no effect on this path.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        // The switch chooses nothing here: whatever kind is, the same single call runs and the
        // method returns.
        switch (this.kind) {
            case 0:
                // Kind 0 failure path; the throwable Retrofit supplied is forwarded unchanged, so
                // the caller sees the original exception type.
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 1:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 2:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 3:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 4:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 5:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 6:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 7:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 8:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 9:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 10:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 11:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 12:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 13:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 14:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 15:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 16:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            case 17:
                TextJoiner.resumeWithError(t, this.continuation);
                return;
            default:
                // Kinds outside 0 to 17 also forward the throwable, unlike the default branch of
                // onResponse, which does not produce an error.
                TextJoiner.resumeWithError(t, this.continuation);
                return;
        }
    }

    /**
     * Retrofit calls this for any HTTP reply, including 4xx and 5xx. For kinds 0 to 17 a 2xx reply
     * resumes with the decoded body, and any other status becomes a failure built from the error
     * body.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        // Each numbered case repeats the same success check, type resolution, error-body parse and
        // failure resume; a change to one case has to be made in all eighteen to keep the kinds
        // consistent.
        switch (this.kind) {
            case 0: {
                // The raw OkHttp response counts as successful only for status codes 200 to 299. A
                // 201 reply goes to the body path; a 302 that was not followed, a 404 or a 503 all
                // go to error parsing.
                if (response.raw().isSuccessful()) {
                    // Retrofit may return a null body even on success, for example on a 204 reply,
                    // and that null goes on to the continuation unchanged.
                    Object body = response.body();
                    // The body is passed as both of the first two arguments to
                    // CommonHelper.resumeWithResult along with the continuation, and the method
                    // returns so the error parsing below never runs for a 2xx reply.
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                // The second type token is the fallback when the first cannot resolve its type
                Type type;
                try {
                    // The first token's exception is dropped on purpose; only a failure of the
                    // fallback token is reported.
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        // Return is needed here because type would otherwise be unassigned for the
                        // parse step below.
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    // OkHttp's errorBody can be null; the conditional below turns that into a null
                    // string instead of dereferencing it.
                    ResponseBody errorBody = response.errorBody();
                    // string() reads the whole body into memory and closes it, so it can be called
                    // only once; the text is kept in s so it can be both parsed and stored on the
                    // error.
                    String s = errorBody == null ? null : errorBody.string();
                    // Gson returns null when given a null string, so with no error body data is
                    // null and the next line throws a NullPointerException, which the catch below
                    // forwards to the continuation.
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    // Code, message and data come from the parsed envelope; a JSON body missing
                    // one of those fields yields its default value from Gson rather than an
                    // exception.
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    // Keeps the unparsed error text on the exception so a caller can inspect
                    // fields the ResponseData envelope does not map.
                    errorResponse.setOriString(s);
                    // createFailure wraps the exception in a Kotlin Result failure, so the
                    // suspended caller sees FlashErrorResponseX thrown at its suspension point
                    // rather than receiving a value.
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    // Catches any parse, read or mapping error, including malformed JSON from Gson
                    // or an IOException from string(), and forwards it so the coroutine is not
                    // left suspended.
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 1 follows the kind 0 steps exactly: status 200 with body B resumes with B;
            // status 400 is parsed as an error envelope.
            case 1: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                // Declared without a value so that each branch of the try and catch below must
                // either assign it or return.
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    // With a 500 reply carrying a JSON envelope, s holds that JSON text and is
                    // both the Gson input and the string stored on the error.
                    String s = errorBody == null ? null : errorBody.string();
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    errorResponse.setOriString(s);
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 2 also distinguishes only 2xx from everything else; no status is special-cased,
            // so a 401 and a 500 produce the same kind of FlashErrorResponseX, differing only in
            // the parsed fields.
            case 2: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        // A failure of the fallback token ends this callback here; no error body
                        // is read and no FlashErrorResponseX is built.
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String s = errorBody == null ? null : errorBody.string();
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    errorResponse.setOriString(s);
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 3: the continuation gets exactly one of three outcomes, the success body, a
            // FlashErrorResponseX failure, or a throwable passed through
            // TextJoiner.resumeWithError.
            case 3: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        // Reported through the same helper as network failures in onFailure, so
                        // the caller cannot tell a type-resolution error from an I/O error by the
                        // route it took.
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String s = errorBody == null ? null : errorBody.string();
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    errorResponse.setOriString(s);
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 4 matches kind 0 step for step; the Gson instance is created fresh for every
            // error reply and not shared between calls.
            case 4: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    // A reply of status 422 with no body gives errorBody null, s null, data null,
                    // then a NullPointerException on getCode that the catch forwards.
                    String s = errorBody == null ? null : errorBody.string();
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    errorResponse.setOriString(s);
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 5 has the same flow; a 299 reply still counts as success, while 300 is the
            // first status that reaches error parsing.
            case 5: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String s = errorBody == null ? null : errorBody.string();
                    // The cast is unchecked against the resolved type; if the token resolves to a
                    // type that is not a ResponseData, the ClassCastException is caught below and
                    // forwarded.
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    errorResponse.setOriString(s);
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 6: identical success and error handling; the chosen kind changes nothing about
            // which status codes count as errors.
            case 6: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String s = errorBody == null ? null : errorBody.string();
                    // Gson throws JsonSyntaxException when the error body is not valid JSON, for
                    // example an HTML error page, and that exception reaches the continuation
                    // through the catch.
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    errorResponse.setOriString(s);
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 7 is the same as kind 0; the response body, not the raw OkHttp body, is what
            // the success path forwards.
            case 7: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    // Reading here consumes the error body, so later code holding the same
                    // Response cannot read it again.
                    String s = errorBody == null ? null : errorBody.string();
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    errorResponse.setOriString(s);
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 8: same handling; both type tokens are created anew each time an error reply
            // arrives.
            case 8: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String s = errorBody == null ? null : errorBody.string();
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    // The stored text lets a caller still reach the raw error even when the
                    // envelope fields are empty.
                    errorResponse.setOriString(s);
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 9 also resumes exactly once on every path that returns normally, since each
            // branch ends in return right after its resume call.
            case 9: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String s = errorBody == null ? null : errorBody.string();
                    // For an empty JSON object body, Gson builds a ResponseData whose fields stay
                    // at their defaults, so no exception is raised and the error carries those
                    // default values.
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    errorResponse.setOriString(s);
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 10 repeats the shared flow; a 204 reply is a success here and resumes with
            // whatever body Retrofit produced for it.
            case 10: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String s = errorBody == null ? null : errorBody.string();
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    errorResponse.setOriString(s);
                    // Failure is resumed directly on the continuation here, whereas every thrown
                    // error goes through TextJoiner.resumeWithError instead.
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 11: identical steps; nothing in this branch reads kind again, so the value
            // matters only for choosing the case.
            case 11: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    // A null error body is mapped to a null string here instead of throwing, and
                    // the failure then surfaces one line later as the NullPointerException
                    // described for kind 0.
                    String s = errorBody == null ? null : errorBody.string();
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    errorResponse.setOriString(s);
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 12 uses the same two-step type lookup, trying ResponseTypeToken first and
            // FallbackResponseTypeToken only if the first throws.
            case 12: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String s = errorBody == null ? null : errorBody.string();
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    // The original text is attached after construction, so it is present even when
                    // code, message and data are empty or default.
                    errorResponse.setOriString(s);
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 13 gives the same results: a 200 reply resumes with the body, a 409 reply
            // resumes with a parsed failure.
            case 13: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String s = errorBody == null ? null : errorBody.string();
                    // Gson parses into the resolved token type, so the generic parameters of that
                    // type decide how the data field is built.
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    errorResponse.setOriString(s);
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 14 behaves as kind 0 does, and like every numbered kind it never passes the
            // Response object itself to the continuation.
            case 14: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String s = errorBody == null ? null : errorBody.string();
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    errorResponse.setOriString(s);
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    // Catch covers the resume call as well, so a throwable raised while resuming
                    // is also handed to TextJoiner.resumeWithError.
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 15: identical flow; success is judged from the raw OkHttp response, whose
            // status is the one Retrofit read from the server.
            case 15: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String s = errorBody == null ? null : errorBody.string();
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    // The exception is built from the parsed fields rather than the HTTP status,
                    // so the status code is not stored on FlashErrorResponseX by this code.
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    errorResponse.setOriString(s);
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 16 keeps the shared order: check status, resolve type, read body, parse, build
            // the error, then resume.
            case 16: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    String s = errorBody == null ? null : errorBody.string();
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    errorResponse.setOriString(s);
                    // The failure Result is the only way this path passes the parsed error out;
                    // nothing is returned to Retrofit.
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Kind 17 is the last numbered kind with the full parse; kind 18 and above fall
            // through to default.
            case 17: {
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    CommonHelper.resumeWithResult(body, body, this.continuation);
                    return;
                }
                Type type;
                try {
                    type = new ResponseTypeToken().getType();
                } catch (Throwable ignored) {
                    try {
                        type = new FallbackResponseTypeToken().getType();
                    } catch (Throwable th) {
                        TextJoiner.resumeWithError(th, this.continuation);
                        return;
                    }
                }
                try {
                    ResponseBody errorBody = response.errorBody();
                    // A fully read body gives s the entire error text, kept intact on the
                    // exception by the setOriString call two lines down.
                    String s = errorBody == null ? null : errorBody.string();
                    ResponseData data = (ResponseData) new Gson().fromJson(s, type);
                    FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                    errorResponse.setOriString(s);
                    this.continuation.resumeWith(ResultKt.createFailure(errorResponse));
                } catch (Throwable th) {
                    TextJoiner.resumeWithError(th, this.continuation);
                }
                return;
            }
            // Any kind outside 0 to 17 passes the Retrofit Response object itself to resumeWith
            // without checking the status, so a 500 reply arrives as a normal value and the caller
            // must inspect the code and error body itself.
            default:
                this.continuation.resumeWith(response);
                return;
        }
    }
}
