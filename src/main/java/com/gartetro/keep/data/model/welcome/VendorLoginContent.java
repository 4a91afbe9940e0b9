/*
 * Holds a vendor login result as a serializable value; Lombok generates getters, equals, hashCode
 * and toString from all its fields, and the class declares no setters or value-taking constructor.
 */
package com.gartetro.keep.data.model.welcome;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class VendorLoginContent implements Serializable {
    private String avatar;
    private String username;
    private String goal;
    private String level;
    private String gender;
    private String token;
    private String access_token;
    private String provider;
    private String _id;
    private boolean forcedBinding;
    private boolean newUser;
    private boolean registerUnfinished;
    private String tip;

    private VendorInfo vendorUserInfo;
    /**
     * Because it is a non-static inner class, each instance keeps a reference to its enclosing
     * VendorLoginContent.
     */
    @Getter
    public class VendorInfo implements Serializable {
        private String avatar;

    }
}
