package app.cache;

import com.example.omrg.data.local.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

/**
 * Room update adapter whose SQL depends on variant. 0 updates cached_lineups, and any other value
 * updates cached_scores.
 */
public final class CacheUpdateQuery extends EntityDeletionOrUpdateAdapter {
    public final int variant;

    public CacheUpdateQuery(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.variant = i;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // The eleventh placeholder binds the row's old id for WHERE. OR ABORT backs out
                // this statement on a constraint conflict.
                return "UPDATE OR ABORT `cached_lineups` SET `id` = ?,`match_id` = ?,`team_id` = ?,`details_json` = ?,`is_draft` = ?,`sync_status` = ?,`error_message` = ?,`created_at` = ?,`updated_at` = ?,`retry_count` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `cached_scores` SET `id` = ?,`match_id` = ?,`event_id` = ?,`sport_code` = ?,`score_data` = ?,`winner_id` = ?,`final_score` = ?,`sync_status` = ?,`created_at` = ?,`retry_count` = ? WHERE `id` = ?";
        }
    }
}
