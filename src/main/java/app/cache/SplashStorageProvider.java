/*
 * Supplies one of three splash storage objects chosen by variant: the private splash preferences,
 * the splash directory under the app's files, or the image file inside that directory.
 */
package app.cache;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class SplashStorageProvider implements Function0 {
    public final int variant;
    public final SplashCache store;

    public SplashStorageProvider(SplashCache splashCache, int variant) {
        this.variant = variant;
        this.store = splashCache;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.store.context.getSharedPreferences("splash_prefs", Context.MODE_PRIVATE);
            case 1:
                File file = new File(this.store.context.getFilesDir(), "splash");
                if (!file.exists()) {
                    file.mkdirs();
                }
                return file;
            default:
                // The path is resolved through splashDir's value, so the image file always sits in
                // whatever directory that holder yields.
                return new File((File) this.store.splashDir.getValue(), "splash_image.jpg");
        }
    }
}
