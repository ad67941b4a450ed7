/*
 * Holds one page of address book entries, plus a flag for whether it is the last page.
 */
package com.velmebex.express.addrbooks.data

import com.velmebex.express.user.api.common.AddressData

data class AddressPageData(val last_page:Boolean,
                           val user_addrbooks:ArrayList<AddressData>
                             )
