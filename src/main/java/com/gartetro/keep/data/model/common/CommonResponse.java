package com.gartetro.keep.data.model.common;

import lombok.Data;

/**
 * The envelope every API response shares: {"ok": true, "errorCode": 0, "text": "...",
 * "errorMessage": "..."}; subclasses add their "data". Gson fills it through the no-arg
 * constructor. The older callbacks read isOk/getErrorCode/getText/getErrorMessage, the newer ones
 * isSuccess/getCode/getMessage/getDataMessage: both name the same four values.
 */
@Data
public class CommonResponse {
    private boolean ok;
    private int errorCode;
    private String text;
    private String errorMessage;

    public boolean isSuccess() {
        return ok;
    }

    public int getCode() {
        return errorCode;
    }

    public String getMessage() {
        return text;
    }

    public String getDataMessage() {
        return errorMessage;
    }
}
