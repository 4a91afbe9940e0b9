/*
 * Declares the HTTP endpoints behind the app's social features: ad banners and splash ads,
 * rankings, following and blocking, favorites, timeline entries with their comments and likes,
 * messenger conversations, groups with their members and admins, hashtags, stickers and location
 * lookups. Retrofit generates the implementation from the annotations, so each method stands for
 * one request whose verb, path, query values, form fields or body come from those annotations.
 * Callers receive an unexecuted Call and choose whether to run it synchronously or enqueue it.
 * List endpoints take cursor-style query values such as lastId, scrollId or lastCid, and Retrofit
 * leaves a null query value out of the URL.
 */
package com.gartetro.keep.data.http.service;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.gartetro.keep.data.model.cityinfo.PoiListEntity;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.community.BannerEntity;
import com.gartetro.keep.data.model.community.CommentMoreEntity;
import com.gartetro.keep.data.model.community.CommentsEntity;
import com.gartetro.keep.data.model.community.CommunityRecommendEntity;
import com.gartetro.keep.data.model.community.ContactBody;
import com.gartetro.keep.data.model.community.ContactEntity;
import com.gartetro.keep.data.model.community.CreateGroupBody;
import com.gartetro.keep.data.model.community.CreateGroupEntity;
import com.gartetro.keep.data.model.community.EntryCollectionEntity;
import com.gartetro.keep.data.model.community.EntryCommentEntity;
import com.gartetro.keep.data.model.community.FollowEntity;
import com.gartetro.keep.data.model.community.FollowingPrompt;
import com.gartetro.keep.data.model.community.FriendRankEntity;
import com.gartetro.keep.data.model.community.FriendRankLikeBody;
import com.gartetro.keep.data.model.community.GroupAllJoinedEntity;
import com.gartetro.keep.data.model.community.GroupCoverEntity;
import com.gartetro.keep.data.model.community.GroupDetailEntity;
import com.gartetro.keep.data.model.community.GroupInviteFriendBody;
import com.gartetro.keep.data.model.community.GroupInviteFriendEntity;
import com.gartetro.keep.data.model.community.GroupListEntity;
import com.gartetro.keep.data.model.community.GroupMemberManageEntity;
import com.gartetro.keep.data.model.community.GroupMembersEntity;
import com.gartetro.keep.data.model.community.GroupProcessApplyEntity;
import com.gartetro.keep.data.model.community.GroupPunchEntity;
import com.gartetro.keep.data.model.community.GroupRankEntity;
import com.gartetro.keep.data.model.community.GroupRoleEntity;
import com.gartetro.keep.data.model.community.GroupTimelineEntity;
import com.gartetro.keep.data.model.community.HashTagEntity;
import com.gartetro.keep.data.model.community.NearbyPeopleEntity;
import com.gartetro.keep.data.model.community.NotificationSystemEntity;
import com.gartetro.keep.data.model.community.RankEntity;
import com.gartetro.keep.data.model.community.RecommendFriendsInfo;
import com.gartetro.keep.data.model.community.RecommendGroupListEntity;
import com.gartetro.keep.data.model.community.RecommendGroupsEntity;
import com.gartetro.keep.data.model.community.RecommendHashTagEntity;
import com.gartetro.keep.data.model.community.RecommendUserList;
import com.gartetro.keep.data.model.community.RecommendUserTagList;
import com.gartetro.keep.data.model.community.ReportEntity;
import com.gartetro.keep.data.model.community.SearchUserEntity;
import com.gartetro.keep.data.model.community.SendContactWeibo;
import com.gartetro.keep.data.model.community.SendMessageBody;
import com.gartetro.keep.data.model.community.SendSuccessEntity;
import com.gartetro.keep.data.model.community.SendTweetBody;
import com.gartetro.keep.data.model.community.ShareTemplateList;
import com.gartetro.keep.data.model.community.StickerEntity;
import com.gartetro.keep.data.model.community.SyncEntryToGroupBody;
import com.gartetro.keep.data.model.community.TagDescriptionEntity;
import com.gartetro.keep.data.model.community.TagTimeLineEntity;
import com.gartetro.keep.data.model.community.TopicIsFavoriteEntity;
import com.gartetro.keep.data.model.exercise.ExerciseIsFavoriteEntity;
import com.gartetro.keep.data.model.exercise.FavoriteExerciseEntity;
import com.gartetro.keep.data.model.home.HomeUserDataEntity;
import com.gartetro.keep.data.model.notification.MessageDetailEntity;
import com.gartetro.keep.data.model.notification.NotificationConversationEntity;
import com.gartetro.keep.data.model.notification.NotificationEntity;
import com.gartetro.keep.data.model.notification.NotificationUnreadEntity;
import com.gartetro.keep.data.model.search.SearchFanEntity;
import com.gartetro.keep.data.model.welcome.SplashAdEntity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Holds no fields or state. Relative paths resolve against the base URL of whichever Retrofit
 * instance creates it, while the few paths that begin with a slash resolve against the host root
 * and drop any path segment in that base URL.
 */
