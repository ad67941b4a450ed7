/*
 * Bridges Retrofit callbacks to a Kotlin CancellableContinuation, with callbackType choosing which
 * pair of type tokens decodes a failed response's error body. onFailure passes every transport
 * error to TextJoiner.resumeWithException. onResponse checks the raw OkHttp status: a 2xx body
 * goes to CommonHelper.resumeWithResult, while any other status is parsed with Gson into a
 * ResponseData, wrapped as a FlashErrorResponseX that carries the raw text, and delivered as a
 * failed Result. Every onResponse case runs the same steps with different token classes, and any
 * failure while resolving or parsing is forwarded as the error.
 */
package com.velmebex.express.address;

import com.velmebex.common.CommonHelper;
import com.velmebex.core.net.ResponseData;
import com.velmebex.core.netx.call.FlashErrorResponseX;
import com.google.gson.Gson;

import androidx.emoji2.font.TextJoiner;

import java.lang.reflect.Type;

import kotlin.Result;
import kotlin.ResultKt;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Resumes a coroutine with the body of a successful response, or with a {@link FlashErrorResponseX}
 * parsed from the error body. Each case uses its own type token, trying a fallback token
 * if the first one cannot be resolved.
 */
public final class ContinuationCallback implements Callback {
    /**
     * Selects the token pair: 0 and 1 use the dealWithAddressParse tokens ($1 and $4), 2 and 3 the
     * uploadContent tokens, 4 the first uploadAddress pair, and any other value, such as 5 or -1,
     * the second uploadAddress pair through default.
     */
    public final int callbackType;
    /**
     * The awaiting coroutine; each path through onFailure and onResponse hands it to exactly one
     * resume call.
     */
    public final kotlinx.coroutines.CancellableContinuation continuation;

