/*
 * A token response whose data block carries the token, its lifetime in seconds, an absolute expiry
 * time and an origin string.
 */
package com.gartetro.keep.data.model.common;

import lombok.Data;

public class QiNiuTokenEntity extends CommonResponse {

    private QiNiuTokenData data;

    public QiNiuTokenData getData() {
        return data;
    }

    @Data
    public static class QiNiuTokenData {
        private String token;
        private int expire; //token有效时间
        private long expireMilliseconds;
        private String origin;

        /**
         * Turns a lifetime in seconds into an absolute epoch-millisecond deadline, so 60 gives now
         * plus 60000. It leaves expire unchanged and returns this for chaining.
         */
        public QiNiuTokenData setExpireInSeconds(int expireInSeconds) {
            setExpireMilliseconds(System.currentTimeMillis() + 1000L * expireInSeconds);
            return this;
        }
    }
}