public interface SocialService {

    /**
     * Sends only type; the overload below adds country and city to the same request path.
     */
    @GET("v1.1/ads/banner")
    Call<BannerEntity> getBanner(@Query("type") int type);

    /**
     * Same banner path with country and city added; a null for either is left out of the URL, so
     * the request then carries only the remaining values.
     */
    @GET("v1.1/ads/banner")
    Call<BannerEntity> getBanner(@Query("type") int type, @Query("country") String country, @Query("city") String city);

    /**
     * Takes longitude first and latitude second, the reverse of getPoiList, which starts with
     * latitude; swapping them at a call site still compiles but asks for the wrong place.
     */
    @GET("v1.1/geo/nearby/people")
    Call<NearbyPeopleEntity> getNearbyPeople(@Query("lon") double longitude, @Query("lat") double latitude);

    // Friend rank list
    @GET("social/v2/rankinglist")
    Call<FriendRankEntity> getFriendRank(@Query("type") String contentType, @Query("dateUnit") String dateUnit, @Query("date") String dateUnitValue);

    // friend rank users like
    @POST("social/v2/users/{userId}/likes")
    Call<CommonResponse> friendRankLike(@Path("userId") String userId, @Body FriendRankLikeBody body);

    @GET("v1.1/rankinglist/recommend")
    Call<RankEntity> getRecommendRank();

    @GET("v1.1/rankinglist/newbie")
    Call<RankEntity> getNewPeopleRank();

    /**
     * lastId is omitted when null, while pageCount is a primitive int and so is always sent,
     * including a zero.
     */
    @GET("friends/v2/recommend")
    Call<CommunityRecommendEntity> getRecommendPeople(@Query("lastId") @Nullable String lastId, @Query("pageCount") @Nullable int pageCount);

    /**
     * Pages like getRecommendPeople, with the extra fid value sent as a query parameter.
     */
    @GET("friends/v2/rec/profile/follow")
    Call<CommunityRecommendEntity> getProfileRecommendPeople(@Query("fid") String fid, @Query("lastId") @Nullable String lastId,
                                                             @Query("pageCount") @Nullable int pageCount);

    /**
     * Follow and unfollow are separate bodiless POSTs; the user id is placed in the path, where
     * Retrofit percent-encodes characters such as a slash.
     */
    @POST("v1.1/people/{userId}/follow")
    Call<CommonResponse> follow(@Path("userId") String userId);

    @POST("v1.1/people/{userId}/unfollow")
    Call<CommonResponse> cancelFollow(@Path("userId") String userId);

    /**
     * Blocking and unblocking mirror follow and unfollow: a bodiless POST to a per-user path
     * returning CommonResponse.
     */
    @POST("v1.1/people/{userId}/black")
    Call<CommonResponse> blackPeople(@Path("userId") String userId);

    @POST("v1.1/people/{userId}/unblack")
    Call<CommonResponse> cancelBlackPeople(@Path("userId") String userId);

    /**
     * Uses two cursor values, lastId and score, as query parameters; a null for either drops it
     * from the URL.
     */
    @GET("v1.1/people/{userId}/followings")
    Call<FollowEntity> getFollowings(@Path("userId") String userId, @Query("lastId") String lastId, @Query("score") String score);

    /**
     * Same cursor pair as getFollowings, on the followers path.
     */
    @GET("v1.1/people/{userId}/followers")
    Call<FollowEntity> getFollowers(@Path("userId") String userId, @Query("lastId") String lastId, @Query("score") String score);

