/*
 * Writes several cached tables through one Room insertion adapter class, with kind choosing both
 * the SQL text and the binding. The SQL from createQuery() and the matching branch of bind() must
 * agree on column order and count. Every statement is INSERT OR REPLACE, so an existing key is
 * overwritten. The lineup and score inserts also turn an id of 0 into a generated id.
 */
package app.cache

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.example.omrg.data.local.AnnouncementEntity
import com.example.omrg.data.local.AppDatabase
import com.example.omrg.data.local.AppDatabase_Impl
import com.example.omrg.data.local.CachedLineup
import com.example.omrg.data.local.CachedScore
import com.example.omrg.data.local.FormCache
import com.example.omrg.data.local.HomeCacheEntity
import com.example.omrg.data.local.UserInfo

// One adapter for several tables; kind selects the insert statement and how an entity is bound.
class UpsertAdapter : EntityInsertionAdapter<Any> {
    /**
     * Selects both the SQL in createQuery() and the binding in bind(); each branch of bind() must bind columns in
     * the order its statement lists them.
     */
    val kind: Int

    /**
     * The entity later passed to insert must be of the type bind() casts to for this kind.
     */
    constructor(database: AppDatabase, kind: Int) : super(database) {
        this.kind = kind
    }

    constructor(owner: Any?, database: AppDatabase_Impl, kind: Int) : super(database) {
        this.kind = kind
    }

    /**
     * kind is fixed to 4, so an adapter built this way writes home_cache rows.
     */
    constructor(database: AppDatabase) : super(database) {
        kind = 4
    }

    /**
     * Kinds 0 to 4 each name one table. Any other kind, such as 5 or -1, writes user_info.
     */
    override fun createQuery(): String =
        when (kind) {
            0 -> "INSERT OR REPLACE INTO `announcements` (`id`,`title`,`content`,`publish_time`,`is_read`,`cached_at`) VALUES (?,?,?,?,?,?)"
            // nullif turns a bound id of 0 into NULL, which lets SQLite assign the row id. Any
            // other id replaces the row with that id.
            1 -> "INSERT OR REPLACE INTO `cached_lineups` (`id`,`match_id`,`team_id`,`details_json`,`is_draft`,`sync_status`,`error_message`,`created_at`,`updated_at`,`retry_count`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
            2 -> "INSERT OR REPLACE INTO `cached_scores` (`id`,`match_id`,`event_id`,`sport_code`,`score_data`,`winner_id`,`final_score`,`sync_status`,`created_at`,`retry_count`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
            3 -> "INSERT OR REPLACE INTO `form_cache` (`form_key`,`form_data`,`timestamp`) VALUES (?,?,?)"
            4 -> "INSERT OR REPLACE INTO `home_cache` (`user_id`,`data_json`,`cached_at`) VALUES (?,?,?)"
            else -> "INSERT OR REPLACE INTO `user_info` (`id`,`openid`,`phone`,`name`,`avatar_url`,`nick_name`,`is_referee`,`is_leader`,`role`,`user_source`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        }

    /**
     * Parameter indexes are 1-based and follow the column list in createQuery(); an entity of another type
     * fails the cast with ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                entity as AnnouncementEntity
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.title)
                statement.bindString(3, entity.content)
                statement.bindString(4, entity.publishTime)
                // Booleans are stored as 1 or 0, which the loaders read back as nonzero means
                // true.
                statement.bindLong(5, if (entity.isRead) 1L else 0L)
                statement.bindLong(6, entity.cachedAt)
            }

            1 -> {
                entity as CachedLineup
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.matchId)
                statement.bindString(3, entity.teamId)
                statement.bindString(4, entity.detailsJson)
                statement.bindLong(5, if (entity.isDraft) 1L else 0L)
                // The enum's name is stored so that SyncStatus.valueOf in LineupLoader and
                // ScoreLoader can read it back.
                statement.bindString(6, entity.syncStatus.name)
                // Android's bindString rejects null, so each nullable field binds SQL NULL
                // explicitly instead.
                if (entity.errorMessage == null) statement.bindNull(7) else statement.bindString(7, entity.errorMessage)
                statement.bindLong(8, entity.createdAt)
                statement.bindLong(9, entity.updatedAt)
                // retryCount is an Int but is bound through bindLong, so it is widened first.
                statement.bindLong(10, entity.retryCount.toLong())
            }

            2 -> {
                entity as CachedScore
                // The id is bound unchanged; the nullif in the statement text is what turns 0 into
                // NULL.
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.matchId)
                if (entity.eventId == null) statement.bindNull(3) else statement.bindString(3, entity.eventId)
                statement.bindString(4, entity.sportCode)
                statement.bindString(5, entity.scoreData)
                if (entity.winnerId == null) statement.bindNull(6) else statement.bindString(6, entity.winnerId)
                if (entity.finalScore == null) statement.bindNull(7) else statement.bindString(7, entity.finalScore)
                statement.bindString(8, entity.syncStatus.name)
                statement.bindLong(9, entity.createdAt)
                statement.bindLong(10, entity.retryCount.toLong())
            }

            3 -> {
                entity as FormCache
                statement.bindString(1, entity.formKey)
                statement.bindString(2, entity.formData)
                statement.bindLong(3, entity.timestamp)
            }

            4 -> {
                entity as HomeCacheEntity
                statement.bindString(1, entity.userId)
                statement.bindString(2, entity.dataJson)
                statement.bindLong(3, entity.cachedAt)
            }

            else -> {
                // This branch handles every kind outside 0 to 4, so only a UserInfo entity passes
                // the cast.
                entity as UserInfo
                statement.bindString(1, entity.id)
                if (entity.openid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.openid)
                }
                if (entity.phone == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.phone)
                }
                if (entity.name == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.name)
                }
                if (entity.avatarUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.avatarUrl)
                }
                if (entity.nickName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, entity.nickName)
                }
                // Both flags are bound as 1 or 0 because the statement has no boolean type.
                statement.bindLong(7, if (entity.isReferee) 1L else 0L)
                statement.bindLong(8, if (entity.isLeader) 1L else 0L)
                if (entity.role == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, entity.role)
                }
                if (entity.userSource == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, entity.userSource)
                }
                // updatedAt fills the 11th and last placeholder, so every user_info column is
                // bound.
                statement.bindLong(11, entity.updatedAt)
            }
        }
    }
}
