/*
 * Sets a PersonalFragment's emailApi and userCacheService fields from two providers stored at
 * construction. Every injectMembers call fetches one value from each provider and assigns it
 * through a static setter. A third setter, for visibilitySwitch, is offered separately and is not
 * part of injectMembers.
 */
package com.velmebex.express.person;

import com.velmebex.express.email.api.IEmailApi;
import com.velmebex.express.user.api.UserCacheService;
import com.velmebex.split.ThViewVisibilitySwitch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalFragment_MembersInjector implements MembersInjector<PersonalFragment> {
  private final Provider<IEmailApi> emailApiProvider;

  private final Provider<UserCacheService> userCacheServiceProvider;

  public PersonalFragment_MembersInjector(Provider<IEmailApi> emailApiProvider,
      Provider<UserCacheService> userCacheServiceProvider) {
    this.emailApiProvider = emailApiProvider;
    this.userCacheServiceProvider = userCacheServiceProvider;
  }

  public static MembersInjector<PersonalFragment> create(Provider<IEmailApi> emailApiProvider,
      Provider<UserCacheService> userCacheServiceProvider) {
    return new PersonalFragment_MembersInjector(emailApiProvider, userCacheServiceProvider);
  }

  @Override
  public void injectMembers(PersonalFragment instance) {
    // The gets run in this order. A provider that builds its value on demand therefore creates
    // emailApi before userCacheService.
    injectEmailApi(instance, emailApiProvider.get());
    injectUserCacheService(instance, userCacheServiceProvider.get());
  }

  public static void injectEmailApi(PersonalFragment instance, IEmailApi emailApi) {
    instance.emailApi = emailApi;
  }

  public static void injectUserCacheService(PersonalFragment instance, UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  /**
   * injectMembers leaves visibilitySwitch untouched. The field changes here only when a caller
   * passes a ThViewVisibilitySwitch directly.
   */
  public static void injectVisibilitySwitch(PersonalFragment instance, ThViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }
}
