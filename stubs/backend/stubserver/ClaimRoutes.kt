package stubserver

import com.google.gson.JsonObject

/**
 * Claims for delivered or late parcels (amount from the declared value when insured, else the freight up to a cap),
 * problem parcels' handling results, courier evaluations with star levels and labels, and parcel change checks.
 */
class ClaimRoutes(private val store: Store, private val orders: OrderRoutes, private val uploads: ImageUploads) {
    private val labels = listOf(1 to "Polite courier", 2 to "On time", 3 to "Parcel in good condition", 4 to "Called before arriving",
        11 to "Late delivery", 12 to "Rude courier", 13 to "Parcel damaged", 14 to "Did not call", 15 to "Left without my consent")
    private val claimSteps = listOf("Claim submitted", "Under review", "Compensation paid")

    fun register(router: Router) {
        router.get("api/claim/claim_list") { req ->
            val user = req.user(store)
            val page = req.int("currentPage", 1).coerceAtLeast(1)
            val finished = req.int("type", 1) == 2
            val list = store.owned(store.parcels, user).filter { parcel ->
                val claim = claimOf(parcel)
                if (finished) claim != null && claim.s("state") == "3" else claimable(parcel) || (claim != null && claim.s("state") != "3")
            }.sortedByDescending { it.get("updated_at")?.asLong ?: 0L }
            jsonOf("last_page" to (page * PAGE >= list.size), "parcel_info_simples" to list.drop((page - 1) * PAGE).take(PAGE).map { parcel ->
                val claim = claimOf(parcel)
                orders.view(parcel).apply {
                    this["claim_id"] = claim?.s("id") ?: parcel.s("pno"); this["recent_pno"] = parcel.s("pno")
                    this["claim_button_state_v2"] = if (claim == null && claimable(parcel)) (if (parcel.get("insured").asBoolean) 1 else 2) else 0
                    this["claim_button_state"] = claim == null && claimable(parcel)
                    this["claim_button_text"] = if (claim == null) "Apply for compensation" else claim.s("state_text")
                    this["confirm_text"] = parcel.s("pno"); this["show_claim_detail"] = if (claim != null) "1" else "0"
                }
            })
        }
        router.post("api/claim/launch_claim") { req ->
            val user = req.user(store)
            val id = req.need("claim_id")
            val parcel = store.owned(store.parcels, user).firstOrNull { it.s("pno") == id || claimOf(it)?.s("id") == id }
                ?: throw ApiError(404, Codes.NOT_FOUND, "Parcel $id not found")
            if (claimOf(parcel) != null) throw ApiError(409, Codes.CONFLICT, "A claim for ${parcel.s("pno")} is already open")
            if (!claimable(parcel)) throw ApiError(400, Codes.NOT_ALLOWED, "Only a delivered or late parcel can be claimed")
            val money = if (parcel.get("insured").asBoolean) parcel.get("insure_declare_value").asLong
                else minOf(parcel.get("total_amount").asLong * UNINSURED_TIMES, UNINSURED_CAP)
            val claim = jsonOf("id" to store.newId("CL"), "owner" to user.s("id"), "pno" to parcel.s("pno"), "money" to money, "state" to "1",
                "state_text" to claimSteps[0], "created_at" to store.now(), "updated_at" to store.now(), "steps" to listOf(store.now()),
                "remark" to if (parcel.get("insured").asBoolean) "Insured parcel: declared value" else "Uninsured parcel: freight x$UNINSURED_TIMES, at most ${UNINSURED_CAP / 100} THB")
            store.claims.add(claim)
            listOf(claim.s("id"))
        }
        router.get("api/claim/claim_detail") { req ->
            val claim = store.find(store.claims, req.user(store), "id", req.need("claim_id"), "Claim")
            val steps = claim.getAsJsonArray("steps").map { it.asLong }
            jsonOf("created_at" to store.timeText(claim.get("created_at").asLong), "money" to claim.get("money").asLong, "pno" to claim.s("pno"),
                "state" to claim.s("state"), "state_text" to claim.s("state_text"), "updated_at" to store.timeText(claim.get("updated_at").asLong),
                "remark" to claim.s("remark"), "title" to "Compensation for ${claim.s("pno")}", "current_step" to steps.size,
                "schedule" to claimSteps.mapIndexed { i, title ->
                    jsonOf("title" to title, "date_time" to (steps.getOrNull(i)?.let { store.timeText(it) } ?: ""), "remark" to "",
                        "style" to if (i < steps.size) 1 else 0)
                })
        }
        router.get("claim/getProcessingResults") { req ->
            val problem = problem(req)
            jsonOf("message" to (problem.s("negotiation_result_text")?.takeIf { it.isNotEmpty() } ?: "Waiting for your decision"))
        }
        router.get("pms/customer/app/issues/search") { req ->
            val problem = problem(req)
            listOfNotNull(jsonOf("code" to "1", "text" to problem.s("diff_marker_category_text")),
                problem.s("negotiation_result_text")?.takeIf { it.isNotEmpty() }?.let { jsonOf("code" to "2", "text" to it) })
        }

        router.get("pms/customer/app/evaluation") { req ->
            req.user(store)
            val good = labels.filter { it.first < 10 }.map { label(it) }; val bad = labels.filter { it.first > 10 }.map { label(it) }
            jsonOf("one_star" to bad, "two_star" to bad, "three_star" to bad + good.take(2), "four_star" to good, "five_star" to good,
                "receipt_good" to good, "receipt_bad" to bad, "pie_good" to good, "pie_bad" to bad, "abnormal_bad" to bad.drop(1))
        }
        router.get("pms/customer/app/staff_star_level/search") { req ->
            val parcel = evaluable(req, req.need("pno"))
            val evaluation = parcel.getAsJsonObject("evaluation")?.takeIf { it.get("delivery_type").asInt == req.int("deliveryType", 2) }
                ?: throw ApiError(404, Codes.NOT_FOUND, "Not evaluated yet")
            jsonOf("star_level" to evaluation.get("star_level").asInt, "description" to evaluation.s("description"),
                "categories_names" to evaluation.getAsJsonArray("label_categories").mapNotNull { c -> labels.firstOrNull { it.first == c.asInt }?.second },
                "image_dtos" to evaluation.getAsJsonArray("image_keys").map { upload(it.asString) }, "complaints" to evaluation.get("complaints").asBoolean)
        }
        router.post("pms/customer/app/staff_star_level/evaluation") { req -> evaluate(req, false) }
        router.post("pms/customer/app/staff_star_level/abnormal/evaluation") { req -> evaluate(req, true) }
        router.get("pms/customer/app/staff_star_level/upload") { req -> uploads.grant(req.user(store), "evaluation", req.need("fileName")) }

        router.get("pms/customer/app/parcel/pre_parcel_change/{pno}") { req ->
            val parcel = store.find(store.parcels, req.user(store), "pno", req.need("pno"), "Parcel")
            jsonOf("update_enabled" to (parcel.get("state").asInt < 3))
        }
        router.get("pms/customer/app/parcel_change_detail/{pno}") { req ->
            val parcel = store.find(store.parcels, req.user(store), "pno", req.need("pno"), "Parcel")
            // the change screen opens on this detail of any parcel the sender may still change
            orders.view(parcel).apply {
                this["article_category_text"] = parcel.s("article_category_text") ?: ""; this["express_category_text"] = parcel.s("express_category_text") ?: ""
                this["dst_country_name"] = "Thailand"; this["src_country_name"] = "Thailand"; this["dst_home_phone"] = parcel.s("dst_home_phone") ?: ""
            }
        }
    }

