package com.gartetro.keep.data.model.home;

import lombok.Data;

/**
 * A plan the user is active in.
 */
@Data
public class UserActivePlanEntity {
}
