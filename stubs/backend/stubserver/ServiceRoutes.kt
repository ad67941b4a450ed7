package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** Complaints and suggestions, problem parcels, coupons and balance. */
class ServiceRoutes(private val store: Store, private val uploads: ImageUploads) {
    private val verifiedMobiles = HashSet<String>()
    private val suggestTypes = listOf(1 to "Courier service", 2 to "Parcel damaged", 3 to "Parcel late", 4 to "App problem")

    init {
        // Seeded problems name a seeded parcel by its place in the parcel list.
        store.problems.forEach { problem ->
            val parcel = store.parcels[problem.get("parcel_index").asInt]
            problem["pno"] = parcel.s("pno"); problem["owner"] = parcel.s("owner"); problem["dst_phone"] = parcel.s("dst_phone")
            problem["user_operated_end_at"] = (store.now() + 3 * 86400).toDouble()
        }
    }

    fun register(router: Router) {
        router.post("suggest/suggest_type") { req ->
            jsonOf("type" to suggestTypes.map { (id, text) ->
                jsonOf("id" to id, "type_info" to text, "sub_list" to listOf(jsonOf("id" to id * 10 + 1, "type_info" to "$text: other")))
            })
        }
        router.post("suggest/add_suggest") { req ->
            val user = req.user(store)
            val type = req.need("type").toDouble().toInt()
            val typeText = suggestTypes.firstOrNull { it.first == type || it.first * 10 + 1 == type }?.second
                ?: throw ApiError(400, Codes.PARAM_MISSING, "Unknown complaint type")
            val pno = req.str("pno")
            if (pno != null) store.parcels.firstOrNull { it.s("pno") == pno && (it.s("owner") == user.s("id") || it.s("dst_phone") == user.s("mobile")) }
                ?: throw ApiError(404, Codes.NOT_FOUND, "Parcel $pno not found")
            val images = req.body.getAsJsonArray("img_url")?.map { it.asString } ?: emptyList()
            images.firstOrNull { !uploads.uploaded(user, it) }?.let { throw ApiError(400, Codes.PARAM_MISSING, "No uploaded image under $it") }
            store.complaints.add(jsonOf("id" to store.newId("C"), "owner" to user.s("id"), "content" to req.need("content"),
                "create_time" to store.timeText(), "img" to images, "reply_img" to emptyList<String>(),
                "is_reply" to "0", "reply" to "", "reply_time" to null, "type" to type.toString(), "type_info" to typeText, "pno" to (pno ?: ""),
                "type_name" to typeText, "reply_status" to "0", "reply_status_name" to "Waiting for reply", "suggest_type" to (req.str("suggest_type") ?: "1")))
            null
        }
        router.post("suggest/list") { req ->
            val page = req.int("page", 1).coerceAtLeast(1); val size = req.int("page_size", 20).coerceAtLeast(1)
            val list = store.owned(store.complaints, req.user(store)).filter { req.str("suggest_type") == null || it.s("suggest_type") == req.str("suggest_type") }
                .sortedByDescending { it.s("id") }
            jsonOf("list" to list.drop((page - 1) * size).take(size), "total" to list.size, "page_size" to size, "page" to page)
        }
        router.post("suggest/resolve") { req ->
            val complaint = store.find(store.complaints, req.user(store), "id", req.need("suggest_id"), "Complaint")
            val status = req.need("reply_status").toDouble().toInt()
            complaint["reply_status"] = status.toString()
            // the app sends 2 for resolved, 3 for not resolved
            complaint["reply_status_name"] = if (status == 2) "Resolved" else "Not resolved"
            null
        }
        router.post("suggest/saveCustomerInquiry") { req ->
            val user = req.user(store)
            val parcel = store.parcels.firstOrNull { it.s("pno") == req.need("pno") } ?: throw ApiError(404, Codes.NOT_FOUND, "Parcel not found")
            parcel["inquiries"] = (parcel.get("inquiries")?.asInt ?: 0) + 1
            parcel["last_inquiry_by"] = user.s("id"); null
        }
        router.get("suggest/oss") { req -> uploads.grant(req.user(store), "suggest", req.str("file_name") ?: "image.jpg") }

        router.get("difficult_piece/list/{currentPage}/{type}") { req -> problemPage(req, problemsOf(req.user(store))) }
        router.post("difficult_piece/list") { req ->
            val mobile = req.need("mobile")
            if (mobile !in verifiedMobiles) throw ApiError(401, Codes.SESSION_EXPIRED, "Verify the mobile number first")
            problemPage(req, store.problems.filter { it.s("dst_phone") == mobile })
        }
        router.post("difficult_piece/send_sms_code") { req -> store.sendSms(req.need("mobile")); null }
        router.post("difficult_piece/check_sms_code") { req ->
            val mobile = req.need("mobile")
            store.useSmsCode(mobile, req.str("sms_code")); verifiedMobiles.add(mobile); null
        }
        router.get("difficult_piece/page/shortUrl") { req ->
            "${store.config.s("problem_web_url")}?phone=${req.need("phone")}"
        }
        router.post("difficult_piece/modify_package_status") { req ->
            val problem = problem(req)
            // The app sends the handling's name (ProblematicParcelDetailFragment.ProblematicStatus); the numbers are its older form.
            val result = mapOf("1" to "Return to sender", "2" to "Deliver again", "3" to "Dispose of the parcel", "CUSTOMER_RETURN_SRC" to "Return to sender",
                "CUSTOMER_CONTINUE_DELIVERY" to "Deliver again", "DISCARD_RETURN_BKK" to "Dispose of the parcel")[req.need("type")]
                ?: throw ApiError(400, Codes.PARAM_MISSING, "Unknown handling type")
            problem["negotiation_result_text"] = result; problem["state"] = 2
            null
        }
        router.post("difficult_piece/modify_package_information") { req ->
            val problem = problem(req)
            val parcel = store.parcels.first { it.s("pno") == problem.s("pno") }
            for (field in listOf("dst_name", "dst_phone", "dst_detail_address")) parcel[field] = req.need(field)
            parcel["dst_home_phone"] = req.str("dst_home_phone")
            problem["negotiation_result_text"] = "Deliver again to the new address"; problem["state"] = 2
            null
        }
        for (path in listOf("heartbeat", "oms/customer/api/heartbeat")) {
            router.get(path) { req -> jsonOf("untreated_diff_heart_beat" to problemsOf(req.user(store)).count { it.get("state").asInt == 1 }) }
        }

        router.get("orders/coupon/{code}") { req ->
            val coupon = store.owned(store.coupons, req.user(store)).firstOrNull { it.s("coupon_code") == req.need("code") && it.get("state").asInt == 1 }
                ?: throw ApiError(404, Codes.NOT_FOUND, "Coupon not found or already used")
            jsonOf("coupon_code" to coupon.s("coupon_code"), "coupon_total_amount" to coupon.get("amount").asInt, "finished_at" to coupon.get("finished_at").asLong)
        }
        // The order form's promotion strategies (currency: the insurance offer; speed: fruit parcels) and the services it recommends
        // (modules.serviceRecommend: declared value and premium, as rate/insure prices them) from seed config "service_promotion".
        router.get("orders/service/promotion") { req ->
            req.user(store)
            store.config.getAsJsonObject("service_promotion") ?: jsonOf("strategy_list" to JsonArray())
        }
        router.get("oms/customer/app/coupon/balance") { req ->
            val amount = store.owned(store.coupons, req.user(store)).filter { it.get("state").asInt == 1 }.sumOf { it.get("amount").asLong }
            jsonOf("balance_amount" to amount.toString(), "balance_amount_text" to "%.2f".format(amount / 100.0))
        }
        router.get("oms/customer/app/balance/amount") { req -> jsonOf("balance_amount" to Math.round(req.user(store).d("balance") * 100)) }
        // The order form's settings: packing materials (seed config "packing"), declared-value and COGS bounds, settlement types.
        // asked by guests as well (the home before anyone logs in), so it takes no session
        router.post("oms/customer/config") { _ ->
            val config = store.config
            jsonOf("material_category_list" to config.get("packing"), "max_insure_declare_value" to 5000000L,
                "min_insure_declare_value" to 100L, "fruit_material_enable" to false, "fruit_material_category_list" to JsonArray(),
                "settlement_type" to listOf(jsonOf("code" to 1, "message_text" to "Sender pays"), jsonOf("code" to 2, "message_text" to "Receiver pays")),
                "min_cogs_amount" to 100L, "max_cogs_amount" to 5000000L, "restrict_insured" to false, "force_insured_enabled" to false,
                "parcel_preference_config" to jsonOf("location_note_config" to config.getAsJsonObject("delivery_notes").get("location"),
                    "contact_note_config" to config.getAsJsonObject("delivery_notes").get("contact")))
        }
        // The help desk's chat (type 1 opens the app's chat page) for the customer's stored desk info f_comm_info; no session.
        router.post("fd/openapi/chat/getRedirect") { req ->
            req.need("f_comm_info")
            Reply(0, 1)
        }
        // No AI customer-service message is waiting.
        router.get("oms/customer/ai/service/message") { req -> req.user(store); null }
        // Points and grade: 10 growth points a parcel sent, a grade each 100 points.
        router.get("merit/customer/integral/my_home") { req ->
            val user = req.user(store)
            val growth = store.owned(store.parcels, user).size * 10
            jsonOf("headPictureUrl" to (user.s("head_picture_url") ?: ""), "userName" to (user.s("name") ?: user.s("mobile")),
                "gradeCategory" to 1 + growth / 100, "growthTotalValue" to growth, "integralTotalValue" to growth,
                "maxGrowthValue" to (1 + growth / 100) * 100, "hideMyPointsStore" to false)
        }
        // The grade's splash images: none are kept, so the app shows no open-screen page.
        router.get("merit/customer/integral/open_screen_page") { req ->
            val growth = store.owned(store.parcels, req.user(store)).size * 10
            jsonOf("gradeCategory" to 1 + growth / 100, "minImageUrl" to "", "middleImageUrl" to "", "maxImageUrl" to "")
        }
    }

