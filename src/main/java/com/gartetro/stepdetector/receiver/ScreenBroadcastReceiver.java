/*
 * Holds the supplied wake lock while the screen is off and releases it when the screen comes back
 * on. A null lock makes both branches do nothing, and any other broadcast action falls through the
 * switch untouched.
 */
package com.gartetro.stepdetector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * 类描述：判断息屏或亮屏
 */

public class ScreenBroadcastReceiver extends BroadcastReceiver {
    private PowerManager.WakeLock wakeLock;

    public ScreenBroadcastReceiver(PowerManager.WakeLock wakeLock){
        this.wakeLock = wakeLock;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()){
            case Intent.ACTION_SCREEN_ON:
                // The isHeld check guards release, which throws when the lock is not currently
                // held.
                if(wakeLock != null && wakeLock.isHeld()){
                    wakeLock.release();
                }
                break;
            case Intent.ACTION_SCREEN_OFF:
                if(wakeLock != null){
                    wakeLock.acquire();//息屏时持有唤醒锁，亮屏时释放
                }
                break;
        }
    }
}
