/*
 * Performs field injection for MainActivity when its context becomes available. It reads the
 * session store, sync manager and tab preference store from the singleton component's providers.
 */
package app.di;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.cache.SessionStore;

import app.navigation.TabPreferenceStore;

import com.example.omrg.MainActivity;
import com.example.omrg.data.sync.SyncManagerInterface;

import dagger.hilt.internal.UnsafeCasts;

public final class MainActivityInjector implements OnContextAvailableListener {
  public final MainActivity mainActivity;

  public MainActivityInjector(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The injected flag stops a second listener call from injecting again.
    if (!mainActivity.injected) {
      mainActivity.injected = true;
      // generatedComponent creates the component manager through GeneratedActivityBase on first
      // use.
      ActivityComponentEntryPoint entryPoint = (ActivityComponentEntryPoint) mainActivity.generatedComponent();
      MainActivity activity = UnsafeCasts.<MainActivity>unsafeCast(mainActivity);
      // The entry point is cast to ActivityComponentImpl to reach the singleton component's
      // provider fields directly.
      SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).singletonComponent;
      activity.sessionManager = (SessionStore) singletonComponent.provideSessionStoreProvider.get();
      activity.syncManager = (SyncManagerInterface) singletonComponent.bindSyncManagerProvider.get();
      activity.tabPreferenceStore = (TabPreferenceStore) singletonComponent.tabPreferenceStoreProvider.get();
      // Requested only so that the initializer gets created.
      singletonComponent.cacheStartupInitializerProvider.get();
    }
  }
}
