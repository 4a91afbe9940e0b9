package com.gartetro.keep.data.model.schedule;

import lombok.Data;

/**
 * The leave rules of a schedule.
 */
@Data
public class leaveControlEntity {
}
