/*
 * Builds LoginRepository objects for Dagger: get asks the stored provider for a LoginDataSource
 * and passes it to the constructor, while create and newInstance let callers build the factory or
 * a repository directly.
 */
package com.velmebex.express.login.repositoy;

import com.velmebex.express.login.datasource.LoginDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * 作用：Hilt DI工厂类，负责创建LoginRepository实例并注入依赖（LoginDataSource）
 * DI容器创建 LoginRepository时，自动注入依赖：将LoginDataSource的实例传给LoginRepository
 */

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginRepository_Factory implements Factory {
   private final Provider<LoginDataSource> dataSourceProvider;

   public LoginRepository_Factory(Provider<LoginDataSource> dataSourceProvider) {
      this.dataSourceProvider = dataSourceProvider;
   }

   public static LoginRepository_Factory create(Provider<LoginDataSource> provider) {
      return new LoginRepository_Factory(provider);
   }

   public static LoginRepository newInstance(LoginDataSource source) {
      return new LoginRepository(source);
   }

   @Override
   public LoginRepository get() {
      // Each call fetches from the provider and constructs a new repository; this factory keeps no
      // instance.
      return newInstance((LoginDataSource)this.dataSourceProvider.get());
   }
}
