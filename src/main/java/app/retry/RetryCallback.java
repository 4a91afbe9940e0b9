/*
 * Receives each attempt's outcome, failures and non-successful responses alike. It either retries
 * by enqueuing a fresh clone with itself as callback, or hands the outcome to the wrapped callback
 * and sets completed so later outcomes are dropped. One timer, started in the constructor, bounds
 * all attempts together rather than each one.
 */
package app.retry;

import app.util4.DelayUtils;

import com.gartetro.keep.data.http.retrofit.retry.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This retry callback will retry the {@link Call} for maxRetries times.
 */
public class RetryCallback<T> implements Callback<T> {

    public final Callback<T> delegate;
    /**
     * Counts retries made so far; with maxRetries 3 the request runs at most four times before the
     * last outcome is passed on.
     */
    public int attempts;
    public final int maxRetries;
    public boolean completed = false;
    public boolean timedOut;

    public RetryCallback(final Call<T> call, Callback<T> callback, int maxRetries, int timeout) {
        this.delegate = callback;
        this.maxRetries = maxRetries;
        this.attempts = 0;

        if (timeout > 0) {
            // The delay is in milliseconds, so a timeout of 5 fires after 5000 ms.
            DelayUtils.postDelayed(() -> onTimeout(call), timeout * 1000);
        }
    }

    private void onTimeout(Call call) {
        if (!completed) {
            timedOut = true;
            onFailure(call, new TimeoutException());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!completed) {
            // A timeout or a cancelled call is reported at once without retrying. Results still
            // in flight are then dropped by the completed flag.
            if (timedOut || call.isCanceled()) {
                delegate.onFailure(call, t);
                completed = true;
                return;
            }

            if (attempts < maxRetries) {
                attempts += 1;
                // A Retrofit call runs only once, so each retry needs a clone. Reusing this
                // callback carries attempts and completed over.
                call.clone().enqueue(this);
            } else {
                delegate.onFailure(call, t);
                completed = true;
            }
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!completed) {
            if (response.isSuccessful()) {
                delegate.onResponse(call, response);
                completed = true;
            } else {
                if (attempts < maxRetries) {
                    attempts += 1;
                    call.clone().enqueue(this);
                } else {
                    delegate.onResponse(call, response);
                    completed = true;
                }
            }
        }
    }
}
