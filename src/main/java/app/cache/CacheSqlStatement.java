/*
 * Supplies the SQL text for a Room shared statement, picked by kind, so one class covers the
 * parameterized updates and deletes on the announcements, cached_lineups, cached_scores,
 * form_cache, home_cache and user_info tables. Room calls createQuery when it compiles the
 * statement. Callers then acquire it, bind values to the ? placeholders in order, execute it, and
 * release it.
 */
package app.cache;

import androidx.room.SharedSQLiteStatement;

import com.example.omrg.data.local.AppDatabase;

public final class CacheSqlStatement extends SharedSQLiteStatement {
    /**
     * Fixed at construction. Values 0 to 17 pick specific statements, and every other value falls
     * through to deleting all user_info rows.
     */
    public final int kind;

    public CacheSqlStatement(AppDatabase appDatabase_Impl, int kind) {
        super(appDatabase_Impl);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE announcements SET is_read = 1 WHERE id = ?";
            case 1:
                return "DELETE FROM announcements";
            case 2:
                return "DELETE FROM announcements WHERE cached_at < ?";
            case 3:
                // Bind indices follow placeholder order: 1 is the status, 2 the update time and 3
                // the row id. SyncStatusUpdateCallable's mode 0 binds them in that order.
                return "UPDATE cached_lineups SET sync_status = ?, updated_at = ? WHERE id = ?";
            case 4:
                // retry_count is incremented in SQL, so each run adds one to the stored value; for
                // example, 2 becomes 3. The four placeholders are status, error message, update
                // time and id.
                return "UPDATE cached_lineups SET sync_status = ?, error_message = ?, retry_count = retry_count + 1, updated_at = ? WHERE id = ?";
            case 5:
                return "DELETE FROM cached_lineups WHERE sync_status = ?";
            case 6:
                return "DELETE FROM cached_lineups WHERE id = ?";
            case 7:
                return "DELETE FROM cached_lineups WHERE match_id = ? AND team_id = ?";
            case 8:
                return "UPDATE cached_scores SET sync_status = ? WHERE id = ?";
            case 9:
                return "UPDATE cached_scores SET sync_status = ?, retry_count = retry_count + 1 WHERE id = ?";
            case 10:
                return "DELETE FROM cached_scores WHERE sync_status = ?";
            case 11:
                return "DELETE FROM cached_scores WHERE id = ?";
            case 12:
                return "DELETE FROM form_cache WHERE form_key = ?";
            case 13:
                return "DELETE FROM form_cache WHERE timestamp < ?";
            case 14:
                return "DELETE FROM form_cache";
            case 15:
                return "DELETE FROM home_cache WHERE user_id = ?";
            case 16:
                return "DELETE FROM home_cache WHERE cached_at < ?";
            case 17:
                return "DELETE FROM home_cache";
            // This also covers negative kinds and any kind of 18 or more.
            default:
                return "DELETE FROM user_info";
        }
    }
}
