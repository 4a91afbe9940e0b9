/*
 * Holds the app's preference caches and creates each one on its first request from the application
 * context. Every getter is synchronized on the manager, so concurrent first calls share one
 * instance. clearAll and the two provider aliases go through these getters.
 */
package cache;

import app.config.AppContextHolder;

import app.prefs.AppConfigCache;
import app.prefs.CommonPrefCache;
import app.prefs.ConfigPrefs;
import app.prefs.DeviceIdentityPrefs;
import app.prefs.TrainAudioPrefCache;
import app.prefs.TvAccountPrefs;
import app.prefs.TvSocialPrefs;
import app.prefs.UserInfoPrefs;
import app.prefs.UserPrefCache;

public class CacheManager {

    /**
     * Fields stay null until their getter runs, so code reading them directly can see null.
     */
    public UserPrefCache userPrefCache;
    public CommonPrefCache commonPrefCache;
    public UserInfoPrefs userInfoPrefs;
    public DeviceIdentityPrefs deviceIdentityPrefs;
    public AppConfigCache appConfigCache;
    public TrainAudioPrefCache trainAudioPrefCache;
    public TvSocialPrefs tvSocialPrefs;
    public TvAccountPrefs tvAccountPrefs;
    public ConfigPrefs configPrefs;

    /**
     * Clears six of the caches, creating any not yet built. Device identity, TV account and config
     * preferences are left untouched. This method is not synchronized; each getter locks
     * separately, so another thread may use a cache between clears.
     */
    public void clearAll() {
        getUserPrefCache().clearAll();
        getCommonPrefCache().clearAll();
        getUserInfoPrefs().clearAll();
        getAppConfigCache().clearAll();
        getTrainAudioPrefCache().clearAll();
        getTvSocialPrefs().clearAll();
    }

    public synchronized AppConfigCache getAppConfigCache() {
        if (appConfigCache == null) {
            // AppContextHolder must already hold a context when any getter first runs, since each
            // cache is built from it.
            appConfigCache = new AppConfigCache(AppContextHolder.getContext());
        }
        return appConfigCache;
    }

    public synchronized ConfigPrefs getConfigPrefs() {
        if (configPrefs == null) {
            configPrefs = new ConfigPrefs(AppContextHolder.getContext());
        }
        return configPrefs;
    }

    public synchronized DeviceIdentityPrefs getDeviceIdentityPrefs() {
        if (deviceIdentityPrefs == null) {
            deviceIdentityPrefs = new DeviceIdentityPrefs(AppContextHolder.getContext());
        }
        return deviceIdentityPrefs;
    }

    public synchronized CommonPrefCache getCommonPrefCache() {
        if (commonPrefCache == null) {
            commonPrefCache = new CommonPrefCache(AppContextHolder.getContext());
        }
        return commonPrefCache;
    }

    public synchronized TrainAudioPrefCache getTrainAudioPrefCache() {
        if (trainAudioPrefCache == null) {
            trainAudioPrefCache = new TrainAudioPrefCache(AppContextHolder.getContext());
        }
        return trainAudioPrefCache;
    }

    public synchronized TvSocialPrefs getTvSocialPrefs() {
        if (tvSocialPrefs == null) {
            tvSocialPrefs = new TvSocialPrefs(AppContextHolder.getContext());
        }
        return tvSocialPrefs;
    }

    public synchronized TvAccountPrefs getTvAccountPrefs() {
        if (tvAccountPrefs == null) {
            tvAccountPrefs = new TvAccountPrefs(AppContextHolder.getContext());
        }
        return tvAccountPrefs;
    }
    public synchronized UserPrefCache getUserPrefCache() {
        if (userPrefCache == null) {
            userPrefCache = new UserPrefCache(AppContextHolder.getContext());
        }
        return userPrefCache;
    }

    public synchronized UserInfoPrefs getUserInfoPrefs() {
        if (userInfoPrefs == null) {
            userInfoPrefs = new UserInfoPrefs(AppContextHolder.getContext());
        }
        return userInfoPrefs;
    }

    /**
     * Alias of getAppConfigCache, returning the same lazily created instance.
     */
    public AppConfigCache getCommonConfigProvider() {
        return getAppConfigCache();
    }

    /**
     * Alias of getTvSocialPrefs; both names return the same instance.
     */
    public TvSocialPrefs getTvDataProvider() {
        return getTvSocialPrefs();
    }
}
