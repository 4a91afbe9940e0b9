/*
 * Response wrapping a list of order tabs, each giving a business type, a tab name and an icon;
 * neither class declares accessors.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class OrderTabEntity extends CommonResponse {
    private List<DataEntity> data;

    public static class DataEntity {
        private int bizType;
        private String tabName;
        private String icon;

    }
}
