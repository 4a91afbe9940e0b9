/*
 * Wraps one LogisticsDetailData holding a bill code, carrier code, name and phone, a numeric
 * status and a list of TracksContent entries, each a long time with a description. Tracks stay in
 * the order they arrive, since nothing here sorts them.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class LogisticsDetailEntity extends CommonResponse {

    private LogisticsDetailData data;

    @Data
    public static class LogisticsDetailData {
        private String billCode;
        private String companyCode;
        private String companyName;
        private String tel;
        /**
         * A missing status deserializes to 0, so 0 cannot be told apart from an absent value.
         */
        private int status;
        private List<TracksContent> tracks;

        public int getStatus() {
            return status;
        }

        public String getBillCode() {
            return billCode;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getTel() {
            return tel;
        }

        public List<TracksContent> getTracks() {
            return tracks;
        }
    }

    @Data
    public static class TracksContent {
        /**
         * A long holds the time as received; no unit or conversion is applied here.
         */
        private long time;
        private String desc;

        public long getTime() {
            return time;
        }

        public String getDesc() {
            return desc;
        }
    }
}
