/*
 * Drives one permission request for a host object. handleRequest registers the request in
 * RequestDispatcher under a fresh internal code, then either answers at once or asks the platform
 * through the subclass's requestPermissions. Immediate answers go through dispatchResult, which
 * builds a uniform grant array, so every outcome reaches the callback by the same
 * RequestDispatcher.deliverResult path.
 */
package app.permission.request;

import android.content.pm.PackageManager;
import android.os.Build;

import app.permission.util.PermissionConstants;

import java.util.Arrays;

/**
 * Abstract Permission Host
 */
public abstract class AbstractPermissionHost<T> implements PermissionHost {

    public final T host;

    public AbstractPermissionHost(T host) {
        this.host = host;
    }

    @Override
    public void handleRequest(PermissionRequest request) {
        if (host == null || request == null) {
            throw new IllegalArgumentException("host or request is null");
        }
        String[] permissions = request.getPermissions();
        int requestCode;
        // The counter and the map are shared statics of RequestDispatcher, so both are touched
        // under its class lock. The key is this internal counter, not the caller's requestCode;
        // the caller's requestCode is what callbacks receive.
        synchronized (RequestDispatcher.class) {
            requestCode = RequestDispatcher.requestCounter++;
            RequestDispatcher.pendingRequests.put(requestCode, request);
        }
        // Above Android P this exact permission set is reported as denied without asking.
        boolean restrictedPhone = Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                && Arrays.equals(permissions, PermissionConstants.restrictedPermissions);
        if (restrictedPhone) {
            dispatchResult(permissions, requestCode, false);
            return;
        }
        // All permissions already held
        if (PermissionConstants.hasPermissions(getActivity(), permissions)) {
            // Permission granted
            dispatchResult(permissions, requestCode, true);
            return;
        }
        boolean shouldShowRationale = false;
        for (String permission : permissions) {
            if (shouldShowRationale(permission)) {
                shouldShowRationale = true;
                break;
            }
        }
        // The rationale callback is only a notice: the platform request below still runs
        // afterwards.
        if (shouldShowRationale && request.getCallback() != null) {
            // Execute rationale required
            request.getCallback().onRationaleRequired(request.getRequestCode());
        }
        requestPermissions(permissions, requestCode);
    }

    public void dispatchResult(String[] permissions, int requestCode, boolean granted) {
        // Empty or negative input returns without delivering anything. Otherwise, three
        // permissions with granted=false become three PERMISSION_DENIED entries.
        if (permissions == null || permissions.length <= 0 || requestCode < 0) {
            return;
        }
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < grantResults.length; i++) {
            grantResults[i] = granted ? PackageManager.PERMISSION_GRANTED
                    : PackageManager.PERMISSION_DENIED;
        }
        RequestDispatcher.deliverResult(getActivity(), requestCode, grantResults);
    }

}
