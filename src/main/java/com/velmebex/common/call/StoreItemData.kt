/*
 * A pickup-store record that can be put into a Bundle as a Parcelable. The parcel constructor
 * reads fields in the same order that writeToParcel writes them, and CREATOR is the entry point
 * the Android framework uses to rebuild instances.
 */
package com.velmebex.common.call

import android.os.Parcel
import android.os.Parcelable

data class StoreItemData(
    val id: String,
    val name: String,
    val image: String,
    val phone: String,
    val address: String,
    val distance: Long,
    val distance_text: String
) : Parcelable {


    /**
     * Reads must match the write order exactly. A null string in the parcel makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    /**
     * A new field has to be added here and in the parcel constructor, at the same position in
     * both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(phone)
        parcel.writeString(address)
        parcel.writeLong(distance)
        parcel.writeString(distance_text)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It must be named CREATOR for Parcelable lookup to find it.
     */
    companion object CREATOR : Parcelable.Creator<StoreItemData> {
        override fun createFromParcel(parcel: Parcel): StoreItemData {
            return StoreItemData(parcel)
        }

        override fun newArray(size: Int): Array<StoreItemData?> {
            return arrayOfNulls(size)
        }
    }
}
