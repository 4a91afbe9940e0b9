/*
 * User record of running and hiking step counts and a user id, with getters only and value
 * equality.
 */
package com.gartetro.keep.data.model.obvetor;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class UserInfo {
    private int runningStep;
    private int hikingStep;
    private String userId;
}
