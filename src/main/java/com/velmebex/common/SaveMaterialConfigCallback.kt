/*
 * Copies the material config's insurance settings into ConfigManager, putting in defaults for
 * missing or non-positive limits and saving parcel preferences only when present.
 */
package com.velmebex.common

import com.velmebex.express.deliver.MaterialCategory
import config.ConfigManager

internal object SaveMaterialConfigCallback : Function3<Int, String?, MaterialCategory, Unit> {
	override fun invoke(code: Int, message: String?, result: MaterialCategory) {
		// A null force_insured_enabled is stored as false.
		val forceInsuredEnabled = result.force_insured_enabled ?: false
		ConfigManager.preferences.edit().putBoolean("force_insured_enabled", forceInsuredEnabled).commit()

		// Non-positive limits fall back to the defaults
		ConfigManager.putString(
			"max_insure",
			(if (result.max_insure_declare_value > 0L) result.max_insure_declare_value else 5000000L).toString()
		)
		ConfigManager.putString(
			"min_insure",
			(if (result.min_insure_declare_value > 0L) result.min_insure_declare_value else 100L).toString()
		)

		// A null or non-positive cogs maximum stores the default: 0 or null gives "5000000", while
		// 20000 gives "20000".
		val maxCogsAmount = result.max_cogs_amount
		ConfigManager.putString(
			"cogs_max_insure",
			(if ((maxCogsAmount ?: 0L) > 0L) result.max_cogs_amount else 5000000L).toString()
		)

		// Same rule for the cogs minimum, with 100 as the default.
		val minCogsAmount = result.min_cogs_amount
		ConfigManager.putString(
			"cogs_min_insure",
			(if ((minCogsAmount ?: 0L) > 0L) result.min_cogs_amount else 100L).toString()
		)

		// A null config leaves any previously saved parcel preference as it was.
		if (result.parcel_preference_config != null) {
			ConfigManager.save(result.parcel_preference_config, "parcel_preference_config")
		}
	}
}
