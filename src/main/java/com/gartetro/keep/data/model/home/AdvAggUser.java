/*
 * Holds a user's display name, avatar, bio, mode and schema strings, plus the two privacy mode
 * values as constants. Lombok generates the accessors, equals, hashCode, toString and a
 * no-argument constructor.
 */
package com.gartetro.keep.data.model.home;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AdvAggUser implements Serializable {
    public static final String PRIVACY_MODE_PUBLIC = "public";
    public static final String PRIVACY_MODE_PRIVATE = "private";
    private String userName;
    private String userAvatar;
    private String bio;
    private String mode;
    private String schema;
}
