package app.http.coroutines

/**
 * 返回数据或者 null
 * @return 成功返回数据，失败返回 null
 */
fun <T> ConnectResult<T>.dataOrNull(): T? {
    // Failure and Success with null data both give null here.
    return (this as? ConnectResult.Success<T>)?.data
}

/** Runs block with the failure when this is one; gives this back for chaining. */
inline fun <T> ConnectResult<T>?.onError(block: (ConnectResult.Failure<*>) -> Unit): ConnectResult<T>? {
    if (this is ConnectResult.Failure) block(this)
    return this
}

/** Runs block with the data when this is a success; gives this back for chaining. */
inline fun <T> ConnectResult<T>?.onSuccess(block: (T?) -> Unit): ConnectResult<T>? {
    if (this is ConnectResult.Success) block(data)
    return this
}
