package com.gartetro.keep.data.model.account;

import lombok.Data;

/**
 * The body of a vendor login, register or logout: the vendor and the token it issued.
 */
@Data
public class LoginParams {
    private String vendor;
    private String accessToken;
}
