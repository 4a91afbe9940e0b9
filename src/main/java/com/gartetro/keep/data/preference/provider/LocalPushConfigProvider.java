/*
 * Stores one push-configuration entity as a JSON string in the "local_push_config_sharepererence"
 * preferences file. Lombok @Data gives it a getter and setter. saveData serialises the current
 * entity with Gson.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.gartetro.keep.data.model.config.LocalPushConfigEntity;
import com.gartetro.keep.data.preference.AbstractDataProvider;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class LocalPushConfigProvider extends AbstractDataProvider {
    private static final String KEY_USER_RELATED_CONFIG = "user_related_config";
    private LocalPushConfigEntity localPushConfigEntity;

    public LocalPushConfigProvider(Context context) {
        sharedPreferences = context.getSharedPreferences("local_push_config_sharepererence",
                Context.MODE_PRIVATE);
        loadData();
    }

    @Override
    public void saveData() {
        Gson gson = new Gson();
        // A null entity is written as "null", which loads back as null.
        sharedPreferences.edit().putString(KEY_USER_RELATED_CONFIG, gson.toJson(localPushConfigEntity)).apply();
    }

    @Override
    protected void loadData() {
        try {
            Gson gson = new Gson();
            // An empty stored string makes Gson return null, so the entity is null on first run.
            // JSON that fails to parse throws, and the catch leaves the field as it was.
            localPushConfigEntity =
                    gson.fromJson(sharedPreferences.getString(KEY_USER_RELATED_CONFIG, ""),
                            LocalPushConfigEntity.class);
        } catch (Exception e) {
            // 解析失败时保留原有配置
        }

    }

    @Override
    public void clearAll() {

    }
}
