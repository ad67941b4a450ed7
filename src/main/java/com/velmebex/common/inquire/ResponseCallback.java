package com.velmebex.common.inquire;

import com.velmebex.common.CommonHelper;
import com.velmebex.core.net.ResponseData;
import com.velmebex.core.netx.call.FlashErrorResponse;
import com.velmebex.core.netx.call.FlashErrorResponseX;
import com.velmebex.core.netx.extensions.ResultWrapperKt$singleResult$$inlined$awaitFlashResponseX$2$1;
import com.velmebex.core.netx.extensions.ResultWrapperKt$singleResult$$inlined$awaitFlashResponseX$2$2;
import com.velmebex.creditpay.login.FcpLogin$login$$inlined$singleResult$4$1;
import com.velmebex.creditpay.login.FcpLogin$login$$inlined$singleResult$4$2;
import com.velmebex.creditpay.login.OpenLoginDataSource$openLogin$$inlined$singleResult$default$4$1;
import com.velmebex.creditpay.login.OpenLoginDataSource$openLogin$$inlined$singleResult$default$4$2;
import com.velmebex.creditpay.login.OpenLoginDataSource$saveDevice$$inlined$singleResult$default$4$1;
import com.velmebex.creditpay.login.OpenLoginDataSource$saveDevice$$inlined$singleResult$default$4$2;
import com.velmebex.enterpriseuser.main.OrderListPreviewFragment$requestRateOrderList$1$invokeSuspend$$inlined$singleResult$default$4$1;
import com.velmebex.enterpriseuser.main.OrderListPreviewFragment$requestRateOrderList$1$invokeSuspend$$inlined$singleResult$default$4$2;
import com.velmebex.express.biz.speed.SpeedDataSource$isEnable$$inlined$singleResult$default$8$1;
import com.velmebex.express.biz.speed.SpeedDataSource$isEnable$$inlined$singleResult$default$8$2;
import com.velmebex.express.biz.speed.SpeedDataSource$promotionDoc$$inlined$singleResult$default$8$1;
import com.velmebex.express.biz.speed.SpeedDataSource$promotionDoc$$inlined$singleResult$default$8$2;
import com.velmebex.express.callcenter.AiResultKt$aiSingleResult$$inlined$awaitFlashResponseX$4$1;
import com.velmebex.express.callcenter.AiResultKt$aiSingleResult$$inlined$awaitFlashResponseX$4$2;
import com.velmebex.express.callcenter.CallCenterDataSource$callCenterPh$$inlined$singleResult$default$4$1;
import com.velmebex.express.callcenter.CallCenterDataSource$callCenterPh$$inlined$singleResult$default$4$2;
import com.velmebex.express.email.datasource.EmailDataSource$modifyEmail$$inlined$singleResult$default$1$1;
import com.velmebex.express.email.datasource.EmailDataSource$modifyEmail$$inlined$singleResult$default$1$2;
import com.velmebex.express.flp.login.FlpLogin$loginOut$$inlined$singleResult$default$1$1;
import com.velmebex.express.flp.login.FlpLogin$loginOut$$inlined$singleResult$default$1$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$bindLoginAuth$$inlined$singleResult$default$1$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$bindLoginAuth$$inlined$singleResult$default$1$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$fidoLogin$$inlined$singleResult$default$1$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$fidoLogin$$inlined$singleResult$default$1$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$preBindAuth$$inlined$singleResult$default$1$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$preBindAuth$$inlined$singleResult$default$1$2;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$prePayment$$inlined$singleResult$default$1$1;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl$prePayment$$inlined$singleResult$default$1$2;
import com.velmebex.express.main.datasource.SwitchDataSource$agreeAgreement$$inlined$singleResult$default$1$1;
import com.velmebex.express.main.datasource.SwitchDataSource$agreeAgreement$$inlined$singleResult$default$1$2;
import com.velmebex.express.main.datasource.SwitchDataSource$hideCfg$$inlined$singleResult$default$1$1;
import com.velmebex.express.main.datasource.SwitchDataSource$hideCfg$$inlined$singleResult$default$1$2;
import com.velmebex.express.network.result.UserHttpCallExtensionKt$toUserResult$$inlined$awaitFlashResponse$2$1;
import com.velmebex.express.network.result.UserHttpCallExtensionKt$toUserResult$$inlined$awaitFlashResponse$2$2;
import com.velmebex.express.operation.RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$1$1;
import com.velmebex.express.operation.RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$1$2;
import com.velmebex.express.order.biz.PrintOrderBiz$uploadContent$1$invokeSuspend$$inlined$singleResult$default$1$1;
import com.velmebex.express.order.biz.PrintOrderBiz$uploadContent$1$invokeSuspend$$inlined$singleResult$default$1$2;
import com.velmebex.express.parcel.ParcelDataSource$findChannel$$inlined$singleResult$default$1$1;
import com.velmebex.express.parcel.ParcelDataSource$findChannel$$inlined$singleResult$default$1$2;
import com.velmebex.express.parcel.ParcelDataSource$parcelDetailV3$$inlined$singleResult$default$1$1;
import com.velmebex.express.parcel.ParcelDataSource$parcelDetailV3$$inlined$singleResult$default$1$2;
import com.velmebex.express.parcel.ParcelDataSource$parcelSearch$$inlined$singleResult$default$1$1;
import com.velmebex.express.parcel.ParcelDataSource$parcelSearch$$inlined$singleResult$default$1$2;
import com.velmebex.express.parcel.ParcelDataSource$reminder$$inlined$singleResult$default$1$1;
import com.velmebex.express.parcel.ParcelDataSource$reminder$$inlined$singleResult$default$1$2;
import com.velmebex.express.parcel.ParcelDataSource$saveNote$$inlined$singleResult$default$1$1;
import com.velmebex.express.parcel.ParcelDataSource$saveNote$$inlined$singleResult$default$1$2;
import com.velmebex.express.parcel.query.repository.ParcelQueryRepositoryImpl$queryParcel$$inlined$singleResult$default$1$1;
import com.velmebex.express.parcel.query.repository.ParcelQueryRepositoryImpl$queryParcel$$inlined$singleResult$default$1$2;
import com.velmebex.express.person.datasource.PersonDataSource$getPersonInfo$$inlined$singleResult$default$1$1;
import com.velmebex.express.person.datasource.PersonDataSource$getPersonInfo$$inlined$singleResult$default$1$2;
import com.velmebex.express.placeorder.BasePlaceOrderFragment$initListener$11$1$invokeSuspend$$inlined$singleResult$default$1$1;
import com.velmebex.express.placeorder.BasePlaceOrderFragment$initListener$11$1$invokeSuspend$$inlined$singleResult$default$1$2;
import com.velmebex.express.placeorder.BasePlaceOrderFragment$newCalculateInsure$1$invokeSuspend$$inlined$singleResult$default$4$1;
import com.velmebex.express.placeorder.BasePlaceOrderFragment$newCalculateInsure$1$invokeSuspend$$inlined$singleResult$default$4$2;
import com.google.gson.Gson;

import androidx.emoji2.font.TextJoiner;

import java.lang.reflect.Type;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.g_2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Retrofit callback that resumes a coroutine; classId selects which call site's type tokens parse the error body.
public final class ResponseCallback implements Callback {
    /**
     * Fixed at construction and never changed. onResponse uses it to pick which call site's pair
     * of type tokens parses a non-success body. Values 0 to 28 have their own branches, and any
     * other value, including negatives and 29 upward, takes the default branch. onFailure treats
     * every value the same.
     */
    public final int classId;
    /**
     * Every path through onResponse or onFailure ends in exactly one call that hands this
     * continuation either the value from response.b or a failure.
     */
    public final g_2 continuation;

    /**
     * The parameter order is (continuation, id). The id is not range-checked, so a value with no
     * case is parsed with the default branch's newCalculateInsure tokens instead of being
     * rejected.
     */
    public ResponseCallback(g_2 baseFragment2, int i) {
        this.classId = i;
        this.continuation = baseFragment2;
    }

