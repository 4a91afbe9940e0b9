/*
 * Holds a list of MAC strings, with a Lombok getter, equality and toString.
 */
package com.gartetro.keep.data.model.obvetor;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class DeviceListParam {
    private List<String> macList;
}