    /**
     * Both values are stored as given; callbackType is not range-checked, so values outside 0 to 4
     * fall to the default branches.
     */
    public ContinuationCallback(kotlinx.coroutines.CancellableContinuation continuation, int callbackType) {
        this.callbackType = callbackType;
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        // Every branch, default included, makes the identical call, so callbackType has no effect
        // on transport failures such as an IOException from the network.
        switch (this.callbackType) {
            case 0:
                TextJoiner.resumeWithException(error, this.continuation);
                return;
            case 1:
                TextJoiner.resumeWithException(error, this.continuation);
                return;
            case 2:
                TextJoiner.resumeWithException(error, this.continuation);
                return;
            case 3:
                TextJoiner.resumeWithException(error, this.continuation);
                return;
            case 4:
                TextJoiner.resumeWithException(error, this.continuation);
                return;
            default:
                TextJoiner.resumeWithException(error, this.continuation);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Each case repeats the same sequence, so a change to error handling must be made alike in
        // all six blocks.
        switch (this.callbackType) {
            case 0:
                {
                    // isSuccessful on the raw OkHttp response is true only for codes 200 to 299; a
                    // 404 or 500 takes the else branch.
                    boolean successful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (successful) {
                        // Retrofit gives a null body for 204 and 205 responses; it is passed
                        // unchanged in both argument slots.
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        // Labelled block: break parseError jumps past the parsing to the
                        // forwarding call below with error set, while a successful parse returns
                        // from inside the block.
                        parseError: {
                            Type type;
                            try {
                                // The first token's getType() is tried; any Throwable from it is
                                // swallowed and the fallback token is tried instead.
                                type = new AddressIntelligentParser$dealWithAddressParse$2$invokeSuspend$$inlined$singleResult$default$1$1()
                                        .getType();
                            } catch (Throwable firstError) {
                                try {
                                    type = new AddressIntelligentParser$dealWithAddressParse$2$invokeSuspend$$inlined$singleResult$default$1$2()
                                            .getType();
                                } catch (Throwable secondError) {
                                    // When both tokens fail, only this second Throwable is
                                    // forwarded and firstError is dropped.
                                    error = secondError;
                                    break parseError;
                                }
                            }
                            try {
                                ResponseBody errorBody = response.errorBody();
                                String errorString;
                                // A missing error body gives a null string; Gson.fromJson returns
                                // null for null input, so data.getCode() then throws
                                // NullPointerException, which the catch below forwards.
                                if (errorBody == null) {
                                    errorString = null;
                                } else {
                                    // string() reads the whole body, and a body can be consumed
                                    // only once, so the text is kept in errorString for both
                                    // parsing and setOriString.
                                    errorString = errorBody.string();
                                }
                                // A new Gson per error; malformed JSON throws JsonSyntaxException
                                // and a type that does not produce a ResponseData fails the cast,
                                // and both are caught below.
                                ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                                // Code, message and data are copied from the parsed envelope into
                                // the exception the coroutine will receive.
                                FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(),
                                        data.getData());
                                errorResponse.setOriString(errorString);
                                // createFailure wraps the exception in a failed Kotlin Result, so
                                // the suspended caller resumes by throwing the
                                // FlashErrorResponseX.
                                continuation.resumeWith(ResultKt.createFailure(errorResponse));
                                // Returning here keeps the forwarding call below from also running
                                // for this response.
                                return;
                            } catch (Throwable parseFailure) {
                                // Any failure while reading, parsing or building the exception
                                // lands here, for example an IOException from string() or the
                                // NullPointerException traced above.
                                error = parseFailure;
                            }
                        }
                        // Reached only after a token or parse failure; the caught Throwable, not a
                        // FlashErrorResponseX, is what the coroutine receives.
                        TextJoiner.resumeWithException(error, continuation);
                    }
                    return;
                }
            // Case 1 repeats case 0 with the dealWithAddressParse $4 tokens, so only the target
            // type of the error body differs.
            case 1:
                {
                    boolean successful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (successful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        parseError: {
                            Type type;
                            try {
                                // Primary token $4$1; if its getType() throws, $4$2 is tried, and
                                // if that throws too its error goes to the forwarding call.
                                type = new AddressIntelligentParser$dealWithAddressParse$2$invokeSuspend$$inlined$singleResult$default$4$1()
                                        .getType();
                            } catch (Throwable firstError) {
                                try {
                                    type = new AddressIntelligentParser$dealWithAddressParse$2$invokeSuspend$$inlined$singleResult$default$4$2()
                                            .getType();
                                } catch (Throwable secondError) {
                                    error = secondError;
                                    break parseError;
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
                                // A null or unparsable error body fails here just as in case 0 and
                                // is forwarded by the catch.
                                ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                                FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(),
                                        data.getData());
                                errorResponse.setOriString(errorString);
                                continuation.resumeWith(ResultKt.createFailure(errorResponse));
                                return;
                            } catch (Throwable parseFailure) {
                                error = parseFailure;
                            }
                        }
                        TextJoiner.resumeWithException(error, continuation);
                    }
                    return;
                }
            // Case 2 decodes error bodies with the uploadContent $1 tokens; success and failure
            // handling match case 0.
            case 2:
                {
                    boolean successful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (successful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        parseError: {
                            Type type;
                            try {
                                // Fallback order matters: $1$1 first, and $1$2 only after the
                                // first token throws.
                                type = new AddressIntelligentParser$uploadContent$1$invokeSuspend$$inlined$singleResult$default$1$1()
                                        .getType();
                            } catch (Throwable firstError) {
                                try {
                                    type = new AddressIntelligentParser$uploadContent$1$invokeSuspend$$inlined$singleResult$default$1$2()
                                            .getType();
                                } catch (Throwable secondError) {
                                    error = secondError;
                                    break parseError;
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
                                ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                                FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(),
                                        data.getData());
                                errorResponse.setOriString(errorString);
                                // Only a fully parsed body reaches this failed Result; every other
                                // outcome goes through the catch.
                                continuation.resumeWith(ResultKt.createFailure(errorResponse));
                                return;
                            } catch (Throwable parseFailure) {
                                error = parseFailure;
                            }
                        }
                        TextJoiner.resumeWithException(error, continuation);
                    }
                    return;
                }
            // Case 3 pairs the uploadContent $4 tokens; a 2xx response never touches them, since
            // tokens are resolved only on the else branch.
            case 3:
                {
                    boolean successful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (successful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        parseError: {
                            Type type;
                            try {
                                type = new AddressIntelligentParser$uploadContent$1$invokeSuspend$$inlined$singleResult$default$4$1()
                                        .getType();
                            } catch (Throwable firstError) {
                                try {
                                    type = new AddressIntelligentParser$uploadContent$1$invokeSuspend$$inlined$singleResult$default$4$2()
                                            .getType();
                                } catch (Throwable secondError) {
                                    error = secondError;
                                    break parseError;
                                }
                            }
                            try {
                                // errorBody() is read only after a token resolves, so a token
                                // failure leaves the body unread.
                                ResponseBody errorBody = response.errorBody();
                                String errorString;
                                if (errorBody == null) {
                                    errorString = null;
                                } else {
                                    errorString = errorBody.string();
                                }
                                ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                                FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(),
                                        data.getData());
                                errorResponse.setOriString(errorString);
                                continuation.resumeWith(ResultKt.createFailure(errorResponse));
                                return;
                            } catch (Throwable parseFailure) {
                                error = parseFailure;
                            }
                        }
                        TextJoiner.resumeWithException(error, continuation);
                    }
                    return;
                }
            // Case 4 is the first to use tokens from AddressIntelligentParserKt, the uploadAddress
            // $1 pair.
            case 4:
                {
                    boolean successful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (successful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        parseError: {
                            Type type;
                            try {
                                // $1$1 is the primary token and $1$2 the fallback, with the same
                                // swallow-and-retry handling as the other cases.
                                type = new AddressIntelligentParserKt$uploadAddress$$inlined$singleResult$default$1$1()
                                        .getType();
                            } catch (Throwable firstError) {
                                try {
                                    type = new AddressIntelligentParserKt$uploadAddress$$inlined$singleResult$default$1$2()
                                            .getType();
                                } catch (Throwable secondError) {
                                    error = secondError;
                                    break parseError;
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
                                ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                                FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(),
                                        data.getData());
                                errorResponse.setOriString(errorString);
                                continuation.resumeWith(ResultKt.createFailure(errorResponse));
                                return;
                            } catch (Throwable parseFailure) {
                                error = parseFailure;
                            }
                        }
                        TextJoiner.resumeWithException(error, continuation);
                    }
                    return;
                }
            // Reached for any callbackType outside 0 to 4, for example 5 or -1, and uses the
            // uploadAddress $4 tokens.
            default:
                {
                    boolean successful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (successful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        parseError: {
                            Type type;
                            try {
                                type = new AddressIntelligentParserKt$uploadAddress$$inlined$singleResult$default$4$1()
                                        .getType();
                            } catch (Throwable firstError) {
                                try {
                                    type = new AddressIntelligentParserKt$uploadAddress$$inlined$singleResult$default$4$2()
                                            .getType();
                                } catch (Throwable secondError) {
                                    error = secondError;
                                    break parseError;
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
                                ResponseData data = (ResponseData) new Gson().fromJson(errorString, type);
                                FlashErrorResponseX errorResponse = new FlashErrorResponseX(data.getCode(), data.getMessage(),
                                        data.getData());
                                errorResponse.setOriString(errorString);
                                continuation.resumeWith(ResultKt.createFailure(errorResponse));
                                return;
                            } catch (Throwable parseFailure) {
                                error = parseFailure;
                            }
                        }
                        // As in every case, a token or parse failure ends here with the original
                        // Throwable instead of a FlashErrorResponseX.
                        TextJoiner.resumeWithException(error, continuation);
                    }
                    return;
                }
        }
    }
}
