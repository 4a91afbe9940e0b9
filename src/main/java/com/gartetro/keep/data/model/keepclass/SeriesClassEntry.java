/*
 * Response describing one class series, held in DataEntry. It covers cover and head images, hosts,
 * subjects, study state, questions and answers, member and product pricing, a social tag, related
 * plans, classmates and promotions. The nested types are plain holders with no behaviour, and
 * several reuse ClassEntity types by extension or direct reference.
 */
package com.gartetro.keep.data.model.keepclass;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class SeriesClassEntry extends CommonResponse {
    private DataEntry data;

    public static class DataEntry {
        private String coverUrl;
        private List<HostInfo> hosterInfos;
        private int subjectCount;
        /**
         * Elements are ClassEntity.SubjectInfo, not the SubjectInfo nested in this class.
         */
        private List<ClassEntity.SubjectInfo> subjectInfos;
        private long kid;
        private int status;
        private String name;
        private String summary;
        private String content;
        private String intro;
        private long continueStudySid;
        private String headImage;
        private int studyStatus;
        private List<QuesAndAnsInfo> quesAndAns;
        private int playTimes;
        private MemberInfo memberInfo;
        private String commentId;
        private String declare;
        private List<CustomizeContent> customize;
        private ClassEntity.ProductInfo productInfo; // 付费相关
        private SocialTagInfo socialTagInfo;
        private List<RelatedPlan> relatedPlans;
        private boolean vip; //用户是否是VIP
        private int userStatus;
        private ClassmatesInfo classmatesInfo;
        private PromotionInfo promotionInfo;
    }

    /**
     * Plan summary attached to the series, with title, picture, difficulty, average duration, live
     * user count and a planSchema.
     */
    public static class RelatedPlan {
        private String id;
        private String source;
        private int liveUserCount;
        private String title;
        private String picture;
        private int difficulty;
        private int averageDuration;
        private String planSchema;
        private int pioneer;
    }

    //// 学员信息
    public static class ClassmatesInfo {
        public int count;
        public String schema;
        public List<UserInfo> userInfos;
    }

    public static class UserInfo {
        private String avatar;
        private String name;
        private String userId;
    }

    /**
     * Adds nothing to ClassEntity.HostInfo; it gives host entries a type nested under this
     * response.
     */
    public static class HostInfo extends ClassEntity.HostInfo {
    }

    /**
     * Membership offer: the prime flag, the primer price as a long and as text, plus a url and an
     * intro.
     */
    public static class MemberInfo {
        private boolean prime;
        private long primerPrice;
        private String primerPriceDesc;
        private String url;
        private String intro;
    }

    public static class ContentItem {
        private String description;
        private String title;
    }

    public static class QuesAndAnsInfo {
        private String question;
        private String answer;
    }

    public static class CustomizeContent {
        private String image;
        private String content;
        private String name;
    }

    public static class SocialTagInfo {
        private String name;
        private String schema;
    }

    /**
     * Subject entry with index, duration, type, sid and study status, along with lock, update and
     * pay flags. It also holds a start time as raw and descriptive text and a
     * ClassEntity.VideoInfo.
     */
    public static class SubjectInfo {
        private String coverUrl;
        private int duration;
        private int type;
        private int index;
        private long sid;
        private int studyStatus;
        private String name;
        private boolean needUpdate;
        private boolean needLock;
        private String startTime;
        private String startTimeDesc;
        private boolean needPay;
        private ClassEntity.VideoInfo videoInfo;
    }

    /**
     * Groups three offers, and only canEnjoyCoupon uses the extended PromotionEx with its tip
     * texts.
     */
    public static class PromotionInfo {
        private Promotion payPromotion;//优惠
        private Promotion invitationPromotion;//优惠
        private PromotionEx canEnjoyCoupon;//优惠卷
    }

    /**
     * Price and discount are whole-number longs, and this class fixes no unit or currency for
     * them.
     */
    public static class Promotion {
        public long promotionId;//活动id
        public long price;//价格
        public long discount;//优惠
        public int type;//优惠类型
    }

    /**
     * Adds tip strings for the payable price and the coupon type to the base promotion fields.
     */
    public static class PromotionEx extends Promotion {
        private String payPriceTips;
        private String couponTypeTips;
    }
}
