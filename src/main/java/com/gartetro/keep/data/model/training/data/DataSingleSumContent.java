package com.gartetro.keep.data.model.training.data;

import lombok.Data;

/**
 * One training sum of the data center.
 */
@Data
public class DataSingleSumContent {
}
