/*
 * Response model for a class list: the payload wraps ClassItem summaries, each with counts, tags,
 * a primary host, price and promotion blocks, and extra flags.
 */
package com.gartetro.keep.data.model.keepclass;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class ClassListEntry extends CommonResponse {
    private DataEntry data;

    public static class DataEntry {
        private List<ClassItem> list;
    }

    public static class ClassItem {
        private long kid;
        private String name;
        private String coverUrl;
        private String summary;
        private String about;
        /**
         * The last modified subject is described by three fields: an id held as a String, a
         * number, and a time also held as a String.
         */
        private String lastModifySubjectId;
        private int lastModifySubjectNo;
        private String lastModifySubjectTime;
        private String verified;
        private String verifiedResourceId;
        private int subjectCount;
        private int playTimes;
        private List<String> tags;
        private PrimaryHosterInfo primaryHosterInfo;
        private int status;
        private boolean vip;
        private ClassEntity.ProductInfo productInfo;
        private ClassEntity.PromotionInfo promotionInfo;
        private ExtProp extProp;
    }

    /**
     * Extra boolean flags attached to a list item.
     */
    public static class ExtProp {
        private boolean onTheAir;
        private boolean newArrival;
    }

    public static class PrimaryHosterInfo {
        private String nickName;
        private String about;
        private String desc;
        private String verified;
        private String verifiedResourceId;
    }
}
