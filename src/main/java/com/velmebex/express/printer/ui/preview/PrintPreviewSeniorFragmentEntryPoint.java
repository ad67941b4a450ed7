/*
 * Empty FragmentComponent entry point with PrintPreviewSeniorFragment as its originating class. It
 * declares no accessor methods.
 */
package com.velmebex.express.printer.ui.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PrintPreviewSeniorFragment.class
)
@GeneratedEntryPoint
public interface PrintPreviewSeniorFragmentEntryPoint {
}
