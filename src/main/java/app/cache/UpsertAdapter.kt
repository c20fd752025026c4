package app.cache

import com.example.omrg.data.local.AnnouncementEntity
import com.example.omrg.data.local.AppDatabase
import com.example.omrg.data.local.AppDatabase_Impl
import com.example.omrg.data.local.FormCache
import com.example.omrg.data.local.UserInfo

// One adapter for several tables; kind selects the insert statement and how an entity is bound.
class UpsertAdapter : Y.j_2<Any> {
    /**
     * Selects both the SQL in c() and the binding in l(); each branch of l() must bind columns in
     * the order its statement lists them.
     */
    val kind: Int

    constructor(database: AppDatabase, kind: Int) : super(database) {
        this.kind = kind
    }

    constructor(owner: Any?, database: AppDatabase_Impl, kind: Int) : super(database) {
        this.kind = kind
    }

    /**
     * With no kind given, the adapter writes home_cache rows.
     */
    constructor(database: AppDatabase) : super(database) {
        kind = 4
    }

    override fun c(): String =
        when (kind) {
            // INSERT OR REPLACE overwrites an existing row with the same key instead of failing on
            // the conflict.
            0 -> "INSERT OR REPLACE INTO `announcements` (`id`,`title`,`content`,`publish_time`,`is_read`,`cached_at`) VALUES (?,?,?,?,?,?)"
            // nullif sends an id of 0 as NULL instead of 0.
            1 -> "INSERT OR REPLACE INTO `cached_lineups` (`id`,`match_id`,`team_id`,`details_json`,`is_draft`,`sync_status`,`error_message`,`created_at`,`updated_at`,`retry_count`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
            2 -> "INSERT OR REPLACE INTO `cached_scores` (`id`,`match_id`,`event_id`,`sport_code`,`score_data`,`winner_id`,`final_score`,`sync_status`,`created_at`,`retry_count`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
            3 -> "INSERT OR REPLACE INTO `form_cache` (`form_key`,`form_data`,`timestamp`) VALUES (?,?,?)"
            4 -> "INSERT OR REPLACE INTO `home_cache` (`user_id`,`data_json`,`cached_at`) VALUES (?,?,?)"
            else -> "INSERT OR REPLACE INTO `user_info` (`id`,`openid`,`phone`,`name`,`avatar_url`,`nick_name`,`is_referee`,`is_leader`,`role`,`user_source`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        }

    /**
     * Parameter indexes are 1-based and follow the column list in c(); an entity of another type
     * fails the cast with ClassCastException.
     */
    override fun l(statement: e0.j_2, entity: Any) {
        when (kind) {
            0 -> {
                entity as AnnouncementEntity
                statement.h(1, entity.id)
                statement.h(2, entity.title)
                statement.h(3, entity.content)
                statement.h(4, entity.publishTime)
                // Booleans are stored as 1 or 0.
                statement.G(5, if (entity.isRead) 1L else 0L)
                statement.G(6, entity.cachedAt)
            }

            3 -> {
                entity as FormCache
                statement.h(1, entity.formKey)
                statement.h(2, entity.formData)
                statement.G(3, entity.timestamp)
            }

            else -> {
                entity as UserInfo
                statement.h(1, entity.id)
                // Each nullable text column is checked before binding; only id, is_referee,
                // is_leader and updated_at are bound without a check.
                if (entity.openid == null) {
                    statement.q(2)
                } else {
                    statement.h(2, entity.openid)
                }
                if (entity.phone == null) {
                    statement.q(3)
                } else {
                    statement.h(3, entity.phone)
                }
                if (entity.name == null) {
                    statement.q(4)
                } else {
                    statement.h(4, entity.name)
                }
                if (entity.avatarUrl == null) {
                    statement.q(5)
                } else {
                    statement.h(5, entity.avatarUrl)
                }
                if (entity.nickName == null) {
                    statement.q(6)
                } else {
                    statement.h(6, entity.nickName)
                }
                statement.G(7, if (entity.isReferee) 1L else 0L)
                statement.G(8, if (entity.isLeader) 1L else 0L)
                if (entity.role == null) {
                    statement.q(9)
                } else {
                    statement.h(9, entity.role)
                }
                if (entity.userSource == null) {
                    statement.q(10)
                } else {
                    statement.h(10, entity.userSource)
                }
                statement.G(11, entity.updatedAt)
            }
        }
    }
}
