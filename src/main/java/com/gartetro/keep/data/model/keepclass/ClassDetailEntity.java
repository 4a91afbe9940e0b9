/*
 * Response model for the basic block of a class detail page, carrying identity, cover art,
 * purchase and study state, price data and the last subject studied.
 */
package com.gartetro.keep.data.model.keepclass;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * 课程详情页-基础信息接口返回数据实体
 *
 */
public class ClassDetailEntity extends CommonResponse {

    /**
     * Reference value for purchaseStatus below; it is the only status constant declared here.
     */
    public static final int PURCHASE_STATUS_CAN_PAY = 1;
    private DataBean data;

    public static class DataBean {
        private long kid;
        private String headImage;
        private String name;
        private String coverUrl;
        private int status;
        //如果用户购买了VIP课程，就可以学习课程，但是VIP也算购买过了
        private int purchaseStatus;
        //可学习的返回0，不可学习的-1，其他返回另外的code
        private int userStatus;
        private ClassEntity.SubjectInfo lastStudySubject;
        private ClassEntity.ProductInfo productInfo;
        private boolean vip;
        //0:音视频，1:直播，2：专属于私教的个人课
        private int classType;
        private int studyStatus;
    }
}
