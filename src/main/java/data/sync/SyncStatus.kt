package data.sync

/**
 * 网络请求失败后的同步状态，message 为给用户看的说明
 */
sealed class SyncStatus(val message: String)
