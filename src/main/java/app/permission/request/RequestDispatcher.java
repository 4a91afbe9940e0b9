/*
 * Keeps in-flight permission requests and turns grant arrays into callback calls. Hosts store each
 * request under a code taken from requestCounter. deliverResult removes the request and chooses
 * between granted, denied and rationale handling, whether the array came from the platform or was
 * built by a host.
 */
package app.permission.request;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import app.permission.request.callback.PermissionCallback;
import app.permission.util.PermissionConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Request Dispatch
 */
public class RequestDispatcher {

    /**
     * request counter
     */
    public static int requestCounter;

    /**
     * pending request
     */
    public static final Map<Integer, PermissionRequest> pendingRequests = new HashMap<>();

    /**
     * create permission request
     */
    public static PermissionRequest.Builder newBuilder(Activity activity) {
        if (activity == null) throw new IllegalArgumentException("Activity is null");
        ActivityHost host = new ActivityHost(activity);
        PermissionRequest.Builder builder = new PermissionRequest.Builder();
        builder.setHost(host);
        return builder;
    }

    /**
     * Execution request result
     */
    public static void deliverResult(Object caller, int requestCode, @NonNull int[] grantResults) {
        PermissionRequest request;
        synchronized (RequestDispatcher.class) {
            // Removing under the class lock means each code is delivered at most once; a repeated
            // or unknown code finds nothing and is ignored.
            request = pendingRequests.remove(requestCode);
        }
        if (request == null) return;

        // A grant needs a non-empty array with no PERMISSION_DENIED entry. For example, [GRANTED,
        // GRANTED] counts as granted, while [GRANTED, DENIED] and [] count as denials.
        boolean granted = grantResults.length != 0;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                granted = false;
                break;
            }
        }

        PermissionCallback callback = request.getCallback();
        if (granted) {
            if (callback != null) callback.onGranted(request.getRequestCode());
        } else {
            // 权限被拒绝
            boolean neverRationale = !request.isForceSettings();
            if (!neverRationale && callback != null) {
                callback.onDenied(request.getRequestCode());
            }
            // Without force settings, hand over to the rationale handler or the default dialog.
            if (neverRationale) {
                if (request.getRationaleHandler() != null) {
                    request.getRationaleHandler().handle();
                } else {
                    // The default dialog receives the callback and the caller's requestCode.
                    PermissionConstants.showRationaleDialog(request.getHost().getActivity(), request.getRationaleMessage(), request.getRequestCode(), callback);
                }
            }
        }
    }

    /**
     * <p>
     * Activity 执行结果
     */
    public static void onRequestPermissionsResult(@NonNull Activity caller, int requestCode, @NonNull int[] grantResults) {
        deliverResult(caller, requestCode, grantResults);
    }

}
