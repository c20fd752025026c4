/*
 * Outcome of syncing one cached item, separating retry-later network failures from server
 * rejections.
 */
package com.example.omrg.data.sync

/**
 * 一条离线缓存（成绩或阵容）的同步结果
 */
sealed class SyncResult {
    object Success : SyncResult()

    /** 网络不通或超时：留待下次联网再同步 */
    data class NetworkError(val message: String) : SyncResult()

    /** 服务器拒绝或返回失败：记为 FAILED 并计重试次数 */
    data class ServerError(val message: String) : SyncResult()
}
