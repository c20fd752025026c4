/*
 * Marker entry point installed in the singleton component on behalf of OMRGApplication. It
 * declares no methods of its own.
 */
package app.di;

import com.example.omrg.OMRGApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(

    topLevelClass = OMRGApplication.class

)
public interface SingletonComponentEntryPoint {}
