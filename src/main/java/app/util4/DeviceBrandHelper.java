/*
 * Maps the device's reported manufacturer to a Manufacturer constant by its upper-cased name.
 */
package app.util4;

import android.os.Build;

public class DeviceBrandHelper {

    /** The maker named by Build.MANUFACTURER (Redmi counts as Xiaomi), else OTHERS. */
    public static Manufacturer getManufacturer() {
        // Locale.ROOT keeps the upper-casing independent of the device language. For example, "
        // xiaomi " becomes "XIAOMI" and matches Manufacturer.XIAOMI.
        String name = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim().toUpperCase(java.util.Locale.ROOT);
        if ("REDMI".equals(name)) {
            return Manufacturer.XIAOMI;
        }
        for (Manufacturer manufacturer : Manufacturer.values()) {
            if (manufacturer.name().equals(name)) {
                return manufacturer;
            }
        }
        return Manufacturer.OTHERS;
    }
}
