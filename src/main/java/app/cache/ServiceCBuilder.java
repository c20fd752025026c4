/*
 * A single builder serves Hilt's service, view and view-with-fragment component requests. The
 * Service and View arguments are ignored, and build returns a new ServiceAndViewComponentImpl on
 * every call.
 */
package app.cache;

import android.app.Service;
import android.view.View;

import app.di.ServiceAndViewComponentImpl;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Builds the (binding-free) service and view components.
 */
public final class ServiceCBuilder implements ServiceComponentBuilder, ViewComponentBuilder, ViewWithFragmentComponentBuilder {
  @Override
  public ServiceCBuilder service(Service service) {
    // Returning this lets calls chain before build.
    return this;
  }

  @Override
  public ServiceCBuilder view(View view) {
    return this;
  }

  @Override
  public ServiceAndViewComponentImpl build() {
    return new ServiceAndViewComponentImpl();
  }
}
