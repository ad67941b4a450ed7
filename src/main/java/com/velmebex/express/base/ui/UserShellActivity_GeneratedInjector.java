/*
 * Declares a single injection hook that fills in the dependencies of a UserShellActivity instance.
 */
package com.velmebex.express.base.ui;

public interface UserShellActivity_GeneratedInjector {

    void injectUserShellActivity(UserShellActivity userShellActivity);
}
