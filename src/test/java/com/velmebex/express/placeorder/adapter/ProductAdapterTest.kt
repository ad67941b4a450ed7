package com.velmebex.express.placeorder.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.velmebex.express.R
import com.velmebex.express.placeorder.RatesItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductAdapterTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    // a product as price_result of rate/batch carries it: its rates, each with its amount lines
    private fun product(vararg rates: Pair<Int, Map<String, Long>>): RatesItem = Gson().fromJson(
        "{\"rates\":[" + rates.joinToString(",") { (category, amounts) ->
            "{\"express_category\":$category,\"express_category_text\":\"C$category\",\"tips\":\"\",\"order_amounts\":[" +
                amounts.entries.joinToString(",") { "{\"item\":\"${it.key}\",\"amount\":${it.value}}" } + "]}"
        } + "]}", RatesItem::class.java
    )

    private fun pricesShown(adapter: ProductAdapter, products: List<RatesItem>): List<String> {
        adapter.updateData(products)
        return products.indices.map { position ->
            val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
            adapter.onBindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.productPrice).text.toString()
        }
    }

    @Test
    fun eachRowPricesItsChosenService() {
        val services = mutableListOf<Triple<Int, Int, Int>>()
        val adapter = ProductAdapter(false, {}, { type, category, position -> services.add(Triple(type, category, position)) })
        val products = listOf(
            // speed: the parcel amount plus the speed surcharge
            product(2 to mapOf("PARCEL_AMOUNT" to 4000L, "SPEED_AMOUNT" to 1500L)),
            // standard with happy return as its second rate
            product(1 to mapOf("PARCEL_AMOUNT" to 3000L), 6 to mapOf("PARCEL_AMOUNT" to 3000L, "HAPPY_RETURN_AMOUNT" to 700L))
        )
        assertEquals(listOf("\u0e3f55.00", "\u0e3f30.00"), pricesShown(adapter, products))

        // choosing happy return on the second row selects it and reports its category
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.findViewById<android.view.View>(R.id.happy_return_service).performClick()
        assertEquals(listOf(Triple(2, 6, 1)), services)
        assertEquals(1, adapter.selectedPosition)
        // the selected row now shows the happy-return total of the second rate
        assertEquals("\u0e3f37.00", pricesShown(adapter, products)[1])
    }
}
