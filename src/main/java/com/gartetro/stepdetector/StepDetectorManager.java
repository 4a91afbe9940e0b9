/*
 * Public entry point for step detection. init() loads the native library. startStepDetector
 * registers a screen on/off receiver that is given a partial wake lock, stops any previous
 * counting module and starts a new one with the given config and callback. stopStepDetector
 * releases the wake lock if it is held, unregisters the receiver and stops the current module.
 */
package com.gartetro.stepdetector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.gartetro.stepdetector.data.StepAlgorithmConfig;
import com.gartetro.stepdetector.listener.StepCallBackListener;
import com.gartetro.stepdetector.receiver.ScreenBroadcastReceiver;

/**
 * 开启/关闭算法
 */

public class StepDetectorManager {
    private StepCountModule stepCountModule;
    private Context context;

    private boolean isRegisterScreenReceiver;
    private ScreenBroadcastReceiver mScreenReceiver;
    private PowerManager.WakeLock wakeLock;

    /**
     * 加载本地库 stepDetectorFilter
     */
    public static void init() {
        System.loadLibrary("stepDetectorFilter");
    }

    /**
     * @param context 上下文
     * @param config  算法调用时的相关参数
     * @param stepCallBackListener 计算得出得步数的回调Listener
     */
    public void startStepDetector(Context context, StepAlgorithmConfig config, StepCallBackListener stepCallBackListener) {
        if (context == null)
            throw new RuntimeException("Context is null !!!");
        // The application context is kept, so the receiver is registered against the application
        // rather than the component that was passed in.
        this.context = context.getApplicationContext();
        registerScreenReceiver();
        // Stopping the old module first keeps a restart from leaving a second sensor listener and
        // its executors running.
        if (stepCountModule != null)
            stepCountModule.stop();
        stepCountModule = new StepCountModule(this.context);
        stepCountModule.start(config, stepCallBackListener);
    }

    /**
     * @param context 上下文
     * @param stepCallBackListener 计算得出得步数的回调Listener
     */
    public void startStepDetector(Context context, StepCallBackListener stepCallBackListener) {
        startStepDetector(context, null, stepCallBackListener);
    }

    /**
     * 注册屏幕监听广播
     */
    private void registerScreenReceiver() {
        // The flag makes repeated starts register the receiver and create the wake lock only once.
        if (isRegisterScreenReceiver)
            return;
        if (this.context == null)
            return;
        PowerManager powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen may be off; the receiver is
        // handed this lock for screen events.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "StepDetectorWakeLock");
        mScreenReceiver = new ScreenBroadcastReceiver(wakeLock);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        this.context.registerReceiver(mScreenReceiver, filter);
        isRegisterScreenReceiver = true;
    }

    /**
     * 关闭计步算法
     */
    public void stopStepDetector() {
        unRegisterScreenReceiver();
        if (stepCountModule != null)
            stepCountModule.stop();
    }

    /**
     * 注销屏幕监听广播
     */
    private void unRegisterScreenReceiver() {
        // A held lock is released before the registration check, so it is freed whether or not the
        // receiver is still registered.
        if (wakeLock != null) {
            if (wakeLock.isHeld())
                wakeLock.release();
        }
        if (!isRegisterScreenReceiver)
            return;
        isRegisterScreenReceiver = false;
        if (mScreenReceiver != null && this.context != null) {
            this.context.unregisterReceiver(mScreenReceiver);
            // Dropping the lock and receiver lets the next start build fresh ones.
            wakeLock = null;
            mScreenReceiver = null;
        }
    }
}
