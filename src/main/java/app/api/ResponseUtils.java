/*
 * Helpers that read a Retrofit error body as text and turn a response into a CommonResponse,
 * returning null instead of throwing.
 */
package app.api;

import com.google.gson.Gson;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.IOException;

import retrofit2.Response;

public class ResponseUtils {
    public static String readBodyString(Response<?> response) {
        String errorContent = null;
        try {
            if (response.errorBody() != null) {
                // string() consumes the body, so this text is the only copy left for parsing; an
                // IOException yields null.
                errorContent = response.errorBody().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return errorContent;
    }

    public static CommonResponse parseCommonResponse(Response<?> response, String bodyString) {
        CommonResponse apiError;
        try {
            if (response.isSuccessful()) {
                apiError = (CommonResponse) response.body();
            } else {
                apiError = new Gson().fromJson(bodyString, CommonResponse.class);
            }
        } catch (Throwable ignored) {
            apiError = null;
        }
        return apiError;
    }
}
