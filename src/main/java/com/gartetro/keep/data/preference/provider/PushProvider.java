/*
 * Persists push-related values in a private preferences file: a prefixed group of long values
 * managed by a PreferenceItem.LongItem, and a single push id string. loadData builds both from one
 * snapshot of the file.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.gartetro.keep.data.preference.AbstractDataProvider;
import com.gartetro.keep.data.preference.PreferenceItem;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, so setHuaweiPushId changes only memory until saveData runs.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PushProvider extends AbstractDataProvider {

    private static final String SP_NAME = "push_data";
    private static final String KEY_PUSH_PREFIX = "sp_key_push_prefix_";
    private static final String KEY_HUAWEI_PUSH_ID = "huawei_push_id";

    private PreferenceItem.LongItem pushTime;

    private String huaweiPushId;

    public PushProvider(Context context) {
        sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        loadData();
    }

    @Override
    public void clearAll() {

        // Only the prefixed long entries are cleared; the push id string stays in the file.
        pushTime.clearAll();
    }

    @Override
    public void saveData() {
        pushTime.saveAll();
        sharedPreferences.edit()
                .putString(KEY_HUAWEI_PUSH_ID, huaweiPushId)
                .apply();
    }

    @Override
    protected void loadData() {
        Map<String, ?> all = sharedPreferences.getAll();
        // The item receives the key prefix, the preferences and the full snapshot of stored
        // entries.
        pushTime = new PreferenceItem.LongItem(KEY_PUSH_PREFIX, sharedPreferences, all);

        // An absent id loads as the empty string, and saveData then writes that empty string back.
        huaweiPushId = sharedPreferences.getString(KEY_HUAWEI_PUSH_ID, "");
    }

    public Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }

}
