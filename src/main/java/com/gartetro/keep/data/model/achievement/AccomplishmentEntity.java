/*
 * Serializable response wrapping level data; Lombok generates accessors, and equality includes the
 * inherited response fields.
 */
package com.gartetro.keep.data.model.achievement;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class AccomplishmentEntity extends CommonResponse implements Serializable{
    private LevelsDataEntity data;
}
