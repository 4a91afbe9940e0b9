package com.gartetro.keep.data.model.community;

/**
 * The body that invites friends to a group.
 */
public class GroupInviteFriendBody {
}
