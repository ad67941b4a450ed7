/*
 * Binds rows of the fruit box adapter by hand and checks what each row shows: box art, material
 * and freight prices, and the check mark. A list is pushed through updateData, each row gets a
 * fresh view holder, and the image resource ids are read back through Robolectric shadows. The
 * boolean constructor argument decides whether the check mark is visible or kept as empty space.
 */
package com.velmebex.express.placeorder.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.velmebex.express.R
import com.velmebex.express.deliver.FruitBoxMaterialData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FruitBoxMaterialAdapterTest {

    /**
     * The second box has an unknown code and a zero freight price, so it tests the fallback art.
     */
    private val boxes = listOf(
        FruitBoxMaterialData(101, "Small", 1210, "20x20x20", 5000),
        FruitBoxMaterialData(999, "Other", 100, "30x30x30", 0)
    )

    /**
     * Every call inflates a new holder with view type 0 under a throwaway FrameLayout, so rows
     * never share views.
     */
    private fun row(adapter: FruitBoxMaterialAdapter, position: Int): View {
        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext<Context>()), 0)
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, or 0 if it was not
     * created from a resource.
     */
    private fun View.image(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun eachBoxShowsItsArtItsPricesAndWhetherItIsTheChosenOne() {
        // With false the check mark stays visible; the read-only test passes true.
        val adapter = FruitBoxMaterialAdapter(false)
        adapter.updateData(boxes)
        // The selection is set before binding so the bound rows show it.
        adapter.selectedPosition = 1
        val first = row(adapter, 0)
        val second = row(adapter, 1)
        // box art is chosen by the box code's numeric drawable id; an unknown code gets the default
        assertEquals(2131231500, first.image(R.id.boxView))
        assertEquals(2131231480, second.image(R.id.boxView))
        // The prices are stored in hundredths: 1210 shows as "12.10" and 5000 as "50.00".
        assertEquals("12.10", first.findViewById<TextView>(R.id.materialPrice).text.toString())
        assertEquals("50.00", first.findViewById<TextView>(R.id.freightPrice).text.toString())
        // Row 0 is not the selected position, so it shows the empty box, while row 1 shows the
        // tick.
        assertEquals(R.mipmap.checkbox_no, first.image(R.id.materialCheck))
        assertEquals(R.mipmap.checkbox_checked, second.image(R.id.materialCheck))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.materialCheck).visibility)
    }

    @Test
    fun aReadOnlyListKeepsTheCheckSpaceButHidesIt() {
        val adapter = FruitBoxMaterialAdapter(true)
        adapter.updateData(boxes)
        // INVISIBLE rather than GONE, so the row keeps the same width as in the selectable list.
        assertEquals(View.INVISIBLE, row(adapter, 0).findViewById<View>(R.id.materialCheck).visibility)
    }
}
