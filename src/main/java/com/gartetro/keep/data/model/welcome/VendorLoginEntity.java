/*
 * CommonResponse wrapper carrying a VendorLoginContent payload and a more section listing
 * available names; Lombok generates accessors, with superclass fields counted in equality.
 */
package com.gartetro.keep.data.model.welcome;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 三方登录
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class VendorLoginEntity extends CommonResponse {

    public static class MoreEntity {

        private List<String> availableNames;
    }

    private VendorLoginContent data;
    private MoreEntity more;
}
