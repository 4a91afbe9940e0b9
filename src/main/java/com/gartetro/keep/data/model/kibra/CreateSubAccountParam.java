/*
 * Request body for creating a sub-account, carrying profile fields and a target weight.
 */
package com.gartetro.keep.data.model.kibra;

import lombok.Data;

@Data
public class CreateSubAccountParam {
    private String name;
    private String sex;
    private long birth;
    private int height;
    private String avatar;
    private double purposeWeight;
}
