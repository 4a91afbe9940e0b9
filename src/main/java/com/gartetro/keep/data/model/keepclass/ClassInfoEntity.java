/*
 * Response model for the information block of a class detail page: descriptive text, price and
 * promotion data, member pricing, classmates, hosts, Q&A, coupons and share data, built mostly
 * from ClassEntity's nested types.
 */
package com.gartetro.keep.data.model.keepclass;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

/**
 * 课程详情页-课程信息接口返回数据实体
 *
 */
public class ClassInfoEntity extends CommonResponse {
    private DataBean data;

    public static class DataBean {
        private long kid;
        private String name;
        private String intro;
        private String declare;
        private String summary;
        private List<ClassEntity.CustomizeContent> customize;
        private String commentId;
        private boolean vip;
        private ClassEntity.ProductInfo productInfo;
        private ClassEntity.PromotionInfo promotionInfo;
        //课程的状态：0：未上线/审核中，1：已上线，2：下线，3：回收站
        private int status;
        //0:新用户未学习过，1：原价购买，2：VIP免费学习
        private int userStatus;
        private ClassEntity.MemberInfo memberInfo;

        /**
         * playTimes is an int here, while KeepClass keeps the same count as a long.
         */
        private int playTimes;
        private int registerCount;
        private ClassEntity.ClassmatesInfo classmatesInfo;
        private ClassEntity.SocialTagInfo socialTagInfo;

        private List<ClassEntity.CommentInfo> comments;
        private List<ClassEntity.HostInfo> hosterInfos;
        private List<ClassEntity.QuesAndAnsInfo> quesAndAns;
        private List<ClassEntity.CouponsInfo> coupons;
        //活动ID
        private String activityId;
        private List<ClassEntity.PlanInfo> planInfos;
        private ClassEntity.ShareInfo shareInfo;
    }
}
