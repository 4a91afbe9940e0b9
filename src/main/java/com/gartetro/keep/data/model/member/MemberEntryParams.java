package com.gartetro.keep.data.model.member;

/**
 * 进入到会员中心，会员购买页面的url的入参内容
 */
public class MemberEntryParams {

    /**
     * KPRIMER（首单代金券）的价格
     */
    private String primerPrice;

    /**
     * KPRIMER（首单代金券）的说明文案
     */
    private String primerPriceDesc;

    /**
     * K+会员的权益信息
     */
    private String desc;

    /**
     * 需要跳转的url
     */
    private String url;
}
