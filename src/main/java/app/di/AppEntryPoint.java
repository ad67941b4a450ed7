package app.di;

import com.velmebex.express.app.VelmeBexApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installs an empty entry point in AppComponent, tied to VelmeBexApplication. It declares no
 * accessors.
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = VelmeBexApplication.class
)
@GeneratedEntryPoint
public interface AppEntryPoint {
}
