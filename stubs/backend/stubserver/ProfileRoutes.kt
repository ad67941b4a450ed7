package stubserver

import com.google.gson.JsonObject

/** Identity approval (ID card or passport with photos), insurance beneficiaries, label printers in use, parcel restrictions. */
class ProfileRoutes(private val store: Store, private val uploads: ImageUploads) {
    private val approveStates = listOf("Not submitted", "Under review", "Approved", "Rejected")
    private val printers = ArrayList<JsonObject>()

    fun register(router: Router) {
        router.get("oms/customer/api/approve/upload_photos") { req -> uploads.grant(req.user(store), "approve", req.str("fileName") ?: "photo.jpg") }
        router.post("oms/customer/api/approve") { req ->
            val user = req.user(store)
            val category = req.int("credentials_category", 0)
            val images = req.body.getAsJsonArray("image_list")?.map { it.asString }?.takeIf { it.isNotEmpty() }
                ?: throw ApiError(400, Codes.PARAM_MISSING, "image_list is required")
            submit(user, category, req.need("credentials_num"), images, req.int("nationality_category", 1))
            user["approve_mobile"] = req.str("mobile") ?: user.s("mobile"); user["customer_type_category"] = req.int("customer_type_category", 1)
            jsonOf("code" to Codes.SUCCESS, "message" to approveStates[1])
        }
        router.get("oms/customer/api/approve/find_reject_info") { req ->
            val user = req.user(store)
            if (user.get("approve_state")?.asInt != 3) throw ApiError(404, Codes.NOT_FOUND, "The identity check was not rejected")
            jsonOf("id" to user.s("approve_id"), "customer_type_category" to (user.get("customer_type_category")?.asInt ?: 1).toString(), "customer_id" to user.s("id"),
                "mobile" to (user.s("approve_mobile") ?: user.s("mobile")), "nationality_category" to user.get("nationality_category").asInt,
                "nationality_category_text" to if (user.get("nationality_category").asInt == 1) "Thai" else "Foreign", "state" to "3",
                "state_text" to approveStates[3], "remark" to (user.s("approve_remark") ?: ""), "image_info_list" to images(user),
                "credentials_category" to user.get("credentials_category").asInt, "credentials_category_text" to credentials[user.get("credentials_category").asInt])
        }
        router.get("profile/searchApproveInfo") { req ->
            val user = req.user(store)
            if ((user.get("approve_state")?.asInt ?: 0) == 0) throw ApiError(404, Codes.NOT_FOUND, "No identity submitted yet")
            jsonOf("customer_id" to user.s("id"), "credentials_category" to user.get("credentials_category").asInt, "credentials_num" to user.s("credentials_num"),
                "images" to images(user), "credentials_category_text" to credentials[user.get("credentials_category").asInt])
        }
        router.post("profile/updateApproveInfo") { req ->
            val user = req.user(store)
            if (user.get("approve_state")?.asInt == 1) throw ApiError(400, Codes.NOT_ALLOWED, "The identity check is still under review")
            val images = req.body.getAsJsonArray("images")?.map { it.asJsonObject.s("image_key") ?: "" }?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
                ?: user.getAsJsonArray("approve_image_keys")?.map { it.asString } ?: throw ApiError(400, Codes.PARAM_MISSING, "images is required")
            submit(user, req.int("credentials_category", 0), req.need("credentials_num"), images, req.int("nationality_category", 1)); null
        }

        for (path in listOf("beneficiary", "oms/customer/user/v1/beneficiary", "oms/customer/ka/v1/beneficiary")) {
            router.post(path) { req ->
                val user = req.user(store)
                val type = req.int("authentication_type", 1)
                val beneficiary = jsonOf("authentication_type" to type, "appellation_category" to req.str("appellation_category")?.toDouble()?.toLong())
                if (type == 2) {
                    beneficiary["company_name"] = req.need("company_name")
                    beneficiary["tax_id"] = req.need("tax_id").also { if (!it.matches(Regex("\\d{13}"))) throw ApiError(400, Codes.PARAM_MISSING, "tax_id must be 13 digits") }
                } else {
                    beneficiary["client_name"] = req.need("client_name")
                    beneficiary["identity_num"] = req.need("identity_num").also { checkIdentity(1, it) }
                }
                user["beneficiary"] = beneficiary; null
            }
        }

        // The avatar (the mine page's head picture): a descriptor for the OSS client, the put of the file, then its key as the profile's picture.
        router.get("oms/customer/head/images/upload_path") { req -> uploads.grant(req.user(store), "head", req.need("file_name")) }
        router.get("merit/customer/header/images/upload_path") { req -> uploads.grant(req.user(store), "head", req.need("fileName")) }
        router.get("merit/customer/header/images/upload") { req ->
            val user = req.user(store)
            val key = req.need("imageKey")
            if (!uploads.uploaded(user, key)) throw ApiError(404, Codes.NOT_FOUND, "No uploaded image under this key")
            "${store.config.s("file_url")}/$key".also { user["head_picture_url"] = it }
        }

        router.post("orders/printer/report") { req ->
            val user = req.user(store)
            val mac = req.need("mac_address")
            if (!mac.matches(Regex("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}"))) throw ApiError(400, Codes.PARAM_MISSING, "mac_address is not valid")
            printers.removeIf { it.s("owner") == user.s("id") && it.s("mac_address").equals(mac, ignoreCase = true) && it.s("device_id") == req.need("device_id") }
            printers.add(jsonOf("owner" to user.s("id"), "printer_name" to req.need("printer_name"), "device_id" to req.need("device_id"),
                "mac_address" to mac.uppercase(), "deviceType" to (req.str("deviceType") ?: ""), "userAccount" to (req.str("userAccount") ?: user.s("mobile"))))
            true
        }
        router.get("orders/printer/list") { req ->
            val user = req.user(store)
            printers.filter { it.s("owner") == user.s("id") && it.s("device_id") == req.need("deviceId") }.reversed()
                .map { it.copy().apply { remove("owner") } }
        }

        router.get("pms/pub/customer/restricted/get") { _ ->
            val remote = store.regions.map { it.asJsonObject }.filter { it.get("remote")?.asBoolean == true }
            jsonOf("restricted_switch_enabled" to remote.isNotEmpty(), "timeData" to store.now(),
                "restricted_tip_list" to remote.map { province ->
                    jsonOf("code" to province.s("province_code")!!.removePrefix("TH").toInt(), "skipped_enabled" to false, "restricted_enabled" to false,
                        "message" to "Parcels to ${province.s("province_en_name")} may weigh at most ${REMOTE_MAX_WEIGHT / 1000} kg", "alone_postal_code_enabled" to true)
                },
                "parcel_restricted_map" to remote.associate { province ->
                    province.s("province_code") to province.getAsJsonArray("cities").flatMap { city ->
                        city.asJsonObject.getAsJsonArray("districts").map { d ->
                            jsonOf("city_code" to city.asJsonObject.s("city_code"), "district_code" to d.asJsonObject.s("district_code"),
                                "postal_code" to d.asJsonObject.s("postal_code"), "min_weight" to 0, "max_weight" to REMOTE_MAX_WEIGHT)
                        }
                    }
                })
        }
    }

