/*
 * Declares a single injection hook that fills in the dependencies of a CFillFragment instance.
 */
package com.velmebex.express.fill;

public interface CFillFragment_GeneratedInjector {

    void injectCFillFragment(CFillFragment cFillFragment);
}
