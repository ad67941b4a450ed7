package com.velmebex.express.printer.receiver

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Name and address of one found device, parcelable for Intent or Bundle transfer.
 */
@Keep
@Parcelize
data class BluetoothPrinter(val name: String, val address: String) : Parcelable
