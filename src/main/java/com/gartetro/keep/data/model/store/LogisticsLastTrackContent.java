/*
 * Holds one desc string and implements Serializable for Java serialization.
 */
package com.gartetro.keep.data.model.store;

import java.io.Serializable;

import lombok.Data;

/**
 * Description:最新配送状态
 */
@Data
public class LogisticsLastTrackContent implements Serializable {
    private String desc;

}
