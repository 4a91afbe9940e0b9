/*
 * Holds process-wide services in static fields, builds them once in onCreate, and exposes them
 * through static getters. The instance initializer fixes the AppConfig values, attachBaseContext
 * installs MultiDex, and onCreate then sets up crash reporting, preference-backed providers, the
 * REST and download layers, libraries, analytics and the native player libraries in a fixed order.
 * Every plain getter returns null, and every provider getter throws NullPointerException, until
 * onCreate has filled the matching field, so no code should reach them before then.
 */
package com.gartetro.keep;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import analytics.aop.defines.NetworkState;
import analytics.aop.proxy.AppInitializer;
import app.config.AppConfig;
import app.util4.DeviceConfig;
import com.bytedance.apm.agent.v2.instrumentation.AppAgent;
import com.gartetro.androidtv.utils.UpdateUtils;
import com.gartetro.androidtv.utils.common.DeviceIdHelper;
import com.gartetro.androidtv.utils.common.UmengUtil;
import com.gartetro.androidtv.utils.common.Util;
import com.gartetro.androidtv.utils.error.CatchedReportHandler;
import com.gartetro.androidtv.utils.network.RequestHeaderProviderImpl;
import com.gartetro.androidtv.utils.page.PageInfoManager;
import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.analytics.config.AnalyticsConfig;
import com.gartetro.keep.common.utils.CrypLib;
import com.gartetro.keep.common.utils.EncryptUtils;
import com.gartetro.keep.common.utils.RR;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.commonui.uilib.UILHelper;
import app.api.HostManager;
import com.gartetro.keep.data.http.RestDataSource;
import com.gartetro.keep.data.http.cache.CachedDataSource;
import com.gartetro.keep.data.model.common.GlobalVariable;
import com.gartetro.keep.data.preference.SharedPreferenceProvider;
import com.gartetro.keep.data.preference.provider.CommentaryDataProvider;
import com.gartetro.keep.data.preference.provider.CommonConfigProvider;
import com.gartetro.keep.data.preference.provider.NotDeleteWhenLogoutDataProvider;
import com.gartetro.keep.data.preference.provider.ScheduleProvider;
import com.gartetro.keep.data.preference.provider.SystemDataProvider;
import com.gartetro.keep.data.preference.provider.TrainDataProvider;
import com.gartetro.keep.data.preference.provider.UserInfoDataProvider;
import com.gartetro.keep.data.preference.provider.UserLocalSettingDataProvider;
import com.gartetro.keep.domain.download.DownloadManager;
import com.gartetro.keep.domain.utils.CaughtReportHandler;
import com.gartetro.keep.domain.utils.EventLogWrapperUtil;
import com.gartetro.keep.domain.utils.file.SdcardUtils;
import com.gartetro.keep.training.ApplicationContextWrapper;
import com.letv.ad.AdSdk;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.bugly.crashreport.CrashReport;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.ArrayList;

public class KApplication extends Application {

    /**
     * Application context, assigned at the very start of onCreate; null before that.
     */
    private static Context context;

    private static GlobalVariable globalVariable;
    private static SharedPreferenceProvider sharedPreferenceProvider;
    private static RestDataSource restDataSource;
    private static DownloadManager downloadManager;
    private static DeviceIdHelper deviceIdHelper;
    private static CachedDataSource cachedDataSource;

    {
        // Runs at construction, before attachBaseContext and onCreate, so these AppConfig values
        // are already in place when any init step below runs.
        AppAgent.onTrace("<init>", true);
        AppConfig.setDebugMode(false);
        AppConfig.setPackageName("com.gartetro.androidtv");
        AppConfig.setBuildType("release");
        AppConfig.setVersionCode(23946);
        AppConfig.setVersionName("4.0.0");
        AppAgent.onTrace("<init>", false);
    }

    public static Context getContext() {
        return context;
    }

    public static GlobalVariable getGlobalVariable() {
        return globalVariable;
    }

    public static SharedPreferenceProvider getSharedPreferenceProvider() {
        return sharedPreferenceProvider;
    }

    public static RestDataSource getRestDataSource() {
        return restDataSource;
    }

    public static DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public static DeviceIdHelper getDeviceIdHelper() {
        return deviceIdHelper;
    }

    public static CachedDataSource getCachedDataSource() {
        return cachedDataSource;
    }

    @Override
    protected void attachBaseContext(Context base) {
        AppAgent.onTrace("attachBaseContext", true);
        super.attachBaseContext(base);
        // Must follow super.attachBaseContext, because it needs the attached base context, and
        // must come before onCreate so that classes outside the primary dex can load during
        // initialization.
        MultiDex.install(this);
        AppAgent.onTrace("attachBaseContext", false);
    }

    @Override
    public void onCreate() {
        AppAgent.onTrace("onCreate", true);
        super.onCreate();
        // Assigned first because most init steps below read it through getContext() or the context
        // field.
        context = getApplicationContext();
        RR.init(this);
        ToastUtils.init(this);

        initCrashReportLib();
        EventLogWrapperUtil.init(false);
        // Must run before initLibs, which reads getUserLocalSettingDataProvider() and so needs
        // sharedPreferenceProvider already assigned.
        initProviders();
        initLibs();
        deviceIdHelper = new DeviceIdHelper(getContext());
        initToolLib();
        // Runs after initProviders, because the analytics config reads HostManager's API host,
        // configured there, and its user lambda reads the preference provider.
        initAnalyticsLib();
        tryLoadLib();
        initLeshiSDK();
        UpdateUtils.doSomeThingWhenUpdate();

        AppInitializer.INSTANCE.initApplication(this);
        // The network receiver is registered only when DeviceConfig reports the ROM flag;
        // otherwise no receiver is installed.
        if (DeviceConfig.isRomFlag()) {
            NetworkState.INSTANCE.registerNetworkReceiver(this);
        }
        AppAgent.onTrace("onCreate", false);
    }

