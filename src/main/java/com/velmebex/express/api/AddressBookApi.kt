/*
 * Declares two ways to open an address book, each carrying a request code.
 */
package com.velmebex.express.api

import android.content.Context

/**
 * 地址簿
 */
interface AddressBookApi {

    fun startBAddressBook(fragment: Context, requestCode: Int)

    fun startCAddressBook(fragment: Context, requestCode: Int)

}
