package data.sync

/**
 * 网络请求失败后的同步状态，message 为给用户看的说明
 */
sealed class SyncStatus(val message: String) {
    /** 没有可取的数据（如 404）：调用方按空结果处理 */
    object Idle : SyncStatus("暂无数据")

    /** 登录已失效（401/403） */
    object Unauthorized : SyncStatus("登录已过期，请重新登录")
}
