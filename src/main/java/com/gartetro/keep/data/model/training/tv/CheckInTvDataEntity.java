/*
 * Check-in response model: the common response fields plus a nested data object, with Lombok's
 * equals and hashCode also comparing inherited fields.
 */
package com.gartetro.keep.data.model.training.tv;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CheckInTvDataEntity extends CommonResponse {

  private DataEntity data;

  @Data
  public static class DataEntity {

    private String traininglogId;
    private String _id;
    private boolean newTraining;
  }
}
