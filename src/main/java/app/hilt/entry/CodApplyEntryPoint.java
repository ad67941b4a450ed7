/*
 * Empty Hilt entry point for CodApplyActivity, installed in ActivityComponent and adding no
 * accessor methods.
 */
package app.hilt.entry;

import com.velmebex.common.activity.home.CodApplyActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CodApplyActivity.class)
@GeneratedEntryPoint
public interface CodApplyEntryPoint {
}
