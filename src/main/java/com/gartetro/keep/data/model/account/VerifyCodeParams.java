/*
 * Parameters for checking a verification code: captcha, type, and country code and name.
 */
package com.gartetro.keep.data.model.account;

public class VerifyCodeParams {
    private String countryCode;
    private String captcha;
    private String type;
    private String countryName;
}
