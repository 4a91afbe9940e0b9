/*
 * Membership record for a user: type, int status code and two long timestamps, with
 * Lombok-generated accessors.
 */
package com.gartetro.keep.data.model.account;

import lombok.Data;

@Data
public class MemberEntity {

    private String userId;
    private String membershipType;
    private int status;
    private long gmtEffective;
    private long gmtExpire;

}
