/*
 * Abstract base with no members. It declares the framework callback, context-menu, lifecycle,
 * view-model store, default-factory and saved-state owner interfaces, so a concrete subclass must
 * supply every one of their methods.
 */
package app.activity;

import android.content.ComponentCallbacks;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;

import androidx.savedstate.SavedStateRegistryOwner;

public abstract class BaseHostComponent implements ComponentCallbacks, View.OnCreateContextMenuListener, LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory, SavedStateRegistryOwner {
}
