/*
 * Declares a serializable subtype of CommunityFollowDataForDB that adds no members.
 */
package com.gartetro.keep.data.model.adduser;

import com.gartetro.keep.data.model.settings.CommunityFollowDataForDB;

import java.io.Serializable;

public class SearchRecData extends CommunityFollowDataForDB implements Serializable {

}
