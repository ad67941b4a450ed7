/*
 * Holds thirty-four ProviderFactory2 objects, one for each index from 0 to 33. Each is created
 * with the AppComponent, this holder and its own index, and only the AppComponent is kept in a
 * field alongside them.
 */
package app.di;

public final class ProviderHolder extends ServiceComponentBase {
  public final AppComponent component;
  /**
   * Each providerN field holds the factory built with index N, so the index a factory received
   * matches the number in its field name.
   */
  public final ProviderFactory2 provider0,provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32, provider33;

  /**
   * Creates the factories in index order and passes this holder to each while the constructor is
   * still running. When factory N is created, the fields for every later index are still null.
   */
  public ProviderHolder(AppComponent component, SingletonComponent singletonComponent) {
    this.component = component;

    this.provider0= new ProviderFactory2(component, this, 0);
    this.provider1= new ProviderFactory2(component, this, 1);
    this.provider2= new ProviderFactory2(component, this, 2);
    this.provider3= new ProviderFactory2(component, this, 3);
    this.provider4= new ProviderFactory2(component, this, 4);
    this.provider5= new ProviderFactory2(component, this, 5);
    this.provider6= new ProviderFactory2(component, this, 6);
    this.provider7= new ProviderFactory2(component, this, 7);
    this.provider8= new ProviderFactory2(component, this, 8);
    this.provider9= new ProviderFactory2(component, this, 9);
    this.provider10= new ProviderFactory2(component, this, 10);
    this.provider11= new ProviderFactory2(component, this, 11);
    this.provider12= new ProviderFactory2(component, this, 12);
    this.provider13= new ProviderFactory2(component, this, 13);
    this.provider14= new ProviderFactory2(component, this, 14);
    this.provider15= new ProviderFactory2(component, this, 15);
    this.provider16= new ProviderFactory2(component, this, 16);
    this.provider17= new ProviderFactory2(component, this, 17);
    this.provider18= new ProviderFactory2(component, this, 18);
    this.provider19= new ProviderFactory2(component, this, 19);
    this.provider20= new ProviderFactory2(component, this, 20);
    this.provider21= new ProviderFactory2(component, this, 21);
    this.provider22= new ProviderFactory2(component, this, 22);
    this.provider23= new ProviderFactory2(component, this, 23);
    this.provider24= new ProviderFactory2(component, this, 24);
    this.provider25= new ProviderFactory2(component, this, 25);
    this.provider26= new ProviderFactory2(component, this, 26);
    this.provider27= new ProviderFactory2(component, this, 27);
    this.provider28= new ProviderFactory2(component, this, 28);
    this.provider29= new ProviderFactory2(component, this, 29);
    this.provider30= new ProviderFactory2(component, this, 30);
    this.provider31= new ProviderFactory2(component, this, 31);
    this.provider32= new ProviderFactory2(component, this, 32);
    this.provider33= new ProviderFactory2(component, this, 33);
  }
}
