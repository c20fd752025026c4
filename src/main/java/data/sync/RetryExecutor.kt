/*
 * Runs a Retrofit call up to maxRetries + 1 times. Between tries it waits for a delay that grows
 * by backoffFactor and is capped at maxDelay. Only 5xx or 4xx responses, each gated by a policy
 * flag, and network-like exceptions cause a retry.
 */
package data.sync

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 重试执行器
 * 封装重试逻辑，支持不同的重试策略
 *
 */
object RetryExecutor {

    /**
     * 执行带有重试逻辑的网络请求
     *
     * @param policy 重试策略
     * @param block 网络请求代码块
     * @return 网络请求结果，失败时为携带异常的 Result
     */
    suspend fun <T> executeWithRetry(
        policy: RetryPolicy,
        block: suspend () -> Response<T>
    ): Result<Response<T>> {
        var currentDelay = policy.initialDelay
        var attempts = 0
        var lastException: Exception? = null

        // Example: maxRetries 3, initialDelay 1000, backoffFactor 2.0 and maxDelay 3000 give four
        // tries, with waits of 1000, 2000 and 3000 ms.
        val totalAttempts = 0..policy.maxRetries

        for (attempt in totalAttempts) {
            // CancellationException is rethrown before the general catch. It is an Exception, so
            // without that catch it would be turned into a failure Result.
            try {
                val response = block()

                if (response.isSuccessful) {
                    return Result.success(response)
                }

                // 检查是否应该重试
                val code = response.code()
                val shouldRetry = when {
                    code in 500..599 && policy.retryOnServerError -> true
                    code in 400..499 && policy.retryOnClientError -> true
                    else -> false
                }

                if (shouldRetry && attempts < policy.maxRetries) {
                    attempts++
                    Log.w("Network", "[WARN] 网络请求返回 $code，将在 ${currentDelay}ms 后重试 ($attempts/${policy.maxRetries})")
                } else {
                    // A failed response that is not retried, or is the last try, is still returned
                    // as success, so callers must check isSuccessful.
                    return Result.success(response)
                }

            } catch (e: CancellationException) {
                // The caller was cancelled: that is not a failed request.
                throw e
            } catch (e: Exception) {
                lastException = e

                // 检查是否应该重试
                val shouldRetry = isRetryableError(e) && attempts < policy.maxRetries

                if (shouldRetry) {
                    attempts++
                    Log.w(
                        "Network",
                        "[WARN] 网络请求异常，重试中... ${e.message} 错误，当前延迟 ${currentDelay}ms，重试次数 $attempts/${policy.maxRetries}"
                    )
                } else {
                    Log.e("Network", "[ERROR] 网络请求失败，不再重试", e)
                    return Result.failure(e)
                }
            }

            delay(currentDelay)

            // 计算下一次延迟时间，应用退避策略
            currentDelay = (currentDelay * policy.backoffFactor).toLong()
                .coerceAtMost(policy.maxDelay)
        }

        // Each pass that does not return raises attempts by one, so the last pass always returns.
        // This line is reached only when maxRetries is negative and the range is empty.
        return Result.failure(lastException ?: IOException("重试次数已用尽"))
    }

    /**
     * 判断异常是否可重试
     */
    private fun isRetryableError(e: Exception): Boolean {
        return when (e) {
            is SocketTimeoutException -> true
            is UnknownHostException -> true  // DNS解析失败可以重试
            is IOException -> {
                // 检查错误消息中是否包含网络相关字样
                val message = e.message?.lowercase() ?: ""
                // Other IOExceptions are retried only when their message contains a network term,
                // as in "Connection reset"; a null message is never retried.
                message.contains("timeout") ||
                        message.contains("connection") ||
                        message.contains("reset") ||
                        message.contains("broken pipe") ||
                        message.contains("network")
            }

            else -> false
        }
    }
}
