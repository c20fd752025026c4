package app.cache;

import com.example.omrg.data.local.AppDatabase_Impl;

public final class AnnouncementDaos {

    public final AppDatabase_Impl database;

    public final UpsertAdapter insertAdapter;

    public final CacheSqlStatement markReadStatement;

    /**
     * Adapter kind 0 inserts announcements. Statement kinds 0, 1 and 2 are the mark-read,
     * delete-all and age-based delete.
     */
    public AnnouncementDaos(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new UpsertAdapter(appDatabase_Impl, 0);
        this.markReadStatement = new CacheSqlStatement(appDatabase_Impl, 0);
        new CacheSqlStatement(appDatabase_Impl, 1);
        new CacheSqlStatement(appDatabase_Impl, 2);
    }
}