    /**
     * Type fills a second path segment, so passing "followings" or "followers" reaches the same
     * paths as getFollowings or getFollowers, but without the score parameter.
     */
    @GET("v1.1/people/{userId}/{type}")
    Call<FollowEntity> getFollowingData(@Path("userId") String userId, @Path("type") String type, @Query("lastId") @Nullable String lastId);

    /**
     * Same verb and path as favoriteEntry, and cancelFavorite likewise matches
     * cancelFavoriteEntry, so each pair produces identical requests.
     */
    @POST("v1.1/favorites/entry/{topicId}")
    Call<CommonResponse> doFavorite(@Path("topicId") String topicId);

    @DELETE("v1.1/favorites/entry/{topicId}")
    Call<CommonResponse> cancelFavorite(@Path("topicId") String topicId);

    @GET("v1.1/favorites/entry/{topicId}/isFavorite")
    Call<TopicIsFavoriteEntity> getTopicIsFavorite(@Path("topicId") String topicId);

    /**
     * Adding an exercise favorite sends a Gson JsonObject as the body, while removing one puts the
     * exercise id in the path of a DELETE.
     */
    @POST("v1.1/favoriteExercises")
    Call<CommonResponse> doExerciseFavorite(@Body JsonObject body);

    @DELETE("v1.1/favoriteExercises/{exerciseId}")
    Call<CommonResponse> cancelExerciseFavorite(@Path("exerciseId") String exerciseId);

    @GET("v1.1/favoriteExercises/{exerciseId}/isFavorite")
    Call<ExerciseIsFavoriteEntity> getExerciseIsFavorite(@Path("exerciseId") String exerciseId);

    @GET("v1.1/favoriteExercises")
    Call<FavoriteExerciseEntity> getExerciseFavorite(@Query("gender") String gender, @Query("lastId") @Nullable String lastId);

    @GET("v1.1/entries/{entryId}/likes")
    Call<FollowEntity> getEntryLikes(@Path("entryId") String entryId, @Query("lastId") String lastId, @Query("score") String score);

    /**
     * The map is sent as the request body through the Retrofit converter, so its keys become the
     * field names the server receives; the report content is built entirely by the caller.
     */
    @POST("v1.1/reports")
    Call<ReportEntity> report(@Body Map<String, String> params);

    @POST("v1.1/entries/{entryId}/likes")
    Call<CommonResponse> entryLike(@Path("entryId") String entryId);

    @GET("v1.1/group/{gid}/applications")
    Call<GroupProcessApplyEntity> getGroupApplication(@Path("gid") String groupId, @Query("lastId") @Nullable String lastId);

    @FormUrlEncoded
    @POST("v1.1/group/{gid}/processApply")
    Call<CommonResponse> processApply(@Path("gid") String groupId, @Field("userId") String userId, @Field("action") String action);

    /**
     * The group value fills the path; lastCid and lastMsgTime are dropped when null, but count, a
     * primitive int, is always sent.
     */
    @GET("messenger/v2/conversations/{group}")
    Call<NotificationConversationEntity> getNotificationConversation(@Path("group") String group, @Query("lastCid") @Nullable String lastCid, @Query("count") @Nullable int count, @Query("lastMsgTime") @Nullable String lastMsgTime);

    /**
     * Pages by lastMsgId, which is dropped when null; count is always present.
     */
    @GET("messenger/v2/conversation/{type}/messages")
    Call<NotificationEntity> loadConversationList(@Path("type") String type, @Query("lastMsgId") @Nullable String lastMsgId, @Query("count") @Nullable int count);

    @GET("messenger/v2/conversations/unread")
    Call<NotificationUnreadEntity> getUnreadCount();

    /**
     * Has no group segment in the path, unlike getNotificationConversation; lastCid and
     * lastUpdateTime are optional query values and count is always sent.
     */
    @GET("messenger/v2/conversations/message/sync")
    Call<NotificationConversationEntity> syncConversation(@Query("lastCid") @Nullable String lastCid, @Query("count") @Nullable int count, @Query("lastUpdateTime") @Nullable String lastUpdateTime);

