/*
 * Phone number with its country code, country name and an error text. toString renders the whole
 * object as JSON through a new Gson instance.
 */
package com.gartetro.keep.data.model.community;

import com.google.gson.Gson;

import java.io.Serializable;

public class PhoneNumberEntityWithCountry implements Serializable {
    private static final long serialVersionUID = -7596814773671615358L;
    private String countryCode;
    private String countryName;
    private String phoneNumber;
    private String errorText;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
