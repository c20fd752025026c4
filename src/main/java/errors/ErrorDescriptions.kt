/*
 * Maps known network exceptions to fixed Chinese messages, otherwise uses the throwable's own
 * message or a generic fallback when that is null, and returns the text paired with the throwable.
 */
package errors

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 把请求异常转换成给用户看的提示：first 为提示文字，second 为原异常
 */
fun describeError(e: Throwable): Pair<String, Throwable> {
    val message = when (e) {
        is UnknownHostException -> "网络连接失败，请检查网络设置"
        is SocketTimeoutException -> "网络连接超时，请稍后重试"
        is ConnectException -> "无法连接服务器，请稍后重试"
        else -> e.message ?: "未知错误"
    }
    return message to e
}
