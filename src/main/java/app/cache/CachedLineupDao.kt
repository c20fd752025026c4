/*
 * A row leaves the retry batch once its status becomes SYNCED or once markSyncFailed has raised
 * its retry_count to maxRetries.
 */
package app.cache

import com.example.omrg.data.local.CachedLineup
import kotlinx.coroutines.flow.Flow

/**
 * cached_lineups 表的 DAO（实现：CachedLineupDao_Impl）
 */
interface CachedLineupDao {
    suspend fun insert(lineup: CachedLineup): Long

    /** 尚未同步成功的阵容数 */
    fun getPendingCount(): Flow<Int>

    /** 待同步（PENDING 或 FAILED）且重试次数小于 maxRetries 的阵容，按创建时间先后 */
    suspend fun getPendingForRetry(maxRetries: Int, limit: Int): List<CachedLineup>

    /**
     * Callers may omit updatedAt, which then defaults to the current time in milliseconds.
     */
    suspend fun setSyncStatus(id: Long, status: SyncStatus, updatedAt: Long = System.currentTimeMillis())

    /** 标记为 FAILED 并记下错误，retry_count 加一 */
    suspend fun markSyncFailed(id: Long, errorMessage: String?, updatedAt: Long)
}
