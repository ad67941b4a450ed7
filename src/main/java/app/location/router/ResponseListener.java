/*
 * Callback for router responses plus a separate completion signal.
 */
package app.location.router;

import com.huawei.location.router.RouterResponse;

public interface ResponseListener {
    void onComplete2();

    void onResponse(RouterResponse routerResponse);
}