    /**
     * Either message-id bound may be null and is then left out of the URL; count is always sent.
     */
    @GET("messenger/v2/conversation/{object}/messages/sync")
    Call<MessageDetailEntity> syncHistoryMessages(@Path("object") String conversationId, @Query("syncStartMsgId") @Nullable String startMsgId, @Query("syncEndMsgId") @Nullable String endMsgId, @Query("count") @Nullable int count);

    /**
     * Same path as syncHistoryMessages without the sync suffix, but a POST carrying the message
     * body; the reply is the same MessageDetailEntity type the sync call returns.
     */
    @POST("messenger/v2/conversation/{object}/messages")
    Call<MessageDetailEntity> sendMessage(@Path("object") String conversationId, @Body SendMessageBody body);

    @GET("v1.1/notifications/system")
    Call<NotificationSystemEntity> getSystemNotification();

    /**
     * relation is a primitive int and always sent, while scrollId is dropped when null;
     * groupInviteSearch shares this parameter shape and result type and adds a group id.
     */
    @GET("v2/search/user_relation")
    Call<SearchFanEntity> getSearchFan(@Query("userId") String userId, @Query("keyword") String keyword, @Query("relation") int relation, @Query("scrollId") @Nullable String scrollId);

    /**
     * Two path values identify the message; deleteConversation below uses a different path shape
     * with a single conversation value.
     */
    @DELETE("messenger/v2/conversation/{object}/messages/{msgId}")
    Call<CommonResponse> deleteMessage(@Path("object") String conversationId, @Path("msgId") String msgId);

    @DELETE("messenger/v2/conversations/message/{object}")
    Call<CommonResponse> deleteConversation(@Path("object") String conversationId);

    @POST("v1.1/social/weibo/token")
    Call<ContactEntity> getWeiboContact(@Body SendContactWeibo body);

    /**
     * Posts a ContactBody to friends/v2/contact/all; sendPhoneDiff posts multipart parts to the
     * sibling contact/incre path and returns the same ContactEntity type.
     */
    @POST("friends/v2/contact/all")
    Call<ContactEntity> sendPhoneContact(@Body ContactBody body);

    /**
     * Sends three multipart parts. The second part's name embeds quote characters, so the
     * Content-Disposition header Retrofit builds reads name="diff"; filename="mydiff", which
     * presents that part as a file named mydiff. Each RequestBody supplies its own content type.
     */
    @POST("friends/v2/contact/incre")
    @Multipart
    Call<ContactEntity> sendPhoneDiff(@Part("hash") RequestBody hash, @Part("diff\"; filename=\"mydiff") RequestBody diff, @Part("clearMsg") RequestBody clearMsg);

    /**
     * With a Void result Retrofit discards the response body, so success can only be judged from
     * the status code.
     */
    @POST("friends/v2/rec/delete")
    Call<Void> deleteRecommendPeople(@Body JsonObject body);

    @GET("friends/v2/rec/hasnewrecuser")
    Call<RecommendFriendsInfo> getRecommendFriendsInfo();

    /**
     * Retrofit requires HEAD methods to return Call<Void>, so only status and headers come back.
     * It targets the same URL as getSplashAd, fixed type=android query included, which lets a
     * caller inspect headers without downloading the ad body.
     */
    @HEAD("v1.1/ads/splash?type=android")
    Call<Void> checkAdsUpdate();

    @GET("v1.1/ads/splash?type=android")
    Call<SplashAdEntity> getSplashAd();

    @GET("account/v2/dashboard")
    Call<HomeUserDataEntity> getHomeUser();

    /**
     * limit and reverse are primitives and always sent; lastId is omitted when null.
     * getGroupEntryComments has the same shape under the group path.
     */
    @GET("v1.1/entries/{entryId}/comments")
    Call<CommentMoreEntity> getEntryComments(@Path("entryId") String entryId, @Query("lastId") @Nullable String lastId, @Query("limit") int limit,
                                             @Query("reverse") boolean reverse);

    /**
     * limit and reverse are always sent; the bid argument is sent under the query name bidId and
     * omitted when null. getGroupEntry has the same shape under the group path.
     */
    @GET("v1.1/entries/{entryId}")
    Call<CommentsEntity> getEntry(@Path("entryId") String entryId, @Query("limit") int limit, @Query("reverse") boolean reverse, @Query("bidId") String bid);

