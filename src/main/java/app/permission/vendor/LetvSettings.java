/*
 * Settings entry for LeTV devices. getComponents returns the shared empty list set in the static
 * block, so VendorSettings.launchSettings bypasses ComponentChecker and always calls
 * openAppDetailsSettings instead.
 */
package app.permission.vendor;

import android.content.Context;
import android.util.Pair;

import java.util.Collections;
import java.util.List;

/**
 * 乐视Setting
 */
public class LetvSettings extends VendorSettings {

    public static final List<Pair<String, String>> components;

    static {
        // Other known settings screens, currently not used
        Collections.singletonList(Pair.create(
                "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity"));

        Collections.singletonList(Pair.create(
                "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.BackgroundAppManageActivity"));

        // This is the only value components ever holds. It is immutable and shared by every
        // LetvSettings instance.
        components = Collections.emptyList();
    }

    public LetvSettings(Context context) {
        super(context);
    }

    @Override
    public List<Pair<String, String>> getComponents() {
        return components;
    }
}
