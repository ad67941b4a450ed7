package com.velmebex.express.address

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.start
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.activity.me.AddressListActivity
import com.velmebex.core.activity.ShellActivity
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressSearchFragment
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.address_lib.getFlashAppDatabaseAddress
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.UserMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.s
import kotlin.concurrent.thread

/**
 * Picks the first zone on the address library's search screen that [from] opened (AddressManager.startActivity), as
 * a tap does, after typing [postalCode] in its search box if given, and hands the result back to [from]. The library
 * lists what the app synced from the backend's regions.
 */
fun pickFirstZone(from: Activity, postalCode: String? = null): AddressTableItem {
    // the zone picker, passing over the main tabs' permission requests
    var request: Intent? = null
    waitUntil { request = nextStarted(from, ShellActivity::class.java); request != null }
    val zones = start(request!!) as FragmentActivity
    val search = zones.supportFragmentManager.fragments.filterIsInstance<AddressSearchFragment>().single()
    val rows = search.requireView().findViewById<RecyclerView>(R.id.searchedAddressView)
    postalCode?.let { search.requireView().findViewById<SearchView>(R.id.searchView).setQuery(it, false) }
    waitUntil { rows.childCount > 0 && search.queryResult.all { postalCode == null || it.postal_code == postalCode } }
    rows.getChildAt(0).performClick()
    shadowOf(from).receiveResult(request, Activity.RESULT_OK, shadowOf(zones).resultIntent)
    return shadowOf(zones).resultIntent.getSerializableExtra("address_item_key") as AddressTableItem
}

/** Writes [name], [phone] and [detail] on the address [form] in [activity], picks the first zone and confirms; the zone. */
fun writeAddress(form: AddressSupplierFragment, activity: Activity, name: String, phone: String, detail: String): AddressTableItem {
    form.binding.nameInput.setText(name)
    form.binding.numberInput.setText(phone)
    form.binding.addressInput.setText(detail)
    form.binding.addressZoneSelector.performClick()
    return pickFirstZone(activity).also { form.binding.confirmBtn.performClick() }
}

