/*
 * Names five states: clear, or continue or upload, each valid or invalid.
 */
package com.gartetro.keep.data.model.outdoor;

public enum OutdoorStateInRealm {
    STATE_CLEAR,
    STATE_CAN_CONTINUE_VALID,
    STATE_CAN_CONTINUE_INVALID,
    STATE_SHOULD_UPLOAD_VALID,
    STATE_SHOULD_UPLOAD_INVALID,
}
