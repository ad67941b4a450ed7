/*
 * Connects a Retrofit asynchronous call to a suspended Kotlin coroutine. Each ResponseCallback2
 * holds the CancellableContinuation to resume and an int index, and Retrofit then calls onResponse
 * or onFailure on it. onFailure hands the Throwable and the continuation to
 * TextJoiner.resumeWithError. onResponse forwards a 2xx body through
 * CommonHelper.resumeWithResult. For any other status it parses the error body with Gson into
 * ResponseData and resumes the continuation with a FlashErrorResponseX failure, and it falls back
 * to resumeWithError when a step of that parse throws. Both methods switch on sourceIndex, but
 * every case, default included, runs the same statements, so the index does not change the
 * outcome.
 */
package com.velmebex.express.placeorder;

import com.velmebex.core.net.ResponseData;
import com.velmebex.core.netx.call.FlashErrorResponseX;
import com.velmebex.common.CommonHelper;
import com.velmebex.core.netx.extensions.FallbackResponseTypeToken;
import com.velmebex.core.netx.extensions.ResponseTypeToken;

import androidx.emoji2.font.TextJoiner;

import kotlin.Result;

/**
 * Retrofit callback that resumes a coroutine with the response body, or with a
 * FlashErrorResponseX parsed from the error body. The index selects the expected
 * response type used to parse the error body.
 */
public final class ResponseCallback2<T> implements retrofit2.Callback<T> {
    /**
     * Selects a branch in both switches. The branches are identical, so any int behaves the same;
     * for example 3, 16, -1 and 99 all produce the same calls.
     */
    public final int sourceIndex;
    /**
     * The single coroutine this callback completes. Each path through onResponse and onFailure
     * ends in one resume call on it, except the one described where resumeWith itself throws.
     */
    public final kotlinx.coroutines.CancellableContinuation continuation;

    /**
     * Stores both arguments without checks. An out-of-range index is still valid because each
     * switch has a default branch that runs the same steps as the numbered cases.
     */
    public ResponseCallback2(kotlinx.coroutines.CancellableContinuation continuation, int sourceIndex) {
        this.sourceIndex = sourceIndex;
        this.continuation = continuation;
    }

    /**
     * Retrofit calls this when no HTTP response was produced, for example after a connection or
     * timeout error, or when an exception occurred while creating the request or processing the
     * response. The Throwable is passed through unchanged, with no wrapping into
     * FlashErrorResponseX, so callers see the original exception type.
     */
    @Override
    public final void onFailure(retrofit2.Call call, Throwable error) {
        // Each of the seventeen numbered cases and the default make the same single call, so a
        // failure is reported the same way whatever sourceIndex holds.
        switch (sourceIndex) {
            case 0:
                // This call with the raw Throwable is the only thing onFailure does for index 0.
                // No response exists here, so no error body is read.
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 1:
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 2:
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 3:
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 4:
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 5:
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 6:
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 7:
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 8:
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 9:
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 10:
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 11:
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 12:
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 13:
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 14:
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 15:
                TextJoiner.resumeWithError(error, continuation);
                return;
            case 16:
                TextJoiner.resumeWithError(error, continuation);
                return;
            // Indexes outside 0 through 16, such as 17 or -5, reach this branch and get the same
            // resumeWithError call as every numbered case.
            default:
                TextJoiner.resumeWithError(error, continuation);
                return;
        }
    }

