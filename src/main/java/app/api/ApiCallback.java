/*
 * Turns Retrofit callbacks into a success hook and a set of error hooks for replies that subclass
 * CommonResponse. onResponse sends a 2xx reply with a null body, or with a body whose isSuccess is
 * true, to onSuccess. Other replies, and every onFailure that was not canceled, get a code from
 * getErrorCode and a string resource from mapErrorToStringRes, then reach onError, and then either
 * handleErrorMessage with the server's own text or handleError with the resource.
 * handleBusinessCode always runs before any toast, so a code it catches can turn toastEnabled off
 * for this message and for later ones on the same instance.
 */
package app.api;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.gartetro.keep.data.R;
import com.gartetro.keep.data.model.common.CommonResponse;

import app.common.config.FeatureFlags;
import tv.account.manager.TvAccountManager;
import app.util4.AppResources;
import app.util4.ToastUtils;
import app.event.ErrorMessageEvent;
import app.event.GuestForbiddenEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * T must be a CommonResponse subclass at runtime, or any 2xx reply with a body throws in
 * onResponse.
 */
public abstract class ApiCallback<T>
        implements Callback<T> {
    /**
     * Request URL, HTTP status, raw error body and failure exception from the latest error;
     * handleError hands them to LogDispatcher when it shows the server-down message.
     */
    public String requestUrl;
    /**
     * When false, the hooks still run but no toast is shown; handleBusinessCode can also switch it
     * off.
     */
    public boolean toastEnabled;
    public Throwable throwable;
    public int statusCode;
    public String responseBody;

    /**
     * Toasts are on by default.
     */
    public ApiCallback() {
        this(true);
    }

    public ApiCallback(boolean showToast) {
        this.toastEnabled = showToast;
    }

    public abstract void onSuccess(T result);

    /**
     * For a 2xx reply whose isSuccess is false, errorBody is the parsed body and errorStream is
     * null; for other replies errorBody is Retrofit's null body and errorStream holds the raw
     * text; from onFailure both are null and throwable is set.
     */
    public void onError(int errorCode, T errorBody, String errorStream, Throwable throwable) {
    }

    /**
     * Runs only for HTTP 500 and above, after onError; errorResponse is null when the error body
     * is not a parsable CommonResponse.
     */
    public void onServerError(int code, CommonResponse errorResponse) {
    }

    /**
     * Runs on every handled error with the resolved code, just before onErrorMessage.
     */
    public void onErrorCode(int code) {
    }

    /**
     * Receives the server's message or dataMessage when present, else the text of the mapped
     * string resource.
     */
    public void onErrorMessage(String message) {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // A non-null body of any other type throws instead of being treated as success or
            // failure.
            if ((response.body()) != null && !(response.body() instanceof CommonResponse)) {
                throw new IllegalStateException("Define your API response as a sub class of CommonResponse");
            }
            // An empty 2xx body counts as success with a null result.
            if ((response.body()) == null) {
                onSuccess(null);
                return;
            }
            // A 2xx body whose isSuccess is false falls through to the error path, where
            // parseCommonResponse returns this same body.
            if (((CommonResponse) response.body()).isSuccess()) {
                onSuccess(response.body());
                return;
            }
        }
        // Retrofit gives a null errorBody for 2xx replies, so errorBody stays null on that path.
        String errorBody = ResponseUtils.readBodyString(response);
        CommonResponse commonResponse = ResponseUtils.parseCommonResponse(response, errorBody);
        this.responseBody = errorBody;
        this.statusCode = response.code();
        this.requestUrl = call.request().url().toString();
        // Example: a 404 with a non-JSON body parses to null, so code is 10000 offline or 0
        // online, and 0 maps to the server-down string.
        int code = getErrorCode(commonResponse, null);
        int errorMessageRes = mapErrorToStringRes(code);
        onError(code, response.body(), errorBody, null);
        if (response.code() >= 500) { // server errors
            onServerError(response.code(), commonResponse);
        }

        // message wins over dataMessage, and either one skips the string-resource path; if both
        // are empty, handleError shows the mapped resource.
        if (commonResponse != null) {
            if (!TextUtils.isEmpty(commonResponse.getMessage())) {
                // Example: HTTP 500 with code 100005 and a message calls onError and
                // onServerError, posts ErrorMessageEvent, sets toastEnabled false, then runs
                // onErrorCode and onErrorMessage with no toast.
                handleBusinessCode(commonResponse.getCode(), commonResponse.getMessage());
                handleErrorMessage(commonResponse.getMessage(), commonResponse.getCode());
                return;
            } else if (!TextUtils.isEmpty(commonResponse.getDataMessage())) {
                handleBusinessCode(commonResponse.getCode(), commonResponse.getDataMessage());
                handleErrorMessage(commonResponse.getDataMessage(), commonResponse.getCode());
                return;
            }
        }
        handleError(code, errorMessageRes);
    }

    /**
     * The hooks always run; the toast appears only if toastEnabled is still true and either
     * FeatureFlags check passes.
     */
    public final void handleErrorMessage(String msg, int code) {
        onErrorCode(code);
        onErrorMessage(msg);

        if (!this.toastEnabled) {
            return;
        }
        if (FeatureFlags.INSTANCE.isNetworkAvailable() || FeatureFlags.INSTANCE.isEnabled()) {
            ToastUtils.showText(msg);
        }
    }

    /**
     * This runs handleBusinessCode itself with an empty message, so an ErrorMessageEvent posted
     * from here carries no text.
     */
    public final void handleError(int code, int errorMessageRes) {
        handleBusinessCode(code, "");
        onErrorCode(code);
        onErrorMessage(AppResources.getString(errorMessageRes));

        if (!this.toastEnabled) {
            return;
        }

        if (FeatureFlags.INSTANCE.isNetworkAvailable() || FeatureFlags.INSTANCE.isEnabled()) {
            // Only the server-down string, which also covers code 0 and unknown codes, sends the
            // stored request details to LogDispatcher.
            if (errorMessageRes == R.string.http_error_server_down) {
                LogDispatcher.INSTANCE.log(requestUrl, responseBody, throwable, statusCode, code);
            }
            ToastUtils.showResText(errorMessageRes);
        }


    }

    /**
     * 100038, 100005 and 100010 turn toasts off and post ErrorMessageEvent; 320020 clears local
     * account data; 100200 posts GuestForbiddenEvent; any other code does nothing.
     */
    public final void handleBusinessCode(int code, String msg) {
        if (100038 == code || 100005 == code || 100010 == code) {
            // Nothing sets the flag back to true, so later errors on this callback object show no
            // toast either.
            toastEnabled = false;
            EventBus.getDefault().post(new ErrorMessageEvent(msg));
        }
        if (320020 == code) {
            TvAccountManager.INSTANCE.clearLocalData();
        }
        if (100200 == code) {
            EventBus.getDefault().post(new GuestForbiddenEvent());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A canceled call reports nothing: no hooks and no toast.
        if (call.isCanceled()) {
            return;
        }
        this.requestUrl = call.request().url().toString();
        // A JsonParseException gives 10001 and the request-failed string; otherwise the code is
        // 10000 offline, or 0 online, which maps to server-down and is logged.
        int code = getErrorCode(null, t);
        int errorMessageRes = mapErrorToStringRes(code);
        // Stored before handleError so the server-down log gets this exception; responseBody and
        // statusCode are not set on this path and keep their previous values.
        throwable = t;
        onError(code, null, null, t);
        handleError(code, errorMessageRes);
        t.printStackTrace();
    }

    // unknown codes fall back to the server-down message
    public final int mapErrorToStringRes(int errorCode) {
        // Example: 100200 gives the guest-forbid string, 100104 gives unavailable_training, and 0
        // or 10002 keep this default.
        int messageRes = R.string.http_error_server_down;
        switch (errorCode) {
            case 10001:
                messageRes = R.string.http_request_failed;
                break;
            case 10000:
                messageRes = R.string.http_error_network;
                break;
            case 100001:
                messageRes = R.string.http_error_100001;
                break;
            case 100002:
                messageRes = R.string.http_error_100002;
                break;
            case 100003:
                messageRes = R.string.http_error_100003;
                break;
            case 100004:
                messageRes = R.string.http_error_100004;
                break;
            case 100005:
                messageRes = R.string.http_error_100005;
                break;
            case 100006:
                messageRes = R.string.http_error_100006;
                break;
            case 100007:
                messageRes = R.string.http_error_100007;
                break;
            case 100008:
                messageRes = R.string.http_error_100008;
                break;
            case 100009:
                messageRes = R.string.http_error_100009;
                break;
            case 100010:
                messageRes = R.string.http_error_100010;
                break;
            case 100026:
                messageRes = R.string.http_error_100026;
                break;
            case 100027:
                messageRes = R.string.http_error_100027;
                break;
            case 100013:
                messageRes = R.string.http_error_100013;
                break;
            case 100014:
                messageRes = R.string.http_error_100014;
                break;
            case 100015:
                messageRes = R.string.http_error_100015;
                break;
            case 100018:
                messageRes = R.string.http_error_100018;
                break;
            case 100019:
                messageRes = R.string.http_error_100019;
                break;
            case 100023:
                messageRes = R.string.http_error_100023;
                break;
            case 100040:
                messageRes = R.string.http_error_100040;
                break;
            case 100200: // guest forbid
                messageRes = R.string.http_error_guest_forbid;
                break;

            case 100100:
                messageRes = R.string.http_error_100100;
                break;

            case 100101:
                messageRes = R.string.http_error_100101;
                break;
            case 100102:
                messageRes = R.string.http_error_100102;
                break;
            case 100103:
                messageRes = R.string.http_error_100103;
                break;
            case 100104:
                messageRes = R.string.unavailable_training;
                break;
            case 230000:
                messageRes = R.string.http_error_230000;
                break;

            case 200002:
                messageRes = R.string.http_error_200002;
                break;
            case 200003:
                messageRes = R.string.http_error_200003;
                break;
            case 200004:
                messageRes = R.string.http_error_200004;
                break;
            case 200005:
                messageRes = R.string.http_error_200005;
                break;
            case 200006:
                messageRes = R.string.http_error_200006;
                break;
            case 200001:
                messageRes = R.string.http_error_200001;
                break;

            case 210000:
                messageRes = R.string.http_error_210000;
                break;
            case 210001:
                messageRes = R.string.http_error_210001;
                break;
            case 210002:
                messageRes = R.string.http_error_210002;
                break;
            case 210003:
                messageRes = R.string.http_error_210003;
                break;
            case 210004:
                messageRes = R.string.http_error_210004;
                break;
            case 210005:
                messageRes = R.string.http_error_210005;
                break;
            case 210006:
                messageRes = R.string.http_error_210006;
                break;
            case 210007:
                messageRes = R.string.http_error_210007;
                break;
            case 210008:
                messageRes = R.string.http_error_210008;
                break;
            case 210009:
                messageRes = R.string.http_error_210009;
                break;

            case 210010:
                messageRes = R.string.http_error_210010;
                break;
            case 210011:
                messageRes = R.string.http_error_210011;
                break;
            case 210013:
                messageRes = R.string.http_error_210013;
                break;
            case 220001:
                messageRes = R.string.http_error_220001;
                break;
            case 220006:
                messageRes = R.string.http_error_220006;
                break;
            case 220007:
                messageRes = R.string.http_error_220007;
                break;

            case 230005:
                messageRes = R.string.http_error_230005;
                break;
            case 230006:
                messageRes = R.string.http_error_230006;
                break;
            case 230007:
                messageRes = R.string.http_error_230007;
                break;
            case 230008:
                messageRes = R.string.http_error_230008;
                break;
            case 230009:
                messageRes = R.string.http_error_230009;
                break;
            case 230010:
                messageRes = R.string.http_error_230010;
                break;

            case 230002:
                messageRes = R.string.http_error_230002;
                break;
            case 666666:
                messageRes = R.string.http_error_666666;
                break;
        }

        return messageRes;
    }

    /**
     * The parsed response's code comes first, then a JSON parse failure, then connectivity; a
     * non-parse throwable is judged by connectivity alone.
     */
    public final int getErrorCode(CommonResponse errorResponse, Throwable throwable) {
        if (errorResponse != null) {
            return errorResponse.getCode();

        } else if (throwable != null && throwable instanceof JsonParseException) {
            return 10001;
        } else {
            // 10000 only when isNetworkAvailable reports false; 0 names no specific cause and maps
            // to the server-down string.
            if (!FeatureFlags.INSTANCE.isNetworkAvailable()) {
                return 10000;
            } else {
                return 0;
            }
        }
    }
}
