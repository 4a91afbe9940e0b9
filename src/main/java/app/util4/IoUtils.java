/*
 * Closes a Closeable through the shared CommonUtils helper.
 */
package app.util4;

import com.gartetro.keep.common.utils.CommonUtils;

import java.io.Closeable;

public class IoUtils {

    public static void close(Closeable closeable) {
        CommonUtils.closeSilently(closeable);
    }
}
