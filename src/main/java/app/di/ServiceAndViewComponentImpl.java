/*
 * Single empty component type that stands in for the service, view and view-with-fragment
 * components and adds no bindings of its own.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceAndViewComponentImpl implements ServiceComponent, GeneratedComponent, ViewComponent,
    ViewWithFragmentComponent {}
