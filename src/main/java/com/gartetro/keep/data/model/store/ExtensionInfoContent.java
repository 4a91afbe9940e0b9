/*
 * Read-only holder for a product's extra details: maker, customer service, website, model,
 * after-sales, description, shipping and minimum purchase count, with Lombok getters, equality and
 * toString.
 */
package com.gartetro.keep.data.model.store;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ExtensionInfoContent {
    private String remark;//备注信息
    private String manufacturer;//制造商
    private String serviceInfo;//客服信息
    private String serviceTel;//客服电话
    private String officialWebsite;//官网
    private String model;//型号
    private String afterSales;//售后信息
    private String description;//描述
    private String shipping;//运费信息
    /**
     * Primitive, so it reads 0 when never assigned rather than null.
     */
    private int minBuyNum;//起购数量
}