    /**
     * The comment content is whatever map the caller builds, sent as the body; sendGroupComment
     * takes the same map shape for group entries.
     */
    @POST("v1.1/entries/{entryId}/comments")
    Call<EntryCommentEntity> sendComment(@Path("entryId") String entryId, @Body Map<String, String> params);

    @DELETE("v1.1/entries/{entryId}/comments/{commentId}")
    Call<CommonResponse> deleteEntryComment(@Path("entryId") String entryId, @Path("commentId") String commentId);

    @GET("v1.1/entries/{entryId}/comments/hot")
    Call<CommentMoreEntity> getEntryHotComments(@Path("entryId") String entryId);

    /**
     * Comment likes return Call<Void>, so only the status code signals the outcome;
     * cancelCommentLike is the DELETE on the same path.
     */
    @POST("v1.1/comments/{commentId}/likes")
    Call<Void> commentLike(@Path("commentId") String commentId);

    @DELETE("v1.1/comments/{commentId}/likes")
    Call<Void> cancelCommentLike(@Path("commentId") String commentId);

    /**
     * The leading slash makes Retrofit resolve this against the host root, ignoring any path
     * segment in the base URL; getHashTagDetail does the same.
     */
    @POST("/social/v2/entries/{id}/video/play")
    Call<CommonResponse> reportVideoPlaying(@Path("id") String entryId);

    /**
     * The key goes into the path and is percent-encoded, so spaces or slashes in a search term do
     * not split the path.
     */
    @GET("v1.1/hashtag/search/{key}")
    Call<HashTagEntity> searchHashTag(@Path("key") String key);

    // 创建群
    @POST("v1.1/group")
    Call<CreateGroupEntity> createGroup(@Body CreateGroupBody body);

    //获取群信息
    @GET("v1.1/group/{gid}")
    Call<GroupDetailEntity> getGroupInfo(@Path("gid") String gid);

    //申请加入群
    @FormUrlEncoded
    @POST("v1.1/group/{id}/apply")
    Call<CommonResponse> applyForJoin(@Path("id") String id, @Field("content") String content);

    //更新群信息
    @POST("v1.1/group/{gid}")
    Call<CommonResponse> updateGroupInfo(@Path("gid") String gid, @Body CreateGroupBody body);

    @POST("v1.1/group/{gid}/leave")
    Call<CommonResponse> leaveGroup(@Path("gid") String gid);

    // 获取圈子打卡信息
    @GET("v1.1/group/{gid}/punch")
    Call<GroupPunchEntity> getGroupPunch(@Path("gid") String gid);

    /**
     * Differs from the single-argument overload in its path as well as its parameters: this one
     * uses the social/v2 prefix and always sends page and limit.
     */
    @GET("social/v2/group/{gid}/punch")
    Call<GroupPunchEntity> getGroupPunch(@Path("gid") String gid, @Query("page") int page, @Query("limit") int limit);

    /**
     * Both the group id and the ranking type are path segments, each percent-encoded like any path
     * value.
     */
    @GET("v1.1/rankinglist/group/{gid}/{type}")
    Call<GroupRankEntity> getGroupRank(@Path("gid") String gid, @Path("type") String type);

    //获取满足条件的我所在的圈子列表 当type不为null时,用值进行筛选
    @GET("v1.1/group/groups")
    Call<GroupAllJoinedEntity> getAllJoinedGroup(@Query("groupType") @Nullable String type);

    /**
     * lastId is not marked nullable here, yet Retrofit still drops it from the query when null, as
     * with the other cursors.
     */
    @GET("v1.1/group/{groupId}/members")
    Call<GroupMembersEntity> getGroupMember(@Path("groupId") String gid, @Query("lastId") String lastId);

    //申请开圈
    @FormUrlEncoded
    @POST("v1.1/group/createApply")
    Call<CommonResponse> applyToCreate(@Field("content") String content);

    //查询圈子创建/加入相关配置
    @GET("v1.1/config?name=groupAvatar")
    Call<GroupCoverEntity> getGroupRecommendCover();

