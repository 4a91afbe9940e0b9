/*
 * Keeps recent search keywords per search type and the list of search tabs, both stored as JSON
 * strings in a private shared-preferences file. The constructor loads the stored state into
 * memory. Each save or clear changes the in-memory map and then rewrites both keys. Reads combine
 * the unspecified-type bucket with either one type or all other types, then remove duplicates and
 * cap the result.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartetro.keep.data.model.search.SearchTabList;
import com.gartetro.keep.data.preference.AbstractDataProvider;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchHistoryProvider extends AbstractDataProvider {
    private static final String SP_NAME = "search_history";
    private static final String SEARCH_TABS = "search_tabs";
    private static final String SEARCH_TAGS = "search_tags";
    private static final String SEARCH_CATEGORY_NOT_SPECIFIED = "not_specified";
    private static final int MAX_HISTORY_COUNT = 10;
    /**
     * Maps a search type, or the not-specified bucket, to keywords with the newest first. Each
     * list holds at most MAX_HISTORY_COUNT entries.
     */
    private Map<String, List<String>> historyTagsMap;
    SearchTabList.Tab[] tabs;

    public SearchTabList.Tab[] getTabs() {
        return tabs;
    }

    public void setTabs(SearchTabList.Tab[] tabs) {
        // Changes only the in-memory tabs; they are written out by the next saveData call.
        this.tabs = tabs;
    }

    public SearchHistoryProvider(Context context) {
        sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Loading must follow assignment of the inherited preferences field, because loadData
        // reads from it.
        loadData();
    }

    private void saveSearchTags(String searchType, String keyword) {
        List<String> tagList = historyTagsMap.get(searchType);
        if (tagList == null) {
            tagList = new ArrayList<>();
        }
        int size = tagList.size();
        if (size > 0) {
            // Scans from the end and removes only the last match before stopping, so an earlier
            // duplicate, if present, would stay.
            for (int i = size - 1; i >= 0; i--) {
                if (tagList.get(i).equals(keyword)) {
                    tagList.remove(i);
                    break;
                }
            }
        }
        // Moving a repeated keyword to the front keeps its position by recency: [a, b, c] with
        // keyword b becomes [b, a, c].
        tagList.add(0, keyword);

        // With 10 stored keywords, adding a new one gives 11, and the oldest entry at index 10 is
        // dropped.
        if (tagList.size() > MAX_HISTORY_COUNT) {
            tagList = tagList.subList(0, MAX_HISTORY_COUNT);

        }
        historyTagsMap.put(searchType, tagList);
        saveData();
    }

    public void saveSearchHistory(String searchType, String keyword) {
        // An empty type or "all" in any letter case shares a single bucket.
        if (isCategoryNotSpecified(searchType)) {
            saveSearchTags(SEARCH_CATEGORY_NOT_SPECIFIED, keyword);
        } else {
            saveSearchTags(searchType, keyword);
        }
    }

    public List<String> getSearchHistory(String searchType) {
        // The LinkedHashSet drops duplicates but keeps the first position of each keyword.
        // Unspecified keywords therefore come before type-specific ones.
        Set<String> set = new LinkedHashSet<>();
        List<String> unSpecifiedSearchTagList = historyTagsMap.get(SEARCH_CATEGORY_NOT_SPECIFIED);
        if (unSpecifiedSearchTagList != null) {
            set.addAll(unSpecifiedSearchTagList);
        }
        if (!isCategoryNotSpecified(searchType)) {
            List<String> historyTagList = historyTagsMap.get(searchType);
            if (historyTagList != null) {
                set.addAll(historyTagList);
            }
        } else {
            // For an unspecified type, every other type's list is merged in the map's iteration
            // order.
            for (Map.Entry<String, List<String>> entry : historyTagsMap.entrySet()) {
                if (!SEARCH_CATEGORY_NOT_SPECIFIED.equals(entry.getKey())) {
                    set.addAll(entry.getValue());
                }
            }
        }
        List<String> resultList = new ArrayList<>();
        resultList.addAll(set);
        // Example: not_specified [x, y] and course [y, z], requested for course, give [x, y, z].
        // The cap then trims merged results that exceed 10.
        if (resultList.size() > MAX_HISTORY_COUNT) {
            resultList = resultList.subList(0, MAX_HISTORY_COUNT);
        }
        return resultList;
    }

    public void clearSearchHistory() {
        historyTagsMap.clear();
        // This also rewrites the tabs, so clearing history does not reset them to the defaults.
        saveData();
    }

    private boolean isCategoryNotSpecified(String searchType) {
        return TextUtils.isEmpty(searchType) || searchType.equalsIgnoreCase("all");
    }

    @Override
    public void saveData() {
        Gson gson = new Gson();
        // Both keys are written in one editor. apply() persists them asynchronously.
        sharedPreferences.edit()
                .putString(SEARCH_TABS, gson.toJson(tabs))
                .putString(SEARCH_TAGS, gson.toJson(historyTagsMap))
                .apply();
    }

    @Override
    protected void loadData() {
        Gson gson = new Gson();
        // When nothing has been saved yet, the "{}" fallback yields an empty map, so the other
        // methods can use it without a null check.
        String json = sharedPreferences.getString(SEARCH_TAGS, "{}");
        historyTagsMap = gson.fromJson(json, new TypeToken<Map<String, List<String>>>() {
        }.getType());
        String defaultTabsJson = "[\n" +
                "    {\n" +
                "      \"schema\": \"keep://workouts/\",\n" +
                "      \"searchType\": \"course\",\n" +
                "      \"name\": \"课程\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"schema\": \"keep://exercises/\",\n" +
                "      \"searchType\": \"exercise\",\n" +
                "      \"name\": \"动作\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"schema\": \"keep://entries/\",\n" +
                "      \"searchType\": \"hot\",\n" +
                "      \"name\": \"动态\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"schema\": \"keep://users/\",\n" +
                "      \"searchType\": \"username\",\n" +
                "      \"name\": \"用户\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"schema\": \"keep://hashtags/\",\n" +
                "      \"searchType\": \"hashtag\",\n" +
                "      \"name\": \"话题\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"schema\": \"keep://groups/\",\n" +
                "      \"searchType\": \"group\",\n" +
                "      \"name\": \"小组\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"schema\": \"keep://store_item/\",\n" +
                "      \"searchType\": \"goods\",\n" +
                "      \"name\": \"商品\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"schema\": \"keep://recipes/\",\n" +
                "      \"searchType\": \"recipe\",\n" +
                "      \"name\": \"菜谱\"\n" +
                "    }\n" +
                "  ]";
        // The built-in list is used only while no tabs key has been stored. After the first
        // saveData, the stored tabs take precedence.
        tabs = gson.fromJson(sharedPreferences.getString(SEARCH_TABS, defaultTabsJson), SearchTabList.Tab[].class);
    }
}
