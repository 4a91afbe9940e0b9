/*
 * Response model for a token refresh: a new JWT, Qiniu token data for pictures and for videos, and
 * an expire value.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.common.QiNiuTokenEntity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
public class RefreshTokenEntity extends CommonResponse {
    private DataEntity data;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class DataEntity {
        private String jwt;
        private QiniuEntity qiniu;

        @Getter
        @EqualsAndHashCode
        @ToString
        public static class QiniuEntity {
            /**
             * Picture and video reuse the nested token type of QiNiuTokenEntity, so changes there
             * affect both.
             */
            private QiNiuTokenEntity.QiNiuTokenData picture;
            private QiNiuTokenEntity.QiNiuTokenData video;
            private int expire;
        }
    }
}