    //获取我所在的圈子的时间线(最新)
    @GET("v1.1/group/{groupId}/entries")
    Call<GroupTimelineEntity> getGroupTimeline(@Path("groupId") String gid, @Query("lastId") @Nullable String lastId);

    //获取热门圈子时间线
    @GET("v1.1/group/hottimeline")
    Call<GroupTimelineEntity> getHotGroupTimeline(@Query("lastId") String lastId);

    //获取圈子时间线详情
    @GET("v1.1/group/entry/{entryId}")
    Call<CommentsEntity> getGroupEntry(@Path("entryId") String entryId, @Query("limit") int limit, @Query("reverse") boolean reverse, @Query("bidId") String bid);

    //获取圈子时间线评论更多
    @GET("v1.1/group/entry/{entryId}/comments")
    Call<CommentMoreEntity> getGroupEntryComments(@Path("entryId") String entryId, @Query("lastId") @Nullable String lastId, @Query("limit") @Nullable int limit, @Query("reverse") @Nullable boolean reverse);

    //获取圈子时间线热门评论
    @GET("v1.1/group/entry/{entryId}/comments/hot")
    Call<CommentMoreEntity> getGroupEntryHotComments(@Path("entryId") String entryId);

    //获取圈子时间线点赞列表
    @GET("v1.1/group/entry/{entryId}/likes")
    Call<FollowEntity> getGroupEntryLikes(@Path("entryId") String entryId, @Query("lastId") String lastId, @Query("score") String score);

    //发表动态
    @POST("social/v2/entries/tweet")
    Call<SendSuccessEntity> sendTweet(@Body SendTweetBody body);

    // 删除动态
    @DELETE("v1.1/entries/{entryId}")
    Call<CommonResponse> deleteEntry(@Path("entryId") String entryId);

    //评论
    @POST("v1.1/group/entry/{entryId}/comments")
    Call<EntryCommentEntity> sendGroupComment(@Path("entryId") String entryId, @Body Map<String, String> params);

    //删除分组评论
    @DELETE("v1.1/group/entry/{entryId}/comments/{commentId}")
    Call<CommonResponse> deleteGroupEntryComment(@Path("entryId") String entryId, @Path("commentId") String commentId);

    //群组添加点赞
    @POST("v1.1/group/entry/{entryId}/likes")
    Call<CommonResponse> groupEntryLike(@Path("entryId") String entryId);

    //群组添加点赞
    @POST("v1.1/group/comment/{commentId}/likes")
    Call<Void> groupCommentLike(@Path("commentId") String commentId);

    //分组删除动态
    @DELETE("v1.1/group/entry/{entryId}")
    Call<CommonResponse> deleteGroupEntry(@Path("entryId") String entryId);

    //分组删除评论点赞
    @DELETE("v1.1/group/comment/{commentId}/likes")
    Call<Void> cancelGroupCommentLike(@Path("commentId") String commentId);

    // 收藏动态
    @POST("v1.1/favorites/entry/{entryId}")
    Call<CommonResponse> favoriteEntry(@Path("entryId") String entryId);

    // 收藏动态
    @POST("v1.1/favorites/groupEntry/{entryId}")
    Call<CommonResponse> favoriteGroupEntry(@Path("entryId") String entryId);

    // 取消收藏动态
    @DELETE("v1.1/favorites/entry/{entryId}")
    Call<CommonResponse> cancelFavoriteEntry(@Path("entryId") String entryId);

    // 取消收藏动态
    @DELETE("v1.1/favorites/groupEntry/{entryId}")
    Call<CommonResponse> cancelFavoriteGroupEntry(@Path("entryId") String entryId);

    // 动态分享统计
    @POST("social/v2/entries/{entryId}/external/share")
    Call<CommonResponse> statisticsTimelineShareToExternal(@Path("entryId") String entryId);

    //群组禁言动态*1
    @POST("v1.1/group/entry/{entryId}/ban")
    Call<CommonResponse> banGroupEntry(@Path("entryId") String entryId, @Body Map<String, String> params);

    //群组禁言评论*1
    @POST("v1.1/group/comment/{commentId}/ban")
    Call<Void> banGroupEntryComment(@Path("commentId") String commentId, @Body Map<String, String> params);

