/*
 * Declares the one method a component calls to fill a SettingActivity's injected members.
 */
package com.velmebex.common.activity.me;

public interface SettingActivity_GeneratedInjector {

  void injectSettingActivity(SettingActivity settingActivity);
}
