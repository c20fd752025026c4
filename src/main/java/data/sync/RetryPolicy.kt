package data.sync

/**
 * 重试策略（RetryExecutor.executeWithRetry）
 * 默认：最多重试 3 次，延迟 1000ms 起按 2 倍递增，最长 10s；服务端错误重试，客户端错误不重试
 */
data class RetryPolicy(
    val maxRetries: Int = 3,
    val initialDelay: Long = 1000L,
    val maxDelay: Long = 10_000L,
    val backoffFactor: Double = 2.0,
    val retryOnServerError: Boolean = true,
    val retryOnClientError: Boolean = false
)