/** The address book as the mine tab opens it on the real app, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AddressBookOnBackendTest {
    private val backend = AppOnBackend()

    @After
    fun tearDown() = backend.close()

    /** Opens the mine tab's receiver book from the launcher and waits for its rows. */
    private fun openReceiverBook(): AddressPickerFragment {
        val main = backend.mainTabs() as UserMainActivity
        main.tabViews[3].performClick()
        (main.mineFragment as MineHomeFragment).binding.receiverAddress.performClick()

        val intent = nextStarted(main, AddressListActivity::class.java)
        assertEquals(AddressPickerFragment::class.java.canonicalName, intent!!.getStringExtra("fragment_class_name"))
        val book = Robolectric.buildActivity(AddressListActivity::class.java, intent).setup().get()
        fun picker() = book.supportFragmentManager.fragments.filterIsInstance<AddressPickerFragment>().firstOrNull()
        waitUntil { (picker()?.binding?.addressRecycleView?.childCount ?: 0) > 0 }
        return picker()!!
    }

    /** Opens the book's form for a new receiver (the title bar's right button). */
    private fun openNewReceiverForm(): Pair<FragmentActivity, AddressSupplierFragment> {
        val picker = openReceiverBook()
        picker.binding.titleBar.tvRight.performClick()
        val form = startNext(picker.requireActivity()) as FragmentActivity
        return form to form.supportFragmentManager.fragments.filterIsInstance<AddressSupplierFragment>().single()
    }

    @Test
    fun theMineTabsReceiverBookListsTheUsersReceiverAddressesFromTheBackend() {
        val picker = openReceiverBook()
        // the seed's receiver addresses (address_type 2) of this user, not the sender's own nor another user's
        assertEquals(setOf("Malee Receiver", "Anan Phuket"), picker.addressListAdapter.addressList.map { it.name }.toSet())
    }

    @Test
    fun aKeywordSearchedInTheBookListsTheMatchingReceiversAndCancelBringsBackTheWholeBook() {
        val picker = openReceiverBook()
        fun names() = picker.addressListAdapter.addressList.map { it.name }.toSet()
        // the keyword reaches the backend, which matches it in the name, phone or address
        picker.binding.searchView.setText("thalang")
        assertEquals(View.VISIBLE, picker.binding.cancelSearch.visibility)
        picker.binding.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { names() == setOf("Anan Phuket") }

        // a keyword nothing matches leaves the search's empty text
        picker.binding.searchView.setText("nobody")
        picker.binding.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { picker.addressListAdapter.addressList.isEmpty() }
        assertEquals(picker.getString(R.string.emptyAddressSearch), picker.addressListAdapter.emptyText)

        picker.binding.cancelSearch.performClick()
        assertEquals("", picker.binding.searchView.text.toString())
        waitUntil { names() == setOf("Malee Receiver", "Anan Phuket") }
    }

    @Test
    fun aRowMadeTheDefaultReceiverAndAnotherDeletedChangeTheBookOnTheBackend() {
        val picker = openReceiverBook()
        val rows = picker.binding.addressRecycleView
        val addresses = backend.server.store.addresses
        // the seed's default receiver gives its place to the other one, then is deleted
        val other = picker.addressListAdapter.addressList.indexOfFirst { !it.dst_default }
        val kept = picker.addressListAdapter.addressList[other].id
        val deleted = picker.addressListAdapter.addressList[1 - other].id

        rows.getChildAt(other).findViewById<View>(R.id.defaultReceiverAddress).performClick()
        waitUntil { picker.addressListAdapter.addressList.filter { it.dst_default }.map { it.id } == listOf(kept) }
        assertEquals(listOf(kept), addresses.filter { it.get("dst_default").asBoolean && it.s("owner") == "20001" }.map { it.s("id") })

        rows.getChildAt(1 - other).findViewById<View>(R.id.deleteAddress).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right).performClick()
        waitUntil { picker.addressListAdapter.addressList.none { it.id == deleted } }
        assertTrue(addresses.none { it.s("id") == deleted })
    }

    @Test
    fun aReceiverWrittenWithAZoneFromTheSyncedAddressLibraryIsAddedToTheBook() {
        val (form, supplier) = openNewReceiverForm()
        val zone = writeAddress(supplier, form, "Niran Buyer", "0834567890", "9 Sukhumvit Rd")
        val addresses = backend.server.store.addresses
        // read as the backend writes it, under the store's lock
        waitUntil { synchronized(backend.server.store) { addresses.any { it.s("name") == "Niran Buyer" } } }
        val added = addresses.first { it.s("name") == "Niran Buyer" }
        assertEquals(listOf(zone.province_code, zone.city_code, zone.district_code, "2"),
            listOf(added.s("province_code"), added.s("city_code"), added.s("district_code"), added.s("address_type")))
    }

    @Test
    fun aPostcodeSearchedInTheZonePickerNarrowsItToItsDistrictAndTheFormShowsThatPostcode() {
        val (form, supplier) = openNewReceiverForm()
        supplier.binding.addressZoneSelector.performClick()
        val zone = pickFirstZone(form, "50200")
        assertEquals("TH500101", zone.district_code)
        assertEquals("TH500101", supplier.selectedAddress!!.district_code)
        assertEquals("50200", supplier.binding.districtCodeSelector.tvName.text.toString())
    }

    @Test
    fun aSearchInTheZonePickerLoadsItsNextPageBelowTheFirstOnScrollingDown() {
        val (form, supplier) = openNewReceiverForm()
        supplier.binding.addressZoneSelector.performClick()
        var request: Intent? = null
        waitUntil { request = nextStarted(form, ShellActivity::class.java); request != null }
        // the synced library also holds the 36 districts of postcode 11000: more than a page (30 rows)
        thread {
            getFlashAppDatabaseAddress().addressDao().insertAll((1..36).map {
                AddressTableItem("Thailand", "TH", "Nonthaburi", "TH12", "Mueang Nonthaburi", "TH1201", "Tambon $it", "TH1201%02d".format(it), "11000")
            })
        }.join()
        val zones = start(request!!) as FragmentActivity
        val search = zones.supportFragmentManager.fragments.filterIsInstance<AddressSearchFragment>().single()
        search.requireView().findViewById<SearchView>(R.id.searchView).setQuery("11000", false)
        waitUntil { search.queryResult.size == 30 && search.queryResult.all { it.postal_code == "11000" } }
        // scrolled to its end once the first page has settled (the layout ends its loading-more state 300 ms after a
        // load), the list loads the next page below the first
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val refresh = search.requireView().findViewById<BGARefreshLayout>(R.id.rl_refresh)
        refresh.beginLoadingMore()
        waitUntil { !refresh.isLoadingMore }
        assertEquals((1..36).map { "Tambon $it" }, search.queryResult.map { it.district_name })
    }

    @Test
    fun aPhoneContactPickedOnTheFormFillsItsNameAndTheNumberChosenOfItsTwoOnceContactsMayBeRead() {
        Robolectric.buildContentProvider(PhoneContacts::class.java).create(ContactsContract.AUTHORITY)
        val (form, supplier) = openNewReceiverForm()
        supplier.binding.userFromContact.performClick()
        val pick = shadowOf(form).peekNextStartedActivityForResult().intent
        assertEquals(Intent.ACTION_PICK to ContactsContract.Contacts.CONTENT_URI, pick.action to pick.data)
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7)))

        // the form asks for the contacts permission first; once it is granted, the contact fills the form
        val asked = shadowOf(form).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())
        assertEquals("", supplier.binding.nameInput.text.toString())
        shadowOf(form.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Somsak Friend", supplier.binding.nameInput.text.toString())
        // two numbers: the user chooses one, kept without its spaces
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals("0899990000", supplier.binding.numberInput.text.toString())
    }

    @Test
    fun textsPastedIntoTheReceiverFormFillItsNamePhoneDetailAndZoneAndATextWithoutAPhoneGetsTheAppsMessage() {
        val (form, supplier) = openNewReceiverForm()
        // the parser looks the postcode up in the address library, which the app syncs from the backend as it starts
        waitUntil { form.getSharedPreferences("address_database", Context.MODE_PRIVATE).getInt("state", 0) == 1 }
        val paste = supplier.mAddressParseFragment.bindingL
        fun pasted(text: String) {
            paste.addressCopied.setText(text)
            paste.confirmResolve.performClick()
        }
        fun form() = with(supplier.binding) {
            listOf(nameInput, numberInput, addressInput, districtCodeSelector.tvName).map { it.text.toString() }
        }

        // one line, a dashed number; the postcode's only district
        pasted("Pranee Suksan 089-123-4567 99/12 Moo 4 Soi Ramkhamhaeng, Bang Na Nuea, Bang Na, Bangkok 10260")
        waitUntil { supplier.selectedAddress != null }
        assertEquals("TH013901", supplier.selectedAddress!!.district_code)
        assertEquals(listOf("Pranee Suksan", "0891234567", "99/12 Moo 4 Soi Ramkhamhaeng, Bang Na Nuea, Bang Na, Bangkok", "10260"), form())

        // three lines; the postcode has two districts and the text tells which
        pasted("Somchai Jaidee\n0812223333\n5 Na Phra Lan Rd, Wang Burapha Phirom, Phra Nakhon, Bangkok 10200")
        waitUntil { supplier.selectedAddress?.postal_code == "10200" }
        assertEquals("TH010102", supplier.selectedAddress!!.district_code)
        assertEquals(listOf("Somchai Jaidee", "0812223333", "5 Na Phra Lan Rd, Wang Burapha Phirom, Phra Nakhon, Bangkok", "10200"), form())

        // no phone: the app's own message, and no zone
        pasted("Malai Srisuk 7 Sukhumvit Rd, Bangkok 10110")
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val message = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(form.getString(R.string.please_fill_in_the_correct_phone_number), message.message.toString())
        assertEquals(form.getString(R.string.analysisError), message.title.toString())
        assertEquals(null, supplier.selectedAddress)
        assertEquals(listOf("Malai Srisuk", ""), form().take(2))
    }

    /** Opens the edit form of the book's first row. */
    private fun editFirstRow(picker: AddressPickerFragment): AddressUpdateFragment {
        picker.binding.addressRecycleView.getChildAt(0).findViewById<View>(R.id.editAddress).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return picker.requireActivity().supportFragmentManager.fragments.filterIsInstance<AddressUpdateFragment>().single()
    }

    @Test
    fun aReceiverDeletedOnItsEditFormLeavesTheBackendAndTheBookReloadsWithoutIt() {
        val picker = openReceiverBook()
        val address = picker.addressListAdapter.addressList[0]
        val form = editFirstRow(picker)
        form.binding.titleBar.tvRight.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right).performClick()
        // the form closes and tells the book, which loads its rows again
        waitUntil { picker.addressListAdapter.addressList.map { it.name } == listOf("Anan Phuket") }
        assertTrue(backend.server.store.addresses.none { it.s("id") == address.id })
        assertTrue(!form.isAdded)
    }

    @Test
    fun anEditedReceiverKeepsItsZoneAndIsSavedOnTheBackend() {
        val picker = openReceiverBook()
        val address = picker.addressListAdapter.addressList[0]
        val form = editFirstRow(picker)
        // the form finds the address's zone in the address library
        waitUntil { form.selectedAddress != null }
        form.binding.nameInput.setText("Malee Moved")
        form.binding.addressInput.setText("77 Huay Kaew Rd")
        // a phone too short is refused on the form: nothing is sent
        form.binding.numberInput.setText("0812")
        form.binding.confirmBtn.performClick()
        assertEquals(form.getString(R.string.phoneErorr), ShadowToast.getTextOfLatestToast())
        assertEquals(address.name, backend.server.store.addresses.first { it.s("id") == address.id }.s("name"))

        form.binding.numberInput.setText("0812345670")
        form.binding.confirmBtn.performClick()
        val saved = backend.server.store.addresses.first { it.s("id") == address.id }
        waitUntil { saved.s("name") == "Malee Moved" }
        assertEquals(listOf("77 Huay Kaew Rd", address.district_code, "0812345670"), listOf(saved.s("detail_address"), saved.s("district_code"), saved.s("phone")))
        // the form goes back to the book, which stays open and loads its rows again: the edited one and the other
        waitUntil { picker.addressListAdapter.addressList.map { it.name }.toSet() == setOf("Malee Moved", "Anan Phuket") }
        assertTrue(!form.isAdded)
        assertTrue(!picker.requireActivity().isFinishing)
    }
}

/** The phone's contacts: contact 7, Somsak Friend, with two numbers. */
class PhoneContacts : ContentProvider() {
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        if (uri.pathSegments[0] == "contacts") {
            MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER))
                .apply { if (ContentUris.parseId(uri) == 7L) addRow(arrayOf("7", "Somsak Friend", "1")) }
        } else {
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                if (selection == ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = 7") listOf("081 234 5670", "089 999 0000").forEach { addRow(arrayOf(it)) }
            }
        }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
