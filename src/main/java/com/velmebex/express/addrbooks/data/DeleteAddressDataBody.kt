/*
 * Wraps one nullable address id, held as a String.
 */
package com.velmebex.express.addrbooks.data

data class DeleteAddressDataBody(

        val addressId:String?

)
