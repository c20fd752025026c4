/*
 * Works like the lineup cache but for cached_scores, except that status updates carry no timestamp
 * and failures record no error text.
 */
package app.cache

import com.example.omrg.data.local.CachedScore
import kotlinx.coroutines.flow.Flow

/**
 * cached_scores 表的 DAO（实现：CachedScoreDao_Impl）
 */
interface CachedScoreDao {
    suspend fun insert(score: CachedScore): Long

    /** 尚未同步成功的成绩数 */
    fun getPendingCount(): Flow<Int>

    /** 待同步（PENDING 或 FAILED）且重试次数小于 maxRetries 的成绩，按创建时间先后 */
    suspend fun getPendingForRetry(maxRetries: Int, limit: Int): List<CachedScore>

    suspend fun setSyncStatus(id: Long, status: SyncStatus)

    /** 标记为 FAILED，retry_count 加一 */
    suspend fun markSyncFailed(id: Long)
}
