/*
 * Gift attached to a first order: its name, description and a schema string, with Lombok getters
 * and equality but no toString.
 */
package com.gartetro.keep.data.model.store;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class FirstOrderGiftEntity {
    /**
     * 赠品名称
     */
    private String firstGift;
    /**
     * 赠品描述
     */
    private String firstGiftDesc;

    private String firstGiftSchema;
}