    private void initLeshiSDK() {
        // Only the letv channel initializes the Letv ad SDK; this build is the dangbei channel.
        if ("dangbei".equals("letv")) {
            AdSdk.getInstance(this).initAdDataForTV(this, false,false,2);
        }
    }

    /**
     * Replaces the shared instance with a fresh one each call; any reference obtained earlier from
     * getRestDataSource still points at the old instance.
     */
    public static void resetRestDataSource() {
        restDataSource = new RestDataSource(true);
        restDataSource.init(RequestHeaderProviderImpl.INSTANCE);
    }

    /**
     * This and the provider getters below delegate to sharedPreferenceProvider, so calling them
     * before initProviders dereferences null.
     */
    public static UserInfoDataProvider getUserInfoDataProvider() {
        return sharedPreferenceProvider.getUserInfoDataProvider();
    }

    public static SystemDataProvider getSystemDataProvider() {
        return sharedPreferenceProvider.getSystemDataProvider();
    }

    public static TrainDataProvider getTrainDataProvider() {
        return sharedPreferenceProvider.getTrainDataProvider();
    }

    public static UserLocalSettingDataProvider getUserLocalSettingDataProvider() {
        return sharedPreferenceProvider.getUserLocalSettingDataProvider();
    }

    public static CommentaryDataProvider getCommentaryDataProvider() {
        return sharedPreferenceProvider.getCommentaryDataProvider();
    }


    public static NotDeleteWhenLogoutDataProvider getNotDeleteWhenLogoutDataProvider() {
        return sharedPreferenceProvider.getNotDeleteWhenLogoutDataProvider();
    }

    public static CommonConfigProvider getCommonConfigProvider() {
        return sharedPreferenceProvider.getCommonConfigProvider();
    }

    public static ScheduleProvider getScheduleProvider() {
        return sharedPreferenceProvider.getScheduleProvider();
    }

    private void initToolLib() {
        UILHelper.INSTANCE.initLoader(getContext());
        EventLogWrapperUtil.init(false);
        EventLogWrapperUtil.openActivityDurationTrack(true);
    }

    private void initCrashReportLib() {
        CrashReport.UserStrategy strategy =
                new CrashReport.UserStrategy(getApplicationContext());
        // Concatenating with an empty string turns the version header into the String the strategy
        // expects.
        strategy.setAppChannel(Util.getChannel())
                .setAppVersion(Util.getVersionHeader() + "");
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private void initLibs() {

        CrypLib.loadNative(context);
        FileDownloader.init(context);

        try {
            // Installing a default EventBus when one already exists throws, so the catch keeps
            // startup going in that case.
            EventBus.builder().throwSubscriberException(false).installDefaultEventBus();
        } catch (Throwable e) {
            //EventBus may already be initialized.
        }

        // Must run before the next line, which reads SdcardUtils.packageKeepPath to build the
        // cache.
        SdcardUtils.initSdcardFolders(getUserLocalSettingDataProvider(), getContext());

        cachedDataSource = new CachedDataSource(SdcardUtils.packageKeepPath);

        ApplicationContextWrapper.setContext(getContext());
    }

    private static void tryLoadLib() {
        // The whole block shares one catch, so if an earlier library fails to load, the libraries
        // after it in this list are not attempted either; the error is reported and startup
        // continues.
        try {
            System.loadLibrary("ijkffmpeg");
            System.loadLibrary("ijkutil");
            System.loadLibrary("ijksdl");
            System.loadLibrary("ijkplayer");
        } catch (UnsatisfiedLinkError | SecurityException e) {
            CaughtReportHandler.caughtReport(e);
        }
    }

    private void initProviders() {
        // A Realm init failure is reported but not rethrown, so the remaining providers are still
        // created.
        try{
            Realm.init(this);
        }catch (Throwable throwable){
            CatchedReportHandler.catchedReport(throwable);
        }
        globalVariable = new GlobalVariable();

        downloadManager = new DownloadManager(context);
        sharedPreferenceProvider = new SharedPreferenceProvider(context);
        // Reads the debug host through getSystemDataProvider(), so it depends on
        // sharedPreferenceProvider being assigned on the line above.
        HostManager.INSTANCE.setDebugConfig(false, getSystemDataProvider().getDebugHost());
        // Builds the first RestDataSource after the host config is set.
        resetRestDataSource();

        // Starts the download manager with an empty server list.
        downloadManager.initServerList(new ArrayList<String>());
    }

    private void initAnalyticsLib() {
        AnalyticsAPI.init(context, new AnalyticsConfig.Builder(
                UmengUtil.getMetaChannel(),
                HostManager.INSTANCE.getApiHost(),
                RequestHeaderProviderImpl.INSTANCE
        )
                .enableDebugMode(false)
                .userInfoProvider(() -> {
                    String userId = KApplication.getUserInfoDataProvider().getUserId();
                    // A null or empty user id, for example when no user is stored, is reported to
                    // analytics as "-" instead.
                    if(TextUtils.isEmpty(userId)){
                        userId = "-";
                    }
                    return userId;
                })
                .dataEncrypter(EncryptUtils::encrypt)
                .build());

        // Uses KApplication.this because the builder chain above contains a lambda, which makes
        // the intended receiver explicit here.
        PageInfoManager.init(KApplication.this);
    }
}
