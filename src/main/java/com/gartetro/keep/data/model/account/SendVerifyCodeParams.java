/*
 * Parameters for requesting a verification code: country code and name plus a type string.
 */
package com.gartetro.keep.data.model.account;

public class SendVerifyCodeParams {
    private String countryCode;
    private String type;
    private String countryName;
}