    //群组置顶动态
    @POST("v1.1/group/entry/{entryId}/pin")
    Call<CommonResponse> pinGroupEntry(@Path("entryId") String entryId);

    //群组取消置顶动态
    @POST("v1.1/group/entry/{entryId}/unpin")
    Call<CommonResponse> cancelPinGroupEntry(@Path("entryId") String entryId);

    //获取收藏列表
    @GET("v1.1/favorites")
    Call<EntryCollectionEntity> getFavorites(@Query("lastId") @Nullable String lastId);

    //获取推荐hashtag列表
    @POST("v1.1/hashtagModules")
    Call<RecommendHashTagEntity> getHashTagList(@Body JsonObject hashTags);

    /**
     * Both type and scrollId are optional; leaving either null removes it from the URL, so the
     * smallest request is just the hashtag path.
     */
    @GET("v1.1/hashtag/{hashtag}/timeline")
    Call<TagTimeLineEntity> getHashTagTimeline(@Path("hashtag") String hashtag, @Query("type") @Nullable String type, @Query("scrollId") @Nullable String scrollId);

    /**
     * The path ends with a slash, so the request URL does too; limit is always sent and lastId
     * only when not null.
     */
    @GET("social/v2/group/")
    Call<GroupListEntity> getGroupList(@Query("limit") @Nullable int limit, @Query("lastId") @Nullable String lastId);

    /**
     * Parameters come as lastId then limit, the reverse order of getGroupList.
     */
    @GET("social/v2/group/timeline/me")
    Call<GroupTimelineEntity> getMyGroupTimelineList(@Query("lastId") @Nullable String lastId, @Query("limit") int limit);

    /**
     * Boxed Double coordinates let callers pass null, which omits latitude and longitude; labelId
     * is sent as given.
     */
    @GET("social/v2/group/recommend/list")
    Call<RecommendGroupListEntity> getRecommendGroupListByTag(@Query("labelId") String labelId, @Query("lastId") @Nullable String lastId, @Query("limit") @Nullable int limit,
                                                              @Query("latitude") @Nullable Double latitude, @Query("longitude") @Nullable Double longitude);

    /**
     * Same nullable coordinates as the tag listing; with both null the request carries no query at
     * all.
     */
    @GET("social/v2/group/recommend/all")
    Call<RecommendGroupsEntity> getAllRecommendGroupList(@Query("latitude") @Nullable Double latitude, @Query("longitude") @Nullable Double longitude);

    //话题推荐接口
    @POST("v1.1/hashtagModules")
    Call<RecommendHashTagEntity> getHashTags(@Body HashMap<String, String> params);

    /**
     * Adds a /recommend suffix to the path getHashTags uses, with the same HashMap body type;
     * getHashTags and getHashTagList both post to v1.1/hashtagModules, one with a HashMap body and
     * one with a JsonObject.
     */
    @POST("v1.1/hashtagModules/recommend")
    Call<RecommendHashTagEntity> getRecommendHashTags(@Body HashMap<String, String> params);

    /**
     * Pages with lastId, omitted when null; searchMemberGroupByRole returns the same entity type
     * for a keyword search.
     */
    @GET("v1.1/group/{groupId}/getAdminAndMember")
    Call<GroupMemberManageEntity> getGroupMemberManage(@Path("groupId") String groupId, @Query("lastId") @Nullable String lastId);

    /**
     * All three query values are sent as given; a null scrollId is still dropped by Retrofit.
     */
    @GET("v1.1/search/groupMemberGroupByRole")
    Call<GroupMemberManageEntity> searchMemberGroupByRole(@Query("gid") String gid, @Query("keyword") String keyword, @Query("scrollId") String scrollId);

    @GET("v1.1//group/{groupId}/role")
    Call<GroupRoleEntity> getGroupRole(@Path("groupId") String groupId);

    /**
     * Shares its path with updateGroupInfo but sends a single form field, joinType, instead of a
     * whole CreateGroupBody, so only that setting is carried in the request.
     */
    @FormUrlEncoded
    @POST("v1.1/group/{id}")
    Call<CommonResponse> updateGroupJoinType(@Path("id") String groupId, @Field("joinType") String joinType);

