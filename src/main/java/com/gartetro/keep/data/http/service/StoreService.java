/*
 * Declares the store's HTTP API as a Retrofit interface, covering the catalog, coupons, cart,
 * addresses, orders, payment, after-sales returns, favorites and set-meal combos. Retrofit builds
 * the implementation from the annotations, so each method only describes a request: verb, relative
 * path, path segments, query parameters or body. Each call returns an unexecuted Call, which the
 * caller must execute or enqueue, and the response body is converted into the named entity type.
 * The interface holds no state and enforces no call order. Whatever links requests, such as an
 * orderNo shared by order, return and payment endpoints, is passed in the parameters.
 */
package com.gartetro.keep.data.http.service;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.store.AddressInitMobileEntity;
import com.gartetro.keep.data.model.store.AddressListEntity;
import com.gartetro.keep.data.model.store.AfterSalesStatusEntity;
import com.gartetro.keep.data.model.store.CartAndCouponQtyEntity;
import com.gartetro.keep.data.model.store.CouponsGoodsListEntity;
import com.gartetro.keep.data.model.store.CouponsListEntity;
import com.gartetro.keep.data.model.store.FavoriteEntity;
import com.gartetro.keep.data.model.store.GoodsCategoryEntity;
import com.gartetro.keep.data.model.store.GoodsComboCategoryEntity;
import com.gartetro.keep.data.model.store.GoodsComboDetailEntity;
import com.gartetro.keep.data.model.store.GoodsDetailEntity;
import com.gartetro.keep.data.model.store.GoodsListByCategory;
import com.gartetro.keep.data.model.store.GoodsListEntity;
import com.gartetro.keep.data.model.store.GoodsSaleEntity;
import com.gartetro.keep.data.model.store.GoodsShareListEntity;
import com.gartetro.keep.data.model.store.GoodsTimeLineEntity;
import com.gartetro.keep.data.model.store.LogisticsDetailEntity;
import com.gartetro.keep.data.model.store.NoticeEntity;
import com.gartetro.keep.data.model.store.OrderDetailEntity;
import com.gartetro.keep.data.model.store.OrderDetailOtherEntity;
import com.gartetro.keep.data.model.store.OrderEntity;
import com.gartetro.keep.data.model.store.OrderListEntity;
import com.gartetro.keep.data.model.store.OrderListOtherEntity;
import com.gartetro.keep.data.model.store.PaymentInfoEntity;
import com.gartetro.keep.data.model.store.PromotionGoodsListEntity;
import com.gartetro.keep.data.model.store.PromotionListEntity;
import com.gartetro.keep.data.model.store.RecommendListEntity;
import com.gartetro.keep.data.model.store.ReturnGoodsDetailEntity;
import com.gartetro.keep.data.model.store.ReturnGoodsShipsEntity;
import com.gartetro.keep.data.model.store.ReturnGoodsSyncEntity;
import com.gartetro.keep.data.model.store.ShoppingCartEntity;
import com.gartetro.keep.data.model.store.StoreDataEntity;
import com.gartetro.keep.data.model.store.SyncPriceUseCouponEntity;
import com.gartetro.keep.data.model.store.TopicBannerListEntity;
import com.gartetro.keep.data.model.store.UploadAddressData;
import com.gartetro.keep.data.model.store.UploadReturnGoodsData;
import com.gartetro.keep.data.model.store.UploadSubmitOrderData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * No path starts with a slash, so Retrofit resolves each one against the base URL's path instead
 * of replacing it. The version prefix is part of each path, so methods for the same resource can
 * reach different versions, for example v1.1 and v2 coupons.
 */
public interface StoreService {

    /* ---------------------商店---------------------------- */
    @GET("v2/items/promotionList/{productId}")
    Call<PromotionListEntity> getPromotionList(@Path("productId") String productId);

