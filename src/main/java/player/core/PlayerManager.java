/*
 * Process-wide entry point that loads the native player core, starts its cache and network
 * monitoring, and reports decoder information. init runs an update check on a background thread
 * once, loads the core library, optionally with hot fix enabled from saved preferences, then
 * initialises the cache only if loading succeeded. The collected decoder details go into the
 * shared infoMap and are sent through the PlayerCallback, so setListener should be called before
 * init for that report to be delivered.
 */
package player.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnozo.player.KPlayerCore;
import com.calnozo.player.net.NetworkMonitor;

import java.util.HashMap;
import java.util.Map;

import player.update.UpdateChecker;
import app.codec2.CodecHelper;
import app.codec2.Logger;
import app.codec2.NativeLoader;

/**
 * 播放器管理类
 */
public final class PlayerManager {

    public interface PlayerCallback {
        void onInfo(HashMap<String, String> infoMap);
        void onLog(int logSeverity, String logMessge);
    }

    public HashMap<String, String> infoMap = new HashMap<>();
    public PlayerCallback listener;
    public Thread playerThread;

    public static PlayerManager getInstance() {
        return PlayerManager.InstanceHolder.getInstance();
    }

    /**
     * Forwards to the callback when one is set; otherwise maps severity 3, 4 and 5 to debug, info
     * and warn, and any other value, such as 2 or 6, to error.
     */
    public void logMessage(int logSeverity, String logMessge) {
        if (listener != null) {
            listener.onLog(logSeverity, logMessge);
        } else {
            switch (logSeverity) {
                case 3: // debug
                    Logger.debug("KPlayerCore", logMessge);
                    break;
                case 4: // info
                    Logger.info("KPlayerCore", logMessge);
                    break;
                case 5: // warn
                    Logger.warn("KPlayerCore", logMessge);
                    break;
                default: // error
                    Logger.error("KPlayerCore", logMessge);
                    break;
            }
        }
    }

    /**
     * 初始化播放器
     */
    public synchronized boolean init(final Context context, final Map<String, String> params) {
        // Under the method lock, the update-check thread is created at most once, however often
        // init is called.
        if (playerThread == null) {
            playerThread = new Thread() {
                @Override
                public void run() {
                    String platform = params.get("platform");
                    String deviceId = params.get("deviceId");
                    // The update check is skipped unless both platform and deviceId are present
                    // and non-empty.
                    if (platform != null && platform.length() > 0 && deviceId != null && deviceId.length() > 0) {

                        UpdateChecker.getInstance(context).checkUpdate(platform, deviceId);
                    }
                }
            };
            playerThread.start();
        }

        boolean playerLoad = false;
        try {
            SharedPreferences preferences = context.getSharedPreferences("keep.kplayer", Context.MODE_PRIVATE);
            boolean enable = preferences.getBoolean("update_kplayer", false);

            // Hot fix must be enabled before load so that the loader can take it into account.
            if (enable) {
                NativeLoader.getInstance(context).enableHotFix();
            }

            // 加载播放核心库
            NativeLoader.getInstance(context).load();
            playerLoad = true;
        } catch (Throwable throwable) {

        }

        if (playerLoad) { // 播放器核心库初始化
            String path = params.get("path");
            // A missing or non-numeric maxCacheSize throws NumberFormatException here, and it is
            // not caught.
            int maxCacheSize = Integer.parseInt(params.get("maxCacheSize"));
            // The network monitor below still starts even when cache initialisation returns false.
            playerLoad = KPlayerCore.initWithCachePath(path, maxCacheSize);
            // 启动网络监听
            NetworkMonitor.getInstance(context);
        }

        // Failures while collecting or reporting decoder info are swallowed, including the
        // NullPointerException from reportAcInfo when no listener has been set.
        try {
            // 收集编解码器信息
            CodecHelper.fillDecoderInfo(infoMap);
            // 上报编解码器信息
            reportAcInfo();
        } catch (Throwable throwable) {

        }

        return playerLoad;
    }

    /**
     * 上报编解码器信息
     */
    public final void reportAcInfo() {
        // These two entries overwrite earlier values under the same keys in the shared map that
        // the decoder details were written into.
        infoMap.put("monitorPoint", "acInfo");
        infoMap.put("platform", "Android");
        listener.onInfo(infoMap);
    }

    /**
     * 设置播放器事件监听器
     */
    public synchronized void setListener(PlayerCallback listener) {
        this.listener = listener;
    }

    /**
     * The instance is created eagerly when this holder class is initialised.
     */
    public static class InstanceHolder {
        public static PlayerManager instance = new PlayerManager();

        public static PlayerManager getInstance() {
            return instance;
        }
    }

    public PlayerManager() {
    }
}
