/*
 * Serializable response model wrapping one ReportContent in data. The Lombok equals and hashCode
 * also compare the superclass fields.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 举报信息实体类
 *
 */

@Data
@EqualsAndHashCode(callSuper = true)
public class ReportEntity extends CommonResponse implements Serializable {
    private ReportContent data;
}
