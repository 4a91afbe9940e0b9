/*
 * Pairs a training log id with the trace URL that belongs to it.
 */
package com.gartetro.keep.data.model.ktcommon.obvetor;

public class ObvetorTraceUrlParams {
    private String trainingLogId;
    private String traceUrl;
}
