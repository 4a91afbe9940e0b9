/*
 * Tags to attach to the training log named by logId.
 */
package com.gartetro.keep.data.model.training;

import java.util.List;

public class TrainTagParams {
    private String logId;
    private List<String> tags;
}
