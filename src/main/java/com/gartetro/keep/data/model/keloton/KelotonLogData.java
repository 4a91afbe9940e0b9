/*
 * Log record model extending KelotonLogModel with an outdoor log id, new and doubtful flags, a
 * doubtful score and tip, and nested KelotonWorkoutResult and KelotonLevel objects. Gson maps
 * three JSON keys onto differently named fields. equals and hashCode include inherited state
 * through super calls, while toString prints only the fields declared here.
 */
package com.gartetro.keep.data.model.keloton;

import com.google.gson.annotations.SerializedName;

public class KelotonLogData extends KelotonLogModel {
    /**
     * Gson reads and writes this field under the JSON key outdoorLogId, not runninglogId.
     */
    @SerializedName("outdoorLogId")
    private String runninglogId;
    /**
     * The JSON key new cannot be a Java identifier because new is a keyword, so the field is named
     * isNew and mapped to that key here.
     */
    @SerializedName("new")
    private boolean isNew;
    /**
     * Maps the JSON key isDoubtful onto doubtful, whose getter is isDoubtful().
     */
    @SerializedName("isDoubtful")
    private boolean doubtful;
    private String doubtfulTips;
    private double doubtfulScore;
    private KelotonWorkoutResult kelotonWorkout;
    private KelotonLevel kelotonLevel;

    public double getDoubtfulScore() {
        return this.doubtfulScore;
    }

    public String getDoubtfulTips() {
        return this.doubtfulTips;
    }

    public KelotonLevel getKelotonLevel() {
        return this.kelotonLevel;
    }

    public KelotonWorkoutResult getKelotonWorkout() {
        return this.kelotonWorkout;
    }

    public String getRunninglogId() {
        return this.runninglogId;
    }

    public boolean isDoubtful() {
        return this.doubtful;
    }

    public boolean isNew() {
        return this.isNew;
    }

    @Override
    public boolean canEqual(Object obj) {
        return (obj instanceof KelotonLogData);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KelotonLogData)) {
            return false;
        }
        KelotonLogData cmp = (KelotonLogData) obj;
        // Parent state is checked through super.equals first. Double.compare then treats NaN
        // scores as equal and 0.0 and -0.0 as different.
        if (!cmp.canEqual(this) || !super.equals(obj) || isNew() != cmp.isNew() || isDoubtful() != cmp.isDoubtful() || Double.compare(getDoubtfulScore(), cmp.getDoubtfulScore()) != 0) {
            return false;
        }
        String this$runninglogId = getRunninglogId();
        String other$runninglogId = cmp.getRunninglogId();
        if (this$runninglogId == null) {
            if (other$runninglogId != null) {
                return false;
            }
        } else if (!this$runninglogId.equals(other$runninglogId)) {
            return false;
        }
        String this$doubtfulTips = getDoubtfulTips();
        String other$doubtfulTips = cmp.getDoubtfulTips();
        if (this$doubtfulTips == null) {
            if (other$doubtfulTips != null) {
                return false;
            }
        } else if (!this$doubtfulTips.equals(other$doubtfulTips)) {
            return false;
        }
        // Nested objects are compared with their own equals, so every field they compare must
        // match.
        KelotonWorkoutResult this$kelotonWorkout = getKelotonWorkout();
        KelotonWorkoutResult other$kelotonWorkout = cmp.getKelotonWorkout();
        if (this$kelotonWorkout == null) {
            if (other$kelotonWorkout != null) {
                return false;
            }
        } else if (!this$kelotonWorkout.equals(other$kelotonWorkout)) {
            return false;
        }
        KelotonLevel this$kelotonLevel = getKelotonLevel();
        KelotonLevel other$kelotonLevel = cmp.getKelotonLevel();
        if (this$kelotonLevel == null) {
            if (other$kelotonLevel != null) {
                return false;
            }
        } else if (!this$kelotonLevel.equals(other$kelotonLevel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Booleans hash to 79 when true and 97 when false. The double is folded from its 64-bit
        // pattern by XOR of its halves, which matches Double.compare in equals.
        int hashCode = ((((((super.hashCode() * 59) + (!isNew() ? 97 : 79)) * 59) + (!isDoubtful() ? 97 : 79)) * 59) + ((int) (Double.doubleToLongBits(getDoubtfulScore()) ^ (Double.doubleToLongBits(getDoubtfulScore()) >>> 32))));
        String $runninglogId = getRunninglogId();
        int hashCode2 = (hashCode * 59) + ($runninglogId == null ? 43 : $runninglogId.hashCode());
        String $doubtfulTips = getDoubtfulTips();
        int hashCode3 = (hashCode2 * 59) + ($doubtfulTips == null ? 43 : $doubtfulTips.hashCode());
        KelotonWorkoutResult $kelotonWorkout = getKelotonWorkout();
        int hashCode4 = (hashCode3 * 59) + ($kelotonWorkout == null ? 43 : $kelotonWorkout.hashCode());
        KelotonLevel $kelotonLevel = getKelotonLevel();
        return (hashCode4 * 59) + ($kelotonLevel == null ? 43 : $kelotonLevel.hashCode());
    }

    @Override
    public String toString() {
        return "KelotonLogData(runninglogId=" + getRunninglogId() + ", isNew=" + isNew() + ", doubtful=" + isDoubtful() + ", doubtfulTips=" + getDoubtfulTips() + ", doubtfulScore=" + getDoubtfulScore() + ", kelotonWorkout=" + getKelotonWorkout() + ", kelotonLevel=" + getKelotonLevel() + ")";
    }
}
