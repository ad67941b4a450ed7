/*
 * Declares a single injection hook that fills in the dependencies of a VelmeBexApplication
 * instance.
 */
package com.velmebex.express.app;

public interface VelmeBexApplication_GeneratedInjector {

    void injectVelmeBexApplication(VelmeBexApplication velmeBexApplication);
}