    private fun evaluate(req: Req, abnormal: Boolean): Any? {
        val parcel = evaluable(req, req.need("task_no"))
        val star = req.int("star_level", 0)
        if (star !in 1..5) throw ApiError(400, Codes.PARAM_MISSING, "star_level must be 1 to 5")
        if (abnormal && star > 2) throw ApiError(400, Codes.PARAM_MISSING, "An abnormal evaluation has at most 2 stars")
        val categories = req.body.getAsJsonArray("label_categories")?.map { it.asInt } ?: emptyList()
        categories.firstOrNull { c -> labels.none { it.first == c } }?.let { throw ApiError(400, Codes.PARAM_MISSING, "Unknown label $it") }
        if (parcel.has("evaluation")) throw ApiError(409, Codes.CONFLICT, "This delivery is already evaluated")
        parcel["evaluation"] = jsonOf("star_level" to star, "description" to (req.str("description") ?: ""), "label_categories" to categories,
            "image_keys" to (req.body.getAsJsonArray("image_keys") ?: emptyList<String>()), "complaints" to req.bool("complaints"),
            "delivery_type" to req.int("delivery_type", 2), "abnormal" to abnormal, "by" to req.user(store).s("id"), "at" to store.now())
        if (req.bool("complaints")) {
            store.complaints.add(jsonOf("id" to store.newId("C"), "owner" to req.user(store).s("id"), "content" to (req.str("description") ?: "Low rating"),
                "create_time" to store.timeText(), "img" to emptyList<String>(), "reply_img" to emptyList<String>(), "is_reply" to "0", "reply" to "",
                "reply_time" to null, "type" to "1", "type_info" to "Courier service", "pno" to parcel.s("pno"), "type_name" to "Courier service",
                "reply_status" to "0", "reply_status_name" to "Waiting for reply", "suggest_type" to "1"))
        }
        return null
    }

