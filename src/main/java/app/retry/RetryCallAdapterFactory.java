/*
 * Reads the Retry and Timeout values from a service method's annotations. When either is present,
 * it chains onto whichever adapter Retrofit would pick next, so the retry layer sits beneath the
 * method's declared return type.
 */
package app.retry;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Wraps the calls of methods annotated with {@link Retry} or {@link Timeout} in a {@link RetryCall}
 * before handing them to the next adapter.
 */
public class RetryCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, final Annotation[] annotations, Retrofit retrofit) {

        boolean hasRetryAnnotation = false;
        int maxRetries = 0;
        boolean hasTimeoutAnnotation = false;
        int timeout = 0;
        for (Annotation annotation : annotations) {
            if (annotation instanceof Retry) {
                hasRetryAnnotation = true;
                maxRetries = ((Retry) annotation).value();
            }

            if (annotation instanceof Timeout) {
                hasTimeoutAnnotation = true;
                timeout = ((Timeout) annotation).value();
            }
        }

        // Returning null tells Retrofit this factory does not handle the method, so unannotated
        // methods reach the other factories unchanged. With only Timeout, retries stay 0; with
        // only Retry, timeout stays 0 and no timer is scheduled.
        if (!hasRetryAnnotation && !hasTimeoutAnnotation) {
            return null;
        }

        // nextCallAdapter considers only factories registered after this one, so this factory must
        // be added before the adapter that shapes the final result.
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) retrofit.nextCallAdapter(
                this,
                returnType,
                annotations
        );
        // The anonymous adapter can capture only final locals, hence these copies of the loop
        // results.
        final int finalMaxRetries = maxRetries;
        final int finalTimeout = timeout;
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                return adapter.adapt(
                        new RetryCall<Object>(call, finalMaxRetries, finalTimeout)
                );
            }
        };
    }
}