    @GET("/social/v3/hashtag/{hashTag}")
    Call<TagDescriptionEntity> getHashTagDetail(@Path("hashTag") String hashTag);

    @GET("v1.1/search/groupInvite")
    Call<SearchFanEntity> groupInviteSearch(@Query("gid") String gid, @Query("keyword") String keyword, @Query("relation") int relation, @Query("scrollId") @Nullable String scrollId);

    /**
     * type and limit are always sent, lastId only when not null.
     */
    @GET("v1.1/group/{gid}/followers")
    Call<GroupInviteFriendEntity> getInviteFriends(@Path("gid") String gid, @Query("type") String type, @Query("lastId") @Nullable String lastId, @Query("limit") int limit);

    /**
     * The argument named path fills the {tag} segment; perPage is a primitive and always sent.
     */
    @GET("v1.1/kol/{tag}")
    Call<RecommendUserList> getRecommendUserList(@Path("tag") String path, @Query("lastId") String lastId, @Query("perPage") int perPage);

    @GET("v1.1/kol/list")
    Call<RecommendUserTagList> getRecommendUserTagList();

    /**
     * The group goes in the path and the invitees travel in the GroupInviteFriendBody.
     */
    @POST("v1.1/group/{gid}/invite")
    Call<CommonResponse> inviteFriend(@Path("gid") String gid, @Body GroupInviteFriendBody inviteFriendBody);

    //批量转发
    @POST("v1.1/group/entry/batchTweetdirect")
    Call<CommonResponse> syncEntryToGroup(@Body SyncEntryToGroupBody SyncEntryToGroupBody);

    /**
     * The scroll argument is sent under the query name scrollId and left out when null.
     */
    @GET("v1.1/search/username")
    Call<SearchUserEntity> searchPeople(@Query("keyword") String keyword,
                                        @Query("scrollId") @Nullable String scroll);

    @POST("v1.1/group/{groupId}/join")
    Call<CommonResponse> joinGroup(@Path("groupId") String groupId);

    /**
     * addAdmin, deleteAdmin and kickPeopleFromGroup share one shape: group id in the path and a
     * caller-built map as the body, so the map's keys must match what each endpoint reads.
     */
    @POST("v1.1/group/{groupId}/addAdmin")
    Call<CommonResponse> addAdmin(@Path("groupId") String groupId, @Body Map<String, String> param);

    @POST("v1.1/group/{groupId}/deleteAdmin")
    Call<CommonResponse> deleteAdmin(@Path("groupId") String groupId, @Body Map<String, String> param);

    @POST("v1.1/group/{groupId}/kick")
    Call<CommonResponse> kickPeopleFromGroup(@Path("groupId") String groupId, @Body Map<String, String> param);

    /**
     * Unlike sendTweet, which posts to social/v2/entries/tweet, this puts the group id into the
     * path while reusing the same SendTweetBody and SendSuccessEntity types.
     */
    @POST("v1.1/group/entry/{groupId}/tweetDirect")
    Call<SendSuccessEntity> sendGroupTweet(@Path("groupId") String gid, @Body SendTweetBody body);

    /**
     * The argument named companyName is sent as the module query value; fromDate and needCamera
     * are primitives and always sent, while the string values are dropped when null.
     */
    @GET("social/v2/watermark/relation")
    Call<ShareTemplateList> getShareTemplateList(@Query("module") String companyName, @Query("type") String type,
                                                 @Query("entityId") String entityId, @Query("subEntityId") String subEntityId,
                                                 @Query("fromDate") long fromDate, @Query("needCamera") boolean needCamera);

    /**
     * Overloaded: this bodiless GET hits v1.1/sticker, while the other posts a caller-built map to
     * social/v2/sticker/recommend; both return StickerEntity.
     */
    @GET("v1.1/sticker")
    Call<StickerEntity> getStickers();

    @POST("social/v2/sticker/recommend")
    Call<StickerEntity> getStickers(@Body Map<String, String> params);

    /**
     * for location tag
     */
    @GET("social/v3/geo/location")
    Call<PoiListEntity> getPoiList(@Query("lat") double latitude, @Query("lon") double longitude, @Query("limit") @Nullable Integer limit);

    @GET("v1.1/social/user/starter")
    Call<FollowingPrompt> getFollowingPrompt();
}
