/*
 * Plain holder for presale fields: type, status, begin and end times, reserve counters and a
 * transport description.
 */
package com.gartetro.keep.data.model.store;

public class GoodsPreSaleEntity {

    private int presellType;
    private int status;
    private long laveTime;
    private String presellEventId;
    private long beginTime;
    private long endTime;
    private String transportTimeDesc;
    private int reserveCount;
    private long reserveBeginTime;


}
