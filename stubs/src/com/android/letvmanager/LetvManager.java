// Stand-in for the LeTV system API (only LeTV TVs have it): the device model.
package com.android.letvmanager;

import android.os.Build;

public class LetvManager {

    public static String getLetvModel() {
        return Build.MODEL;
    }
}
