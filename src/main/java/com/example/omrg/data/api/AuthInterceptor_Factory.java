/*
 * Dagger factory that builds an AuthInterceptor around a SessionStore. create wraps the provider,
 * get pulls a SessionStore from it on every call, and newInstance passes that to the constructor,
 * so each get returns a new interceptor.
 */
package com.example.omrg.data.api;

import app.cache.SessionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<SessionStore> tokenManagerProvider;

  public AuthInterceptor_Factory(Provider<SessionStore> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // No instance is kept here; any reuse under the declared singleton scope has to come from
    // whatever holds this factory.
    return newInstance(tokenManagerProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<SessionStore> tokenManagerProvider) {
    return new AuthInterceptor_Factory(tokenManagerProvider);
  }

  public static AuthInterceptor newInstance(SessionStore tokenManager) {
    return new AuthInterceptor(tokenManager);
  }
}
