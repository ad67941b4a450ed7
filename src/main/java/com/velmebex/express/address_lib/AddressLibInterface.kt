package com.velmebex.express.address_lib

import java.io.File

/**
 * What AddressManager asks of the app to fill its address library: the download of the address
 * file (result code 1 with its URL, 0 for a server error, 2 for any other failure) and the rows read
 * from the downloaded file.
 */
interface AddressLibInterface {
    suspend fun downloadConfig(): Pair<Int, String>

    suspend fun ergodicData(file: File): MutableList<AddressTableItem>
}
