/*
 * Lets subclasses implement only onGranted and onDenied; rationale notices are ignored.
 */
package app.permission.request.callback;

/**
 * Simple Permission Callback
 */
public abstract class SimplePermissionCallback implements PermissionCallback {

    @Override
    public void onRationaleRequired(int requestCode) {

    }
}
