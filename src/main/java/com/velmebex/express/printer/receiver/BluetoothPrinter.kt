/*
 * Identifies a found Bluetooth printer by name and address and makes it parcelable; the two
 * strings are written and read back in the same order.
 */
package com.velmebex.express.printer.receiver

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BluetoothPrinter(val name: String, val address: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<BluetoothPrinter> {
        /**
         * A null name or address read from the parcel throws here.
         */
        override fun createFromParcel(source: Parcel) = BluetoothPrinter(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<BluetoothPrinter>(size)
    }
}
