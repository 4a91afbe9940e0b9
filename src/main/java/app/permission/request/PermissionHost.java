package app.permission.request;

import android.app.Activity;

/**
 * Permission Host
 */
public interface PermissionHost {

    /**
     * Permission request
     */
    void requestPermissions(String[] permissions, int requestCode);

    /**
     * Registers the request, then either delivers a result at once or asks the system.
     */
    void handleRequest(PermissionRequest request);

    /**
     * Whether the rationale should be shown (ActivityCompat.shouldShowRequestPermissionRationale).
     */
    boolean shouldShowRationale(String permission);

    Activity getActivity();

}
