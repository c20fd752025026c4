package app.cache

import android.database.Cursor
import com.example.omrg.data.local.AppDatabase_Impl
import com.example.omrg.data.local.CachedScore
import java.util.ArrayList
import java.util.concurrent.Callable

// kind 0 returns the first column as a count; any other kind loads the cached scores.
class ScoreLoader(
    val dao: ScoreCacheDao,
    val statement: Y.w_2,
    val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val database: AppDatabase_Impl = dao.database
                val cursor: Cursor = w1.a_2.y(database, statement)
                return try {
                    // An empty result yields 0 rather than null.
                    if (cursor.moveToFirst()) {
                        cursor.getInt(0)
                    } else {
                        0
                    }
                } finally {
                    // Only the cursor is closed here; for kind 0, statement.u() is left to
                    // finalize.
                    cursor.close()
                }
            }

            else -> {
                val database: AppDatabase_Impl = dao.database
                val cursor: Cursor = w1.a_2.y(database, statement)
                try {
                    // Indexes are looked up once by name, so the loop does not depend on the
                    // column order of the query.
                    val idColumn = a.a_2.f0(cursor, "id")
                    val matchIdColumn = a.a_2.f0(cursor, "match_id")
                    val eventIdColumn = a.a_2.f0(cursor, "event_id")
                    val sportCodeColumn = a.a_2.f0(cursor, "sport_code")
                    val scoreDataColumn = a.a_2.f0(cursor, "score_data")
                    val winnerIdColumn = a.a_2.f0(cursor, "winner_id")
                    val finalScoreColumn = a.a_2.f0(cursor, "final_score")
                    val syncStatusColumn = a.a_2.f0(cursor, "sync_status")
                    val createdAtColumn = a.a_2.f0(cursor, "created_at")
                    val retryCountColumn = a.a_2.f0(cursor, "retry_count")
                    val scores = ArrayList<CachedScore>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        val matchId = cursor.getString(matchIdColumn)
                        // event_id, winner_id and final_score are the only columns read as
                        // nullable; the others are read directly.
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
                        // sync_status must hold a LoginUiState name exactly, or valueOf throws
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
                                LoginUiState.valueOf(cursor.getString(syncStatusColumn)),
                                cursor.getLong(createdAtColumn),
                                cursor.getInt(retryCountColumn)
                            )
                        )
                    }
                    return scores
                } finally {
                    cursor.close()
                    // Unlike kind 0, this branch calls statement.u() as soon as the cursor is
                    // closed.
                    statement.u()
                }
            }
        }
    }

    /**
     * Only kind 0 runs statement.u() here; the list branch has already done so in call().
     */
    fun finalize() {
        when (kind) {
            0 -> statement.u()
        }
    }
}
