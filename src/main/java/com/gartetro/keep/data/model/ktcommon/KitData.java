/*
 * Serializable container that bundles a swim log, a band log, vendor data and an optional event
 * extra whose only content is an action type string.
 */
package com.gartetro.keep.data.model.ktcommon;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.obvetor.KitSwimLog;
import com.gartetro.keep.data.model.logdata.TrainingLogVendorData;

import java.io.Serializable;

public class KitData implements Serializable {

    private KitSwimLog swimLog;
    private ObvetorLog bandLog;

    @Expose(serialize = false, deserialize = false)
    private TrainingLogVendorData vendor;

    private LogEventExtra logEventExtra;

    public LogEventExtra getLogEventExtra() {
        return logEventExtra;
    }

    public void setLogEventExtra(LogEventExtra logEventExtra) {
        this.logEventExtra = logEventExtra;
    }

    /**
     * Being static, it can be created and serialized without a KitData instance.
     */
    public static class LogEventExtra implements Serializable {
        private String actionType;

        public LogEventExtra(String aType) {
            actionType = aType;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }
    }
}
