/*
 * Parameters for changing a mobile number: country code and name, number and captcha.
 */
package com.gartetro.keep.data.model.account;

public class UpdateMobileParams {
    private String countryCode;
    private String mobile;
    private String captcha;
    private String countryName;
}
