/*
 * Response wrapper whose data holds an update descriptor made of version, treadmill version,
 * hardware version, file path and md5 strings. Lombok's @Data supplies the getters, setters,
 * equals, hashCode and toString for all three types. callSuper makes the outer equals and hashCode
 * also include CommonResponse's fields.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class KelotonOTAResponse extends CommonResponse {

    private OTAUpdate data;

    /**
     * Overrides the parent's canEqual, so an equals that calls canEqual rejects any object that is
     * not a KelotonOTAResponse.
     */
    @Override
    public boolean canEqual(Object o) {
        return o instanceof KelotonOTAResponse;
    }

    @Data
    public static class OTAUpdate {
        private OTAData update;

        /**
         * Because a method with this name already exists, Lombok does not generate its own
         * protected canEqual, and this public one is used instead.
         */
        public boolean canEqual(Object o) {
            return o instanceof OTAUpdate;
        }
    }

    @Data
    public static class OTAData {
        private String version;
        private String treadmillVersion;
        private String hardwareVersion;
        private String filePath;
        /**
         * Stored exactly as received; nothing here checks it against the file.
         */
        private String md5;

        public boolean canEqual(Object o) {
            return o instanceof OTAData;
        }
    }
}
