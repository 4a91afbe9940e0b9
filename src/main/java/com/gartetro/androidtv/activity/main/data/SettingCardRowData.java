/*
 * Supplies the settings row through one instance that owns a single SettingCartAdapter. Each
 * getCarRowData call clears that adapter and rebuilds three entries from scratch, so the account
 * subtitle reflects the user name stored at that moment. Every caller receives the same adapter
 * object.
 */
package com.gartetro.androidtv.activity.main.data;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.adapter.SettingCartAdapter;
import com.gartetro.androidtv.entity.SettingsEntity;
import com.gartetro.androidtv.utils.common.Util;
import com.gartetro.androidtv.utils.file.SpWrapper;

import java.util.ArrayList;
import java.util.List;

public class SettingCardRowData {

    /**
     * These type values match the positions at which initSettingRowData adds the entries: cache at
     * 0, account at 1, about at 2.
     */
    public static final int ITEM_TYPE_CACHE = 0;
    public static final int ITEM_TYPE_ACCOUNT = 1;
    public static final int ITEM_TYPE_ABOUT = 2;

    /**
     * This instance is created when the class loads, and the private constructor keeps it the only
     * one.
     */
    private static final SettingCardRowData instance = new SettingCardRowData();

    private SettingCardRowData() {
        //do nothing
    }

    private final SettingCartAdapter cardRowData = new SettingCartAdapter();

    public static SettingCardRowData getInstance() {
        return instance;
    }

    public SettingCartAdapter getCarRowData() {
        //清空数据
        cardRowData.clear();
        List<SettingsEntity> settingsEntityList = initSettingRowData();
        if (settingsEntityList != null && settingsEntityList.size() > 0) {
            for (int j = 0; j < settingsEntityList.size(); j++) {
                cardRowData.addOption(settingsEntityList.get(j));
            }
        }
        return cardRowData;
    }

    //设置项
    private List<SettingsEntity> initSettingRowData() {
        // A new list is built on each call, holding cache, then account, then about, each with an
        // icon resource, a fixed title string and its type.
        List<SettingsEntity> list = new ArrayList<>();
        SettingsEntity cacheEntity = new SettingsEntity();
        cacheEntity.setPic(R.drawable.ic_cache);
        cacheEntity.setTitle("\u7f13\u5b58\u7ba1\u7406");
        cacheEntity.setType(ITEM_TYPE_CACHE);
        list.add(cacheEntity);
        SettingsEntity accountEntity = new SettingsEntity();
        accountEntity.setPic(R.drawable.ic_account);
        accountEntity.setTitle("\u8d26\u53f7\u7ba1\u7406");
        // The stored user_name value is read again from the common preferences wrapper on every
        // rebuild.
        accountEntity.setSubTitle(SpWrapper.COMMON.getValueFromKey("user_name"));
        accountEntity.setType(ITEM_TYPE_ACCOUNT);
        list.add(accountEntity);
        SettingsEntity aboutEntity = new SettingsEntity();
        aboutEntity.setPic(R.drawable.ic_about);
        aboutEntity.setTitle("\u5173\u4e8e");
        // The version header gets a v prefix, so a header of 2.1 would show as v2.1.
        aboutEntity.setSubTitle("v" + Util.getVersionHeader());
        aboutEntity.setType(ITEM_TYPE_ABOUT);
        list.add(aboutEntity);
        return list;
    }
}
