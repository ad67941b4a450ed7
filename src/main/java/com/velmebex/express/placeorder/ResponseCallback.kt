/*
 * Turns the outcome of a Retrofit call into the resumption of a suspended coroutine, so one
 * callback class can serve many endpoints. onResponse picks a branch by caseIndex. Indices 0 to 18
 * handle the response inline, 19 to 21 hand it to three private parsers that take the same steps,
 * and any other index resumes with the body or an HttpException. On a 2xx status the body goes to
 * CommonHelper.resumeWithResult; otherwise the error body is read as text, parsed by Gson into a
 * ResponseData, wrapped in a FlashErrorResponseX that also keeps the raw text, and thrown into the
 * continuation. Failures reported by Retrofit reach onFailure and are passed on unchanged.
 */
package com.velmebex.express.placeorder

import com.velmebex.common.CommonHelper
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.core.netx.extensions.FallbackResponseTypeToken
import com.velmebex.core.netx.extensions.ResponseTypeToken
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Retrofit callback shared by several requests; [caseIndex] selects the request whose
 * error body type is used to build a [FlashErrorResponseX] on an unsuccessful response.
 */
class ResponseCallback<T>(
    continuation: CancellableContinuation<T>,
    @JvmField val caseIndex: Int
) : Callback<T> {
    /**
     * Re-typed to CancellableContinuation<Any?> so every branch can resume it with a value of any
     * static type, such as the nullable body or the non-null `it` in the else branch. Generics are
     * erased, so the cast cannot fail here, and a value that does not match T only shows up later,
     * where the awaiting code uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val continuation = continuation as CancellableContinuation<Any?>

    /**
     * Every path through this method resumes the continuation or hands it to CommonHelper, so the
     * awaiting coroutine continues as soon as the chosen branch ends; the choice depends only on
     * caseIndex.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // For example, caseIndex 7 runs the inline branch below, 20 goes to parseShortUrlResponse,
        // and a value such as -1 or 22 falls through to the else branch.
        when (caseIndex) {
            0 -> {
                // isSuccessful on the raw OkHttp response is true only for status codes 200
                // through 299. A 204 therefore still counts as success, possibly with a null body,
                // while a 404 or a 500 goes to the error parsing below.
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    // The body is passed twice, together with the continuation, and no null check
                    // is done here, so a null body is left to the helper. The return stops the
                    // error path from running once the continuation has been handed over.
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                // The outer try turns any failure while reading or parsing the error body into a
                // resumption with that exception. The coroutine is still resumed when the server
                // sends something other than the expected JSON.
                try {
                    val errorData = try {
                        // The Gson target type comes from ResponseTypeToken. If creating it
                        // throws, FallbackResponseTypeToken supplies the type instead, and if that
                        // throws too, the outer catch resumes with its exception.
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    // The error body stream can be read only once, so its text is kept in this
                    // local and serves both the Gson parse and oriString. If errorBody() is null,
                    // errorCode is null as well.
                    val errorCode = response.errorBody()?.string()
                    // Gson returns null for null or empty input. In that case reading
                    // responseData.code throws a NullPointerException, and the catch below resumes
                    // with it. Malformed JSON throws a JsonSyntaxException from this line and ends
                    // the same way.
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    // Worked example: an error body of {"code":1001,"message":"bad","data":null}
                    // yields FlashErrorResponseX(1001, "bad", null).
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    // oriString keeps the unparsed error text, so whoever catches the exception
                    // still has the body as received, since errorBody() cannot be read a second
                    // time.
                    errorT.oriString = errorCode
                    // The coroutine resumes by throwing errorT at its suspension point. The return
                    // right after keeps control from reaching any other resume call.
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    // Reached when the error body cannot be read or parsed. The coroutine then
                    // gets that underlying exception rather than a FlashErrorResponseX.
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 1 repeats the index 0 handling step for step. A change to the inline handling
            // has to be made in every branch from 0 to 18 to keep them alike.
            1 -> {
                // A 201 passes this check just like a 200, so both reach resumeWithResult.
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    // The type lookup has its own try, so a failure of ResponseTypeToken does not
                    // abort the branch. Control reaches the outer catch only when the fallback
                    // token fails as well.
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    // If a 400 arrives and errorBody() returns null, errorCode is null here, Gson
                    // then yields null, and the catch resumes with the resulting exception.
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    // The exception handed on here is the raw Gson, IO or null-access exception,
                    // so code that catches only FlashErrorResponseX will not catch it.
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 2, same sequence. Trace: a 503 with body
            // {"code":5,"message":"busy","data":null} ends with the coroutine throwing
            // FlashErrorResponseX(5, "busy", null), whose oriString is that same text.
            2 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 3, same sequence. A 502 whose body is an HTML page makes Gson throw, so the
            // caller sees that parsing exception instead of a FlashErrorResponseX.
            3 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    // Reading the text can throw an IOException if the connection breaks during
                    // the read. That also ends in the catch of this branch.
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 4, same handling. A 401 carrying a JSON error body resumes with a
            // FlashErrorResponseX built from that body's code, message and data.
            4 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 5, same handling. A 200 whose body is empty still takes the success path, and
            // whatever the converter produced, possibly null, goes to resumeWithResult.
            5 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 6, same handling. Only the status code decides between the two paths, so a 2xx
            // response whose JSON reports a failure is still treated as a success here.
            6 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    // The star-projected ResponseData keeps data as whatever Gson produced for the
                    // type from the token, and it is passed to FlashErrorResponseX without further
                    // conversion.
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 7, same handling as index 0, including the two-step type lookup and the
            // raw-text copy in oriString.
            7 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 8, same handling. A 3xx that reaches this callback is outside 200 to 299 and
            // is parsed as an error.
            8 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 9, same handling as the other inline branches.
            9 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 10, same handling as the other inline branches.
            10 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 11, same handling as the other inline branches.
            11 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 12, same handling as the other inline branches.
            12 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 13, same handling as the other inline branches.
            13 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 14, same handling as the other inline branches.
            14 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 15, same handling as the other inline branches.
            15 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 16, same handling as the other inline branches.
            16 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 17, same handling as the other inline branches.
            17 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Index 18 is the last inline branch; from 19 on, the handling moves into private
            // methods.
            18 -> {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    CommonHelper.resumeWithResult(body, body, continuation)
                    return
                }
                try {
                    val errorData = try {
                        ResponseTypeToken().type
                    } catch (t: Throwable) {
                        FallbackResponseTypeToken().type
                    }
                    val errorCode = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
                    val errorT = FlashErrorResponseX(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                    errorT.oriString = errorCode
                    continuation.resumeWithException(errorT)
                    return
                } catch (t: Throwable) {
                    continuation.resumeWithException(t)
                    return
                }
            }

            // Indices 19 to 21 go to private methods with the same success check and error
            // parsing. These methods resolve the Gson type before they enter the try that reads
            // the body.
            19 -> parseUntreatNumResponse(call, response)
            20 -> parseShortUrlResponse(call, response)
            21 -> parseVerifyImageCodeResponse(call, response)
            else -> {
                // Any index outside 0 to 21 takes this path. It neither calls CommonHelper nor
                // parses the error body, and it treats a null body on success as an error.
                if (response.raw().isSuccessful) {
                    // A non-null body resumes the coroutine directly with that value.
                    response.body()?.let {
                        continuation.resume(it)
                    } ?: run {
                        // A null body is reported with the Retrofit method that produced it.
                        val invocation = call.request().tag(Invocation::class.java)!!
                        // Retrofit attaches the Invocation tag to requests it builds from a
                        // service interface method. The !! above requires that tag to be present.
                        val method = invocation.method()
                        // For a method load declared in com.example.Api, the message reads
                        // "Response from com.example.Api.load was null but response body type was
                        // declared as non-null", because declaringClass.name is the fully
                        // qualified name.
                        val e = KotlinNullPointerException(
                            "Response from " +
                                    method.declaringClass.name +
                                    '.' +
                                    method.name +
                                    " was null but response body type was declared as non-null"
                        )
                        // The coroutine gets this exception in place of a null result.
                        continuation.resumeWithException(e)
                    }
                } else {
                    // HttpException keeps the Response, so its code() reports the status, for
                    // example 404. The error body is left unread for whoever catches it.
                    continuation.resumeWithException(HttpException(response))
                }
            }
        }
    }

    /**
     * Handles caseIndex 19. It resolves the error type first, trying ResponseTypeToken and then
     * FallbackResponseTypeToken. Only after that lookup succeeds is the body read and parsed, in
     * the same way as in the inline branches, so callers see the same kinds of exceptions.
     */
    private fun parseUntreatNumResponse(call: Call<T>, response: Response<T>) {
        if (response.raw().isSuccessful) {
            val body = response.body()
            CommonHelper.resumeWithResult(body, body, continuation)
            return
        }
        // A successful lookup from either token gives errorData. Its value comes from whichever
        // try expression completes.
        val errorData = try {
            ResponseTypeToken().type
        } catch (t: Throwable) {
            try {
                FallbackResponseTypeToken().type
            } catch (t: Throwable) {
                // When both token lookups throw, the coroutine resumes with the fallback's
                // exception, and the return keeps the body from being read.
                continuation.resumeWithException(t)
                return
            }
        }

        // Reading and parsing sit in a single try, so an IOException, a JsonSyntaxException or the
        // null-access exception from an empty body all end in the catch below.
        try {
            val errorCode = response.errorBody()?.string()
            // As in the inline branches, null or empty text makes Gson return null, and
            // responseData.code then throws.
            val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
            val errorT = FlashErrorResponseX(
                responseData.code,
                responseData.message,
                responseData.data
            )
            errorT.oriString = errorCode
            // This is the expected outcome for a parseable error body; nothing follows it in the
            // method.
            continuation.resumeWithException(errorT)
        } catch (t: Throwable) {
            // Resumes with whatever broke while reading or parsing, in place of a
            // FlashErrorResponseX.
            continuation.resumeWithException(t)
        }
    }

    /**
     * Handles caseIndex 20 with the same order as parseUntreatNumResponse: the success check, then
     * the type lookup with its own exit, then reading and parsing inside a try.
     */
    private fun parseShortUrlResponse(call: Call<T>, response: Response<T>) {
        if (response.raw().isSuccessful) {
            val body = response.body()
            CommonHelper.resumeWithResult(body, body, continuation)
            return
        }
        // Failing to create ResponseTypeToken is not an error here; the fallback token is tried
        // next.
        val errorData = try {
            ResponseTypeToken().type
        } catch (t: Throwable) {
            try {
                FallbackResponseTypeToken().type
            } catch (t: Throwable) {
                continuation.resumeWithException(t)
                return
            }
        }

        try {
            val errorCode = response.errorBody()?.string()
            val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
            val errorT = FlashErrorResponseX(
                responseData.code,
                responseData.message,
                responseData.data
            )
            errorT.oriString = errorCode
            // The caller receives the server's code, message and data, with the raw body in
            // oriString.
            continuation.resumeWithException(errorT)
        } catch (t: Throwable) {
            continuation.resumeWithException(t)
        }
    }

    /**
     * Handles caseIndex 21 with the same steps as the other two private parsers, so a 2xx goes to
     * CommonHelper and anything else becomes an exception in the coroutine.
     */
    private fun parseVerifyImageCodeResponse(call: Call<T>, response: Response<T>) {
        if (response.raw().isSuccessful) {
            val body = response.body()
            CommonHelper.resumeWithResult(body, body, continuation)
            return
        }
        val errorData = try {
            ResponseTypeToken().type
        } catch (t: Throwable) {
            try {
                FallbackResponseTypeToken().type
            } catch (t: Throwable) {
                // Both token lookups failed, so the body is never read and this exception is what
                // the coroutine sees.
                continuation.resumeWithException(t)
                return
            }
        }

        try {
            val errorCode = response.errorBody()?.string()
            val responseData = Gson().fromJson<ResponseData<*>>(errorCode, errorData)
            val errorT = FlashErrorResponseX(
                responseData.code,
                responseData.message,
                responseData.data
            )
            errorT.oriString = errorCode
            // Worked example: a 422 with {"code":7,"message":"wrong","data":null} resumes with
            // FlashErrorResponseX(7, "wrong", null).
            continuation.resumeWithException(errorT)
        } catch (t: Throwable) {
            continuation.resumeWithException(t)
        }
    }

    /**
     * Retrofit calls this, in place of onResponse, when the request fails, for example with an
     * IOException from the network. The throwable reaches the coroutine as is, whatever the value
     * of caseIndex.
     */
    override fun onFailure(call: Call<T>, t: Throwable) = continuation.resumeWithException(t)
}
