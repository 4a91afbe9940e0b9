/*
 * Picks a manufacturer-specific VendorSettings once and uses it to open a permission settings
 * screen. getInstance lazily builds one shared PermissionManager from the application context. Its
 * constructor reads the static manufacturer field and passes it to createSettings, which maps each
 * listed enum value to its settings class and any other value to GenericSettings. launchSettings
 * only forwards to that object, so the screen chosen is fixed when the instance is first built.
 */
package app.permission;

import android.annotation.SuppressLint;
import android.content.Context;

import app.permission.util.Manufacturer;
import app.permission.vendor.CoolpadSettings;
import app.permission.vendor.GenericSettings;
import app.permission.vendor.HuaweiSettings;
import app.permission.vendor.LenovoSettings;
import app.permission.vendor.LetvSettings;
import app.permission.vendor.MeizuSettings;
import app.permission.vendor.OppoSettings;
import app.permission.vendor.SamsungSettings;
import app.permission.vendor.SmartisanSettings;
import app.permission.vendor.VendorSettings;
import app.permission.vendor.VivoSettings;
import app.permission.vendor.XiaomiSettings;
import app.permission.vendor.ZteSettings;

/**
 * Permission Manager
 * <p>
 * Opens the permission settings screen of the device's manufacturer.
 */
@SuppressWarnings("WeakerAccess")
public class PermissionManager {

    /**
     * This is written only inside the class-locked block of getInstance. volatile lets the
     * unsynchronized first null check see a fully built object.
     */
    @SuppressLint("StaticFieldLeak")
    public volatile static PermissionManager instance;

    /**
     * The manufacturer.
     */
    public static Manufacturer manufacturer;

    /**
     * VendorSettings
     */
    public VendorSettings settings;

    /**
     * manufacturer must be assigned before the first construction, because switching on a null
     * enum throws NullPointerException. Later changes to it do not affect an instance that already
     * exists.
     */
    public PermissionManager(Context context) {
        settings = createSettings(context, manufacturer);
    }

    public static PermissionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    // Only the first caller's context is used, and only its application context is
                    // kept, so the singleton holds no Activity. Later calls get this same instance
                    // whatever context they pass.
                    instance = new PermissionManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final VendorSettings createSettings(Context context, Manufacturer manufacturer) {
        switch (manufacturer) {
            case HUAWEI:
                return new HuaweiSettings(context);
            case VIVO:
                return new VivoSettings(context);
            case OPPO:
                return new OppoSettings(context);
            case XIAOMI:
                return new XiaomiSettings(context);
            case MEIZU:
                return new MeizuSettings(context);
            case SAMSUNG:
                return new SamsungSettings(context);
            case LETV:
                return new LetvSettings(context);
            case SMARTISAN:
                return new SmartisanSettings(context);
            case LENOVO:
                return new LenovoSettings(context);
            case COOLPAD:
                return new CoolpadSettings(context);
            case ZTE:
                return new ZteSettings(context);
        }
        return new GenericSettings(context);
    }

    /**
     * launch Settings
     *
     * @return true if success
     */
    public boolean launchSettings() {
        return settings.launchSettings();
    }

}
