/*
 * Groups per-session check results under one upload. The outer class holds string fields snId,
 * userId and originIp, an upload timestamp and a list of detail records. Each detail holds one
 * session's consistency value, a dataDiff string and two timestamps. Both levels expose public
 * fields alongside getters and implement value equality. The outer equals and hashCode delegate to
 * List.equals and List.hashCode over the details, which in turn use the detail's own equals and
 * hashCode.
 */
package com.gartetro.keep.data.model.keloton;

import java.io.Serializable;
import java.util.List;

public class KelotonLongConnSummary implements Serializable {

    /**
     * The fields are public, so values may be set directly, bypassing the getters, and nothing
     * checks them.
     */
    public String snId;
    public long uploadTimestamp;
    public String userId;
    public String originIp;
    public List<KelotonLongConnSummaryDetail> logDetails;

    /**
     * equals calls other.canEqual(this), so a subclass that narrows canEqual to its own type is
     * unequal to a plain summary in both directions.
     */
    public boolean canEqual(final Object other) {
        return other instanceof KelotonLongConnSummary;
    }

    public List<KelotonLongConnSummaryDetail> getLogDetails() {
        return this.logDetails;
    }

    public String getOriginIp() {
        return this.originIp;
    }

    public String getSnId() {
        return this.snId;
    }