    private fun submit(user: JsonObject, category: Int, number: String, images: List<String>, nationality: Int) {
        if (user.get("approve_state")?.asInt == 2) throw ApiError(400, Codes.NOT_ALLOWED, "The identity is already approved")
        checkIdentity(category, number)
        user["credentials_category"] = category; user["credentials_num"] = number; user["nationality_category"] = nationality
        user["approve_image_keys"] = images; user["approve_state"] = 1; user["approve_id"] = store.newId("AP"); user["approve_remark"] = null
    }

    /** A Thai ID card number: 13 digits whose last is the check digit; a passport: 6 to 9 letters and digits. */
    private fun checkIdentity(category: Int, number: String) {
        when (category) {
            1 -> {
                val digits = number.filter { it.isDigit() }.map { it - '0' }
                if (digits.size != 13 || (11 - (0..11).sumOf { digits[it] * (13 - it) } % 11) % 10 != digits[12]) {
                    throw ApiError(400, Codes.PARAM_MISSING, "The ID card number is not valid")
                }
            }
            2 -> if (!number.matches(Regex("[A-Za-z0-9]{6,9}"))) throw ApiError(400, Codes.PARAM_MISSING, "The passport number is not valid")
            else -> throw ApiError(400, Codes.PARAM_MISSING, "Unknown credentials_category")
        }
    }

    private fun images(user: JsonObject) = user.getAsJsonArray("approve_image_keys")?.mapIndexed { i, key ->
        image(key.asString).apply { this["id"] = "${user.s("approve_id")}-$i"; this["name"] = key.asString.substringAfterLast('/')
            this["image_name"] = key.asString.substringAfterLast('/'); this["image_key"] = key.asString }
    } ?: emptyList()

    private fun image(key: String): JsonObject {
        val url = "${store.config.s("file_url")}/$key"
        return jsonOf("object_key" to key, "object_url" to url, "object_url_th" to url, "object_url_x3" to url)
    }

    companion object {
        val credentials = mapOf(1 to "Thai ID card", 2 to "Passport")
        const val REMOTE_MAX_WEIGHT = 30000
    }
}
