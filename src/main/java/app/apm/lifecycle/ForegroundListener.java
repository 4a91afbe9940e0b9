/*
 * Callback pair through which ApmManager learns when the app enters or leaves the foreground.
 */
package app.apm.lifecycle;

public interface ForegroundListener {
    void onForeground();

    void onBackground();
}
