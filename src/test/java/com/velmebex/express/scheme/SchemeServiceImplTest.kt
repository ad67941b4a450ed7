/*
 * Checks the codes SchemeServiceImpl.process returns for link bundles and for one URI. The tests
 * run under HandlersApplication.
 */
package com.velmebex.express.scheme

import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.express.impl.MaterialActionImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class SchemeServiceImplTest {

    private val service = SchemeServiceImpl(ApplicationProvider.getApplicationContext())

    /**
     * Builds a link with "type" set, null included, and adds the nested "bizparam" bundle only
     * when parameters are given, so link(null) has neither.
     */
    private fun link(type: String?, vararg params: Pair<String, String>): Bundle = Bundle().apply {
        putString("type", type)
        if (params.isNotEmpty()) {
            putBundle("bizparam", Bundle().apply { params.forEach { putString(it.first, it.second) } })
        }
    }

    @Test
    fun aLinkWithNeitherTypeNorParametersIsRejected() {
        assertEquals(-2, service.process(link(null)))
    }

    @Test
    fun webAndBrowserLinksNeedTheirUrl() {
        // A web link without a url, or with an empty one, gives -3, and a browser link without a
        // url gives -5.
        assertEquals(-3, service.process(link("html")))
        assertEquals(-3, service.process(link("html", "url" to "")))
        assertEquals(-5, service.process(link("browser")))
    }

    /**
     * A URI with no path must come back as 0 rather than throw.
     */
    @Test
    fun aLinkWithoutAPathIsNoTypeTheServiceKnows() {
        // velmebex://cardsearch is routed by the launcher and the main tabs; here it only must not fail
        assertEquals(0, service.process(Uri.parse("velmebex://cardsearch?pno=TH0123456789")))
    }

    @Test
    fun aMaterialOrderLinkWhileNoScreenIsShownIsSkipped() {
        // The material action implementation must be set before process; with no screen shown,
        // such a link gives 4.
        service.materialActionApi = MaterialActionImpl()
        assertEquals(4, service.process(link("page", "path" to "material_order", "status" to "1")))
    }

    @Test
    fun aBroadcastLinkIsReportedAsSuch() {
        assertEquals(6, service.process(link("broadcast")))
    }
}