    public long getUploadTimestamp() {
        return this.uploadTimestamp;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof KelotonLongConnSummary)) {
            return false;
        }
        final KelotonLongConnSummary other = (KelotonLongConnSummary) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // The only primitive, uploadTimestamp, is compared first with !=; the string fields and
        // the details list follow in declaration order, stopping at the first mismatch.
        if (this.getUploadTimestamp() != other.getUploadTimestamp()) {
            return false;
        }
        final Object this$snId = this.getSnId();
        final Object other$snId = other.getSnId();
        snIdCheck:
        {
            if (this$snId == null) {
                if (other$snId == null) {
                    break snIdCheck;
                }
            } else if (this$snId.equals(other$snId)) {
                break snIdCheck;
            }
            return false;
        }
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        userIdCheck:
        {
            if (this$userId == null) {
                if (other$userId == null) {
                    break userIdCheck;
                }
            } else if (this$userId.equals(other$userId)) {
                break userIdCheck;
            }
            return false;
        }
        final Object this$originIp = this.getOriginIp();
        final Object other$originIp = other.getOriginIp();
        originIpCheck:
        {
            if (this$originIp == null) {
                if (other$originIp == null) {
                    break originIpCheck;
                }
            } else if (this$originIp.equals(other$originIp)) {
                break originIpCheck;
            }
            return false;
        }
        // logDetails is the last check, so its result is returned directly; two lists are equal
        // only if they hold equal details in the same order.
        final Object this$logDetails = this.getLogDetails();
        final Object other$logDetails = other.getLogDetails();
        if (this$logDetails == null) {
            if (other$logDetails == null) {
                return true;
            }
        } else if (this$logDetails.equals(other$logDetails)) {
            return true;
        }
        return false;
    }

    public String getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final long $uploadTimestamp = this.getUploadTimestamp();
        // Example: with uploadTimestamp 1, this step gives 1 * 59 + ((1 >>> 32) ^ 1) = 59 + 1 = 60
        // before the strings and the list are mixed in.
        result = result * 59 + (int) ($uploadTimestamp >>> 32 ^ $uploadTimestamp);
        final Object $snId = this.getSnId();
        result = result * 59 + (($snId == null) ? 43 : $snId.hashCode());
        final Object $userId = this.getUserId();
        result = result * 59 + (($userId == null) ? 43 : $userId.hashCode());
        final Object $originIp = this.getOriginIp();
        result = result * 59 + (($originIp == null) ? 43 : $originIp.hashCode());
        final Object $logDetails = this.getLogDetails();
        // A list's hashCode calls each detail's hashCode, so editing any detail's public field
        // after the summary is stored in a hash-based collection changes the summary's hash.
        result = result * 59 + (($logDetails == null) ? 43 : $logDetails.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "KelotonLongConnSummary(snId=" + this.getSnId() + ", userId=" + this.getUserId() + ", originIp=" + this.getOriginIp() + ", uploadTimestamp=" + this.getUploadTimestamp() + ", logDetails=" + this.getLogDetails() + ")";
    }

    /**
     * Static nested class, so a detail needs no enclosing summary instance and can be built on its
     * own.
     */
    public static class KelotonLongConnSummaryDetail implements Serializable {

        /**
         * isConsistent is an int rather than a boolean so it can hold a third state; these
         * constants name 1, 0 and -1, though the field itself accepts any int.
         */
        public static final int CONSISTENCY_TRUE = 1;
        public static final int CONSISTENCY_FALSE = 0;
        public static final int CONSISTENCY_MISSING = -1;
        public String sessionId;
        public int isConsistent;
        public String dataDiff;
        public long channelTimestamp;
        public long clientTimestamp;

        /**
         * A new detail starts as CONSISTENCY_TRUE (1), not the int default 0, which is
         * CONSISTENCY_FALSE, so a detail whose isConsistent is never assigned reads as consistent.
         */
        public KelotonLongConnSummaryDetail() {
            this.isConsistent = CONSISTENCY_TRUE;
        }

        public boolean canEqual(final Object other) {
            return other instanceof KelotonLongConnSummaryDetail;
        }

        public long getChannelTimestamp() {
            return this.channelTimestamp;
        }

        public long getClientTimestamp() {
            return this.clientTimestamp;
        }

        public String getDataDiff() {
            return this.dataDiff;
        }

        public int getIsConsistent() {
            return this.isConsistent;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof KelotonLongConnSummaryDetail)) {
                return false;
            }
            final KelotonLongConnSummaryDetail other = (KelotonLongConnSummaryDetail) o;
            if (!other.canEqual(this)) {
                return false;
            }
            // The primitives come first: the consistency value, then the two timestamps. sessionId
            // and dataDiff follow with null-safe checks.
            if (this.getIsConsistent() != other.getIsConsistent()) {
                return false;
            }
            if (this.getChannelTimestamp() != other.getChannelTimestamp()) {
                return false;
            }
            if (this.getClientTimestamp() != other.getClientTimestamp()) {
                return false;
            }
            final Object this$sessionId = this.getSessionId();
            final Object other$sessionId = other.getSessionId();
            sessionIdCheck:
            {
                if (this$sessionId == null) {
                    if (other$sessionId == null) {
                        break sessionIdCheck;
                    }
                } else if (this$sessionId.equals(other$sessionId)) {
                    break sessionIdCheck;
                }
                return false;
            }
            final Object this$dataDiff = this.getDataDiff();
            final Object other$dataDiff = other.getDataDiff();
            if (this$dataDiff == null) {
                if (other$dataDiff == null) {
                    return true;
                }
            } else if (this$dataDiff.equals(other$dataDiff)) {
                return true;
            }
            return false;
        }

        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: a fresh detail with isConsistent 1 and both timestamps 0 gives 1 * 59 + 1 =
            // 60, then 60 * 59 + 0 = 3540, then 3540 * 59 + 0 = 208860, before the two strings are
            // mixed in.
            result = result * 59 + this.getIsConsistent();
            final long $channelTimestamp = this.getChannelTimestamp();
            result = result * 59 + (int) ($channelTimestamp >>> 32 ^ $channelTimestamp);
            final long $clientTimestamp = this.getClientTimestamp();
            result = result * 59 + (int) ($clientTimestamp >>> 32 ^ $clientTimestamp);
            final Object $sessionId = this.getSessionId();
            result = result * 59 + (($sessionId == null) ? 43 : $sessionId.hashCode());
            final Object $dataDiff = this.getDataDiff();
            result = result * 59 + (($dataDiff == null) ? 43 : $dataDiff.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // The prefix includes the outer class name, and fields appear in declaration order,
            // with null strings printed as null.
            return "KelotonLongConnSummary.KelotonLongConnSummaryDetail(sessionId=" + this.getSessionId() + ", isConsistent=" + this.getIsConsistent() + ", dataDiff=" + this.getDataDiff() + ", channelTimestamp=" + this.getChannelTimestamp() + ", clientTimestamp=" + this.getClientTimestamp() + ")";
        }
    }
}
