/*
 * Holds one immutable permission request plus a builder that assembles and validates it. Callers
 * set a host, the permissions and an optional message, callback and force-settings flag, then call
 * request(). request() checks the inputs, normalizes the permissions and hands a new
 * PermissionRequest to the host's handleRequest. RequestDispatcher later reads the callback,
 * rationale handler, message and forceSettings fields to decide how a denial is reported.
 */
package app.permission.request;

import androidx.annotation.StringRes;

import app.permission.request.callback.PermissionCallback;
import app.permission.request.callback.RationaleHandler;
import app.permission.util.PermissionConstants;

/**
 * Permission Request
 */
public class PermissionRequest {

    public final PermissionHost host;

    public final String[] permissions;

    public String rationaleMessage;

    public final RationaleHandler rationaleHandler;

    /**
     * This value is reported back to the callback; it is not the key under which the request waits
     * for its result.
     */
    public final int requestCode;

    public final PermissionCallback callback;

    /**
     * When true, a denial is reported through onDenied. When false, the rationale handler or the
     * default dialog runs instead and onDenied is not called.
     */
    public final boolean forceSettings;

    public String getRationaleMessage() {
        return rationaleMessage;
    }

    public PermissionHost getHost() {
        return host;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public RationaleHandler getRationaleHandler() {
        return rationaleHandler;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public PermissionCallback getCallback() {
        return callback;
    }

    public boolean isForceSettings() {
        return forceSettings;
    }

    public PermissionRequest(PermissionHost host, String[] permissions, int requestCode, String rationaleMessage, PermissionCallback callback, RationaleHandler rationaleHandler, boolean forceSettings) {
        this.host = host;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.rationaleMessage = rationaleMessage;
        this.callback = callback;
        this.rationaleHandler = rationaleHandler;
        this.forceSettings = forceSettings;
    }

    public static final class Builder {

        public PermissionHost host;

        public String rationaleMessage;

        /**
         * No setter assigns this field. While it is null, a denial shows the default rationale
         * dialog from PermissionConstants.
         */
        public RationaleHandler rationaleHandler;

        /**
         * No setter assigns this either, so it stays 0 unless the public field is written
         * directly; request() rejects negative values.
         */
        public int requestCode;

        public String[] permissions;

        public PermissionCallback callback;

        public boolean forceSettings = false;

        public Builder() {
        }

        /**
         * set host
         *
         * @param host host
         * @return builder
         */
        public Builder setHost(PermissionHost host) {
            this.host = host;
            return this;
        }

        /**
         * Permissions
         *
         * @param permissions permissions
         * @return builder
         */
        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Rationale
         *
         * @param rationaleMessage string resource of the rationale message
         * @return builder
         */
        public Builder setRationaleMessage(@StringRes int rationaleMessage) {
            // Resolves the resource immediately through the host's activity, so setHost must be
            // called first or this throws NullPointerException.
            this.rationaleMessage = host.getActivity().getString(rationaleMessage);
            return this;
        }

        /**
         * Dispatch request result(activity#onRequestPermissionsResult)
         *
         * @param callback callback
         * @return builder
         */
        public Builder setCallback(PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder enableForceSettings() {
            this.forceSettings = true;
            return this;
        }

        /**
         * request
         */
        public void request() {
            if (host == null) throw new IllegalArgumentException("Host is null");
            if (host.getActivity() == null)
                throw new IllegalArgumentException("Permission request host#getActivity() must not be null");
            // Normalization happens before the emptiness check, so the check applies to the result
            // of normalizePermissions rather than to the raw varargs.
            permissions = PermissionConstants.normalizePermissions(permissions);
            if (permissions == null || permissions.length < 1)
                throw new IllegalArgumentException("permissions is empty");
            if (requestCode < 0) {
                throw new IllegalArgumentException("requestCode is illegal");
            }
            host.handleRequest(new PermissionRequest(host, permissions, requestCode, rationaleMessage, callback, rationaleHandler, forceSettings));
        }

    }
}
