/*
 * Request body holding a user and an order string.
 */
package com.gartetro.keep.data.model.body;

/**
 * 手动排序
 */

public class UpdateBodyDataParams {
    private String user;
    private String order;
}