    /**
     * The v2 coupon pair takes skuIds as one string and qty as an int. syncPriceUsedCouponV2 sends
     * the same four values plus the chosen couponCode, so one set of values can feed both
     * requests.
     */
    @GET("v2/coupon/canUseCoupons")
    Call<CouponsListEntity> getCanUseCouponsListV2(@Query("bizId") String bizId, @Query("skuIds") String skuIds, @Query("qty") int qty, @Query("from") int from);

    @GET("v2/coupon/sync")
    Call<SyncPriceUseCouponEntity> syncPriceUsedCouponV2(@Query("bizId") String bizId, @Query("skuIds") String skuIds, @Query("qty") int qty, @Query("from") int from, @Query("couponCode") String couponCode);

    @GET("v1.0/promotion/getCouponByPwd")
    Call<CommonResponse> getCouponByPwd(@Query("pwd") String password);

    @GET("v1.1/coupon/sync")
    Call<SyncPriceUseCouponEntity> syncPriceUsedCoupon(@Query("proId") @Nullable String proId,
                                                       @Query("skuId") @Nullable String skuId,
                                                       @Query("qty") @Nullable String qty,
                                                       @Query("bizType") int bizType,
                                                       @Query("fromCart") String fromCart,
                                                       @Query("couponCode") String couponCode);
    /**
     * Takes the same parameters as the v1.1 syncPriceUsedCoupon except couponCode, with the same
     * handling of null values.
     */
    @GET("v1.1/coupon/canUseCoupons")
    Call<CouponsListEntity> getCanUseCouponsList(@Query("proId") @Nullable String proId,
                                                 @Query("skuId") @Nullable String skuId,
                                                 @Query("qty") @Nullable String qty,
                                                 @Query("bizType") int bizType,
                                                 @Query("fromCart") String fromCart);

    /**
     * The promotion code fills a path segment, which Retrofit URL-encodes by default. Paging uses
     * the page and per_page query names, as the other list endpoints here do.
     */
    @GET("v1.0/promotion/{promotionCode}/prodList")
    Call<PromotionGoodsListEntity> getPromotionListByCode(@Path("promotionCode") String promotionCode, @Query("page") int page, @Query("per_page") int per_page);

    @GET("v1.0/items/getSchemaProductList")
    Call<CouponsGoodsListEntity> getCouponsGoodsList(@Query("type") String type, @Query("code") String code,
                                                     @Query("page") int page, @Query("per_page") int per_page);

    /**
     * editAddress and addAddress use the same v2/address path and body type. Only the verb
     * differs: PUT here and POST in addAddress. They also return different response types.
     */
    @PUT("v2/address")
    Call<CommonResponse> editAddress(@Body UploadAddressData address);

    /**
     * The body is a raw JsonObject, so the caller, not a typed model, chooses the field names the
     * server reads. The same holds for every JsonObject body in this interface.
     */
    @POST("v1.0/order/status")
    Call<CommonResponse> changeOrderState(@Body JsonObject data);

    @GET("v1.0/return/ships")
    Call<ReturnGoodsShipsEntity> getShipList();

    @GET("v1.0/return/detail")
    Call<ReturnGoodsDetailEntity> getReturnGoodsDetailData(@Query("returnNo") String returnNo);

    /**
     * orderNo, skuId and qty are all sent as strings here. getAfterSalesStatus keys on the same
     * orderNo and skuId pair.
     */
    @GET("v1.0/return/sync")
    Call<ReturnGoodsSyncEntity> syncReturnGoods(@Query("orderNo") String orderNo, @Query("skuId") String skuId, @Query("qty") String qty);

    /**
     * The trailing slash is kept in the request path, so this URL is not the same as one without
     * it.
     */
    @GET("v1.0/coupon/list/")
    Call<CouponsListEntity> getCouponsList(@Query("page") String pageNo, @Query("per_page") String perPage);

    @GET("v1.0/favorites/list/")
    Call<FavoriteEntity> getFavoriteList(@Query("page") String page, @Query("per_page") String per_page);

    /**
     * Together with favorite and isFavorite, this uses one v1.0/favorites/{productId} path.
     * DELETE, POST and GET pick the action, and all three parse the reply as FavoriteEntity.
     */
    @DELETE("v1.0/favorites/{productId}")
    Call<FavoriteEntity> cancelFavorite(@Path("productId") String productId);

