/*
 * Room open-helper delegate that builds the six cache tables from the SQL constants, drops them
 * again, and passes open events on to the database object. createAllTables and dropAllTables walk
 * the same six tables, so adding a table means changing both lists. The CREATE constants are
 * public so DatabaseMigration runs the exact same DDL, which keeps an upgraded schema identical to
 * a newly created one.
 */
package app.cache;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.example.omrg.data.local.AppDatabase_Impl;

/**
 * Open-helper delegate of "omrg_database" (version 6): creates, drops and opens its six tables.
 * The columns are the ones the DAO statements and readers in this package use.
 */
public final class DatabaseCallbacks extends RoomOpenHelper.Delegate {
    /**
     * Both offline tables use AUTOINCREMENT row ids; among the cached_lineups columns only
     * error_message may be NULL.
     */
    public static final String CREATE_CACHED_LINEUPS = "CREATE TABLE IF NOT EXISTS `cached_lineups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `match_id` TEXT NOT NULL, `team_id` TEXT NOT NULL, `details_json` TEXT NOT NULL, `is_draft` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `error_message` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL)";
    public static final String CREATE_CACHED_SCORES = "CREATE TABLE IF NOT EXISTS `cached_scores` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `match_id` TEXT NOT NULL, `event_id` TEXT, `sport_code` TEXT NOT NULL, `score_data` TEXT NOT NULL, `winner_id` TEXT, `final_score` TEXT, `sync_status` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL)";
    /**
     * form_key is the primary key, so the table never holds two rows for one key.
     */
    public static final String CREATE_FORM_CACHE = "CREATE TABLE IF NOT EXISTS `form_cache` (`form_key` TEXT NOT NULL, `form_data` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`form_key`))";
    /**
     * Flags such as is_referee and is_leader are stored as NOT NULL INTEGER columns; the text
     * profile fields may be NULL.
     */
    public static final String CREATE_USER_INFO = "CREATE TABLE IF NOT EXISTS `user_info` (`id` TEXT NOT NULL, `openid` TEXT, `phone` TEXT, `name` TEXT, `avatar_url` TEXT, `nick_name` TEXT, `is_referee` INTEGER NOT NULL, `is_leader` INTEGER NOT NULL, `role` TEXT, `user_source` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))";
    /**
     * Keyed by user_id, so each user has at most one cached home payload.
     */
    public static final String CREATE_HOME_CACHE = "CREATE TABLE IF NOT EXISTS `home_cache` (`user_id` TEXT NOT NULL, `data_json` TEXT NOT NULL, `cached_at` INTEGER NOT NULL, PRIMARY KEY(`user_id`))";
    public static final String CREATE_ANNOUNCEMENTS = "CREATE TABLE IF NOT EXISTS `announcements` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `publish_time` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `cached_at` INTEGER NOT NULL, PRIMARY KEY(`id`))";

    public final AppDatabase_Impl database;

    public DatabaseCallbacks(AppDatabase_Impl database) {
        // Schema version this delegate describes, passed to Room's RoomOpenHelper.Delegate.
        super(6);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_CACHED_LINEUPS);
        db.execSQL(CREATE_CACHED_SCORES);
        db.execSQL(CREATE_FORM_CACHE);
        db.execSQL(CREATE_USER_INFO);
        db.execSQL(CREATE_HOME_CACHE);
        db.execSQL(CREATE_ANNOUNCEMENTS);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets the drop succeed on a file that lacks some tables, for example one
        // created at version 2 that never gained form_cache.
        for (String table : new String[] {"cached_lineups", "cached_scores", "form_cache", "user_info", "home_cache", "announcements"}) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    /**
     * No seed rows are inserted, so a new database starts with empty tables.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Handing the opened connection to the database object is the only work done on open.
        database.onDatabaseOpened(db);
    }
}
