/*
 * Carries a single alias value, exposed only through a Lombok getter.
 */
package com.gartetro.keep.data.model.keloton;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class KelotonUserInfoParam {

    private String alias;
}
