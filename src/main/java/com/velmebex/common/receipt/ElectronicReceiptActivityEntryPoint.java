/*
 * Declares an empty entry point in the activity component, tied to ElectronicReceiptActivity; with
 * no methods, it exposes no bindings.
 */
package com.velmebex.common.receipt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ElectronicReceiptActivity.class)
@GeneratedEntryPoint
public interface ElectronicReceiptActivityEntryPoint {
}
