package com.gartetro.keep.data.model.home;

import lombok.Data;

/**
 * The week statistics of the home page.
 */
@Data
public class HomeWeekStatsEntity {
}
