package app.http.coroutines

import com.gartetro.keep.data.model.base.KeepResponse

/**
 * 连接结果
 */
sealed class ConnectResult<out T> {
    /**
     * 网络请求成功
     * @param data 返回的数据实体
     */
    class Success<out T>(val data: T? = null) : ConnectResult<T>()

    /**
     * 网络请求失败
     * @param httpCode HTTP 状态码
     * @param code 错误代码
     * @param text 错误信息
     * @param throwable 请求时抛出的异常
     * @param message 错误体的原始内容
     * @param response 返回的数据
     */
    class Failure<T>(
        val httpCode: Int = 0,
        val code: Int = 0,
        val text: String? = null,
        val throwable: Throwable? = null,
        val message: String? = null,
        val response: KeepResponse<T>? = null
    ) : ConnectResult<T>()
}