    /**
     * All cases run the same steps. They differ only in the pair of classes whose getType()
     * supplies the parse Type. When the flag in isSuccessful is set, response.body() is forwarded
     * unchanged. Otherwise the Type is resolved, the error body is read once and parsed as
     * ResponseData, and the continuation is resumed with a FlashErrorResponseX built from it. If
     * type lookup, reading, parsing or the field reads throw, the Throwable goes to
     * resumeWithError instead.
     */
    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        // Each case block ends in return, so no case falls through into the next. A change made to
        // one block does not reach the other seventeen, and they must be edited together to keep
        // every index behaving the same.
        switch (sourceIndex) {
            // Index 0. The notes in this block apply to each of the identical blocks below.
            case 0:
                {
                    // Only the success branch reads response.body(), and only the failure branch reads
                    // response.errorBody().
                    boolean isSuccessful = response.raw().isSuccessful();
                    // The field is final, so this local always refers to the same continuation
                    // that the constructor received. Both branches below resume this one object.
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    // OkHttp counts codes 200 through 299 as successful. For example, 201 takes
                    // this branch, while 400, 404, 500 and any unfollowed 3xx go to the error
                    // branch.
                    if (isSuccessful) {
                        Object body = response.body();
                        // The body is passed as both the first and second argument. There is no
                        // null check here, so whatever response.body() holds is forwarded as is.
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        // Left unassigned on purpose. Java's definite-assignment rules accept it
                        // because each route to the resumeWithError call below assigns it first,
                        // either in the fallback catch or in the parse catch. The route that
                        // succeeds returns before that call.
                        Throwable error;
                        // A labelled block, so that a failed type lookup can break out and skip
                        // the whole parse try. Control then lands directly on the resumeWithError
                        // call after the block.
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                // The primary type source. When its getType() returns normally,
                                // the fallback token is never constructed.
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    // Tried only after the primary getType() threw. The primary
                                    // Throwable is dropped. If this call also throws, only the
                                    // fallback's Throwable is reported.
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    // Skips the parse attempt, because no Type is available to
                                    // hand to Gson.
                                    break resolveType;
                                }
                            }
                            // This one try covers reading the body, parsing, reading the fields,
                            // building the FlashErrorResponseX and the resumeWith call. A
                            // Throwable from any of them ends at the catch below.
                            try {
                                // In Retrofit, errorBody() carries the payload of a non-2xx
                                // response. Here it is read only on that branch.
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                // With no error body, json stays null. Gson returns null for null
                                // input, so data is null and data.getCode() throws
                                // NullPointerException. That reaches resumeWithError, not a
                                // FlashErrorResponseX.
                                if (body == null) {
                                    json = null;
                                } else {
                                    // OkHttp's string() reads the whole body into memory and
                                    // closes it, so it can be consumed only once. The text is
                                    // therefore kept in json and reused for setOriString instead
                                    // of being read a second time. An IOException during the read,
                                    // such as a dropped connection, goes to the catch.
                                    json = body.string();
                                }
                                // A new Gson with default settings is built on each call, with no
                                // custom adapters. Malformed text, for example an HTML error page
                                // starting with "<html>", throws JsonSyntaxException. A result
                                // whose class is not ResponseData throws ClassCastException at the
                                // cast. Both are caught below.
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                // Worked example: the error body
                                // {"code":1001,"message":"bad","data":null} yields a
                                // FlashErrorResponseX built from 1001, "bad" and null. Fields
                                // missing from the JSON reach this constructor as whatever Gson
                                // left in them.
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                // Receives exactly the string read from the error body, not a
                                // re-serialisation of data. Formatting and any fields that
                                // ResponseData does not map are therefore preserved.
                                flashError.setOriString(json);
                                // This is the only path that resumes through kotlin.ResultKt.createFailure. Every
                                // other failure goes through TextJoiner.resumeWithError with a raw
                                // Throwable.
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                // Returning here skips the resumeWithError call below, so a parsed
                                // error resumes the continuation only once. If resumeWith itself
                                // throws, that Throwable is caught by the next catch and is also
                                // sent to resumeWithError.
                                return;
                            } catch (Throwable parseError) {
                                // Catches Throwable, not just Exception. Errors such as
                                // OutOfMemoryError raised while reading a very large error body
                                // also end up in resumeWithError.
                                error = parseError;
                            }
                        }
                        // Reached in two cases: from the break when both type tokens failed, or
                        // from the catch when reading or parsing failed. In both, error holds the
                        // last Throwable raised.
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    // Ends onResponse for index 0. The same shape repeats for every other index.
                    return;
                }
            // Index 1 runs the same statements as index 0. A 2xx reply is forwarded as its body,
            // and any other status goes through the token, Gson and FlashErrorResponseX steps.
            case 1:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        // Worked example: a 200 reply whose converter produced a body object
                        // passes that same object as both of the first two arguments. A null body
                        // would be passed as is, with no check.
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    json = body.string();
                                }
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Index 2, same steps as index 0.
            case 2:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        // Retrofit gives a 204 or 205 reply a null body. Because isSuccessful is
                        // true for those codes, null is what reaches resumeWithResult here.
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    json = body.string();
                                }
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Index 3, same steps as index 0. For example, a 401 reply with a JSON error body goes
            // to the error branch and, if parsing succeeds, resumes with a FlashErrorResponseX
            // holding the parsed code and message.
            case 3:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    json = body.string();
                                }
                                // The Type comes from the token classes, not from T. The error
                                // payload is therefore parsed independently of the success body
                                // type that this Callback is declared with.
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Index 4, same steps as index 0.
            case 4:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    // Worked example: if the primary getType() throws and this one
                                    // returns, parsing continues with the fallback Type and the
                                    // caller never sees the first Throwable.
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    json = body.string();
                                }
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Index 5, same steps as index 0.
            case 5:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    // Worked example: when both getType() calls throw, this second
                                    // Throwable is what resumeWithError receives. Nothing from the
                                    // first attempt is kept, and the error body is never read.
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    json = body.string();
                                }
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Index 6, same steps as index 0.
            case 6:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    json = body.string();
                                }
                                // Worked example: a 502 reply whose body is plain text such as
                                // "Bad Gateway" makes Gson throw JsonSyntaxException, so this case
                                // resumes through resumeWithError with that exception.
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Index 7, same steps as index 0.
            case 7:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    // Worked example: an error body of zero bytes yields the empty
                                    // string here. Gson returns null for empty input, so the later
                                    // data.getCode() throws NullPointerException and the call ends
                                    // in resumeWithError.
                                    json = body.string();
                                }
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Index 8, same steps as index 0.
            case 8:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    // If the network fails partway through this read, string()
                                    // throws IOException. The catch then forwards that
                                    // IOException, and no partial text is parsed.
                                    json = body.string();
                                }
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Index 9, same steps as index 0.
            case 9:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    json = body.string();
                                }
                                // The JSON literal null parses to null here, like an empty body,
                                // and so also leads to a NullPointerException on the next line and
                                // then to resumeWithError.
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Index 10, same steps as index 0. A 304 or any other non-2xx status that OkHttp
            // returns without following it is treated as an error reply and parsed like a 4xx.
            case 10:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    // The whole error body is held in memory as one string before
                                    // Gson sees it. Its size is bounded only by what the server
                                    // sends.
                                    json = body.string();
                                }
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Index 11, same steps as index 0.
            case 11:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    json = body.string();
                                }
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                // All three getters are called before the FlashErrorResponseX
                                // exists. A getter that throws aborts the build, and the call ends
                                // in resumeWithError.
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Index 12, same steps as index 0.
            case 12:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    json = body.string();
                                }
                                // Each call builds its own Gson instance. No parser state is
                                // shared between indexes, between calls or between threads.
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Index 13, same steps as index 0.
            case 13:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    json = body.string();
                                }
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                // createFailure accepts only a Throwable, so FlashErrorResponseX
                                // is itself throwable. The suspended caller receives it as the
                                // exception thrown from its resumed call.
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Index 14, same steps as index 0.
            case 14:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    json = body.string();
                                }
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                // After this assignment, control leaves the labelled block
                                // normally and reaches the resumeWithError call below with the
                                // parse-time Throwable.
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Index 15, same steps as index 0.
            case 15:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    // Runs only when errorBody() returned a body. The null case
                                    // skips the read and leaves json null for the parse step.
                                    json = body.string();
                                }
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Index 16, the last numbered case. Its steps are identical to index 0.
            case 16:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    // One of the two places that assign error. The other is the
                                    // parse catch. Together they cover every route to
                                    // resumeWithError.
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    json = body.string();
                                }
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
            // Any index not matched above, for example 17 or -1, lands here. It runs the same
            // success forwarding and error parsing as the numbered cases, so no value of
            // sourceIndex leaves the continuation without a resume call.
            default:
                {
                    boolean isSuccessful = response.raw().isSuccessful();
                    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                    if (isSuccessful) {
                        Object body = response.body();
                        // The same success path as every case: the body goes twice, together with
                        // the continuation, to CommonHelper.resumeWithResult.
                        CommonHelper.resumeWithResult(body, body, continuation);
                    } else {
                        Throwable error;
                        resolveType: {
                            java.lang.reflect.Type type;
                            try {
                                type = new ResponseTypeToken().getType();
                            } catch (Throwable typeError) {
                                try {
                                    type = new FallbackResponseTypeToken().getType();
                                } catch (Throwable fallbackTypeError) {
                                    error = fallbackTypeError;
                                    break resolveType;
                                }
                            }
                            try {
                                okhttp3.ResponseBody body = response.errorBody();
                                String json;
                                if (body == null) {
                                    json = null;
                                } else {
                                    json = body.string();
                                }
                                ResponseData data = (ResponseData) new com.google.gson.Gson().fromJson(json, type);
                                FlashErrorResponseX flashError = new FlashErrorResponseX(data.getCode(), data.getMessage(), data.getData());
                                flashError.setOriString(json);
                                // As in every case, this parsed-error path resumes directly
                                // through kotlin.Result, while failures of the parse itself use
                                // TextJoiner.resumeWithError below.
                                continuation.resumeWith(kotlin.ResultKt.createFailure((flashError)));
                                return;
                            } catch (Throwable parseError) {
                                error = parseError;
                            }
                        }
                        // The final fallback for the default branch. It receives whichever
                        // Throwable ended the type lookup or the parse, in the same way as the
                        // numbered cases.
                        TextJoiner.resumeWithError(error, continuation);
                    }
                    return;
                }
        }
    }
}