    /**
     * A parcel the caller sent or receives, picked up (sender's evaluation) or delivered; or, by its id, a pickup task of
     * the caller's that the courier picked up (the pickup records evaluate the task's courier).
     */
    private fun evaluable(req: Req, pno: String): JsonObject {
        val user = req.user(store)
        store.tickets.firstOrNull { it.s("id") == pno && it.s("owner") == user.s("id") }?.let { ticket ->
            if (ticket.get("state").asInt != 2) throw ApiError(400, Codes.NOT_ALLOWED, "The courier has not picked up this task yet")
            return ticket
        }
        val parcel = store.parcels.firstOrNull { it.s("pno") == pno && (it.s("owner") == user.s("id") || it.s("dst_phone") == user.s("mobile")) }
            ?: throw ApiError(404, Codes.NOT_FOUND, "Parcel $pno not found")
        if (parcel.get("state").asInt !in 1..5) throw ApiError(400, Codes.NOT_ALLOWED, "The courier has not handled this parcel yet")
        return parcel
    }

    private fun problem(req: Req): JsonObject {
        val user = req.user(store)
        val pno = req.need("pno")
        return store.problems.firstOrNull { it.s("pno") == pno && (it.s("owner") == user.s("id") || it.s("dst_phone") == user.s("mobile")) }
            ?: throw ApiError(404, Codes.NOT_FOUND, "No problem reported for $pno")
    }

    private fun claimOf(parcel: JsonObject) = store.claims.firstOrNull { it.s("pno") == parcel.s("pno") }

    /** Delivered, or past its promised time (3 days, 1 for speed) and not delivered. */
    private fun claimable(parcel: JsonObject): Boolean {
        val state = parcel.get("state").asInt
        val days = if (parcel.get("express_category")?.asInt == 2) 1 else 3
        return state == 5 || (state in 1..3 && store.now() > parcel.get("created_at").asLong + days * 86400L)
    }

    private fun label(label: Pair<Int, String>) = jsonOf("category" to label.first, "id" to label.first, "name" to label.second)

    /**
     * This stub's upload grant is fixed: the access key is "local", the signature is empty and the
     * endpoint is the configured file host. A real object-storage grant carries a computed
     * signature for the PUT.
     */
    private fun upload(key: String): JsonObject {
        val url = "${store.config.s("file_url")}/$key"
        return jsonOf("access_key_id" to "local", "bucket_name" to "evaluation", "content_type" to "image/jpeg", "date" to store.timeText(),
            "endpoint" to store.config.s("file_url"), "method" to "PUT", "object_key" to key, "object_url" to url, "object_url_th" to url,
            "object_url_x3" to url, "signature" to "")
    }

    companion object {
        const val PAGE = 20
        const val UNINSURED_TIMES = 10L
        const val UNINSURED_CAP = 200000L
    }
}