    /**
     * Handles classId 28 with the BasePlaceOrderFragment initListener tokens. The other
     * per-call-site parsers follow the same steps: the success check, then the $1 token, then the
     * $2 token only if the $1 Type could not be produced.
     */
    private final void parsePlaceOrderListener(Call call, Response response) {
        // Only response.a.g() decides between the two outcomes. The HTTP content is not looked at
        // to make this choice.
        boolean success = response.a.g();
        g_2 baseFragment2 = this.continuation;
        if (success) {
            // response.b is passed in both arguments. The return is required: without it, the
            // error parsing below would run as well and the continuation would get a second
            // result.
            CommonHelper.resumeWithResult(response.b, response.b, baseFragment2);
            return;
        }
        // This outer try only covers building the $1 token and calling getType(). Once a Type
        // exists, any later failure is handled by the inner catch below and never reaches the $2
        // fallback.
        try {
            Type type = new BasePlaceOrderFragment$initListener$11$1$invokeSuspend$$inlined$singleResult$default$1$1().getType();
            try {
                // response.c may be null. In that case json is null and no body text is read.
                ResponseBody responseBody = response.c;
                String json = responseBody == null ? null : responseBody.m();
                Gson gson = new Gson();
                // Gson returns null for a null json string, so a missing response.c ends in a
                // NullPointerException from getCode() on the next line. The inner catch turns that
                // into a plain error resumption, not a FlashErrorResponseX. A token whose type is
                // not a ResponseData fails the cast here and takes the same route.
                ResponseData responseData = (ResponseData) gson.fromJson(json, type);
                // Code, message and data are copied out of the parsed envelope, so the failure
                // carries the server's fields rather than the HTTP status.
                FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                // The unparsed text is kept alongside the parsed fields, so callers can still
                // reach content the token's type did not map.
                flashErrorResponseX.setOriString(json);
                // The error body becomes a failed Result. The suspended caller sees
                // FlashErrorResponseX as the thrown exception, not as a returned value.
                baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
            } catch (Throwable error) {
                TextJoiner.resumeWithError(error, baseFragment2);
            }
        } catch (Throwable ignored) {
            try {
                Type type2 = new BasePlaceOrderFragment$initListener$11$1$invokeSuspend$$inlined$singleResult$default$1$2().getType();
                try {
                    // The first attempt failed before it read response.c, so on this path the body
                    // text is still read only once per response.
                    ResponseBody responseBody2 = response.c;
                    String json2 = responseBody2 == null ? null : responseBody2.m();
                    Gson gson2 = new Gson();
                    ResponseData responseData2 = (ResponseData) gson2.fromJson(json2, type2);
                    FlashErrorResponseX flashErrorResponseX2 = new FlashErrorResponseX(responseData2.getCode(), responseData2.getMessage(), responseData2.getData());
                    flashErrorResponseX2.setOriString(json2);
                    baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX2)));
                } catch (Throwable error2) {
                    TextJoiner.resumeWithError(error2, baseFragment2);
                }
            } catch (Throwable error3) {
                TextJoiner.resumeWithError(error3, baseFragment2);
            }
        }
    }

    /**
     * Handles classId 27 with the PersonDataSource getPersonInfo tokens. The steps match
     * parsePlaceOrderListener, including the null-body route to an error resumption.
     */
    private final void parsePersonInfo(Call call, Response response) {
        boolean success = response.a.g();
        g_2 baseFragment2 = this.continuation;
        if (success) {
            CommonHelper.resumeWithResult(response.b, response.b, baseFragment2);
            return;
        }
        // As in every parser of this shape, the $2 token is tried only when the $1 Type cannot be
        // built, never when parsing fails.
        try {
            Type type = new PersonDataSource$getPersonInfo$$inlined$singleResult$default$1$1().getType();
            try {
                ResponseBody responseBody = response.c;
                String json = responseBody == null ? null : responseBody.m();
                Gson gson = new Gson();
                ResponseData responseData = (ResponseData) gson.fromJson(json, type);
                FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                flashErrorResponseX.setOriString(json);
                baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
            } catch (Throwable error) {
                TextJoiner.resumeWithError(error, baseFragment2);
            }
        } catch (Throwable ignored) {
            try {
                Type type2 = new PersonDataSource$getPersonInfo$$inlined$singleResult$default$1$2().getType();
                try {
                    ResponseBody responseBody2 = response.c;
                    String json2 = responseBody2 == null ? null : responseBody2.m();
                    Gson gson2 = new Gson();
                    ResponseData responseData2 = (ResponseData) gson2.fromJson(json2, type2);
                    FlashErrorResponseX flashErrorResponseX2 = new FlashErrorResponseX(responseData2.getCode(), responseData2.getMessage(), responseData2.getData());
                    flashErrorResponseX2.setOriString(json2);
                    baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX2)));
                } catch (Throwable error2) {
                    TextJoiner.resumeWithError(error2, baseFragment2);
                }
            } catch (Throwable error3) {
                TextJoiner.resumeWithError(error3, baseFragment2);
            }
        }
    }

    /**
     * Handles classId 26 with the ParcelQueryRepositoryImpl queryParcel tokens. The steps match
     * parsePlaceOrderListener.
     */
    private final void parseQueryParcel(Call call, Response response) {
        boolean success = response.a.g();
        g_2 baseFragment2 = this.continuation;
        if (success) {
            CommonHelper.resumeWithResult(response.b, response.b, baseFragment2);
            return;
        }
        try {
            Type type = new ParcelQueryRepositoryImpl$queryParcel$$inlined$singleResult$default$1$1().getType();
            try {
                // Null when there is no response.c. Gson then yields null, and the getCode() call
                // below throws into the inner catch.
                ResponseBody responseBody = response.c;
                String json = responseBody == null ? null : responseBody.m();
                Gson gson = new Gson();
                ResponseData responseData = (ResponseData) gson.fromJson(json, type);
                FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                flashErrorResponseX.setOriString(json);
                baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
            } catch (Throwable error) {
                TextJoiner.resumeWithError(error, baseFragment2);
            }
        } catch (Throwable ignored) {
            try {
                Type type2 = new ParcelQueryRepositoryImpl$queryParcel$$inlined$singleResult$default$1$2().getType();
                try {
                    ResponseBody responseBody2 = response.c;
                    String json2 = responseBody2 == null ? null : responseBody2.m();
                    Gson gson2 = new Gson();
                    ResponseData responseData2 = (ResponseData) gson2.fromJson(json2, type2);
                    FlashErrorResponseX flashErrorResponseX2 = new FlashErrorResponseX(responseData2.getCode(), responseData2.getMessage(), responseData2.getData());
                    flashErrorResponseX2.setOriString(json2);
                    baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX2)));
                } catch (Throwable error2) {
                    TextJoiner.resumeWithError(error2, baseFragment2);
                }
            } catch (Throwable error3) {
                TextJoiner.resumeWithError(error3, baseFragment2);
            }
        }
    }

    /**
     * Handles classId 25 with the ParcelDataSource saveNote tokens. The steps match
     * parsePlaceOrderListener.
     */
    private final void parseSaveNote(Call call, Response response) {
        boolean success = response.a.g();
        g_2 baseFragment2 = this.continuation;
        if (success) {
            CommonHelper.resumeWithResult(response.b, response.b, baseFragment2);
            return;
        }
        try {
            Type type = new ParcelDataSource$saveNote$$inlined$singleResult$default$1$1().getType();
            try {
                ResponseBody responseBody = response.c;
                String json = responseBody == null ? null : responseBody.m();
                Gson gson = new Gson();
                ResponseData responseData = (ResponseData) gson.fromJson(json, type);
                FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                // Raw text is kept with the failure, as in the other parsers.
                flashErrorResponseX.setOriString(json);
                baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
            } catch (Throwable error) {
                TextJoiner.resumeWithError(error, baseFragment2);
            }
        } catch (Throwable ignored) {
            try {
                Type type2 = new ParcelDataSource$saveNote$$inlined$singleResult$default$1$2().getType();
                try {
                    ResponseBody responseBody2 = response.c;
                    String json2 = responseBody2 == null ? null : responseBody2.m();
                    Gson gson2 = new Gson();
                    ResponseData responseData2 = (ResponseData) gson2.fromJson(json2, type2);
                    FlashErrorResponseX flashErrorResponseX2 = new FlashErrorResponseX(responseData2.getCode(), responseData2.getMessage(), responseData2.getData());
                    flashErrorResponseX2.setOriString(json2);
                    baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX2)));
                } catch (Throwable error2) {
                    TextJoiner.resumeWithError(error2, baseFragment2);
                }
            } catch (Throwable error3) {
                TextJoiner.resumeWithError(error3, baseFragment2);
            }
        }
    }

    /**
     * Handles classId 24 with the ParcelDataSource reminder tokens. The steps match
     * parsePlaceOrderListener.
     */
    private final void parseReminder(Call call, Response response) {
        boolean success = response.a.g();
        g_2 baseFragment2 = this.continuation;
        if (success) {
            CommonHelper.resumeWithResult(response.b, response.b, baseFragment2);
            return;
        }
        try {
            Type type = new ParcelDataSource$reminder$$inlined$singleResult$default$1$1().getType();
            try {
                ResponseBody responseBody = response.c;
                String json = responseBody == null ? null : responseBody.m();
                Gson gson = new Gson();
                ResponseData responseData = (ResponseData) gson.fromJson(json, type);
                FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                flashErrorResponseX.setOriString(json);
                baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
            } catch (Throwable error) {
                TextJoiner.resumeWithError(error, baseFragment2);
            }
        } catch (Throwable ignored) {
            try {
                Type type2 = new ParcelDataSource$reminder$$inlined$singleResult$default$1$2().getType();
                try {
                    ResponseBody responseBody2 = response.c;
                    String json2 = responseBody2 == null ? null : responseBody2.m();
                    Gson gson2 = new Gson();
                    ResponseData responseData2 = (ResponseData) gson2.fromJson(json2, type2);
                    FlashErrorResponseX flashErrorResponseX2 = new FlashErrorResponseX(responseData2.getCode(), responseData2.getMessage(), responseData2.getData());
                    flashErrorResponseX2.setOriString(json2);
                    baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX2)));
                } catch (Throwable error2) {
                    TextJoiner.resumeWithError(error2, baseFragment2);
                }
            } catch (Throwable error3) {
                TextJoiner.resumeWithError(error3, baseFragment2);
            }
        }
    }

    /**
     * Handles classId 23 with the ParcelDataSource parcelSearch tokens. The steps match
     * parsePlaceOrderListener.
     */
    private final void parseParcelSearch(Call call, Response response) {
        boolean success = response.a.g();
        g_2 baseFragment2 = this.continuation;
        if (success) {
            CommonHelper.resumeWithResult(response.b, response.b, baseFragment2);
            return;
        }
        try {
            Type type = new ParcelDataSource$parcelSearch$$inlined$singleResult$default$1$1().getType();
            try {
                ResponseBody responseBody = response.c;
                String json = responseBody == null ? null : responseBody.m();
                Gson gson = new Gson();
                ResponseData responseData = (ResponseData) gson.fromJson(json, type);
                FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                flashErrorResponseX.setOriString(json);
                baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
            } catch (Throwable error) {
                TextJoiner.resumeWithError(error, baseFragment2);
            }
        } catch (Throwable ignored) {
            try {
                Type type2 = new ParcelDataSource$parcelSearch$$inlined$singleResult$default$1$2().getType();
                try {
                    ResponseBody responseBody2 = response.c;
                    String json2 = responseBody2 == null ? null : responseBody2.m();
                    Gson gson2 = new Gson();
                    ResponseData responseData2 = (ResponseData) gson2.fromJson(json2, type2);
                    FlashErrorResponseX flashErrorResponseX2 = new FlashErrorResponseX(responseData2.getCode(), responseData2.getMessage(), responseData2.getData());
                    flashErrorResponseX2.setOriString(json2);
                    baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX2)));
                } catch (Throwable error2) {
                    TextJoiner.resumeWithError(error2, baseFragment2);
                }
            } catch (Throwable error3) {
                TextJoiner.resumeWithError(error3, baseFragment2);
            }
        }
    }

    /**
     * Handles classId 22 with the ParcelDataSource parcelDetailV3 tokens. The steps match
     * parsePlaceOrderListener.
     */
    private final void parseParcelDetail(Call call, Response response) {
        boolean success = response.a.g();
        g_2 baseFragment2 = this.continuation;
        if (success) {
            CommonHelper.resumeWithResult(response.b, response.b, baseFragment2);
            return;
        }
        try {
            Type type = new ParcelDataSource$parcelDetailV3$$inlined$singleResult$default$1$1().getType();
            try {
                ResponseBody responseBody = response.c;
                String json = responseBody == null ? null : responseBody.m();
                Gson gson = new Gson();
                ResponseData responseData = (ResponseData) gson.fromJson(json, type);
                FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                flashErrorResponseX.setOriString(json);
                baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
            } catch (Throwable error) {
                TextJoiner.resumeWithError(error, baseFragment2);
            }
        } catch (Throwable ignored) {
            try {
                Type type2 = new ParcelDataSource$parcelDetailV3$$inlined$singleResult$default$1$2().getType();
                try {
                    ResponseBody responseBody2 = response.c;
                    String json2 = responseBody2 == null ? null : responseBody2.m();
                    Gson gson2 = new Gson();
                    ResponseData responseData2 = (ResponseData) gson2.fromJson(json2, type2);
                    FlashErrorResponseX flashErrorResponseX2 = new FlashErrorResponseX(responseData2.getCode(), responseData2.getMessage(), responseData2.getData());
                    flashErrorResponseX2.setOriString(json2);
                    baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX2)));
                } catch (Throwable error2) {
                    TextJoiner.resumeWithError(error2, baseFragment2);
                }
            } catch (Throwable error3) {
                TextJoiner.resumeWithError(error3, baseFragment2);
            }
        }
    }

    /**
     * Handles classId 21 with the ParcelDataSource findChannel tokens. The steps match
     * parsePlaceOrderListener.
     */
    private final void parseFindChannel(Call call, Response response) {
        boolean success = response.a.g();
        g_2 baseFragment2 = this.continuation;
        if (success) {
            CommonHelper.resumeWithResult(response.b, response.b, baseFragment2);
            return;
        }
        try {
            Type type = new ParcelDataSource$findChannel$$inlined$singleResult$default$1$1().getType();
            try {
                ResponseBody responseBody = response.c;
                String json = responseBody == null ? null : responseBody.m();
                Gson gson = new Gson();
                ResponseData responseData = (ResponseData) gson.fromJson(json, type);
                FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                flashErrorResponseX.setOriString(json);
                baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
            } catch (Throwable error) {
                TextJoiner.resumeWithError(error, baseFragment2);
            }
        } catch (Throwable ignored) {
            try {
                Type type2 = new ParcelDataSource$findChannel$$inlined$singleResult$default$1$2().getType();
                try {
                    ResponseBody responseBody2 = response.c;
                    String json2 = responseBody2 == null ? null : responseBody2.m();
                    Gson gson2 = new Gson();
                    ResponseData responseData2 = (ResponseData) gson2.fromJson(json2, type2);
                    FlashErrorResponseX flashErrorResponseX2 = new FlashErrorResponseX(responseData2.getCode(), responseData2.getMessage(), responseData2.getData());
                    flashErrorResponseX2.setOriString(json2);
                    baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX2)));
                } catch (Throwable error2) {
                    TextJoiner.resumeWithError(error2, baseFragment2);
                }
            } catch (Throwable error3) {
                TextJoiner.resumeWithError(error3, baseFragment2);
            }
        }
    }

    /**
     * Handles classId 20 with the PrintOrderBiz uploadContent tokens. The steps match
     * parsePlaceOrderListener.
     */
    private final void parsePrintOrderUpload(Call call, Response response) {
        boolean success = response.a.g();
        g_2 baseFragment2 = this.continuation;
        if (success) {
            CommonHelper.resumeWithResult(response.b, response.b, baseFragment2);
            return;
        }
        try {
            Type type = new PrintOrderBiz$uploadContent$1$invokeSuspend$$inlined$singleResult$default$1$1().getType();
            try {
                ResponseBody responseBody = response.c;
                String json = responseBody == null ? null : responseBody.m();
                Gson gson = new Gson();
                ResponseData responseData = (ResponseData) gson.fromJson(json, type);
                FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                flashErrorResponseX.setOriString(json);
                baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
            } catch (Throwable error) {
                TextJoiner.resumeWithError(error, baseFragment2);
            }
        } catch (Throwable ignored) {
            try {
                Type type2 = new PrintOrderBiz$uploadContent$1$invokeSuspend$$inlined$singleResult$default$1$2().getType();
                try {
                    ResponseBody responseBody2 = response.c;
                    String json2 = responseBody2 == null ? null : responseBody2.m();
                    Gson gson2 = new Gson();
                    ResponseData responseData2 = (ResponseData) gson2.fromJson(json2, type2);
                    FlashErrorResponseX flashErrorResponseX2 = new FlashErrorResponseX(responseData2.getCode(), responseData2.getMessage(), responseData2.getData());
                    flashErrorResponseX2.setOriString(json2);
                    baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX2)));
                } catch (Throwable error2) {
                    TextJoiner.resumeWithError(error2, baseFragment2);
                }
            } catch (Throwable error3) {
                TextJoiner.resumeWithError(error3, baseFragment2);
            }
        }
    }

    /**
     * Handles classId 19 with the RevisionTimeFragment getDays tokens. The steps match
     * parsePlaceOrderListener.
     */
    private final void parseRevisionDays(Call call, Response response) {
        boolean success = response.a.g();
        g_2 baseFragment2 = this.continuation;
        if (success) {
            CommonHelper.resumeWithResult(response.b, response.b, baseFragment2);
            return;
        }
        try {
            Type type = new RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$1$1().getType();
            try {
                ResponseBody responseBody = response.c;
                String json = responseBody == null ? null : responseBody.m();
                Gson gson = new Gson();
                ResponseData responseData = (ResponseData) gson.fromJson(json, type);
                FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                flashErrorResponseX.setOriString(json);
                baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
            } catch (Throwable error) {
                TextJoiner.resumeWithError(error, baseFragment2);
            }
        } catch (Throwable ignored) {
            try {
                Type type2 = new RevisionTimeFragment$getDays$1$invokeSuspend$$inlined$singleResult$default$1$2().getType();
                try {
                    ResponseBody responseBody2 = response.c;
                    String json2 = responseBody2 == null ? null : responseBody2.m();
                    Gson gson2 = new Gson();
                    ResponseData responseData2 = (ResponseData) gson2.fromJson(json2, type2);
                    FlashErrorResponseX flashErrorResponseX2 = new FlashErrorResponseX(responseData2.getCode(), responseData2.getMessage(), responseData2.getData());
                    flashErrorResponseX2.setOriString(json2);
                    baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX2)));
                } catch (Throwable error2) {
                    TextJoiner.resumeWithError(error2, baseFragment2);
                }
            } catch (Throwable error3) {
                TextJoiner.resumeWithError(error3, baseFragment2);
            }
        }
    }

    /**
     * Handles classId 18 and differs from the other parsers in three ways. It reads the body text
     * once, before either attempt. It falls back to the $2 token on any failure of the first
     * attempt, not only on a Type failure. And it wraps the whole parsed object in
     * FlashErrorResponse instead of copying code, message and data into a FlashErrorResponseX.
     */
    private final void parseUserResult(Call call, Response response) {
        boolean success = response.a.g();
        g_2 baseFragment2 = this.continuation;
        if (success) {
            CommonHelper.resumeWithResult(response.b, response.b, baseFragment2);
            return;
        }
        // Read once, outside both tries, so the $1 and $2 attempts parse the same string. A
        // failure in m() itself is not caught here and leaves this method.
        ResponseBody responseBody = response.c;
        String json = responseBody == null ? null : responseBody.m();
        try {
            // The parsed object goes into FlashErrorResponse as a whole. No raw text is attached,
            // unlike setOriString in the other branches.
            baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(new FlashErrorResponse(new Gson()
                    .fromJson(json, new UserHttpCallExtensionKt$toUserResult$$inlined$awaitFlashResponse$2$1().getType())))));
        } catch (Throwable error) {
            try {
                baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(new FlashErrorResponse(new Gson()
                        .fromJson(json, new UserHttpCallExtensionKt$toUserResult$$inlined$awaitFlashResponse$2$2().getType())))));
            } catch (Throwable error2) {
                // The continuation receives the first attempt's error, not error2. Both attempts
                // failed, and the first failure is the one reported.
                TextJoiner.resumeWithError(error, baseFragment2);
            }
        }
    }

    /**
     * Every classId resumes the continuation with the same network or conversion error. A new
     * classId therefore needs no case here, because default already behaves identically.
     */
    @Override
    public final void onFailure(Call call, Throwable error) {
        switch (this.classId) {
            case 0:
                // No body parsing happens on this path. The Throwable is handed on unchanged.
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 1:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 2:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 3:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 4:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 5:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 6:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 7:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 8:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 9:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 10:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 11:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 12:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 13:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 14:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 15:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 16:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 17:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 18:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 19:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 20:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 21:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 22:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 23:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 24:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 25:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 26:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 27:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            case 28:
                TextJoiner.resumeWithError(error, this.continuation);
                return;
            default:
                // Covers ids without a case, with the same result as every numbered case.
                TextJoiner.resumeWithError(error, this.continuation);
                return;
        }
    }

    /**
     * Ids 0 to 17 and default are parsed inline, and 18 to 28 are delegated to the private
     * parsers. The cases have no break statements. Each inline branch relies on every path ending
     * in return, so a path added without one would fall into the next case and resume the
     * continuation a second time.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.classId) {
            // classId 0 uses the InquireDatasource inquirePriceBatch tokens.
            case 0:
                boolean success = response.a.g();
                g_2 baseFragment2 = this.continuation;
                if (success) {
                    // The return ends case 0 here. Without it, control would continue into the
                    // error parsing and then into case 1.
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment2);
                    return;
                }
                // Only a failure to produce the $1 Type reaches the outer catch. Parse failures
                // stay in the inner catch.
                try {
                    Type type = new InquireDatasource$inquirePriceBatch$$inlined$singleResult$default$1$1().getType();
                    try {
                        ResponseBody responseBody = response.c;
                        // Null when there is no response.c. The parse below then yields null, and
                        // getCode() throws into the inner catch.
                        String json = responseBody == null ? null : responseBody.m();
                        Gson gson = new Gson();
                        // A null envelope or a type that is not a ResponseData throws here or on
                        // the next line. Both reach the caller as the raw Throwable.
                        ResponseData responseData = (ResponseData) gson.fromJson(json, type);
                        FlashErrorResponseX flashErrorResponseX = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
                        flashErrorResponseX.setOriString(json);
                        baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX)));
                        // This return and the ones in every catch below stop case 0 from falling
                        // through into case 1.
                        return;
                    } catch (Throwable error) {
                        TextJoiner.resumeWithError(error, baseFragment2);
                        return;
                    }
                } catch (Throwable ignored) {
                    try {
                        Type type2 = new InquireDatasource$inquirePriceBatch$$inlined$singleResult$default$1$2().getType();
                        try {
                            // First read of response.c on this path, because the $1 attempt failed
                            // before it read anything.
                            ResponseBody responseBody2 = response.c;
                            String json2 = responseBody2 == null ? null : responseBody2.m();
                            Gson gson2 = new Gson();
                            ResponseData responseData2 = (ResponseData) gson2.fromJson(json2, type2);
                            FlashErrorResponseX flashErrorResponseX2 = new FlashErrorResponseX(responseData2.getCode(), responseData2.getMessage(), responseData2.getData());
                            flashErrorResponseX2.setOriString(json2);
                            baseFragment2.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX2)));
                            return;
                        } catch (Throwable error2) {
                            TextJoiner.resumeWithError(error2, baseFragment2);
                            return;
                        }
                    } catch (Throwable error3) {
                        TextJoiner.resumeWithError(error3, baseFragment2);
                        return;
                    }
                }
            // classId 1 uses the ResultWrapperKt singleResult tokens. The steps match case 0.
            case 1:
                boolean success2 = response.a.g();
                g_2 baseFragment22 = this.continuation;
                if (success2) {
                    // Returning here prevents a second resumption from the error parsing below.
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment22);
                    return;
                }
                try {
                    // Only this getType() call decides whether the $2 token is tried.
                    Type type3 = new ResultWrapperKt$singleResult$$inlined$awaitFlashResponseX$2$1().getType();
                    try {
                        ResponseBody responseBody3 = response.c;
                        String json3 = responseBody3 == null ? null : responseBody3.m();
                        Gson gson3 = new Gson();
                        ResponseData responseData3 = (ResponseData) gson3.fromJson(json3, type3);
                        FlashErrorResponseX flashErrorResponseX3 = new FlashErrorResponseX(responseData3.getCode(), responseData3.getMessage(), responseData3.getData());
                        flashErrorResponseX3.setOriString(json3);
                        baseFragment22.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX3)));
                        return;
                    } catch (Throwable error4) {
                        TextJoiner.resumeWithError(error4, baseFragment22);
                        return;
                    }
                } catch (Throwable ignored2) {
                    try {
                        Type type4 = new ResultWrapperKt$singleResult$$inlined$awaitFlashResponseX$2$2().getType();
                        try {
                            ResponseBody responseBody4 = response.c;
                            String json4 = responseBody4 == null ? null : responseBody4.m();
                            Gson gson4 = new Gson();
                            ResponseData responseData4 = (ResponseData) gson4.fromJson(json4, type4);
                            FlashErrorResponseX flashErrorResponseX4 = new FlashErrorResponseX(responseData4.getCode(), responseData4.getMessage(), responseData4.getData());
                            flashErrorResponseX4.setOriString(json4);
                            baseFragment22.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX4)));
                            return;
                        } catch (Throwable error5) {
                            TextJoiner.resumeWithError(error5, baseFragment22);
                            return;
                        }
                    } catch (Throwable error6) {
                        TextJoiner.resumeWithError(error6, baseFragment22);
                        return;
                    }
                }
            // classId 2 uses the FcpLogin login tokens. The steps match case 0.
            case 2:
                boolean success3 = response.a.g();
                g_2 baseFragment23 = this.continuation;
                if (success3) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment23);
                    return;
                }
                try {
                    Type type5 = new FcpLogin$login$$inlined$singleResult$4$1().getType();
                    try {
                        ResponseBody responseBody5 = response.c;
                        String json5 = responseBody5 == null ? null : responseBody5.m();
                        Gson gson5 = new Gson();
                        ResponseData responseData5 = (ResponseData) gson5.fromJson(json5, type5);
                        FlashErrorResponseX flashErrorResponseX5 = new FlashErrorResponseX(responseData5.getCode(), responseData5.getMessage(), responseData5.getData());
                        // The raw text travels with the parsed fields in the failure.
                        flashErrorResponseX5.setOriString(json5);
                        baseFragment23.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX5)));
                        return;
                    } catch (Throwable error7) {
                        TextJoiner.resumeWithError(error7, baseFragment23);
                        return;
                    }
                } catch (Throwable ignored3) {
                    try {
                        Type type6 = new FcpLogin$login$$inlined$singleResult$4$2().getType();
                        try {
                            ResponseBody responseBody6 = response.c;
                            String json6 = responseBody6 == null ? null : responseBody6.m();
                            Gson gson6 = new Gson();
                            ResponseData responseData6 = (ResponseData) gson6.fromJson(json6, type6);
                            FlashErrorResponseX flashErrorResponseX6 = new FlashErrorResponseX(responseData6.getCode(), responseData6.getMessage(), responseData6.getData());
                            flashErrorResponseX6.setOriString(json6);
                            baseFragment23.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX6)));
                            return;
                        } catch (Throwable error8) {
                            TextJoiner.resumeWithError(error8, baseFragment23);
                            return;
                        }
                    } catch (Throwable error9) {
                        TextJoiner.resumeWithError(error9, baseFragment23);
                        return;
                    }
                }
            // classId 3 uses the OpenLoginDataSource openLogin tokens. The steps match case 0.
            case 3:
                boolean success4 = response.a.g();
                g_2 baseFragment24 = this.continuation;
                if (success4) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment24);
                    return;
                }
                try {
                    Type type7 = new OpenLoginDataSource$openLogin$$inlined$singleResult$default$4$1().getType();
                    try {
                        ResponseBody responseBody7 = response.c;
                        String json7 = responseBody7 == null ? null : responseBody7.m();
                        Gson gson7 = new Gson();
                        ResponseData responseData7 = (ResponseData) gson7.fromJson(json7, type7);
                        FlashErrorResponseX flashErrorResponseX7 = new FlashErrorResponseX(responseData7.getCode(), responseData7.getMessage(), responseData7.getData());
                        flashErrorResponseX7.setOriString(json7);
                        baseFragment24.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX7)));
                        return;
                    } catch (Throwable error10) {
                        TextJoiner.resumeWithError(error10, baseFragment24);
                        return;
                    }
                } catch (Throwable ignored4) {
                    try {
                        Type type8 = new OpenLoginDataSource$openLogin$$inlined$singleResult$default$4$2().getType();
                        try {
                            ResponseBody responseBody8 = response.c;
                            String json8 = responseBody8 == null ? null : responseBody8.m();
                            Gson gson8 = new Gson();
                            ResponseData responseData8 = (ResponseData) gson8.fromJson(json8, type8);
                            FlashErrorResponseX flashErrorResponseX8 = new FlashErrorResponseX(responseData8.getCode(), responseData8.getMessage(), responseData8.getData());
                            flashErrorResponseX8.setOriString(json8);
                            baseFragment24.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX8)));
                            return;
                        } catch (Throwable error11) {
                            TextJoiner.resumeWithError(error11, baseFragment24);
                            return;
                        }
                    } catch (Throwable error12) {
                        TextJoiner.resumeWithError(error12, baseFragment24);
                        return;
                    }
                }
            // classId 4 uses the OpenLoginDataSource saveDevice tokens. The steps match case 0.
            case 4:
                boolean success5 = response.a.g();
                g_2 baseFragment25 = this.continuation;
                if (success5) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment25);
                    return;
                }
                try {
                    Type type9 = new OpenLoginDataSource$saveDevice$$inlined$singleResult$default$4$1().getType();
                    try {
                        ResponseBody responseBody9 = response.c;
                        String json9 = responseBody9 == null ? null : responseBody9.m();
                        Gson gson9 = new Gson();
                        ResponseData responseData9 = (ResponseData) gson9.fromJson(json9, type9);
                        FlashErrorResponseX flashErrorResponseX9 = new FlashErrorResponseX(responseData9.getCode(), responseData9.getMessage(), responseData9.getData());
                        flashErrorResponseX9.setOriString(json9);
                        baseFragment25.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX9)));
                        return;
                    } catch (Throwable error13) {
                        TextJoiner.resumeWithError(error13, baseFragment25);
                        return;
                    }
                } catch (Throwable ignored5) {
                    try {
                        Type type10 = new OpenLoginDataSource$saveDevice$$inlined$singleResult$default$4$2().getType();
                        try {
                            ResponseBody responseBody10 = response.c;
                            String json10 = responseBody10 == null ? null : responseBody10.m();
                            Gson gson10 = new Gson();
                            ResponseData responseData10 = (ResponseData) gson10.fromJson(json10, type10);
                            FlashErrorResponseX flashErrorResponseX10 = new FlashErrorResponseX(responseData10.getCode(), responseData10.getMessage(), responseData10.getData());
                            flashErrorResponseX10.setOriString(json10);
                            baseFragment25.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX10)));
                            return;
                        } catch (Throwable error14) {
                            TextJoiner.resumeWithError(error14, baseFragment25);
                            return;
                        }
                    } catch (Throwable error15) {
                        TextJoiner.resumeWithError(error15, baseFragment25);
                        return;
                    }
                }
            // classId 5 uses the OrderListPreviewFragment requestRateOrderList tokens. The steps
            // match case 0.
            case 5:
                boolean success6 = response.a.g();
                g_2 baseFragment26 = this.continuation;
                if (success6) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment26);
                    return;
                }
                try {
                    Type type11 = new OrderListPreviewFragment$requestRateOrderList$1$invokeSuspend$$inlined$singleResult$default$4$1().getType();
                    try {
                        ResponseBody responseBody11 = response.c;
                        String json11 = responseBody11 == null ? null : responseBody11.m();
                        Gson gson11 = new Gson();
                        ResponseData responseData11 = (ResponseData) gson11.fromJson(json11, type11);
                        FlashErrorResponseX flashErrorResponseX11 = new FlashErrorResponseX(responseData11.getCode(), responseData11.getMessage(), responseData11.getData());
                        flashErrorResponseX11.setOriString(json11);
                        baseFragment26.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX11)));
                        return;
                    } catch (Throwable error16) {
                        TextJoiner.resumeWithError(error16, baseFragment26);
                        return;
                    }
                } catch (Throwable ignored6) {
                    try {
                        Type type12 = new OrderListPreviewFragment$requestRateOrderList$1$invokeSuspend$$inlined$singleResult$default$4$2().getType();
                        try {
                            ResponseBody responseBody12 = response.c;
                            String json12 = responseBody12 == null ? null : responseBody12.m();
                            Gson gson12 = new Gson();
                            ResponseData responseData12 = (ResponseData) gson12.fromJson(json12, type12);
                            FlashErrorResponseX flashErrorResponseX12 = new FlashErrorResponseX(responseData12.getCode(), responseData12.getMessage(), responseData12.getData());
                            flashErrorResponseX12.setOriString(json12);
                            baseFragment26.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX12)));
                            return;
                        } catch (Throwable error17) {
                            TextJoiner.resumeWithError(error17, baseFragment26);
                            return;
                        }
                    } catch (Throwable error18) {
                        TextJoiner.resumeWithError(error18, baseFragment26);
                        return;
                    }
                }
            // classId 6 uses the SpeedDataSource isEnable tokens. The steps match case 0.
            case 6:
                boolean success7 = response.a.g();
                g_2 baseFragment27 = this.continuation;
                if (success7) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment27);
                    return;
                }
                try {
                    Type type13 = new SpeedDataSource$isEnable$$inlined$singleResult$default$8$1().getType();
                    try {
                        ResponseBody responseBody13 = response.c;
                        String json13 = responseBody13 == null ? null : responseBody13.m();
                        Gson gson13 = new Gson();
                        ResponseData responseData13 = (ResponseData) gson13.fromJson(json13, type13);
                        FlashErrorResponseX flashErrorResponseX13 = new FlashErrorResponseX(responseData13.getCode(), responseData13.getMessage(), responseData13.getData());
                        flashErrorResponseX13.setOriString(json13);
                        baseFragment27.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX13)));
                        return;
                    } catch (Throwable error19) {
                        TextJoiner.resumeWithError(error19, baseFragment27);
                        return;
                    }
                } catch (Throwable ignored7) {
                    try {
                        Type type14 = new SpeedDataSource$isEnable$$inlined$singleResult$default$8$2().getType();
                        try {
                            ResponseBody responseBody14 = response.c;
                            String json14 = responseBody14 == null ? null : responseBody14.m();
                            Gson gson14 = new Gson();
                            ResponseData responseData14 = (ResponseData) gson14.fromJson(json14, type14);
                            FlashErrorResponseX flashErrorResponseX14 = new FlashErrorResponseX(responseData14.getCode(), responseData14.getMessage(), responseData14.getData());
                            flashErrorResponseX14.setOriString(json14);
                            baseFragment27.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX14)));
                            return;
                        } catch (Throwable error20) {
                            TextJoiner.resumeWithError(error20, baseFragment27);
                            return;
                        }
                    } catch (Throwable error21) {
                        TextJoiner.resumeWithError(error21, baseFragment27);
                        return;
                    }
                }
            // classId 7 uses the SpeedDataSource promotionDoc tokens. The steps match case 0.
            case 7:
                boolean success8 = response.a.g();
                g_2 baseFragment28 = this.continuation;
                if (success8) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment28);
                    return;
                }
                try {
                    Type type15 = new SpeedDataSource$promotionDoc$$inlined$singleResult$default$8$1().getType();
                    try {
                        ResponseBody responseBody15 = response.c;
                        String json15 = responseBody15 == null ? null : responseBody15.m();
                        Gson gson15 = new Gson();
                        ResponseData responseData15 = (ResponseData) gson15.fromJson(json15, type15);
                        FlashErrorResponseX flashErrorResponseX15 = new FlashErrorResponseX(responseData15.getCode(), responseData15.getMessage(), responseData15.getData());
                        flashErrorResponseX15.setOriString(json15);
                        baseFragment28.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX15)));
                        return;
                    } catch (Throwable error22) {
                        TextJoiner.resumeWithError(error22, baseFragment28);
                        return;
                    }
                } catch (Throwable ignored8) {
                    try {
                        Type type16 = new SpeedDataSource$promotionDoc$$inlined$singleResult$default$8$2().getType();
                        try {
                            ResponseBody responseBody16 = response.c;
                            String json16 = responseBody16 == null ? null : responseBody16.m();
                            Gson gson16 = new Gson();
                            ResponseData responseData16 = (ResponseData) gson16.fromJson(json16, type16);
                            FlashErrorResponseX flashErrorResponseX16 = new FlashErrorResponseX(responseData16.getCode(), responseData16.getMessage(), responseData16.getData());
                            flashErrorResponseX16.setOriString(json16);
                            baseFragment28.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX16)));
                            return;
                        } catch (Throwable error23) {
                            TextJoiner.resumeWithError(error23, baseFragment28);
                            return;
                        }
                    } catch (Throwable error24) {
                        TextJoiner.resumeWithError(error24, baseFragment28);
                        return;
                    }
                }
            // classId 8 uses the AiResultKt aiSingleResult tokens. The failure is still a
            // FlashErrorResponseX built from ResponseData, as in the other inline cases.
            case 8:
                boolean success9 = response.a.g();
                g_2 baseFragment29 = this.continuation;
                if (success9) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment29);
                    return;
                }
                try {
                    Type type17 = new AiResultKt$aiSingleResult$$inlined$awaitFlashResponseX$4$1().getType();
                    try {
                        ResponseBody responseBody17 = response.c;
                        String json17 = responseBody17 == null ? null : responseBody17.m();
                        Gson gson17 = new Gson();
                        ResponseData responseData17 = (ResponseData) gson17.fromJson(json17, type17);
                        FlashErrorResponseX flashErrorResponseX17 = new FlashErrorResponseX(responseData17.getCode(), responseData17.getMessage(), responseData17.getData());
                        flashErrorResponseX17.setOriString(json17);
                        baseFragment29.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX17)));
                        return;
                    } catch (Throwable error25) {
                        TextJoiner.resumeWithError(error25, baseFragment29);
                        return;
                    }
                } catch (Throwable ignored9) {
                    try {
                        Type type18 = new AiResultKt$aiSingleResult$$inlined$awaitFlashResponseX$4$2().getType();
                        try {
                            ResponseBody responseBody18 = response.c;
                            String json18 = responseBody18 == null ? null : responseBody18.m();
                            Gson gson18 = new Gson();
                            ResponseData responseData18 = (ResponseData) gson18.fromJson(json18, type18);
                            FlashErrorResponseX flashErrorResponseX18 = new FlashErrorResponseX(responseData18.getCode(), responseData18.getMessage(), responseData18.getData());
                            flashErrorResponseX18.setOriString(json18);
                            baseFragment29.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX18)));
                            return;
                        } catch (Throwable error26) {
                            TextJoiner.resumeWithError(error26, baseFragment29);
                            return;
                        }
                    } catch (Throwable error27) {
                        TextJoiner.resumeWithError(error27, baseFragment29);
                        return;
                    }
                }
            // classId 9 uses the CallCenterDataSource callCenterPh tokens. The steps match case 0.
            case 9:
                boolean success10 = response.a.g();
                g_2 baseFragment210 = this.continuation;
                if (success10) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment210);
                    return;
                }
                try {
                    Type type19 = new CallCenterDataSource$callCenterPh$$inlined$singleResult$default$4$1().getType();
                    try {
                        ResponseBody responseBody19 = response.c;
                        String json19 = responseBody19 == null ? null : responseBody19.m();
                        Gson gson19 = new Gson();
                        ResponseData responseData19 = (ResponseData) gson19.fromJson(json19, type19);
                        FlashErrorResponseX flashErrorResponseX19 = new FlashErrorResponseX(responseData19.getCode(), responseData19.getMessage(), responseData19.getData());
                        flashErrorResponseX19.setOriString(json19);
                        baseFragment210.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX19)));
                        return;
                    } catch (Throwable error28) {
                        TextJoiner.resumeWithError(error28, baseFragment210);
                        return;
                    }
                } catch (Throwable ignored10) {
                    try {
                        Type type20 = new CallCenterDataSource$callCenterPh$$inlined$singleResult$default$4$2().getType();
                        try {
                            ResponseBody responseBody20 = response.c;
                            String json20 = responseBody20 == null ? null : responseBody20.m();
                            Gson gson20 = new Gson();
                            ResponseData responseData20 = (ResponseData) gson20.fromJson(json20, type20);
                            FlashErrorResponseX flashErrorResponseX20 = new FlashErrorResponseX(responseData20.getCode(), responseData20.getMessage(), responseData20.getData());
                            flashErrorResponseX20.setOriString(json20);
                            baseFragment210.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX20)));
                            return;
                        } catch (Throwable error29) {
                            TextJoiner.resumeWithError(error29, baseFragment210);
                            return;
                        }
                    } catch (Throwable error30) {
                        TextJoiner.resumeWithError(error30, baseFragment210);
                        return;
                    }
                }
            // classId 10 uses the EmailDataSource modifyEmail tokens. The steps match case 0.
            case 10:
                boolean success11 = response.a.g();
                g_2 baseFragment211 = this.continuation;
                if (success11) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment211);
                    return;
                }
                try {
                    Type type21 = new EmailDataSource$modifyEmail$$inlined$singleResult$default$1$1().getType();
                    try {
                        ResponseBody responseBody21 = response.c;
                        String json21 = responseBody21 == null ? null : responseBody21.m();
                        Gson gson21 = new Gson();
                        ResponseData responseData21 = (ResponseData) gson21.fromJson(json21, type21);
                        FlashErrorResponseX flashErrorResponseX21 = new FlashErrorResponseX(responseData21.getCode(), responseData21.getMessage(), responseData21.getData());
                        flashErrorResponseX21.setOriString(json21);
                        baseFragment211.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX21)));
                        return;
                    } catch (Throwable error31) {
                        TextJoiner.resumeWithError(error31, baseFragment211);
                        return;
                    }
                } catch (Throwable ignored11) {
                    try {
                        Type type22 = new EmailDataSource$modifyEmail$$inlined$singleResult$default$1$2().getType();
                        try {
                            ResponseBody responseBody22 = response.c;
                            String json22 = responseBody22 == null ? null : responseBody22.m();
                            Gson gson22 = new Gson();
                            ResponseData responseData22 = (ResponseData) gson22.fromJson(json22, type22);
                            FlashErrorResponseX flashErrorResponseX22 = new FlashErrorResponseX(responseData22.getCode(), responseData22.getMessage(), responseData22.getData());
                            flashErrorResponseX22.setOriString(json22);
                            baseFragment211.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX22)));
                            return;
                        } catch (Throwable error32) {
                            TextJoiner.resumeWithError(error32, baseFragment211);
                            return;
                        }
                    } catch (Throwable error33) {
                        TextJoiner.resumeWithError(error33, baseFragment211);
                        return;
                    }
                }
            // classId 11 uses the FlpLogin loginOut tokens. The steps match case 0.
            case 11:
                boolean success12 = response.a.g();
                g_2 baseFragment212 = this.continuation;
                if (success12) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment212);
                    return;
                }
                try {
                    Type type23 = new FlpLogin$loginOut$$inlined$singleResult$default$1$1().getType();
                    try {
                        ResponseBody responseBody23 = response.c;
                        String json23 = responseBody23 == null ? null : responseBody23.m();
                        Gson gson23 = new Gson();
                        ResponseData responseData23 = (ResponseData) gson23.fromJson(json23, type23);
                        FlashErrorResponseX flashErrorResponseX23 = new FlashErrorResponseX(responseData23.getCode(), responseData23.getMessage(), responseData23.getData());
                        flashErrorResponseX23.setOriString(json23);
                        baseFragment212.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX23)));
                        return;
                    } catch (Throwable error34) {
                        TextJoiner.resumeWithError(error34, baseFragment212);
                        return;
                    }
                } catch (Throwable ignored12) {
                    try {
                        Type type24 = new FlpLogin$loginOut$$inlined$singleResult$default$1$2().getType();
                        try {
                            ResponseBody responseBody24 = response.c;
                            String json24 = responseBody24 == null ? null : responseBody24.m();
                            Gson gson24 = new Gson();
                            ResponseData responseData24 = (ResponseData) gson24.fromJson(json24, type24);
                            FlashErrorResponseX flashErrorResponseX24 = new FlashErrorResponseX(responseData24.getCode(), responseData24.getMessage(), responseData24.getData());
                            flashErrorResponseX24.setOriString(json24);
                            baseFragment212.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX24)));
                            return;
                        } catch (Throwable error35) {
                            TextJoiner.resumeWithError(error35, baseFragment212);
                            return;
                        }
                    } catch (Throwable error36) {
                        TextJoiner.resumeWithError(error36, baseFragment212);
                        return;
                    }
                }
            // classId 12 uses the WalletLoginRepositoryImpl bindLoginAuth tokens. The steps match
            // case 0.
            case 12:
                boolean success13 = response.a.g();
                g_2 baseFragment213 = this.continuation;
                if (success13) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment213);
                    return;
                }
                try {
                    Type type25 = new WalletLoginRepositoryImpl$bindLoginAuth$$inlined$singleResult$default$1$1().getType();
                    try {
                        ResponseBody responseBody25 = response.c;
                        String json25 = responseBody25 == null ? null : responseBody25.m();
                        Gson gson25 = new Gson();
                        ResponseData responseData25 = (ResponseData) gson25.fromJson(json25, type25);
                        FlashErrorResponseX flashErrorResponseX25 = new FlashErrorResponseX(responseData25.getCode(), responseData25.getMessage(), responseData25.getData());
                        flashErrorResponseX25.setOriString(json25);
                        baseFragment213.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX25)));
                        return;
                    } catch (Throwable error37) {
                        TextJoiner.resumeWithError(error37, baseFragment213);
                        return;
                    }
                } catch (Throwable ignored13) {
                    try {
                        Type type26 = new WalletLoginRepositoryImpl$bindLoginAuth$$inlined$singleResult$default$1$2().getType();
                        try {
                            ResponseBody responseBody26 = response.c;
                            String json26 = responseBody26 == null ? null : responseBody26.m();
                            Gson gson26 = new Gson();
                            ResponseData responseData26 = (ResponseData) gson26.fromJson(json26, type26);
                            FlashErrorResponseX flashErrorResponseX26 = new FlashErrorResponseX(responseData26.getCode(), responseData26.getMessage(), responseData26.getData());
                            flashErrorResponseX26.setOriString(json26);
                            baseFragment213.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX26)));
                            return;
                        } catch (Throwable error38) {
                            TextJoiner.resumeWithError(error38, baseFragment213);
                            return;
                        }
                    } catch (Throwable error39) {
                        TextJoiner.resumeWithError(error39, baseFragment213);
                        return;
                    }
                }
            // classId 13 uses the WalletLoginRepositoryImpl fidoLogin tokens. The steps match case
            // 0.
            case 13:
                boolean success14 = response.a.g();
                g_2 baseFragment214 = this.continuation;
                if (success14) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment214);
                    return;
                }
                try {
                    Type type27 = new WalletLoginRepositoryImpl$fidoLogin$$inlined$singleResult$default$1$1().getType();
                    try {
                        ResponseBody responseBody27 = response.c;
                        String json27 = responseBody27 == null ? null : responseBody27.m();
                        Gson gson27 = new Gson();
                        ResponseData responseData27 = (ResponseData) gson27.fromJson(json27, type27);
                        FlashErrorResponseX flashErrorResponseX27 = new FlashErrorResponseX(responseData27.getCode(), responseData27.getMessage(), responseData27.getData());
                        flashErrorResponseX27.setOriString(json27);
                        baseFragment214.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX27)));
                        return;
                    } catch (Throwable error40) {
                        TextJoiner.resumeWithError(error40, baseFragment214);
                        return;
                    }
                } catch (Throwable ignored14) {
                    try {
                        Type type28 = new WalletLoginRepositoryImpl$fidoLogin$$inlined$singleResult$default$1$2().getType();
                        try {
                            ResponseBody responseBody28 = response.c;
                            String json28 = responseBody28 == null ? null : responseBody28.m();
                            Gson gson28 = new Gson();
                            ResponseData responseData28 = (ResponseData) gson28.fromJson(json28, type28);
                            FlashErrorResponseX flashErrorResponseX28 = new FlashErrorResponseX(responseData28.getCode(), responseData28.getMessage(), responseData28.getData());
                            flashErrorResponseX28.setOriString(json28);
                            baseFragment214.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX28)));
                            return;
                        } catch (Throwable error41) {
                            TextJoiner.resumeWithError(error41, baseFragment214);
                            return;
                        }
                    } catch (Throwable error42) {
                        TextJoiner.resumeWithError(error42, baseFragment214);
                        return;
                    }
                }
            // classId 14 uses the WalletLoginRepositoryImpl preBindAuth tokens. The steps match
            // case 0.
            case 14:
                boolean success15 = response.a.g();
                g_2 baseFragment215 = this.continuation;
                if (success15) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment215);
                    return;
                }
                try {
                    Type type29 = new WalletLoginRepositoryImpl$preBindAuth$$inlined$singleResult$default$1$1().getType();
                    try {
                        ResponseBody responseBody29 = response.c;
                        String json29 = responseBody29 == null ? null : responseBody29.m();
                        Gson gson29 = new Gson();
                        ResponseData responseData29 = (ResponseData) gson29.fromJson(json29, type29);
                        FlashErrorResponseX flashErrorResponseX29 = new FlashErrorResponseX(responseData29.getCode(), responseData29.getMessage(), responseData29.getData());
                        flashErrorResponseX29.setOriString(json29);
                        baseFragment215.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX29)));
                        return;
                    } catch (Throwable error43) {
                        TextJoiner.resumeWithError(error43, baseFragment215);
                        return;
                    }
                } catch (Throwable ignored15) {
                    try {
                        Type type30 = new WalletLoginRepositoryImpl$preBindAuth$$inlined$singleResult$default$1$2().getType();
                        try {
                            ResponseBody responseBody30 = response.c;
                            String json30 = responseBody30 == null ? null : responseBody30.m();
                            Gson gson30 = new Gson();
                            ResponseData responseData30 = (ResponseData) gson30.fromJson(json30, type30);
                            FlashErrorResponseX flashErrorResponseX30 = new FlashErrorResponseX(responseData30.getCode(), responseData30.getMessage(), responseData30.getData());
                            flashErrorResponseX30.setOriString(json30);
                            baseFragment215.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX30)));
                            return;
                        } catch (Throwable error44) {
                            TextJoiner.resumeWithError(error44, baseFragment215);
                            return;
                        }
                    } catch (Throwable error45) {
                        TextJoiner.resumeWithError(error45, baseFragment215);
                        return;
                    }
                }
            // classId 15 uses the WalletLoginRepositoryImpl prePayment tokens. The steps match
            // case 0.
            case 15:
                boolean success16 = response.a.g();
                g_2 baseFragment216 = this.continuation;
                if (success16) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment216);
                    return;
                }
                try {
                    Type type31 = new WalletLoginRepositoryImpl$prePayment$$inlined$singleResult$default$1$1().getType();
                    try {
                        ResponseBody responseBody31 = response.c;
                        String json31 = responseBody31 == null ? null : responseBody31.m();
                        Gson gson31 = new Gson();
                        ResponseData responseData31 = (ResponseData) gson31.fromJson(json31, type31);
                        FlashErrorResponseX flashErrorResponseX31 = new FlashErrorResponseX(responseData31.getCode(), responseData31.getMessage(), responseData31.getData());
                        flashErrorResponseX31.setOriString(json31);
                        baseFragment216.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX31)));
                        return;
                    } catch (Throwable error46) {
                        TextJoiner.resumeWithError(error46, baseFragment216);
                        return;
                    }
                } catch (Throwable ignored16) {
                    try {
                        Type type32 = new WalletLoginRepositoryImpl$prePayment$$inlined$singleResult$default$1$2().getType();
                        try {
                            ResponseBody responseBody32 = response.c;
                            String json32 = responseBody32 == null ? null : responseBody32.m();
                            Gson gson32 = new Gson();
                            ResponseData responseData32 = (ResponseData) gson32.fromJson(json32, type32);
                            FlashErrorResponseX flashErrorResponseX32 = new FlashErrorResponseX(responseData32.getCode(), responseData32.getMessage(), responseData32.getData());
                            flashErrorResponseX32.setOriString(json32);
                            baseFragment216.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX32)));
                            return;
                        } catch (Throwable error47) {
                            TextJoiner.resumeWithError(error47, baseFragment216);
                            return;
                        }
                    } catch (Throwable error48) {
                        TextJoiner.resumeWithError(error48, baseFragment216);
                        return;
                    }
                }
            // classId 16 uses the SwitchDataSource agreeAgreement tokens. The steps match case 0.
            case 16:
                boolean success17 = response.a.g();
                g_2 baseFragment217 = this.continuation;
                if (success17) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment217);
                    return;
                }
                try {
                    Type type33 = new SwitchDataSource$agreeAgreement$$inlined$singleResult$default$1$1().getType();
                    try {
                        ResponseBody responseBody33 = response.c;
                        String json33 = responseBody33 == null ? null : responseBody33.m();
                        Gson gson33 = new Gson();
                        ResponseData responseData33 = (ResponseData) gson33.fromJson(json33, type33);
                        FlashErrorResponseX flashErrorResponseX33 = new FlashErrorResponseX(responseData33.getCode(), responseData33.getMessage(), responseData33.getData());
                        flashErrorResponseX33.setOriString(json33);
                        baseFragment217.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX33)));
                        return;
                    } catch (Throwable error49) {
                        TextJoiner.resumeWithError(error49, baseFragment217);
                        return;
                    }
                } catch (Throwable ignored17) {
                    try {
                        Type type34 = new SwitchDataSource$agreeAgreement$$inlined$singleResult$default$1$2().getType();
                        try {
                            ResponseBody responseBody34 = response.c;
                            String json34 = responseBody34 == null ? null : responseBody34.m();
                            Gson gson34 = new Gson();
                            ResponseData responseData34 = (ResponseData) gson34.fromJson(json34, type34);
                            FlashErrorResponseX flashErrorResponseX34 = new FlashErrorResponseX(responseData34.getCode(), responseData34.getMessage(), responseData34.getData());
                            flashErrorResponseX34.setOriString(json34);
                            baseFragment217.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX34)));
                            return;
                        } catch (Throwable error50) {
                            TextJoiner.resumeWithError(error50, baseFragment217);
                            return;
                        }
                    } catch (Throwable error51) {
                        TextJoiner.resumeWithError(error51, baseFragment217);
                        return;
                    }
                }
            // classId 17 uses the SwitchDataSource hideCfg tokens. The steps match case 0.
            case 17:
                boolean success18 = response.a.g();
                g_2 baseFragment218 = this.continuation;
                if (success18) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment218);
                    return;
                }
                try {
                    Type type35 = new SwitchDataSource$hideCfg$$inlined$singleResult$default$1$1().getType();
                    try {
                        ResponseBody responseBody35 = response.c;
                        String json35 = responseBody35 == null ? null : responseBody35.m();
                        Gson gson35 = new Gson();
                        ResponseData responseData35 = (ResponseData) gson35.fromJson(json35, type35);
                        FlashErrorResponseX flashErrorResponseX35 = new FlashErrorResponseX(responseData35.getCode(), responseData35.getMessage(), responseData35.getData());
                        flashErrorResponseX35.setOriString(json35);
                        baseFragment218.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX35)));
                        return;
                    } catch (Throwable error52) {
                        TextJoiner.resumeWithError(error52, baseFragment218);
                        return;
                    }
                } catch (Throwable ignored18) {
                    try {
                        Type type36 = new SwitchDataSource$hideCfg$$inlined$singleResult$default$1$2().getType();
                        try {
                            ResponseBody responseBody36 = response.c;
                            String json36 = responseBody36 == null ? null : responseBody36.m();
                            Gson gson36 = new Gson();
                            ResponseData responseData36 = (ResponseData) gson36.fromJson(json36, type36);
                            FlashErrorResponseX flashErrorResponseX36 = new FlashErrorResponseX(responseData36.getCode(), responseData36.getMessage(), responseData36.getData());
                            flashErrorResponseX36.setOriString(json36);
                            baseFragment218.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX36)));
                            return;
                        } catch (Throwable error53) {
                            TextJoiner.resumeWithError(error53, baseFragment218);
                            return;
                        }
                    } catch (Throwable error54) {
                        TextJoiner.resumeWithError(error54, baseFragment218);
                        // The last inline numbered case. Without this return, control would fall
                        // into case 18 and parse the same response a second time.
                        return;
                    }
                }
            // Ids 18 to 28 are delegated. 18 goes to parseUserResult, and 19 to 28 go to the
            // per-call-site parsers in the order listed below. Each delegated call is followed by
            // return, so these cases cannot fall through either.
            case 18:
                // This is the only id whose failure type is FlashErrorResponse rather than
                // FlashErrorResponseX.
                parseUserResult(call, response);
                return;
            case 19:
                parseRevisionDays(call, response);
                return;
            case 20:
                parsePrintOrderUpload(call, response);
                return;
            case 21:
                parseFindChannel(call, response);
                return;
            case 22:
                parseParcelDetail(call, response);
                return;
            case 23:
                parseParcelSearch(call, response);
                return;
            case 24:
                parseReminder(call, response);
                return;
            case 25:
                parseSaveNote(call, response);
                return;
            case 26:
                parseQueryParcel(call, response);
                return;
            case 27:
                parsePersonInfo(call, response);
                return;
            case 28:
                parsePlaceOrderListener(call, response);
                return;
            // Every id outside 0 to 28 lands here, including negatives. Those ids are parsed with
            // the BasePlaceOrderFragment newCalculateInsure tokens, so a newly added call site
            // needs its own case or its error bodies are read with these types.
            default:
                boolean success19 = response.a.g();
                g_2 baseFragment219 = this.continuation;
                if (success19) {
                    CommonHelper.resumeWithResult(response.b, response.b, baseFragment219);
                    return;
                }
                try {
                    Type type37 = new BasePlaceOrderFragment$newCalculateInsure$1$invokeSuspend$$inlined$singleResult$default$4$1().getType();
                    try {
                        ResponseBody responseBody37 = response.c;
                        // Null when there is no response.c. As in the numbered cases, that ends as
                        // a plain error resumption, not a FlashErrorResponseX.
                        String json37 = responseBody37 == null ? null : responseBody37.m();
                        Gson gson37 = new Gson();
                        ResponseData responseData37 = (ResponseData) gson37.fromJson(json37, type37);
                        FlashErrorResponseX flashErrorResponseX37 = new FlashErrorResponseX(responseData37.getCode(), responseData37.getMessage(), responseData37.getData());
                        flashErrorResponseX37.setOriString(json37);
                        baseFragment219.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX37)));
                        return;
                    } catch (Throwable error55) {
                        TextJoiner.resumeWithError(error55, baseFragment219);
                        return;
                    }
                } catch (Throwable ignored19) {
                    try {
                        Type type38 = new BasePlaceOrderFragment$newCalculateInsure$1$invokeSuspend$$inlined$singleResult$default$4$2().getType();
                        try {
                            ResponseBody responseBody38 = response.c;
                            String json38 = responseBody38 == null ? null : responseBody38.m();
                            Gson gson38 = new Gson();
                            ResponseData responseData38 = (ResponseData) gson38.fromJson(json38, type38);
                            FlashErrorResponseX flashErrorResponseX38 = new FlashErrorResponseX(responseData38.getCode(), responseData38.getMessage(), responseData38.getData());
                            flashErrorResponseX38.setOriString(json38);
                            baseFragment219.resumeWith(Result.constructor_impl(ResultKt.createFailure(flashErrorResponseX38)));
                            return;
                        } catch (Throwable error56) {
                            TextJoiner.resumeWithError(error56, baseFragment219);
                            return;
                        }
                    } catch (Throwable error57) {
                        TextJoiner.resumeWithError(error57, baseFragment219);
                        return;
                    }
                }
        }
    }
}
