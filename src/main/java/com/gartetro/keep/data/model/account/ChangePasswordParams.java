/*
 * Wraps an old and a new password for a password-change request, with Gson mapping the new
 * password to the JSON key "new".
 */
package com.gartetro.keep.data.model.account;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordParams {

    private String original;

    public String getOriginal() {
        return original;
    }

    public String get_new() {
        return _new;
    }

    /**
     * A Java field cannot be named new, so this annotation maps _new to that key.
     */
    @SerializedName("new")
    private String _new;

    public ChangePasswordParams(String oldPassword, String newPassword) {
        this.original = oldPassword;
        this._new = newPassword;
    }

}
