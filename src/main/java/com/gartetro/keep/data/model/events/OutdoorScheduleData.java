package com.gartetro.keep.data.model.events;

import lombok.Data;

/**
 * The outdoor schedule of the user.
 */
@Data
public class OutdoorScheduleData {
}
