/*
 * Callback that receives a single result object.
 */
package app.util2;

public interface ResultCallback {
    void onResult(Object result);
}