    private fun problemsOf(user: JsonObject) = store.problems.filter { it.s("owner") == user.s("id") || it.s("dst_phone") == user.s("mobile") }

    /** type 1 (the app's list sends USER_PENDING) = waiting for the customer, anything else = handled. */
    private fun problemPage(req: Req, list: List<JsonObject>): JsonObject {
        val page = req.int("currentPage", req.int("current_page", 1)).coerceAtLeast(1)
        val filtered = list.filter { (it.get("state").asInt == 1) == (req.str("type") in setOf("1", "USER_PENDING")) }
        return jsonOf("last_page" to (page * 20 >= filtered.size), "list" to filtered.drop((page - 1) * 20).take(20))
    }

    private fun problem(req: Req): JsonObject {
        val id = req.need("customer_diff_id")
        val problem = store.problems.firstOrNull { it.s("customer_diff_id") == id && it.s("pno") == req.need("pno") }
            ?: throw ApiError(404, Codes.NOT_FOUND, "Problem parcel not found")
        val allowed = problem.s("dst_phone") in verifiedMobiles || runCatching { req.user(store) }.getOrNull()
            ?.let { it.s("id") == problem.s("owner") || it.s("mobile") == problem.s("dst_phone") } == true
        if (!allowed) throw ApiError(200, Codes.SESSION_EXPIRED, "Session expired, please log in again")
        if (problem.get("state").asInt != 1) throw ApiError(400, Codes.NOT_ALLOWED, "This problem parcel is already handled")
        return problem
    }
}
