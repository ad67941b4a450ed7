/*
 * Declares one method that accepts a BSettingFragment for member injection.
 */
package com.velmebex.enterpriseuser.set;

public interface BSettingFragment_GeneratedInjector {
    void injectBSettingFragment(BSettingFragment bSettingFragment);
}
