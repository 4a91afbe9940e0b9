/*
 * Parameter object that carries a single user id.
 */
package com.gartetro.keep.data.model.account;

public class ForceBindVendorParams {
    private String userId;
}
