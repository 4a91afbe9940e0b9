/*
 * Runs the interceptors in list order, each handing its possibly altered params to the next one
 * through its callback, and finally passes the result to the caller's callback.
 */
package app.request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InterceptorChain {

    public final List<Interceptor> interceptors = new ArrayList<>();

    private void proceedFrom(int index, Callback callback, Map map) {
        this.proceed(index + 1, map, callback);
    }

    public final void proceed(int index, Map<String, Object> params, Callback<Map<String, Object>> callback) {
        // With two interceptors, index 2 ends the chain; an empty list calls back at once with the
        // original params.
        if (index >= this.interceptors.size()) {
            callback.onResult(params);
        } else {
            this.interceptors.get(index).intercept(params, (result) -> {
                this.proceedFrom(index, callback, result);
            });
        }
    }

    public void execute(Map<String, Object> params, Callback<Map<String, Object>> callback) {
        this.proceed(0, params, callback);
    }
}
