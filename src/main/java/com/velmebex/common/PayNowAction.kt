/*
 * Dialog action that parses the unpaid order's payment view URL and hands the resulting Uri to the
 * fragment's scheme service.
 */
package com.velmebex.common

import android.content.DialogInterface
import android.net.Uri
import com.velmebex.express.main.data.UnpaidData

internal class PayNowAction(private val homeFragment: HomeFragment, private val result: UnpaidData?) : Function1<DialogInterface, Unit> {
	override fun invoke(dialog: DialogInterface) {
		val schemeService = homeFragment.schemeService
		val unpaidData: UnpaidData? = result
		val uri: Uri = Uri.parse(unpaidData?.payment_view_url)
		schemeService.process(uri)
	}
}
