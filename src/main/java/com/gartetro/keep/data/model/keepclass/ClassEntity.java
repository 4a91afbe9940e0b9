/*
 * Response model for one class, plus the nested types that the other class responses in this
 * package reuse for subjects, hosts, video, prices, promotions, coupons and catalog entries. The
 * payload is KeepClass. Price data runs from ProductInfo into PromotionInfo and on to individual
 * Promotion records, and video runs from VideoInfo to one Video per rendition. Lombok generates
 * getters, equals, hashCode and toString only for the types annotated with it; the other nested
 * types declare no accessors here.
 */
package com.gartetro.keep.data.model.keepclass;

import com.gartetro.keep.data.model.BaseModel;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.live.LiveInfoDataEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * equals and hashCode include the inherited CommonResponse fields because callSuper is true, while
 * toString lists only data because callSuper is left off.
 */
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class ClassEntity extends CommonResponse {
    /**
     * SOURCE retention drops this annotation at compile time, and it lists no allowed values, so
     * it only marks the CLASS_TYPE constants that follow.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface KClassType {
    }

    /**
     * Class type codes run from 1 to 7 with no gaps; KeepClass.type and SubjectInfo.type each
     * document a separate scheme that starts at 0.
     */
    public static final int CLASS_TYPE_VIDEO = 1;//音视频课程
    public static final int CLASS_TYPE_GUIDE_VIDEO = 2;//引导datai课程
    public static final int CLASS_TYPE_LIVE = 3;//直播课程
    public static final int CLASS_TYPE_UNKNOWN = 4;//未知
    public static final int CLASS_TYPE_AUDIO = 5;//语音
    public static final int CLASS_TYPE_ARTICLE = 6;//文章
    public static final int CLASS_TYPE_WORKOUT = 7;//训练

    /**
     * Source-only marker for the PAYMENT constants, like KClassType, discarded before runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentStatus {
    }

    /**
     * Payment stages are 0, 5 and 20, not consecutive integers, so one stage cannot be reached by
     * adding one to the previous.
     */
    public static final int PAYMENT_ENROLL = 0;
    //产品介绍页
    public static final int PAYMENT_PENDING = 5;
    //付款成功页
    public static final int PAYMENT_PAID = 20;


    /**
     * Payload of the response, exposed by Lombok as getData().
     */
    private KeepClass data;

    /**
     * Main class payload; Lombok gives every instance field a getter, including the public
     * seriesName and seriesCover.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class KeepClass {
        private long kid;
        private long sid;
        private String name;
        private String coverUrl;
        private int index;
        /**
         * 课程章节数量(专题)/直播课程数量
         */
        private int subjectCount;
        private boolean needPay;
        /**
         * 0：音视频课程、直播课程暂定（subjectCount==1）；
         * 1：引导datai课程；
         * 2：音视频课程
         */
        private int type;
        /**
         * 0:新用户未学习过，1：原价购买，2：VIP免费学习
         */
        private int userStatus;
        /**
         * 课程的状态：0：未上线审核中，1：已上线，2：下线，3：回收站
         */
        private int subjectStatus;
        /**
         * 开始时间
         */
        private long startTime;
        /**
         * 播放次数
         */
        private long playTimes;
        /**
         * 课程简介
         */
        private String content;
        private String commentId;
        /**
         * 直播课程属于直播课程的时候，liveInfo有值，反之是null
         */
        private LiveInfoDataEntity.StreamInfoData liveInfo;
        /**
         * 主播信息
         */
        private HostInfo hosterInfo;
        /**
         * 视频信息
         */
        private VideoInfo videoInfo;
        /**
         * 价格信息
         */
        private ProductInfo productInfo;
        /**
         * 关注页信息
         */
        private List<String> focuses;
        private ShareInfo shareInfo;
        private String kefu;
        private PromotionInfo promotionInfo;
        private boolean vip;
        /**
         * vip的课程需要显示所在的合辑信息
         */
        public String seriesName;
        public String seriesCover;
        /**
         * 目前课程学习状态，0：未开始，1：在学，2：完成
         */
        private int studyStatus;
        private PreviewData previewData;
    }

    /**
     * Preview descriptor shared by KeepClass and SubjectInfo; the documented codes 01 and 02
     * arrive in this int as 1 and 2.
     */
    public static class PreviewData {
        //01-视频，02-语音
        private int viewType;
        private int duration;
    }

    /**
     * Host profile; ClassInfoEntity holds a list of these, while KeepClass holds a single one.
     */
    public static class HostInfo {
        //用户类型
        public static final String ACCOUNT_COMPANY = "company";

        private String userId;
        private String nickName;
        private String avatar;
        private String desc;
        private String about;
        //0：未认证，1：个人认证，2：团队认证，3：企业
        private String verified;
        private String verifiedResourceId;

        //用户是否关注过该主讲人
        private String followStatus;
        private String accountType;
        private String content;
    }

    /**
     * Lombok equals compares renditions by value through Video's generated equals, but fragments
     * by FragmentInfo identity, since that class declares no equals.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class VideoInfo {
        private String coverUrl;
        private long vid;
        private long duration;
        private Video flu;
        /**
         * 标清
         */
        private Video sd;
        /**
         * 高清
         */
        private Video hd;
        /**
         * 超清
         */
        private Video fhd;
        /**
         * 无损
         */
        private Video defaultFormat;
        private String cdk;
        private List<FragmentInfo> fragments;

    }

    public static class FragmentInfo {
        private long startTime;
        private long endTime;
        private String desc;
    }

    /**
     * One rendition: its URL, dimensions and size, all four compared by Lombok equality.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class Video {
        private String url;
        private int width;
        private int height;
        private long size;
    }

    /**
     * Price block reused by KeepClass, ClassDetailEntity, ClassInfoEntity and ClassListEntry; it
     * nests its own PromotionInfo, so a payload can carry promotions both here and beside it.
     */
    public static class ProductInfo {
        private long productId;
        private long originalPrice;
        private long price;
        private long primerPrice;
        private PromotionInfo promotionInfo;
    }

    public static class PromotionInfo {
        private Promotion payPromotion;
        private Promotion invitationPromotion;
        //用户当前最有价值的优惠券
        private Promotion canEnjoyCoupon;
    }

    /**
     * One promotion offer, with discount and price as long amounts next to tip strings.
     */
    public static class Promotion {
        private long promotionId;
        private String title;
        private String description;
        private long discount;
        private long price;
        private int type;
        private String payPriceTips;
        private String couponTypeTips;
    }


    /**
     * 课程目录
     */
    public static class ClassSection {
        private String name;
        private List<SectionItem> sections;
    }

    public static class SectionItem {
        private String schema;
        private String image;
        private String title;
        private String subTitle;
    }

    /**
     * count is a separate field, so it need not match userInfos.size().
     */
    public static class ClassmatesInfo {
        public List<UserInfo> userInfos;
        public int count;
        public String schema;
    }

    public static class UserInfo {
        private String userId;
        private String name;
        private String avatar;
    }

    public static class MemberInfo {
        private String intro;
        /**
         * Worked example: 9900 fen is 99.00 yuan; primerPriceDesc carries its text separately.
         */
        private long primerPrice;//会员专享价， 单位 fen
        private String url;
        private boolean prime;
        private String primerPriceDesc;
    }

    public static class SocialTagInfo {
        private String name;
        private String schema;
    }

    public static class ContentItem {
        private String title;
        private String description;
    }

    public static class QuesAndAnsInfo {
        private String question;
        private String answer;
    }

    public static class CustomizeContent {
        private String name;
        private String content;
        private String image;
    }

    public static class PlanInfo {
        private long sid;
        private String name;
        private List<String> plans;
        private long duration;
    }

    public static class CommentInfo extends BaseModel {
        private String name;
        private String avatar;
        private String comment;
        private boolean isFirst;
        private boolean isLast;
    }

    public static class RelatedPlan {
        private String id;
        private String source;
        private String title;
        private String picture;
        private int liveUserCount;
        private int pioneer;
        private String planSchema;
        private int averageDuration;
        //微动作的用户水平：1->小白，2->资深；训练计划和单次训练的难度等级：1-5
        private int difficulty;
    }

    /**
     * Coupon entry listed by ClassInfoEntity; activityId is a long here but a String at the top of
     * that response.
     */
    public static class CouponsInfo {
        //couponCode当做id
        private String couponCode;
        private boolean latestFlag;
        private long activityId;
        private String bizType;
        private String couponName;
        private int bound;
        private int amount;
        //0-已脱离优惠券，还未被领取 1-已被领取
        private int obtainStatus;
        private String validDate;
        private String description;
        private String showDesc;
        private int type;
        private String sponsorCopy;
        private String schema;
        private boolean isSelected;
    }

    /**
     * Single subject within a class, used by catalog and detail responses; unlike KeepClass, its
     * startTime is a String and its preview field is named preview.
     */
    public static class SubjectInfo extends BaseModel {
        private long kid;
        private long sid;
        private String name;
        private String coverUrl;
        private int index;
        private boolean needPay;
        /**
         * 0--音视频普通课程， 1--外国引导DA TI， 2--直播课程
         */
        private int type;
        private boolean needUpdate;
        private LiveInfoDataEntity.StreamInfoData liveInfo;
        /**
         * 开始时间
         */
        private String startTime;
        private String startTimeDesc;
        private String schema;
        private int duration;

        private boolean needLock;

        private VideoInfo videoInfo;

        private int studyStatus;

        private PreviewData preview;
    }

    public static class ShareInfo {
        public String title;
        public String image;
    }
}
