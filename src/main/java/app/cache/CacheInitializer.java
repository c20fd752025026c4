package app.cache;

import android.content.Context;

import kotlin.Lazy;
import lazyinit.LazyFactory;

public final class CacheInitializer {
    public final Context context;
    public final Lazy lazyValue;

    public CacheInitializer(Context context) {
        this.context = context;
        LazyFactory.create(new CacheInitializerProvider(this, 0));
        // Providers are built for kinds 0, 1 and 2. Only the kind 1 lazy value is kept in a field.
        this.lazyValue = LazyFactory.create(new CacheInitializerProvider(this, 1));
        LazyFactory.create(new CacheInitializerProvider(this, 2));
    }
}
