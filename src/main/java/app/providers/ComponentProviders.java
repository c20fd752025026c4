/*
 * Builds SingletonComponentImpl's cached bindings; id selects the SwitchingProvider case.
 */
package app.providers;

import app.di.SingletonComponentImpl;
import app.di.SwitchingProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Singleton bindings of SingletonComponentImpl: the binding with the given id, created on first use
 * and reused afterwards.
 */
public final class ComponentProviders {
  private ComponentProviders() {}

  public static Provider create(SingletonComponentImpl component, int id) {
    // DoubleCheck locks around the first creation, so concurrent first calls still get a single
    // instance.
    return DoubleCheck.provider(new SwitchingProvider(component, id, 0));
  }
}
