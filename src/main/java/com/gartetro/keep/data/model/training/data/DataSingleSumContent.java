package com.gartetro.keep.data.model.training.data;

import java.io.Serializable;

import lombok.Data;

/**
 * One training sum of the data center.
 */
@Data
public class DataSingleSumContent implements Serializable {
}
