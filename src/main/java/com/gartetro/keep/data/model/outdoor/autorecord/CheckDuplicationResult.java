/*
 * The Gson-mapped result of one duplicate check.
 */
package com.gartetro.keep.data.model.outdoor.autorecord;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * 重复轨迹查询结果
 */
@Data
public class CheckDuplicationResult {
    /**
     * Gson reads the JSON key "doubt" into this field. Because the name already starts with "is",
     * Lombok names the accessors isDoubt() and setDoubt().
     */
    @SerializedName("doubt")
    private boolean isDoubt; //是否为疑似重复轨迹
    private double doubtScore; //重复轨迹分值
    private List<Integer> flags; //疑似类型
    private String rowKey; //轨迹唯一标志
}
