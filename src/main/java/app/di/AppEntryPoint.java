package app.di;

import com.velmebex.express.UserCacheEntryPoint;
import com.velmebex.express.app.VelmeBexApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The application's entry point on the singleton component, tied to VelmeBexApplication: the user
 * cache, which the parcel list reads through it.
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = VelmeBexApplication.class
)
@GeneratedEntryPoint
public interface AppEntryPoint extends UserCacheEntryPoint {
}
