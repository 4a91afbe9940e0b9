package app.http.coroutines

/**
 * 返回数据或者 null
 * @return 成功返回数据，失败返回 null
 */
fun <T> ConnectResult<T>.dataOrNull(): T? {
    // Failure and Success with null data both give null here.
    return (this as? ConnectResult.Success<T>)?.data
}
