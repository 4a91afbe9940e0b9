/*
 * Settings entry for Coolpad devices whose component list is empty, so
 * VendorSettings.launchSettings skips ComponentChecker and always goes to openAppDetailsSettings.
 */
package app.permission.vendor;

import android.content.Context;
import android.util.Pair;

import java.util.Collections;
import java.util.List;

/**
 * 酷派Settings
 */
public class CoolpadSettings extends VendorSettings {

    public static final List<Pair<String, String>> components;

    static {
        // Other known settings screens, currently not used
        Collections.singletonList(Pair.create(
                "com.yulong.android.security",
                "com.yulong.android.seccenter.tabbarmain"));

        Collections.emptyList();
        // The list is assigned once in this static block, and getComponents returns this same
        // immutable empty list for every instance.
        components = Collections.emptyList();
    }

    public CoolpadSettings(Context context) {
        super(context);
    }

    @Override
    public List<Pair<String, String>> getComponents() {
        return components;
    }
}
