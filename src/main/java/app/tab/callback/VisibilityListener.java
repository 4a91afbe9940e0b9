/*
 * Single-method callback for a page, passing true when shown and false when hidden.
 */
package app.tab.callback;

public interface VisibilityListener {
    /**
     * 页面显示状态变化
     */
    void onVisibilityChanged(boolean visible);
}
