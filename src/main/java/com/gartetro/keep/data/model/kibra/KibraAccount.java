/*
 * Serializable account record holding profile fields, user and parent ids, a serial, creation and
 * update times, a separate _id and a target weight.
 */
package com.gartetro.keep.data.model.kibra;

import java.io.Serializable;

import lombok.Data;

@Data
public class KibraAccount implements Serializable {
    private String name;
    private String sex;
    private long birth;
    private int height;
    private String avatar;
    private String userId;
    private String parentId;
    private String sn;
    private long createdAt;
    private long updatedAt;
    private String _id;
    private double purposeWeight;
}
