package app.cache;

import com.example.omrg.data.local.AppDatabase_Impl;

public final class CacheDaos {

    public final AppDatabase_Impl database;

    public final UpsertAdapter userInfoAdapter;

    public final CacheSqlStatement userInfoStatement;

    public CacheDaos(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.userInfoAdapter = new UpsertAdapter(appDatabase_Impl, 5);
        // Kind 18 is not a listed case, so this statement runs DELETE FROM user_info.
        this.userInfoStatement = new CacheSqlStatement(appDatabase_Impl, 18);
    }
}
