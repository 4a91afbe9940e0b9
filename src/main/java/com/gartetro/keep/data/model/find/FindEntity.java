/*
 * Response for a discovery page: a data block with the next page number, an ad slot, top banners,
 * category icons, recommended groups and a content list. Content items everywhere are
 * FindListContentModel, and banners reuse BannerEntity.BannerData.
 */
package com.gartetro.keep.data.model.find;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.community.BannerEntity;

import java.util.List;

public class FindEntity extends CommonResponse {
    private DataBean data;

    public static class DataBean {
        private int nextPage;
        private AdEntity ad;
        private List<BannerEntity.BannerData> top;
        private List<FindCategoryBean> icons;
        private List<RecommendEntity> recommend;
        private List<FindListContentModel> contents;
    }

    public static class AdEntity {
        /**
         * position is an int, so an ad block whose JSON has no position gets 0.
         */
        private int position;
        private List<BannerEntity.BannerData> adEntity;
    }

    public static class RecommendEntity {
        private String id;
        /**
         * Filled from the JSON key tag, not tagUrl. Renaming the Java field leaves parsing
         * unchanged, but changing the annotation value changes which key is read.
         */
        @SerializedName("tag")
        private String tagUrl;
        private String title;
        private List<FindListContentModel> contentForApps;
    }
}