    @POST("v1.0/favorites/{productId}")
    Call<FavoriteEntity> favorite(@Path("productId") String productId);

    @POST("v1.0/return/logistics")
    Call<CommonResponse> submitLogisticsData(@Body JsonObject data);

    @POST("v1.0/return/submit")
    Call<AfterSalesStatusEntity> submitReturnGoods(@Body UploadReturnGoodsData returnGoodsData);

    @POST("v1.0/return/cancel")
    Call<CommonResponse> undoReturnApply(@Body JsonObject data);

    @GET("v1.0/return/status")
    Call<AfterSalesStatusEntity> getAfterSalesStatus(@Query("orderNo") String orderNo, @Query("skuId") String skuId);

    @GET("v1.0/items/{productId}")
    Call<GoodsDetailEntity> getGoodsDetailData(@Path("productId") String productId);

    /**
     * The v1/vorder list and detail endpoints return their own entity types, separate from the
     * v1.2 order list and v1.1 order detail below.
     */
    @GET("v1/vorder/list")
    Call<OrderListOtherEntity> getOrderListOtherData(@Query("page") int page, @Query("per_page") int per_page);

    @GET("v1/vorder/{orderNo}")
    Call<OrderDetailOtherEntity> getOrderDetailOtherData(@Path("orderNo") String orderNo);

    /**
     * status is a string filter sent next to the paging values. A null status is dropped from the
     * query.
     */
    @GET("v1.2/order/list/")
    Call<OrderListEntity> getOrderListData(@Query("page") int page, @Query("per_page") int per_page, @Query("status") String status);

    @GET("v1.1/order/{orderNo}")
    Call<OrderDetailEntity> getOrderDetailData(@Path("orderNo") String orderNo);

    /**
     * The logistics number goes into the path and the carrier's companyCode goes into the query
     * string.
     */
    @GET("v1.0/logistics/{logisticsNumber}")
    Call<LogisticsDetailEntity> getLogisticsDetailData(@Path("logisticsNumber") String number, @Query("companyCode") String companyCode);

    @GET("v1.0/userProfiles")
    Call<CartAndCouponQtyEntity> getCartAndCouponsQty();

    @GET("v1.0/carts/num")
    Call<ShoppingCartEntity> getCartNumber();

    @GET("v1.1/carts")
    Call<ShoppingCartEntity> getShoppingCartList();

    @POST("v1.0/carts/")
    Call<StoreDataEntity> addToShoppingCart(@Body JsonObject data);

    @PUT("v1.0/carts")
    Call<StoreDataEntity> syncShoppingCart(@Body JsonObject data);

    @GET("v1.0/address")
    Call<AddressListEntity> getAddressList();

    @DELETE("v1.0/address/{addressId}")
    Call<CommonResponse> deleteAddress(@Path("addressId") String addressId);

    @POST("v2/address")
    Call<StoreDataEntity> addAddress(@Body UploadAddressData address);

    @GET("v1.0/address/getAddressInitailInfo")
    Call<AddressInitMobileEntity> getAddressInitMobile();

    /**
     * This and the next two methods all produce an OrderEntity for confirming an order. This one
     * uses the cart split by bizType, the next uses the whole cart, and getOrderDataByNow uses a
     * single product, SKU and quantity.
     */
    @GET("v1.2/cartBuy/confirmSplitOrder")
    Call<OrderEntity> getOrderDataByCartType(@Query("bizType") int bizType);

    @GET("v1.2/cartBuy")
    Call<OrderEntity> getOrderDataByCart();

    @GET("v1.2/buy")
    Call<OrderEntity> getOrderDataByNow(@Query("proId") String proId, @Query("skuId") String skuId, @Query("qty") String qty);

    /**
     * The submit path is v1.2/buy/ with a trailing slash, while getOrderDataByNow uses GET on
     * v1.2/buy. Verb and path differ.
     */
    @POST("v1.2/buy/")
    Call<StoreDataEntity> orderSubmit(@Body UploadSubmitOrderData orderData);

