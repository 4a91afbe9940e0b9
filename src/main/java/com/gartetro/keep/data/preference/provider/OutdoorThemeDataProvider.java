/*
 * Keeps the last server theme list as JSON in a private preferences file, and works out which
 * theme is in use for the run, cycling and treadmill slots. The constructor sets the train type,
 * then loadData parses the cached list and reads the stored id for RUN or CYCLE. It then resolves
 * all three slots through refreshTheme. selectThemeId, updateServerList and getCurrentMapBoxStyle
 * later overwrite those slots. Each lookup skips themes outside their start/end window. When no
 * selected theme fits a slot, the slot falls back through filterValidThemeFromList.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.data.model.active.OutdoorThemeDataForUse;
import com.gartetro.keep.data.model.active.OutdoorThemeListData;
import com.gartetro.keep.data.model.outdoor.MapboxStyle;
import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;
import com.gartetro.keep.data.preference.AbstractDataProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutdoorThemeDataProvider extends AbstractDataProvider {

    /**
     * Only RUN and CYCLE have a stored-id key, so the treadmill slot is always resolved again from
     * the list.
     */
    private static final String SP_KEY_THEME_ID_SELECTED = "themeIdSelected";
    private static final String SP_KEY_CYCLE_THEME_ID_SELECTED = "cycleThemeIdSelected";
    /**
     * Holds the whole server list as Gson JSON; updateServerList writes it and loadData reads it.
     */
    private static final String SP_KEY_LAST_SERVER_LIST_DATA = "lastServerListData";
    private static final String SP_NAME = "outdoor_theme";
    /**
     * Themes with this scope are the default pick when no id is given, and the only candidates in
     * getCurrentMapBoxStyle and getGlobalSkinThemeIdByTrainType.
     */
    private static final int SCOPE_VALUE_ALL_USER = 1;

    /**
     * After loadData this is non-null with a non-null data list, so the private lookups iterate
     * getData() without null checks.
     */
    private OutdoorThemeListData outdoorThemeListDataList;
    /**
     * Set in loadData and kept in step with the preference whenever this type's stored id is
     * written.
     */
    private String themeIdSelected;
    /**
     * One resolved theme per slot, each rebuilt through
     * OutdoorThemeDataForUse.convertToDataForUse, possibly from a null ThemeData when nothing
     * matched.
     */
    private OutdoorThemeDataForUse currentRunThemeDataForUse;
    private OutdoorThemeDataForUse currentCycleThemeDataForUse;
    private OutdoorThemeDataForUse currentTreadmillThemeDataForUse;
    /**
     * Fixed at construction; it picks which stored-id key loadData reads and whether
     * updateThemeIdSelectedToSp also updates themeIdSelected.
     */
    private final OutdoorTrainType outdoorTrainType;

    public String getThemeIdSelected() {
        return themeIdSelected;
    }

    public OutdoorThemeDataProvider(Context context, OutdoorTrainType outdoorTrainType) {
        // Must be assigned before loadData, which branches on it.
        this.outdoorTrainType = outdoorTrainType;
        sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        loadData();
    }

    @Override
    protected void loadData() {
        // With no cached entry this is the empty string, for which Gson yields null; the catch
        // also swallows malformed JSON, leaving the field null.
        String jsonData = sharedPreferences.getString(SP_KEY_LAST_SERVER_LIST_DATA, "");
        try {
            outdoorThemeListDataList = new Gson().fromJson(jsonData, OutdoorThemeListData.class);
        } catch (Exception ignore) {}

        // Replaces a missing or unparseable cache with an empty list, so every slot then resolves
        // to no theme.
        if (outdoorThemeListDataList == null || outdoorThemeListDataList.getData() == null) {
            outdoorThemeListDataList = new OutdoorThemeListData();
            outdoorThemeListDataList.setData(new ArrayList<OutdoorThemeListData.ThemeData>());
        }

        // For any type other than RUN or CYCLE, themeIdSelected stays null; refreshTheme then
        // treats it as empty and each slot takes the first valid all-user theme.
        if (outdoorTrainType == OutdoorTrainType.RUN) {
            themeIdSelected = sharedPreferences.getString(SP_KEY_THEME_ID_SELECTED, "");
        }

        if (outdoorTrainType == OutdoorTrainType.CYCLE) {
            themeIdSelected = sharedPreferences.getString(SP_KEY_CYCLE_THEME_ID_SELECTED, "");
        }

        // Resolves all three slots, not just the one for this provider's type.
        refreshTheme(themeIdSelected, outdoorTrainType);
    }

    @Override
    @Deprecated
    public void saveData() {
    }

    /**
     * Persists the id under the key for type and re-resolves all three slots; themeIdSelected
     * changes only if type equals this provider's type.
     */
    public void selectThemeId(OutdoorTrainType type, String themeId) {
        OutdoorThemeListData.ThemeData themeData = getThemeDataById(themeId);
        // Null when the id is empty, absent, or its first matching entry is outside its time
        // window.
        if (themeData == null) {
            updateThemeIdSelectedToSp(type, "");
            updateCurrentRunDataForUse(filterValidThemeFromList("run", themeId));
            updateCurrentCycleDataForUse(filterValidThemeFromList("cycling", themeId));
            updateCurrentTreadmillDataForUse(
                    filterValidThemeFromList("treadmill", themeId));
        } else {
            updateThemeIdSelectedToSp(type, themeId);
            // A theme keeps its slot only if its type list names that work type. Otherwise the
            // fallback, given a non-empty id, accepts only a valid theme of that type with the
            // same id ignoring case. So a run-only theme "A" leaves the cycling slot empty unless
            // another entry's id equals "a".
            if (isTypeMatched("run", themeData)) {
                updateCurrentRunDataForUse(themeData);
            } else {
                updateCurrentRunDataForUse(filterValidThemeFromList("run", themeId));
            }
            if (isTypeMatched("cycling", themeData)) {
                updateCurrentCycleDataForUse(themeData);
            } else {
                updateCurrentCycleDataForUse(filterValidThemeFromList("cycling", themeId));
            }
            if (isTypeMatched("treadmill", themeData)) {
                updateCurrentTreadmillDataForUse(themeData);
            } else {
                updateCurrentTreadmillDataForUse(
                        filterValidThemeFromList("treadmill", themeId));
            }
        }
    }

    /**
     * RUN and every type other than CYCLE and SUB_TREADMILL read the run slot.
     */
    public OutdoorThemeDataForUse getCurrentThemeData(OutdoorTrainType type) {
        switch (type) {
            case CYCLE:
                return currentCycleThemeDataForUse;
            case SUB_TREADMILL:
                return currentTreadmillThemeDataForUse;
            default:
                return currentRunThemeDataForUse;
        }
    }

    /**
     * Returns the style of the first valid all-user theme for the type, in list order. This also
     * overwrites the run, cycle and treadmill current themes with that match.
     */
    public MapboxStyle getCurrentMapBoxStyle(OutdoorTrainType type) {
        if (outdoorThemeListDataList != null) {
            // notNull protects the loop if a server list with null data was stored.
            List<OutdoorThemeListData.ThemeData> themeDataList = CollectionUtils.notNull(outdoorThemeListDataList.getData());
            for (OutdoorThemeListData.ThemeData themeData : themeDataList) {
                if (isTypeMatched(type.getWorkType(), themeData)
                        && themeData.getScope() == SCOPE_VALUE_ALL_USER
                        && themeData.getMapboxStyle() != null
                        && isThemeDataValid(themeData)) {
                    // The match is written into all three slots, replacing any user selection held
                    // in memory; the stored id is not touched.
                    updateCurrentCycleDataForUse(themeData);
                    updateCurrentRunDataForUse(themeData);
                    updateCurrentTreadmillDataForUse(themeData);
                    return getCurrentThemeData(type).getMapBoxStyle();
                }
            }
        }
        // No qualifying theme: the slots are left as they were.
        return null;
    }

    public void updateServerList(OutdoorThemeListData outdoorThemeListDataList) {
        if (outdoorThemeListDataList == null) {
            return;
        }

        // apply() writes in the background; later calls read the in-memory field set next.
        sharedPreferences.edit().putString(SP_KEY_LAST_SERVER_LIST_DATA, new Gson().toJson(outdoorThemeListDataList))
                .apply();
        // Must be assigned before refreshTheme, which resolves against this field.
        this.outdoorThemeListDataList = outdoorThemeListDataList;

        // Resolves again against the new list, using the last stored id.
        refreshTheme(themeIdSelected, outdoorTrainType);
    }

    /**
     * Returns null when the id is unknown or expired, since isTypeMatched is false for a null
     * theme, or when the theme does not list workType.
     */
    public OutdoorThemeDataForUse getThemeDataForUseById(String themeId, String workType) {
        OutdoorThemeListData.ThemeData themeData = getThemeDataById(themeId);
        if (!isTypeMatched(workType, themeData)) {
            return null;
        }

        return OutdoorThemeDataForUse.convertToDataForUse(themeData);
    }

    public String getCurrThemeId(OutdoorTrainType trainType) {
        // Empty string when the slot holds nothing.
        return getCurrentThemeData(trainType) == null ? "" : getCurrentThemeData(trainType).getThemeId();
    }

    /**
     * Uses the same filter as getCurrentMapBoxStyle but only reports the first match's id, leaving
     * the slots alone; returns "" when none qualifies.
     */
    public String getGlobalSkinThemeIdByTrainType(OutdoorTrainType outdoorTrainType) {
        String skinId = "";
        if (outdoorThemeListDataList != null) {
            List<OutdoorThemeListData.ThemeData> themeDataList = outdoorThemeListDataList.getData();
            if (themeDataList == null) {
                return skinId;
            }
            for (OutdoorThemeListData.ThemeData themeData : themeDataList) {
                if (isTypeMatched(outdoorTrainType.getWorkType(), themeData)
                        && themeData.getScope() == SCOPE_VALUE_ALL_USER
                        && themeData.getMapboxStyle() != null && isThemeDataValid(themeData)) {
                    skinId = themeData.getId();
                    break;
                }
            }
        }
        return skinId;
    }

    /**
     * 使用目前数据源所拥有的主题，切换到对应主题
     *
     * @param skinId          主题Id
     * @param outdoorTrainType 当前锻炼类型
     */
    public void refreshTheme(String skinId, OutdoorTrainType outdoorTrainType) {
        // An id that no longer resolves also clears the stored id for the given type.
        updateThemeIdAndDataForUse(skinId, outdoorTrainType);
    }

    public Map<String, Object> getCurrentThemeIdLogMap(OutdoorTrainType type, String sportType) {
        // Keys are added only for non-empty values, so the map may be empty.
        Map<String, Object> paramsLog = new HashMap<>();
        String currThemeId = getCurrThemeId(type);
        if (!TextUtils.isEmpty(currThemeId)) {
            paramsLog.put("themeid", currThemeId);
        }
        if (!TextUtils.isEmpty(sportType)) {
            paramsLog.put("sport_type", sportType);
        }
        return paramsLog;
    }

    public Map<String, Object> getCurrentThemeIdLogMap(OutdoorTrainType type) {
        // A null sportType leaves out the "sport_type" key.
        return getCurrentThemeIdLogMap(type, null);
    }

    private void updateThemeIdAndDataForUse(String skinId,
                                            OutdoorTrainType outdoorTrainType) {
        // The parameter shadows the field. A resolved id is not written back, but an unresolved
        // one clears the stored id for the parameter's type before the slots fall back.
        OutdoorThemeListData.ThemeData selectThemeData = getSelectThemeData(skinId);
        if (selectThemeData == null) {
            resetThemeIdSelectedToSp(outdoorTrainType);
            updateCurrentRunDataForUse(filterValidThemeFromList("run", skinId));
            updateCurrentCycleDataForUse(filterValidThemeFromList("cycling", skinId));
            updateCurrentTreadmillDataForUse(
                    filterValidThemeFromList("treadmill", skinId));
        } else {

            if (isTypeMatched("run", selectThemeData)) {
                updateCurrentRunDataForUse(selectThemeData);
            } else {
                updateCurrentRunDataForUse(filterValidThemeFromList("run", skinId));
            }

            if (isTypeMatched("cycling", selectThemeData)) {
                updateCurrentCycleDataForUse(selectThemeData);
            } else {
                updateCurrentCycleDataForUse(filterValidThemeFromList("cycling", skinId));
            }

            if (isTypeMatched("treadmill", selectThemeData)) {
                updateCurrentTreadmillDataForUse(selectThemeData);
            } else {
                updateCurrentTreadmillDataForUse(
                        filterValidThemeFromList("treadmill", skinId));
            }
        }
    }

    private boolean isTypeMatched(String workType, OutdoorThemeListData.ThemeData selectThemeData) {
        if (selectThemeData != null) {
            // A null theme or null type list gives false; workType must be non-null because equals
            // is called on it.
            List<String> typeList = CollectionUtils.notNull(selectThemeData.getType());
            for (String type : typeList) {
                if (workType.equals(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void resetThemeIdSelectedToSp(OutdoorTrainType outdoorTrainType) {
        updateThemeIdSelectedToSp(outdoorTrainType, "");
    }

    /**
     * Scans in list order and keeps only valid themes of trainType. Example: list [X(run, scope
     * 2), Y(run, scope 1)], both in window. skinId "" skips X for its scope and returns Y; skinId
     * "x" returns X; skinId "z" returns null.
     */
    private OutdoorThemeListData.ThemeData filterValidThemeFromList(String trainType, String skinId) {
        OutdoorThemeListData.ThemeData validThemeData = null;
        for (OutdoorThemeListData.ThemeData themeData : outdoorThemeListDataList.getData()) {
            if (isThemeDataValid(themeData) && isTypeMatched(trainType, themeData)) {
                // Id comparison here ignores case, while getThemeDataById matches
                // case-sensitively.
                if (!TextUtils.isEmpty(skinId) && (skinId.equalsIgnoreCase(themeData.getId()))) {
                    validThemeData = themeData;
                    break;
                }
                if (themeData.getScope() == SCOPE_VALUE_ALL_USER && TextUtils.isEmpty(skinId)) {
                    validThemeData = themeData;
                    break;
                }
            }
        }
        return validThemeData;
    }

    private void updateCurrentRunDataForUse(OutdoorThemeListData.ThemeData themeData) {
        currentRunThemeDataForUse = OutdoorThemeDataForUse.convertToDataForUse(themeData);
    }

    private void updateCurrentCycleDataForUse(OutdoorThemeListData.ThemeData themeData) {
        currentCycleThemeDataForUse = OutdoorThemeDataForUse.convertToDataForUse(themeData);
    }

    private void updateCurrentTreadmillDataForUse(OutdoorThemeListData.ThemeData themeData) {
        currentTreadmillThemeDataForUse = OutdoorThemeDataForUse.convertToDataForUse(themeData);
    }

    private void updateThemeIdSelectedToSp(OutdoorTrainType trainType, String themeId) {
        // The preferences write happens for RUN or CYCLE whatever this provider's type is; any
        // other type writes nothing.
        if (trainType == OutdoorTrainType.RUN) {
            sharedPreferences.edit().putString(SP_KEY_THEME_ID_SELECTED, themeId).apply();
        }

        if (trainType == OutdoorTrainType.CYCLE) {
            sharedPreferences.edit().putString(SP_KEY_CYCLE_THEME_ID_SELECTED, themeId).apply();
        }

        // The cached id follows the preference only for this provider's own type, so a second
        // provider of the other type does not see the change until it reloads.
        if ((trainType == OutdoorTrainType.RUN || trainType == OutdoorTrainType.CYCLE)
                && trainType == outdoorTrainType) {
            themeIdSelected = themeId;
        }
    }

    private OutdoorThemeListData.ThemeData getSelectThemeData(String themeIdSelected) {
        return getThemeDataById(themeIdSelected);
    }

    @Nullable
    private OutdoorThemeListData.ThemeData getThemeDataById(String themeIdSelected) {
        // Empty or null ids return null without scanning.
        if (!TextUtils.isEmpty(themeIdSelected)) {
            for (OutdoorThemeListData.ThemeData themeData : outdoorThemeListDataList.getData()) {
                if (themeData.getId().equals(themeIdSelected)) {
                    // The first entry with the id decides; if it has expired, later entries with
                    // the same id are not tried.
                    if (isThemeDataValid(themeData)) {
                        return themeData;
                    } else {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    private boolean isThemeDataValid(OutdoorThemeListData.ThemeData themeData) {
        // The theme must lie strictly inside its start/end window, compared with
        // System.currentTimeMillis(), so both bounds are exclusive.
        return themeData.getStartTime() < System.currentTimeMillis()
                && themeData.getEndTime() > System.currentTimeMillis();
    }
}
