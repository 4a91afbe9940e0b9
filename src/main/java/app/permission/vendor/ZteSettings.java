/*
 * Settings entry for ZTE devices with an empty component list, so VendorSettings.launchSettings
 * skips ComponentChecker and always goes to openAppDetailsSettings.
 */
package app.permission.vendor;

import android.content.Context;
import android.util.Pair;

import java.util.Collections;
import java.util.List;

/**
 * 中兴Setting
 */
public class ZteSettings extends VendorSettings {

    public static final List<Pair<String, String>> components;

    static {
        // Other known settings screens, currently not used
        Collections.singletonList(Pair.create(
                "com.zte.powersavemode",
                "com.zte.powersavemode.autorun.AppAutoRunManager"));

        Collections.emptyList();
        // The list is assigned once here, and the same immutable empty list is returned by
        // getComponents for every instance.
        components = Collections.emptyList();
    }

    public ZteSettings(Context context) {
        super(context);
    }

    @Override
    public List<Pair<String, String>> getComponents() {
        return components;
    }
}
