/*
 * City list response: data is a list of named groups, and each group's children are cities holding
 * a name and a code, all with Lombok getters, equals, hashCode and toString.
 */
package com.gartetro.keep.data.model.settings;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class CitiesEntity extends CommonResponse implements Serializable {
    private List<CityContent> data;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class CityContent implements Serializable {
        private String name;
        private List<CityInfo> children;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class CityInfo implements Serializable {
        private String name;
        private String code;
    }
}
