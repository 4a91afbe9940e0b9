/*
 * Settings entry for Lenovo devices. getComponents returns the shared empty list assigned in the
 * static block, so launchSettings never tries ComponentChecker and always falls through to
 * openAppDetailsSettings.
 */
package app.permission.vendor;

import android.content.Context;
import android.util.Pair;

import java.util.Collections;
import java.util.List;

/**
 * 联想Settings
 */
public class LenovoSettings extends VendorSettings {

    public static final List<Pair<String, String>> components;

    static {
        // Other known settings screens, currently not used
        Collections.singletonList(Pair.create(
                "com.lenovo.security",
                ".homepage.HomePageActivity"));

        Collections.singletonList(Pair.create(
                "com.lenovo.powersetting",
                ".PowerSettingActivity"));

        // Collections.emptyList is immutable, so callers of getComponents cannot add entries to
        // it.
        components = Collections.emptyList();
    }

    public LenovoSettings(Context context) {
        super(context);
    }

    @Override
    public List<Pair<String, String>> getComponents() {
        return components;
    }
}
