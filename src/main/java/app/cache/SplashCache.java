/*
 * Holds the context and lazily created splash storage values, each computed by a
 * SplashStorageProvider on first access.
 */
package app.cache;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SplashCache {
    public final Context context;
    /**
     * splashDir is computed the first time it is read, not in the constructor.
     */
    public final Lazy splashDir;

    public SplashCache(Context context) {
        this.context = context;
        LazyKt.lazy(new SplashStorageProvider(this, 0));
        // Providers are built for kinds 0, 1 and 2. Only the kind 1 lazy value is kept in a field.
        this.splashDir = LazyKt.lazy(new SplashStorageProvider(this, 1));
        LazyKt.lazy(new SplashStorageProvider(this, 2));
    }
}
