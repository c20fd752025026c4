/*
 * Runs one prepared Room query against the dao's __db each time call() is invoked. Kind 0 reads
 * only the first column of the first row as an int, falling back to 0. Any other kind maps every
 * row to a CachedScore and returns the list. The list branch releases the statement before call()
 * returns, while kind 0 leaves that to finalize().
 */
package app.cache

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.example.omrg.data.local.AppDatabase_Impl
import com.example.omrg.data.local.CachedScore
import java.util.ArrayList
import java.util.concurrent.Callable

// kind 0 returns the first column as a count; any other kind loads the cached scores.
class ScoreLoader(
    val dao: CachedScoreDao_Impl,
    val statement: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val database: AppDatabase_Impl = dao.__db
                // false means Room does not copy the cursor, and null means no cancellation
                // signal.
                val cursor: Cursor = query(database, statement, false, null)
                return try {
                    // A query that returns no rows gives 0 instead of throwing.
                    if (cursor.moveToFirst()) {
                        cursor.getInt(0)
                    } else {
                        0
                    }
                } finally {
                    // Only the cursor is closed here; for kind 0, statement.release() is left to
                    // finalize.
                    cursor.close()
                }
            }

            else -> {
                val database: AppDatabase_Impl = dao.__db
                val cursor: Cursor = query(database, statement, false, null)
                try {
                    // Every index is resolved before the loop, and a missing column throws
                    // IllegalArgumentException before any row is mapped.
                    val idColumn = getColumnIndexOrThrow(cursor, "id")
                    val matchIdColumn = getColumnIndexOrThrow(cursor, "match_id")
                    val eventIdColumn = getColumnIndexOrThrow(cursor, "event_id")
                    val sportCodeColumn = getColumnIndexOrThrow(cursor, "sport_code")
                    val scoreDataColumn = getColumnIndexOrThrow(cursor, "score_data")
                    val winnerIdColumn = getColumnIndexOrThrow(cursor, "winner_id")
                    val finalScoreColumn = getColumnIndexOrThrow(cursor, "final_score")
                    val syncStatusColumn = getColumnIndexOrThrow(cursor, "sync_status")
                    val createdAtColumn = getColumnIndexOrThrow(cursor, "created_at")
                    val retryCountColumn = getColumnIndexOrThrow(cursor, "retry_count")
                    // The capacity matches the row count, so adding rows does not resize the list.
                    val scores = ArrayList<CachedScore>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        val matchId = cursor.getString(matchIdColumn)
                        // event_id, winner_id and final_score are the nullable columns here. Each
                        // is checked with isNull before reading, so a SQL NULL becomes Kotlin
                        // null.
                        val eventId = if (cursor.isNull(eventIdColumn)) {
                            null
                        } else {
                            cursor.getString(eventIdColumn)
                        }
                        val sportCode = cursor.getString(sportCodeColumn)
                        val scoreData = cursor.getString(scoreDataColumn)
                        val winnerId = if (cursor.isNull(winnerIdColumn)) {
                            null
                        } else {
                            cursor.getString(winnerIdColumn)
                        }
                        val finalScore = if (cursor.isNull(finalScoreColumn)) {
                            null
                        } else {
                            cursor.getString(finalScoreColumn)
                        }
                        // sync_status must hold a SyncStatus name exactly, or valueOf throws
                        // IllegalArgumentException.
                        scores.add(
                            CachedScore(
                                id,
                                matchId,
                                eventId,
                                sportCode,
                                scoreData,
                                winnerId,
                                finalScore,
                                SyncStatus.valueOf(cursor.getString(syncStatusColumn)),
                                cursor.getLong(createdAtColumn),
                                cursor.getInt(retryCountColumn)
                            )
                        )
                    }
                    // The finally block still runs after this return value is computed, so both
                    // close and release happen on success or on a mapping error.
                    return scores
                } finally {
                    cursor.close()
                    // Unlike kind 0, this branch calls statement.release() as soon as the cursor is
                    // closed.
                    statement.release()
                }
            }
        }
    }

    /**
     * Only kind 0 runs statement.release() here; the list branch has already done so in call().
     */
    fun finalize() {
        when (kind) {
            0 -> statement.release()
        }
    }
}
