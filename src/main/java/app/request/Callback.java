/*
 * Single-method receiver for an asynchronous result of type T.
 */
package app.request;

public interface Callback<T> {
    void onResult(T result);
}
