package com.gartetro.keep.data.room.step;

import d.u.o0;

/**
 * Abstract, so SourcedStepDatabase_Impl supplies the single sourced_step_data table.
 */
public abstract class SourcedStepDatabase extends o0 {

}
