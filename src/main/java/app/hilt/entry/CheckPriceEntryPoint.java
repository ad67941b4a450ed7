/*
 * Empty Hilt entry-point interface installed in ActivityComponent and tied by OriginatingElement
 * to CheckPriceActivity; it declares no accessors of its own.
 */
package app.hilt.entry;

import com.velmebex.common.activity.home.CheckPriceActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CheckPriceActivity.class)
@GeneratedEntryPoint
public interface CheckPriceEntryPoint {
}
