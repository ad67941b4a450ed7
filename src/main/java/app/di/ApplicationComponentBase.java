/*
 * Abstract base combining the activity-component entry point and service binder interfaces that
 * SingletonComponent inherits.
 */
package app.di;

import app.component.ActivityComponentEntryPoint;
import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.f;
import app.service.ServiceBinder;

public abstract class ApplicationComponentBase implements ActivityComponentEntryPoint, a_2, f, ServiceBinder {
}
