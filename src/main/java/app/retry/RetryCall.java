/*
 * Wraps a Retrofit call so that asynchronous execution goes through RetryCallback, which retries
 * and enforces the timeout. Every other operation forwards to the wrapped call.
 */
package app.retry;

import java.io.IOException;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetryCall<T> implements Call<T> {
    public final Call<T> delegate;
    public final int maxRetries;
    public int timeout;

    public RetryCall(Call<T> delegate, int maxRetries, int timeout) {
        this.delegate = delegate;
        this.maxRetries = maxRetries;
        this.timeout = timeout;
    }

    @Override
    public Call<T> clone() {
        return new RetryCall<T>(delegate.clone(), maxRetries, timeout);
    }

    @Override
    public void enqueue(Callback<T> callback) {
        // Passes itself as the call, so a timeout failure is reported against this wrapper. A new
        // RetryCallback, and with it a new timer, is created on each enqueue.
        delegate.enqueue(new RetryCallback<T>(this, callback, maxRetries, timeout));
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public Response<T> execute() throws IOException {
        // Synchronous execution bypasses RetryCallback, so it neither retries nor applies the
        // timeout.
        return delegate.execute();
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public okio.Timeout timeout() {
        return delegate.timeout();
    }

}
