package app.permission.request.callback;

/**
 * Permission callback interface
 */
public interface PermissionCallback {

    /**
     * Authorization succeeded
     */
    void onGranted(int requestCode);

    /**
     * Rationale should be shown
     */
    void onRationaleRequired(int requestCode);

    /**
     * Rejected
     */
    void onDenied(int requestCode);

}
