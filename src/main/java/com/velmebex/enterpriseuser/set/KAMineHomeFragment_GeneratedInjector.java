/*
 * Declares one method that accepts a KAMineHomeFragment for member injection.
 */
package com.velmebex.enterpriseuser.set;

public interface KAMineHomeFragment_GeneratedInjector {
    void injectKAMineHomeFragment(KAMineHomeFragment kAMineHomeFragment);
}
