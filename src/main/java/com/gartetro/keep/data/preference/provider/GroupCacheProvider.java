/*
 * Caches the joined groups, the recommended group labels and a location as Gson JSON strings in
 * the "group_cache" preferences file. loadData decodes all three into fields when the object is
 * built. The list and location setters change memory only, and saveData writes all three back at
 * once. changeItemEntriesCount is the one mutator that saves immediately.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartetro.keep.data.model.cityinfo.LocationInfoEntity;
import com.gartetro.keep.data.model.community.GroupListEntity.DataEntity.GroupEntity;
import com.gartetro.keep.data.model.community.RecommendGroupsEntity;
import com.gartetro.keep.data.preference.AbstractDataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 社交模块缓存类
 *
 */
public class GroupCacheProvider extends AbstractDataProvider {
	private static final String SP_NAME = "group_cache";
	private static final String ALL_GROUP_LIST_SP_KEY = "all_group_list";
	private static final String ALL_RECOMMEND_GROUP_TABS_SP_KEY = "all_recommend_group_tabs";
	private static final String GROUP_LOCATION_INFO = "group_location_info";

	private List<GroupEntity> joinedList;
	private List<RecommendGroupsEntity.DataEntity.ListEntity.LabelEntity> groupLabels;
	private LocationInfoEntity location;

	public GroupCacheProvider(Context context) {
		// Mode 0 has the same value as Context.MODE_PRIVATE.
		sharedPreferences = context.getSharedPreferences(SP_NAME, 0);
		loadData();
	}

	@Override
	public void saveData() {
		Gson gson = new Gson();
		// Gson writes a null list as "null", which loads back as null. A null location is written
		// as "{}" instead, which loads back as an entity with default fields.
		sharedPreferences.edit()
				.putString(ALL_GROUP_LIST_SP_KEY, gson.toJson(joinedList))
				.putString(ALL_RECOMMEND_GROUP_TABS_SP_KEY, gson.toJson(groupLabels))
				.putString(GROUP_LOCATION_INFO, location == null ? "{}" : gson.toJson(location))
				.apply();
	}

	@Override
	protected void loadData() {
		Gson gson = new Gson();
		// The "[]" default gives an empty list on first run.
		String jsonGroupStr = sharedPreferences.getString(ALL_GROUP_LIST_SP_KEY, "[]");
		joinedList = gson.fromJson(jsonGroupStr, new TypeToken<List<GroupEntity>>() {
		}.getType());
		String labelsJson = sharedPreferences.getString(ALL_RECOMMEND_GROUP_TABS_SP_KEY, "[]");
		groupLabels = gson.fromJson(labelsJson,
				new TypeToken<List<RecommendGroupsEntity.DataEntity.ListEntity.LabelEntity>>() {
				}.getType());
		String locationStr = sharedPreferences.getString(GROUP_LOCATION_INFO, "{}");
		// "{}" decodes to an entity with default fields, so location is not null after a load.
		location = gson.fromJson(locationStr, LocationInfoEntity.class);
	}

	@Override
	public void clearAll() {
		// Reloading after the clear resets the fields from the defaults: empty lists and an empty
		// location.
		sharedPreferences.edit().clear().apply();
		loadData();
	}

	/**
	 * save new all group list
	 *
	 * @param groupList joined group list
	 */
	public void saveGroupList(List<GroupEntity> groupList) {
		// Keeps the caller's list object itself, so the caller's later edits to it show up here.
		// Nothing is written until saveData.
		joinedList = groupList;
	}

	/**
	 * append new group list
	 *
	 * @param newGroupListToAdd new group list
	 */
	public void addNewGroupList(List<GroupEntity> newGroupListToAdd) {
		// joinedList is null after a saved null list is reloaded, so it is created here before
		// appending.
		if (joinedList == null) {
			joinedList = new ArrayList<>();
		}
		// Entries are appended as given, with no check for groups already in the list.
		joinedList.addAll(newGroupListToAdd);
	}

	public void saveRecommendGroupTabs(List<RecommendGroupsEntity.DataEntity.ListEntity.LabelEntity> groupLabels) {
		this.groupLabels = groupLabels;
	}

	public List<GroupEntity> getJoinedList() {
		return joinedList;
	}

	public List<RecommendGroupsEntity.DataEntity.ListEntity.LabelEntity> getGroupLabels() {
		return groupLabels;
	}

	public LocationInfoEntity getLocation() {
		return location;
	}

	public void setLocation(LocationInfoEntity location) {
		this.location = location;
	}

	/**
	 * 更新指定group的已读条目总数并保存
	 *
	 * @param id    条目id
	 * @param count 已读条目总数
	 */
	public void changeItemEntriesCount(String id, int count) {
		if (joinedList == null) {
			return;
		}
		for (int i = 0; i < joinedList.size(); i++) {
			// Only the first group whose id matches is updated.
			if (joinedList.get(i).get_id().equals(id)) {
				joinedList.get(i).setReadTotalEntries(count);
				break;
			}
		}

		// Saves even when no id matched, which also writes any unsaved label or location changes.
		saveData();
	}

}
