/*
 * Empty package-private class with no members, so it holds no state and no behaviour.
 */
package com.velmebex.express.app;

class VelmeBexApplication_ComponentTreeDeps {

}
