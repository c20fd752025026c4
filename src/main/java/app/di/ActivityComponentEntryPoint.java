/*
 * Marker entry point installed in the activity component for MainActivity. MainActivityInjector
 * casts the activity's component to this type before it injects fields.
 */
package app.di;

import com.example.omrg.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(

    topLevelClass = MainActivity.class

)
public interface ActivityComponentEntryPoint {}
