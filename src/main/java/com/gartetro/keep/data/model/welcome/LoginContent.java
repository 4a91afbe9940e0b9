/*
 * Serializable holder for a login result's token, level, gender and goal, which can only be read
 * through its generated getters.
 */
package com.gartetro.keep.data.model.welcome;

import java.io.Serializable;

import lombok.Getter;

@Getter
public class LoginContent implements Serializable {
    private String token;
    private int level;
    private String gender;
    private int goal;
}
