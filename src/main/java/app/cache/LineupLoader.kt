/*
 * Runs one prepared Room query against the dao's database each time call() is invoked. Kind 0
 * reads only the first column of the first row as an int. Any other kind maps every row to a
 * CachedLineup and returns the list. Statement release differs by kind: the list branch releases
 * it before call() returns, while kind 0 leaves it for finalize().
 */
package app.cache

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.example.omrg.data.local.AppDatabase_Impl
import com.example.omrg.data.local.CachedLineup
import java.util.ArrayList
import java.util.concurrent.Callable

// kind 0 returns the first column as a count; any other kind loads the cached lineups.
class LineupLoader(
    val dao: CachedLineupDao_Impl,
    val statement: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val database: AppDatabase_Impl = dao.database
                // false means Room does not copy the cursor, and null means no cancellation
                // signal.
                val cursor: Cursor = query(database, statement, false, null)
                return try {
                    // An empty result yields 0 rather than an exception.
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
                val database: AppDatabase_Impl = dao.database
                val cursor: Cursor = query(database, statement, false, null)
                try {
                    // Each lookup throws IllegalArgumentException if the result lacks that column,
                    // so a schema mismatch fails before any row is read.
                    val idColumn = getColumnIndexOrThrow(cursor, "id")
                    val matchIdColumn = getColumnIndexOrThrow(cursor, "match_id")
                    val teamIdColumn = getColumnIndexOrThrow(cursor, "team_id")
                    val detailsJsonColumn = getColumnIndexOrThrow(cursor, "details_json")
                    val isDraftColumn = getColumnIndexOrThrow(cursor, "is_draft")
                    val syncStatusColumn = getColumnIndexOrThrow(cursor, "sync_status")
                    val errorMessageColumn = getColumnIndexOrThrow(cursor, "error_message")
                    val createdAtColumn = getColumnIndexOrThrow(cursor, "created_at")
                    val updatedAtColumn = getColumnIndexOrThrow(cursor, "updated_at")
                    val retryCountColumn = getColumnIndexOrThrow(cursor, "retry_count")
                    // The list is sized by the row count, so it need not grow while rows are
                    // added.
                    val lineups = ArrayList<CachedLineup>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        val matchId = cursor.getString(matchIdColumn)
                        val teamId = cursor.getString(teamIdColumn)
                        val detailsJson = cursor.getString(detailsJsonColumn)
                        // Any nonzero is_draft reads as true, which matches the 1 or 0 that
                        // UpsertAdapter binds.
                        val isDraft = cursor.getInt(isDraftColumn) != 0
                        // sync_status must hold a SyncStatus name exactly, or valueOf throws
                        // IllegalArgumentException. error_message is the only column read as
                        // nullable.
                        lineups.add(
                            CachedLineup(
                                id,
                                matchId,
                                teamId,
                                detailsJson,
                                isDraft,
                                SyncStatus.valueOf(cursor.getString(syncStatusColumn)),
                                if (cursor.isNull(errorMessageColumn)) null else cursor.getString(errorMessageColumn),
                                cursor.getLong(createdAtColumn),
                                cursor.getLong(updatedAtColumn),
                                cursor.getInt(retryCountColumn)
                            )
                        )
                    }
                    // The finally block runs after this value is taken, so the cursor and
                    // statement are released whether mapping succeeds or throws.
                    return lineups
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
