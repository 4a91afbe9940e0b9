/*
 * Fallback chosen by PermissionManager for unlisted manufacturers; its empty list makes
 * launchSettings always go to openAppDetailsSettings.
 */
package app.permission.vendor;

import android.content.Context;
import android.util.Pair;

import java.util.Collections;
import java.util.List;

/**
 * 默认Settings
 */
public class GenericSettings extends VendorSettings {

    public GenericSettings(Context context) {
        super(context);
    }

    @Override
    public List<Pair<String, String>> getComponents() {
        return Collections.emptyList();
    }

}
