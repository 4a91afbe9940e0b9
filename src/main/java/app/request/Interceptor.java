/*
 * An interceptor continues the chain only by invoking the callback with the params to pass on.
 */
package app.request;

import java.util.Map;

/**
 * 拦截器接口，用于从请求体中获取参数，也可以对参数进行修正等
 * 提供给客户端，用于客户端对关键参数的修正与整合
 *
 */
public interface Interceptor {
    void intercept(Map<String, Object> params, Callback<Map<String, Object>> callback);
}
