/*
 * Callback that receives a Bundle once it is prepared.
 */
package app.tab.callback;

import android.os.Bundle;

public interface BundleListener {
    void onBundleReady(Bundle bundle);
}
