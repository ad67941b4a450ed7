package com.velmebex.common.inquire;

import androidx.emoji2.font.TextJoiner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmebex.common.CommonHelper;
import com.velmebex.core.net.ResponseData;
import com.velmebex.core.netx.call.FlashErrorResponseX;
import kotlinx.coroutines.CancellableContinuation;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that resumes a waiting coroutine, shared by data sources across the app.
 * A successful response resumes it with the body. Any other response resumes it with a
 * FlashErrorResponseX carrying the code, message and data parsed from the error body, and the
 * raw text as oriString; a body that cannot be parsed (a null body included) resumes it with the
 * parse failure. A network failure is handed on unchanged. classId names the call site; every
 * site takes the same steps, and the handlers parse oriString again for typed data.
 */
public final class ResponseCallback<T> implements Callback<T> {
    public final CancellableContinuation continuation;
    public final int classId;

    public ResponseCallback(CancellableContinuation continuation, int classId) {
        this.continuation = continuation;
        this.classId = classId;
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            Object body = response.body();
            CommonHelper.resumeWithResult(body, body, continuation);
            return;
        }
        try {
            ResponseBody errorBody = response.errorBody();
            String json = errorBody == null ? null : errorBody.string();
            ResponseData responseData = new Gson().fromJson(json, new TypeToken<ResponseData<Object>>() {}.getType());
            FlashErrorResponseX error = new FlashErrorResponseX(responseData.getCode(), responseData.getMessage(), responseData.getData());
            error.setOriString(json);
            TextJoiner.resumeWithError(error, continuation);
        } catch (Throwable error) {
            TextJoiner.resumeWithError(error, continuation);
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable error) {
        TextJoiner.resumeWithError(error, continuation);
    }
}
