/*
 * Hilt entry point installed in the activity component; a component implementing it injects the
 * fields of the SuggestionShellActivity passed in.
 */
package com.velmebex.express.suggestion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@OriginatingElement(topLevelClass = SuggestionShellActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SuggestionShellActivity_GeneratedInjector {

    void injectSuggestionShellActivity(SuggestionShellActivity suggestionShellActivity);

}
