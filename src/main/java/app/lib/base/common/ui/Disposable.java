package app.lib.base.common.ui;

/** Work held by a page (a request, a subscription) that ends when the page stops. */
public interface Disposable {
    void dispose();
}
