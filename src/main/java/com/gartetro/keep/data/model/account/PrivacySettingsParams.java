/*
 * Four boolean privacy switches covering recommendations, messages from unfollowed users and two
 * ways of being found.
 */
package com.gartetro.keep.data.model.account;

public class PrivacySettingsParams {
    private boolean individualRecommend;
    private boolean receiveUnfollowedMessage;
    private boolean findFromContact;
    private boolean findFromWeibo;
}
