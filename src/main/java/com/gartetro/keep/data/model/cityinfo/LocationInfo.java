/*
 * Location lookup response: a status code and message, plus a result holding coordinates, address
 * components, an administrative-area block and a formatted address.
 */
package com.gartetro.keep.data.model.cityinfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Location info entity.
 */

@Data
@EqualsAndHashCode(callSuper = false)
public class LocationInfo {
    private int status;
    private String message;
    private ResultEntity result;

    @Data
    public static class ResultEntity {
        private LocationEntity location;
        /**
         * These fields keep snake_case names, so a field-name-based JSON mapper binds them to keys
         * spelled the same way, and renaming them would change that binding.
         */
        private AddressComponentEntity address_component;
        private AdInfoEntity ad_info;
        private String address;

        @Data
        public static class LocationEntity {
            private double lat;
            private double lng;
        }

        @Data
        public static class AddressComponentEntity {
            private String nation;
            private String ad_level_1;
            private String ad_level_2;
            private String street;
        }

        @Data
        public static class AdInfoEntity {
            private String nation_code;
            /**
             * This resolves to the LocationEntity nested in AdInfoEntity below, not to
             * ResultEntity.LocationEntity; both hold lat and lng but are separate types.
             */
            private LocationEntity location;

            @Data
            public static class LocationEntity {
                private double lat;
                private double lng;
            }
        }
    }
}
