/*
 * Checks how BaseURL builds host URLs for each ServerMode and how ExpressApplication.envName picks
 * the environment for the page URLs. The tests write to shared static state: the two Develop hosts
 * and envName. Each value is saved when the test instance is built and written back after every
 * test.
 */
package com.velmebex.express.core

import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.ServerMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class BaseURLTest {

    /**
     * Read at construction, before any test changes them, so restore puts back the values that
     * were in force before this test.
     */
    private val savedEnv = ExpressApplication.envName
    private val savedApiHost = BaseURL.debugApiHost
    private val savedCreditHost = BaseURL.credit_pay_debug_url

    @After
    fun restore() {
        ExpressApplication.envName = savedEnv
        BaseURL.debugApiHost = savedApiHost
        BaseURL.credit_pay_debug_url = savedCreditHost
    }

    @Test
    fun eachEnvironmentGetsItsHostAndDevelopFollowsTheSettableHosts() {
        // the local backend replacement is reached by setting the Develop hosts
        BaseURL.debugApiHost = "http://localhost:8080"
        BaseURL.credit_pay_debug_url = "http://localhost:8081/"
        // API kinds join the host as /api/<kind>/v1/, while credit uses its own host unchanged.
        assertEquals("http://localhost:8080/api/user/v1/", BaseURL.nativeHostUrl(ServerMode.DEVELOP, "user"))
        assertEquals("http://localhost:8080/api/ka/v1/", BaseURL.nativeHostUrl(ServerMode.DEVELOP, "ka"))
        assertEquals("http://localhost:8081/", BaseURL.nativeHostUrl(ServerMode.DEVELOP, "credit"))
        assertEquals("https://user-api-tra.courier.example/api/user/v1/", BaseURL.nativeHostUrl(ServerMode.TRAINING, "user"))
        assertEquals("https://user-api.courier.example/api/pub/v1/", BaseURL.nativeHostUrl(ServerMode.ONLINE, "pub"))
        // an unknown kind falls back to the user API of that environment
        assertEquals("http://localhost:8080/api/user/v1/", BaseURL.nativeHostUrl(ServerMode.DEVELOP, "usr"))
    }

    @Test
    fun theProfileEnvPicksTheEnvironmentAndAnUnknownValueIsOnline() {
        // Here 1 reads the Develop UI host, 2 the Training one, and 9, an unknown value, the
        // Online one.
        ExpressApplication.envName = "1"
        assertEquals(BaseURL.user_ui_debug_url + "radar", BaseURL.radarUrl())
        ExpressApplication.envName = "2"
        assertEquals("https://user-ui-tra.courier.example/#/account", BaseURL.kaCustomerUrl())
        ExpressApplication.envName = "9"
        assertEquals("https://user-ui.courier.example/#/radar", BaseURL.radarUrl())
        // The preview URL sits on a separate site, not on the user UI host.
        assertEquals("https://www.courier-th.example/outer/radar/", BaseURL.radarPreviewUrl())
    }
}
