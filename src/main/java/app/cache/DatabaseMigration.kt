/*
 * One Migration class serves every version step. step chooses which CREATE statement runs, and it
 * reuses the DatabaseCallbacks DDL so upgraded and new schemas match.
 */
package app.cache

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema migrations of "omrg_database": each step adds the table its version brought, in the
 * order AppDatabase lists its entities (3 form_cache, 4 user_info, 5 home_cache, 6 announcements).
 */
class DatabaseMigration(startVersion: Int, endVersion: Int, private val step: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Any step other than 0, 1 or 2, negative values included, creates announcements.
        when (step) {
            0 -> db.execSQL(DatabaseCallbacks.CREATE_FORM_CACHE)
            1 -> db.execSQL(DatabaseCallbacks.CREATE_USER_INFO)
            2 -> db.execSQL(DatabaseCallbacks.CREATE_HOME_CACHE)
            else -> db.execSQL(DatabaseCallbacks.CREATE_ANNOUNCEMENTS)
        }
    }
}
