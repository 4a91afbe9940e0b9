package com.gartetro.keep.data.model.account;

import lombok.Data;

/**
 * The body that sets a newly registered user's settings.
 */
@Data
public class UserSettingParams {
    private String userId;
    private String gender;
}
