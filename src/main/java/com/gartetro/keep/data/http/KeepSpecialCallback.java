/*
 * Adapts Retrofit callbacks so subclasses only implement success with the parsed body and,
 * optionally, failure with an error code and message. onResponse accepts a reply only when the
 * HTTP status succeeds and the body is either null or a CommonResponse whose isOk holds. Any other
 * reply is read back as a CommonResponse: from the body itself when the status succeeded,
 * otherwise through the shared Retrofit converter from the error body. Network and JSON parse
 * errors arrive at onFailure, which reports code 0 with a resource message that is shown as a
 * toast when showToast allows it.
 */
package com.gartetro.keep.data.http;

import androidx.annotation.StringRes;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.R;
import com.gartetro.keep.data.model.common.CommonResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * [Callback class for processing some specific error code]
 */

abstract public class KeepSpecialCallback<T> implements Callback<T> {

    /**
     * Whether a failure with a resource message shows it as a toast; KeepCallback(false) turns it
     * off for requests the user did not ask for.
     */
    boolean showToast = true;

    public abstract void success(T data);

    public void failure(int errorCode, String errorMessage) {

    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // A successful body of any other type throws at once, because the isOk check and the
            // error parsing below need CommonResponse fields.
            if (response.body() != null && !(response.body() instanceof CommonResponse)) {
                throw new IllegalStateException("Define your API response as a sub class of CommonResponse");
            }
            if (response.body() == null) {
                success(null);
                return;
            } else {
                CommonResponse rspModel = (CommonResponse) response.body();
                if (rspModel.isOk()) {
                    success(response.body());
                    return;
                }
            }
        }
        // Reached for a non-2xx status or for a body whose isOk is false; a null result means no
        // error model could be read, reported as code 0 with the server-down message.
        CommonResponse errorResponse = parseMessageFromResponse(response);
        if (errorResponse == null) {
            failureInner(0, R.string.http_error_server_down);
        } else {
            // The text field takes priority over errorMessage; when both are empty, subclasses
            // receive the code with an empty message.
            if (!TextUtils.isEmpty(errorResponse.getText())) {
                failureInner(errorResponse.getErrorCode(), errorResponse.getText());
            } else if (!TextUtils.isEmpty(errorResponse.getErrorMessage())) {
                failureInner(errorResponse.getErrorCode(), errorResponse.getErrorMessage());
            } else {
                failure(errorResponse.getErrorCode());
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof JsonParseException) {
            failureInner(0, R.string.http_request_failed);
            t.printStackTrace();
        } else {
            failureInner(0, R.string.http_error_network);
        }
    }

    private void failure(int errorCode) {
        failure(errorCode, "");
    }

    /**
     * The resource message is only toasted, never passed on, so subclasses get the code together
     * with an empty string.
     */
    private void failureInner(int errorCode, @StringRes int text) {
        if (showToast) {
            ToastUtils.show(text);
        }
        failure(errorCode);
    }

    private void failureInner(int errorCode, String text) {
        failure(errorCode, text);
        checkReLogin(String.valueOf(errorCode), text);
    }

    /**
     * Conversion exceptions are swallowed, so null covers both a missing error model and an error
     * body that the converter could not parse.
     */
    private CommonResponse parseMessageFromResponse(Response<T> response) {
        CommonResponse errorResponse = null;
        try {
            if (response.isSuccessful()) {
                errorResponse = (CommonResponse) response.body();
            } else {
                Retrofit retrofit = RestDataSource.getRetrofitInstance();
                Converter<ResponseBody, CommonResponse> converter = retrofit.responseBodyConverter(
                        CommonResponse.class, CommonResponse.class.getAnnotations());
                errorResponse = converter.convert(response.errorBody());
            }
        } catch (Exception ignored) {
        }
        return errorResponse;
    }

    private static void checkReLogin(String code, String text) {
        if ("100038".equals(code) || "100005".equals(code)) {
        } else if ("100010".equals(code)) {

        }
    }

}
