/*
 * Models a goods timeline response: DataInfo pairs a comment count with a list of review entries,
 * and each GoodsTimeLineData carries author, text, photos, SKU name, score and a UserEntity.
 * commentCount is a separate field, so nothing here ties it to the list's size.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Description:商品时间轴
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GoodsTimeLineEntity extends CommonResponse {

    private DataInfo data;

    @Data
    public static class DataInfo {
        private int commentCount;
        /**
         * The list can be null when absent, so iterate only after checking.
         */
        private List<GoodsTimeLineData> itemReviewDTOS;
    }

    @Data
    public static class GoodsTimeLineData {
        private String entryId;
        private String content;
        private String authorName;
        private String authorAvatar;
        private String createTime;
        private List<String> photos;
        private String skuFullName;
        /**
         * score is a boxed Integer, so it stays null when missing; unboxing it to int without a
         * check throws NullPointerException.
         */
        private Integer score;
        private UserEntity user;

        public String getEntryId() {
            return entryId;
        }

        public String getContent() {
            return content;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public String getSkuFullName() {
            return skuFullName;
        }

        public Integer getScore() {
            return score;
        }

        public UserEntity getUser() {
            return user;
        }
    }

}
