package com.velmebex.configuration

import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.identity.data.CardTypeItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class ConfigurationReaderTest {

    @Test
    fun configItemsTakeTheirLabelsFromTheAppLanguageDictionary() {
        File(ExpressApplication.instance().filesDir, "resource_config_file").writeText(
            """{"pay_type":[1,3],"card_type":[{"id":1},{"id":99}],"countries":[],
               "i18n":{"th":{"pay_type.1":"เงินสด"},"en_US":{"pay_type.1":"Cash","card_type.99":"Passport"}}}"""
        )
        // the app reads a downloaded file in through updateConfig (another test may have synced one before)
        val reader = ConfigurationReader.instance().apply { updateConfig() }
        // No "en" dictionary: the first key containing "en" answers; a missing translation is "".
        assertEquals(listOf(ConfigItem(1, "Cash"), ConfigItem(3, "")), reader.getConfigItemListFromJson("pay_type"))
        assertEquals(listOf(CardTypeItem(1, ""), CardTypeItem(99, "Passport")), reader.getCardTypeList("card_type"))
        assertEquals(null, reader.getConfigItemListFromJson("absent_key"))
    }
}
