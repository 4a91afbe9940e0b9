/*
 * Runs a suspending Retrofit call that returns a KeepResponse and wraps the outcome in a
 * ConnectResult, so callers get data or a coded failure instead of an exception. connect runs the
 * call, optionally with a time limit, and passes the response to toConnectResult. Thrown errors
 * are mapped to a code right away. Error bodies are read and parsed on the IO dispatcher. Each
 * failure path can show a toast, gated by showToast and by network or debug state.
 */
package app.http.coroutines

import app.common.config.FeatureFlags
import app.common.config.HttpErrorCodes
import app.util.json.GsonUtils
import app.util4.AppResources
import app.util4.ToastUtils
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.gartetro.keep.data.model.base.KeepResponse
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.Response

/**
 * 请求网络，并返回 ConnectResult，协程被取消时返回 null.
 * @param showToast 是否需要显示失败后的 Toast 提示
 * @param timeOut 超时时间，默认为 0，0 表示不设置超时
 * @param call 将要执行的网络请求接口
 */
suspend fun <T> connect(showToast: Boolean = false, timeOut: Long = 0L, call: suspend () -> Response<KeepResponse<T>>): ConnectResult<T>? {
    try {
        // A timeOut of 0 means no limit; otherwise withTimeout stops the call after timeOut
        // milliseconds.
        val keepResponse = if (timeOut == 0L) {
            call()
        } else {
            withTimeout(timeOut) {
                call()
            }
        }
        return toConnectResult(keepResponse, showToast)
    } catch (throwable: Throwable) {
        // withTimeout signals expiry with a CancellationException, so a timed-out call also
        // returns null here rather than a Failure, and shows no toast.
        if (throwable is CancellationException) {
            return null
        }
        // With no parsed body, the code comes only from the exception type or network state, and
        // the text from that code's string resource.
        val code = getErrorCode<T>(null, throwable)
        val text = AppResources.getString(HttpErrorCodes.getErrorMessageRes(code))
        showErrorToast(showToast, code, text)
        return ConnectResult.Failure(code = code, text = text, throwable = throwable)
    }
}

/**
 * 获取错误体的内容
 */
private suspend fun <T> getErrorBodyData(originError: String?): KeepResponse<T>? {
    // Parsing runs on the IO dispatcher; the anonymous TypeToken subclass gives Gson the generic
    // type.
    return withContext(Dispatchers.IO){
        GsonUtils.fromJsonType(originError,
                object: TypeToken<KeepResponse<T>>(){}.type)
    }
}

/**
 * 获取错误体的内容的String
 */
private suspend fun <T> getErrorBodyString(response: Response<KeepResponse<T>>): String?{
    return withContext(Dispatchers.IO){
        try {
            // A missing error body gives null, and an IOException while reading it is logged and
            // also gives null.
            response.errorBody()?.string()
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            null
        }
    }
}

/**
 * 根据返回数据和错误码，获取错误信息
 */
private fun <T> getErrorMessage(keepResponse: KeepResponse<T>?, code: Int): String {
    // Prefers the server's text, then its errorMessage, and only then a resource looked up by
    // code, which is all that is left when keepResponse is null.
    return keepResponse?.text ?: keepResponse?.errorMessage ?: AppResources.getString(HttpErrorCodes.getErrorMessageRes(code))
}

/**
 * 根据返回数据，获取错误码
 */
private fun <T> getErrorCode(keepResponse: KeepResponse<T>?, throwable: Throwable?): Int {
    // Order matters: a parsed response's errorCode wins over any exception, and the offline check
    // applies only when no earlier case matched, so a JsonParseException gives 10001 even while
    // offline.
    return when {
        keepResponse != null -> keepResponse.errorCode
        throwable is JsonParseException -> {
            10001
        }
        throwable is InterruptedIOException && throwable.message == "timeout" -> {
            10003
        }
        !FeatureFlags.isNetworkAvailable -> {
            10000
        }
        else -> 0
    }
}

/**
 * 网络请求不成功后，弹 Toast 进行提示
 * @param showToast 是否显示 Toast
 * @param code 错误码
 * @param text 错误信息
 */
private fun showErrorToast(showToast: Boolean, code: Int, text: String?) {
    // No toast for codes HttpErrorCodes treats as special, nor while offline unless in debug mode.
    if (showToast && !HttpErrorCodes.isSpecialErrorCode(code) && (FeatureFlags.isNetworkAvailable || FeatureFlags.isDebugMode)) {
        text?.let { ToastUtils.showText(text) }
    }
}

/**
 * 将 Response 转换为 ConnectResult 的方法
 * @param response Retrofit 请求出的 Response
 * @param showToast 是否需要显示失败后的 Toast 提示
 */
private suspend fun <T> toConnectResult(response: Response<KeepResponse<T>>, showToast: Boolean): ConnectResult<T> {
    if (response.isSuccessful) {
        if (response.body() != null && response.body() == null) {
            return ConnectResult.Failure(code = 10002)
        }
        // A successful status with no body counts as success with null data.
        val keepResponse = response.body() ?: return ConnectResult.Success(null)
        // An HTTP success can still be a server-side failure when ok is false; that Failure keeps
        // both the HTTP status and the server's code.
        if (keepResponse.ok) {
            return ConnectResult.Success(keepResponse.data)
        } else {
            val code = getErrorCode(keepResponse, null)
            val text = getErrorMessage(keepResponse, code)
            showErrorToast(showToast, code, text)
            return ConnectResult.Failure(response.code(), code, text, response = keepResponse)
        }
    } else {
        // For a non-success status, the raw error body is kept as message. If it parses, its
        // content sets the code and text; otherwise the code comes from the offline check alone.
        val string = getErrorBodyString(response)
        val keepResponse = getErrorBodyData<T>(string)
        val code = getErrorCode(keepResponse, null)
        val text = getErrorMessage(keepResponse, code)
        showErrorToast(showToast, code, text)
        return ConnectResult.Failure(response.code(), code, text, message = string, response = keepResponse)
    }
}
