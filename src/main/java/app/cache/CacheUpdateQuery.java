/*
 * Room update adapter that rewrites one cached lineup or cached score row by id. variant picks the
 * table, and the matching insert binder supplies the column values.
 */
package app.cache;

import com.example.omrg.data.local.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.omrg.data.local.CachedLineup;
import com.example.omrg.data.local.CachedScore;

public final class CacheUpdateQuery extends EntityDeletionOrUpdateAdapter {
    public final int variant;
    public final UpsertAdapter insertBinding;

    public CacheUpdateQuery(AppDatabase appDatabase, int variant) {
        super(appDatabase);
        this.variant = variant;
        // Variant 0 pairs with insert variant 1 and every other variant with insert variant 2, so
        // the SQL and the binder follow the same 0-or-other split. For example, variant 3 gives
        // insert variant 2.
        this.insertBinding = new UpsertAdapter(appDatabase, variant == 0 ? 1 : 2);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // UPDATE OR ABORT makes a constraint conflict fail this statement and undo its
                // changes, rather than skip or replace the row.
                return "UPDATE OR ABORT `cached_lineups` SET `id` = ?,`match_id` = ?,`team_id` = ?,`details_json` = ?,`is_draft` = ?,`sync_status` = ?,`error_message` = ?,`created_at` = ?,`updated_at` = ?,`retry_count` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `cached_scores` SET `id` = ?,`match_id` = ?,`event_id` = ?,`sport_code` = ?,`score_data` = ?,`winner_id` = ?,`final_score` = ?,`sync_status` = ?,`created_at` = ?,`retry_count` = ? WHERE `id` = ?";
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Columns 1 to 10 bind as the same table's insert does; the eleventh is the row's id for WHERE.
        insertBinding.bind(statement, entity);
        // The cast follows variant, so an entity of the other class throws ClassCastException.
        statement.bindLong(11, this.variant == 0 ? ((CachedLineup) entity).getId() : ((CachedScore) entity).getId());
    }
}
