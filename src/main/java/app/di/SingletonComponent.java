/*
 * Singleton-level component that keeps the AppComponent and a provider field set once at
 * construction from a new DefaultProvider.
 */
package app.di;

import dagger.internal.d_2;

public final class SingletonComponent extends ApplicationComponentBase {
  public final SingletonComponent selfRef = this;
  public final AppComponent component;
  public final d_2 provider;

  public SingletonComponent(AppComponent component) {

    this.component = component;

    this.provider =
        dagger.internal.a_2.a(new DefaultProvider());
  }

}
