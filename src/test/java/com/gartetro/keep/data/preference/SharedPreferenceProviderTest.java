/*
 * Exercises the preference providers on Robolectric's SharedPreferences. It checks defaults on a
 * fresh install, checks that values come back after saveData once a new provider is built over the
 * same context, and checks that the explore and home tabs switch from the app's built-in list to
 * the server config once a config is saved. Building a second provider plays the part of an app
 * restart, so only what saveData wrote can reach it.
 */
package com.gartetro.keep.data.preference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.gartetro.keep.data.model.config.ConfigEntity;
import com.gartetro.keep.data.model.settings.LoginType;
import com.gartetro.keep.data.preference.provider.CommonConfigProvider;
import com.gartetro.keep.data.preference.provider.UserInfoDataProvider;

import app.util4.AppResources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferenceProviderTest {
    /**
     * Robolectric gives each test a fresh application, so every test starts with empty
     * preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void initResourcesAsTheAppStartDoes() {
        // Runs before every test, ahead of any provider being built.
        AppResources.init(context);
    }

    @Test
    public void aFreshInstallLoadsEveryProviderAndTheUserComesBackAfterARestart() {
        SharedPreferenceProvider provider = new SharedPreferenceProvider(context);
        assertNotNull(provider.getOutdoorThemeDataProvider());
        UserInfoDataProvider user = provider.getUserInfoDataProvider();
        assertEquals(LoginType.NONE, user.getLoginType());
        // A fresh user has no login and a stride coefficient of exactly 0.55, since the delta is
        // zero.
        assertEquals(0.55f, user.getStrideCoefficient(), 0f);

        user.setUserId("u1");
        user.setAuthToken("token");
        user.setLoginType(LoginType.WECHAT);
        user.setVideoDurationLimit(new int[]{5, 30});
        // Only what this call writes can reach the provider built below.
        user.saveData();

        UserInfoDataProvider restarted = new SharedPreferenceProvider(context).getUserInfoDataProvider();
        assertEquals("u1", restarted.getUserId());
        assertEquals("token", restarted.getAuthToken());
        assertEquals(LoginType.WECHAT, restarted.getLoginType());
        // The array comes back element by element, in order.
        assertArrayEquals(new int[]{5, 30}, restarted.getVideoDurationLimit());
    }

    @Test
    public void configTabsComeFromTheServerOnceItSentThemAndFromTheAppBefore() {
        CommonConfigProvider config = new CommonConfigProvider(context);
        // With no config saved, the explore tabs are the four built-in schemes, in this order.
        assertEquals(List.of("keep://discover_web", "keep://discover_course", "keep://discover_food",
                "keep://discover_store"), schemes(config.getExploreTabs()));

        config.setConfigEntity(new Gson().fromJson("{\"ok\":true,\"data\":{"
                + "\"exploreTabsV2\":[{\"id\":7,\"name\":\"Yoga\",\"status\":1,\"scheme\":\"keep://yoga\"}],"
                + "\"homepageTabs\":[{\"id\":8,\"name\":\"Run\",\"status\":1,\"scheme\":\"keep://run\"}],"
                + "\"pushes\":{\"defaultPush\":{\"pushTime\":\"20:00\",\"pushPeriod\":2},"
                + "\"schedulePush\":{\"pushTime\":\"08:00\",\"pushPeriod\":1}}}}", ConfigEntity.class));
        config.saveData();

        CommonConfigProvider restarted = new CommonConfigProvider(context);
        // The server's single tab replaces all four built-in ones rather than joining them.
        assertEquals(List.of("keep://yoga"), schemes(restarted.getExploreTabs()));
        assertEquals(List.of("keep://run"), schemes(restarted.getHomePageTabs()));
        // The default alarm time comes from defaultPush ("20:00"), not from schedulePush
        // ("08:00").
        assertEquals("20:00", restarted.getDefaultAlarmTriggerTime());
    }

    /**
     * Keeps the tabs' order, so the list comparisons above also check order.
     */
    private static List<String> schemes(List<ConfigEntity.DataEntity.TabInfo> tabs) {
        List<String> schemes = new ArrayList<>();
        for (ConfigEntity.DataEntity.TabInfo tab : tabs) {
            schemes.add(tab.getScheme());
        }
        return schemes;
    }
}
