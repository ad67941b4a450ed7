/*
 * Abstract base combining fragment component, fragment view and service binder interfaces,
 * extended by ProviderHolder.
 */
package app.di;

import app.component.FragmentComponentEntryPoint;
import app.lifecycle.FragmentViewEntryPoint;
import app.service.ServiceBinder;

public abstract class ServiceComponentBase implements FragmentComponentEntryPoint, FragmentViewEntryPoint, ServiceBinder {
}