    /**
     * The v1.0 variant posts a JsonObject. getPayParameterV2 instead sends orderNo, payType and
     * bizType as query values, and the server may treat a zero int as a real value because it is
     * always sent.
     */
    @POST("v1.0/payNow")
    Call<StoreDataEntity> getPayParameter(@Body JsonObject data);

    @GET("v2/prePay")
    Call<StoreDataEntity> getPayParameterV2(@Query("orderNo") String orderCode, @Query("payType") int payType, @Query("bizType") int bizType);

    /**
     * The order number is the only input, so repeated calls query the same order's payment state.
     */
    @GET("v1.0/pstatus")
    Call<StoreDataEntity> getPayStatus(@Query("orderNo") String orderCode);

    @GET("v2/payInfo")
    Call<PaymentInfoEntity> getPaymentInfoData(@Query("orderNo") String orderNo, @Query("bizType") int bizType);

    /**
     * The Java parameter productId goes out under the query name skuIds, which is the name the
     * server sees.
     */
    @GET("v1.0/skus/limitCheck")
    Call<StoreDataEntity> checkInDeliveryScope(@Query("areaId") String areaId, @Query("skuIds") String productId);


    @GET("v2/vcategory")
    Call<GoodsCategoryEntity> getGoodsCategory(@Query("cid") String categoryId);

    /**
     * The value fills the bannerId path segment, whatever the Java parameter name says.
     */
    @GET("v1/banner/{bannerId}")
    Call<GoodsSaleEntity> getGoodsSaleList(@Path("bannerId") String categoryId);

    @GET("v1.0/subject/recommondEntityList/{moduleId}")
    Call<GoodsListEntity> getRecommendGoodsList(@Path("moduleId") String moduleId, @Query("page") int page, @Query("per_page") int per_page);

    /**
     * The category id fills the cid segment, while level and paging travel as query values. A null
     * level is left out.
     */
    @GET("v1.0/vcategory/{cid}/list")
    Call<GoodsListByCategory> getAllGoodsListByCategory(@Path("cid") String categoryId, @Query("level") String level, @Query("page") int page, @Query("per_page") int per_page);

    @GET("v1.0/items/choiceReviewList")
    Call<GoodsTimeLineEntity> getGoodsTimeLineData(@Query("productId") String productId);

    @GET("v1.0/subject/recommondAreaList")
    Call<RecommendListEntity> getRecommendList(@Query("count") String count);

    @GET("v1.0/favorites/{productId}")
    Call<FavoriteEntity> isFavorite(@Path("productId") String productId);

    @GET("v1.0/subject/bannerList")
    Call<TopicBannerListEntity> getBannerList();

    @GET("v1.0/order/reviewList")
    Call<GoodsShareListEntity> getGoodsShareList(@Query("orderNo") String orderNo);

    @GET("v1.0/subject/noticeList")
    Call<NoticeEntity> getNoticeList();

    /**
     * The int quality is always sent along with pid and skuId, and the reply is parsed as a full
     * GoodsDetailEntity.
     */
    @GET("v1.0/setmeal/selectAttr")
    Call<GoodsDetailEntity> getChangeAttrs(@Query("pid") String proId, @Query("skuId") String skuId, @Query("quality") int quality);

    @GET("v1.0/setmeal/findTopList")
    Call<GoodsComboCategoryEntity> getComboCategory(@Query("pid") String proId);

    @GET("v1.0/setmeal/getDetail")
    Call<GoodsComboDetailEntity> getComboDetail(@Query("setMealId") String comboId);

    /**
     * The buy request for a set meal returns an OrderEntity like the cart and buy-now flows.
     * skuIds is passed as one string.
     */
    @GET("v1.0/setMealBuy")
    Call<OrderEntity> getComboBuyData(@Query("qty") String qty, @Query("setMealId") String comboId, @Query("skuIds") String skuIds);
}
