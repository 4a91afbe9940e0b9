/*
 * Holds the home page's user block as plain fields that a JSON reader fills by field name;
 * Lombok's @Data writes the getters, setters, equals, hashCode and toString.
 */
package com.gartetro.keep.data.model.home;

import lombok.Data;

/**
 * The user data block of the home page.
 */
@Data
public class HomeUserDataContent {
    private String _id;
    private String username;
    private String avatar;
    private String gender;
    private String birthday;
    private int height;
    private int weight;
    /**
     * A float, unlike height and weight, so a fractional factor survives decoding.
     */
    private float strideCoefficient;
    private String accountType;
    private PermissionsData permissions;
    private String verifiedIconResourceId;
    private String verifiedIconResourceIdWithSide;
    private int memberStatus;
    private String membershipSchema;
    private boolean runningNewUser;
    private String citycode;
    private String maskedMobile;
    private int restingHeartRate;
}
