package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Prices, orders, pickup tasks and parcels. Money is in satang and weight in grams, as the app sends them.
 * A pickup task holds the parcels of one submission; a parcel's route grows as it moves ([advance]).
 * Pickup tasks take the app's task states (RecordListAdapter): 0 to be confirmed, 1 waiting for pickup, 2 picked up, 4 cancelled.
 */
class OrderRoutes(private val store: Store) {
    private val pageSize = 20
    private val categoryText = mapOf(1 to "Standard", 2 to "Speed", 4 to "Bulky")
    private val parcelStates = mapOf(0 to "Waiting for pickup", 1 to "Picked up", 2 to "In transit", 3 to "Out for delivery",
        5 to "Delivered", 9 to "Cancelled")

    init {
        store.advance = { pno -> advance(parcel(pno)) }
        store.list("orders").forEach { seeded ->
            val order = seeded.asJsonObject
            val user = store.users.first { it.s("id") == order.s("owner") }
            val ticket = createTicket(user, order, order.getAsJsonArray("parcels").map { it.asJsonObject })
            val steps = order.get("progress")?.asInt ?: 0
            ticketParcels(ticket).forEach { parcel -> repeat(steps) { advance(parcel) } }
        }
    }

    fun register(router: Router) {
        router.post("oms/customer/api/rate/batch") { req -> rateBatch(req) }
        router.post("oms/customer/api/rate/batch_v2") { req -> rateBatch(req) }
        router.post("rate/order") { req -> rate(req.body, req.user(store)) }
        router.post("rate") { req -> rate(req.body, null) }
        router.post("rate/order_batch") { req -> rateByCategory(req.body, req.user(store)) }
        router.post("rate/batch") { req -> rateByCategory(req.body, null) }
        router.post("oms/pub/customer/rate/batch") { req -> rateByCategory(req.body, null) }
        router.post("rate/insure") { req -> jsonOf("insure_amount" to insurance(req.num("insure_declare_value").toLong()).toDouble()) }
        router.post("oms/customer/api/rate/insure") { req -> insureOptions(req.num("insure_declare_value").toLong()) }
        router.post("oms/customer/api/rate/opd_insure") { req -> insureOptions(req.num("insure_declare_value").toLong()) }
        router.post("oms/customer/api/rate/rate_order_list") { req -> rateOrderList(req) }
        // the print-order service step lists the products of a label's route as a rate batch (Rates: price_result);
        // a label names no weight, priced as 1 kg as the label order (meow) is
        router.post("oms/customer/api/rate/show_express_category") { req -> req.body.apply { if (!has("weight")) this["weight"] = 1000 }; rateBatch(req) }
        router.post("oms/customer/pub/api/cdc/express_category/relation") {
            categoryText.map { (code, text) ->
                jsonOf("cdcEnable" to true, "expressCategory" to code, "expressCategoryText" to text, "settlementType" to
                    settlementText.map { (type, text) -> jsonOf("settlementType" to type, "settlementTypeText" to text) })
            }
        }
        router.post("oms/customer/activities/prompt/find") { req -> prompts(req.body) }
        router.post("oms/customer/api/prompt") { req -> destinationPrompts(req) }
        // the delivery rules of a route: parcels to a remote-area province go by air (the form then asks the goods value)
        router.post("app/get_biz_rules") { req ->
            val (dst, _, _) = store.region(req.str("dst_province_code"), null, null)
            jsonOf("delivery_method" to jsonOf("note" to "", "delivery_methods" to emptyList<Any>()), "air_transport" to (dst?.get("remote")?.asBoolean == true))
        }
        router.get("oms/customer/api/warehouse/find_by_pno") { req ->
            val parcel = ownParcel(req, "pno", req.need("pno"))
            store.owned(store.warehouses, req.user(store)).firstOrNull { it.s("detail_address") == parcel.s("src_detail_address") }
                ?: throw ApiError(404, Codes.NOT_FOUND, "No warehouse of yours sent ${parcel.s("pno")}")
        }
        // an article's size and weight (kg) against the parcel limits, before the form takes them
        router.post("oms/customer/order/validate/article_spec") { req ->
            req.user(store)
            val limits = store.config.getAsJsonObject("parcel_limits")
            val sides = listOf("length", "width", "height").map { req.num(it).toLong() }
            val message = when {
                req.num("weight") > limits.get("max_weight").asDouble -> "The parcel is heavier than ${limits.get("max_weight").asLong} kg"
                sides.zip(listOf("max_length", "max_width", "max_height")).any { (side, max) -> side > limits.get(max).asLong } ||
                    sides.sum() > limits.get("max_sum_of_lwh").asLong -> "The parcel is larger than the size limits"
                else -> ""
            }
            jsonOf("result" to message.isEmpty(), "msg" to message)
        }
        router.post("oms/customer/api/rate/rate_remote_areas") { req ->
            val (province, _, _) = store.region(req.str("province_code", "dst_province_code"), null, null)
            jsonOf("upcountry" to (province?.get("remote")?.asBoolean == true), "up_country_note" to remoteNote(province))
        }

        // the type-and-weight screen's check of a category's size and weight (kg, cm) against the parcel limits
        for (path in listOf("oms/customer/order/validate/article_spec", "orders/validate/article_spec")) {
            router.post(path) { req ->
                val limits = store.config.getAsJsonObject("parcel_limits")
                val sides = listOf("length" to "max_length", "width" to "max_width", "height" to "max_height")
                val tooBig = sides.any { (side, max) -> req.num(side) > limits.get(max).asDouble } ||
                    sides.sumOf { req.num(it.first) } > limits.get("max_sum_of_lwh").asDouble
                val msg = when {
                    req.num("weight") > limits.get("max_weight").asDouble -> "The parcel is heavier than ${limits.get("max_weight").asInt} kg"
                    tooBig -> "The parcel is larger than the size limit"
                    else -> ""
                }
                jsonOf("result" to msg.isEmpty(), "msg" to msg)
            }
        }
        router.post("orders/create_all") { req -> submit(req, "order_form_list") }
        router.post("orders") { req -> submit(req, "order_list") }
        router.post("orders/create/meow") { req -> meow(req) }
        router.post("orders/update/{orderId}") { req -> alter(req) }
        router.get("orders/cancel/{orderId}") { req -> cancelParcel(ownParcel(req, "order_id", req.need("orderId"))); null }
        router.post("oms/customer/order/delete") { req ->
            val parcel = ownParcel(req, "order_id", req.need("orderId"))
            if (parcel.get("state").asInt !in setOf(0, 9)) throw ApiError(400, Codes.NOT_ALLOWED, "Only unpicked or cancelled orders can be deleted")
            store.parcels.remove(parcel); null
        }
        router.get("orders/my_orders") { req ->
            store.owned(store.parcels, req.user(store)).sortedByDescending { it.get("created_at").asLong }.map { p ->
                view(p).apply { this["id"] = p.s("order_id"); this["message"] = lastRoute(p)?.s("message"); this["state"] = p.s("state_text")
                    this["route_at"] = lastRoute(p)?.get("routed_at")?.asLong; this["user_order_state"] = p.get("state").asInt }
            }
        }
        router.get("orders/order_detail/{orderId}") { req -> view(ownParcel(req, "order_id", req.need("orderId"))) }
        router.get("orders/order_detail_v2/{orderId}") { req -> view(ownParcel(req, "order_id", req.need("orderId"))) }
        for (path in listOf("ticket/pickup_list/v2/{currentPage}", "pms/customer/app/ticket/pickup/user/pickup_list/v2/{currentPage}",
            "pms/customer/app/ticket/pickup/ka/pickup_list/v2/{currentPage}")) {
            router.get(path) { req -> ticketPage(req) }
        }
        for (path in listOf("ticket/parcel_list/{id}", "oms/customer/ticket/orders_list/{id}")) {
            router.get(path) { req -> ticketParcels(ownTicket(req, req.need("id"))).map { orderView(it) } }
        }
        for (kind in listOf("user", "ka")) {
            router.post("pms/customer/app/ticket/pickup/$kind/{id}/cancel") { req ->
                val ticket = ownTicket(req, req.need("id"))
                if (ticket.get("state").asInt != 0) throw ApiError(400, Codes.NOT_ALLOWED, "The courier has already picked up this task")
                req.need("cancelPickupCategory")
                ticket["state"] = 4; ticket["state_text"] = "Cancelled"; ticket["cancel_reason"] = req.str("remark")
                ticketParcels(ticket).forEach { cancelParcel(it) }
                null
            }
            router.post("pms/customer/app/$kind/parcel/modify") { req ->
                val parcel = ownParcel(req, "pno", req.need("pno"))
                if (parcel.get("state").asInt >= 3) throw ApiError(400, Codes.NOT_ALLOWED, "The parcel is already out for delivery")
                for (field in listOf("dst_name", "dst_phone", "dst_detail_address")) parcel[field] = req.need(field)
                route(parcel, "MODIFY", "Receiver details changed by the sender"); null
            }
        }

        router.get("parcels/parcel_info_list/{currentPage}/{type}") { req -> parcelPage(req, sent(req)) }
        router.get("parcels/send_to_me_parcel_info_list/{currentPage}/{type}") { req -> parcelPage(req, received(req), tabs = true) }
        // the app's record tabs (delivering, received, other) number both lists alike
        router.post("pms/customer/app/parcel_info/list") { req -> parcelPage(req, if (req.str("findType") == "SEND_TO_ME") received(req) else sent(req), tabs = true) }
        router.get("parcels/parcel_info_list/search") { req -> search(sent(req), req.need("preciseMatching")) }
        router.get("parcels/send_to_me_parcel_info_list/search") { req -> search(received(req), req.need("preciseMatching")) }
        router.post("pms/customer/app/parcel_info_list/search") { req ->
            search(if (req.str("findType") == "SEND_TO_ME") received(req) else sent(req), req.need("preciseMatching"))
        }
        for (path in listOf("parcels/detail/{pno}", "parcels/parcel_detail_v2/{pno}", "pms/customer/app/parcel_detail/{pno}")) {
            router.get(path) { req -> view(visibleParcel(req, req.need("pno"))) }
        }
        router.get("parcels/send_to_me_parcel_detail_v2/{pno}") { req -> view(visibleParcel(req, req.need("pno"))) }
        router.post("pms/customer/app/parcel/detail") { req -> view(visibleParcel(req, req.need("pno"))) }
        router.get("parcels/{pno}") { req -> track(parcel(req.need("pno")), req.bool("pub_query")) }
        router.post("parcels/track_parcel_batch") { req ->
            val pnos = req.body.getAsJsonArray("pno_list")?.map { it.asString } ?: throw ApiError(400, Codes.PARAM_MISSING, "pno_list is required")
            // a number the network does not know comes back with no route (the app lists it as not found)
            pnos.map { pno -> store.parcels.firstOrNull { it.s("pno") == pno }?.let { track(it, req.bool("pub_query")) }
                ?: jsonOf("pno" to pno, "pno_display" to pno, "parcel_routes" to emptyList<Any>()) }
        }
        router.get("pms/customer/app/phone_detail") { req ->
            val parcel = visibleParcel(req, req.need("pno"))
            jsonOf("staffPhones" to listOfNotNull(parcel.s("staff_info_mobile")), "storeDiffPhones" to branchPhones(parcel),
                "submitFeedbackEnabled" to (parcel.get("state").asInt in 1..3 || parcel.get("state").asInt == 5))
        }
        router.post("pms/customer/app/parcel/delivery/preference/find_by_channel") { req ->
            val parcel = visibleParcel(req, req.need("pno"))
            parcel.getAsJsonObject("preference") ?: jsonOf("pno" to parcel.s("pno"), "locationNoteCategory" to null, "contactNoteCategory" to null, "receiverNote" to null)
        }
        router.post("pms/customer/app/parcel/delivery/preference/save_note") { req ->
            val parcel = visibleParcel(req, req.need("pno"))
            parcel["preference"] = jsonOf("pno" to parcel.s("pno"), "locationNoteCategory" to req.str("locationNoteCategory")?.toDouble()?.toInt(),
                "contactNoteCategory" to req.str("contactNoteCategory")?.toDouble()?.toInt(), "receiverNote" to req.str("receiverNote")); null
        }
        // COD refund: the COD collected on a delivered parcel may be refunded within the seed's cod_refund_days of delivery;
        // an empty message lets the app open the refund page, a message tells why not
        router.post("pms/customer/app/parcel/check_cod_signe_refund") { req ->
            val parcel = visibleParcel(req, req.need("pno"))
            val days = store.config.get("cod_refund_days").asLong
            jsonOf("message" to when {
                !parcel.get("cod_enabled").asBoolean || parcel.get("state").asInt != 5 -> "Parcel ${parcel.s("pno")} has no COD collected to refund"
                parcel.has("cod_refund_id") -> "A refund of the COD of ${parcel.s("pno")} was already applied for"
                store.now() > parcel.get("finished_at").asLong + days * 86400 -> "A COD refund can be applied for within $days days of delivery"
                else -> null
            })
        }
        for (kind in listOf("user", "ka")) {
            // hurryParcelType 1: the sender hurries a parcel sent, 2: the receiver one sent to them
            router.post("pms/customer/app/reminder/$kind/parcel") { req ->
                val parcel = if (req.int("hurryParcelType", 1) == 2) visibleParcel(req, req.need("pno")) else ownParcel(req, "pno", req.need("pno"))
                if (parcel.get("state").asInt !in 0..3) throw ApiError(400, Codes.NOT_ALLOWED, "This parcel can no longer be hurried")
                val who = if (req.int("hurryParcelType", 1) == 2) "receiver" else "sender"
                route(parcel, "REMINDER", "The $who asked to hurry this parcel" + (req.str("remark")?.let { ": $it" } ?: ""))
                // the app's ReminderResData: the note it shows the sender
                jsonOf("rminder_msg_flag" to true, "rminder_msg" to "We asked the courier to hurry ${parcel.s("pno")}")
            }
            // the app's "Change the delivery time" (a parcel picked up or on its way): delivery_date is the asked day's epoch seconds
            router.post("pms/customer/app/parcel/renewal/$kind/{pno}") { req ->
                val parcel = visibleParcel(req, req.need("pno"))
                if (parcel.get("state").asInt !in 1..2) throw ApiError(400, Codes.NOT_ALLOWED, "The delivery time can be changed only before the parcel is out for delivery")
                val day = req.need("delivery_date").toLongOrNull()?.let { java.time.Instant.ofEpochSecond(it).atZone(store.clock.zone).toLocalDate() }
                    ?: throw ApiError(400, Codes.PARAM_MISSING, "delivery_date must be a day")
                val who = if (parcel.s("dst_phone") == req.user(store).s("mobile")) "receiver" else "sender"
                route(parcel, "RENEWAL", "The $who asked for delivery on $day" + (req.str("remark")?.takeIf { it.isNotEmpty() }?.let { ": $it" } ?: "")); null
            }
            router.post("pms/customer/app/$kind/parcel/get_sla/{pno}") { req -> sla(visibleParcel(req, req.need("pno"))) }
        }
        // the speed service's promise for a route (the batch rows, the label forms): a parcel handed in by the day's cut-off
        // (17:00) arrives a day later; it comes in a 200 answer, as the app's speed calls read only a 200 answer's body
        router.post("oms/customer/speed_sla/sla_info_area") { req ->
            val postal = req.need("dstPostalCode")
            if (store.region(req.need("srcProvinceCode"), req.need("srcCityCode"), null).second == null ||
                store.regions.none { p -> p.asJsonObject.getAsJsonArray("cities").any { c -> c.asJsonObject.getAsJsonArray("districts").any { it.asJsonObject.s("postal_code") == postal } } })
                throw ApiError(200, Codes.NOT_FOUND, "The speed service does not serve this route")
            val at = java.time.Instant.ofEpochSecond(req.str("calcSlaAt")?.toLongOrNull() ?: store.now()).atZone(store.clock.zone)
            val cut = at.toLocalDate().atTime(17, 0).atZone(store.clock.zone).let { if (it.isAfter(at)) it else it.plusDays(1) }
            sla(jsonOf("created_at" to cut.toEpochSecond(), "express_category" to 2, "pno" to ""))
        }
        for (kind in listOf("user", "ka")) {
            // the branches nearest the pickup point first; the nearest within the service radius takes a quick call itself
            router.get("pms/customer/app/ticket/pickup/$kind/quickly/create/get_store_list") { req ->
                req.user(store)
                val stores = storesNear(req.num("srcLat"), req.num("srcLng"))
                jsonOf("create_enabled" to (stores.firstOrNull()?.second?.let { it <= serviceRadiusMetres } ?: false),
                    "store_list" to stores.map { (branch, metres) ->
                        jsonOf("id" to branch.s("id"), "name" to branch.s("name"), "image" to "", "phone" to branch.s("phone"),
                            "address" to branch.s("address"), "distance" to metres, "distance_text" to "%.1f km".format(metres / 1000.0))
                    })
            }
            // a quick call picks up at the address sent, by the branch chosen (else the nearest)
            router.post("pms/customer/app/ticket/pickup/$kind/quickly/create") { req ->
                val user = req.user(store)
                val branch = req.str("pickup_store_id")?.takeIf { it.isNotEmpty() }
                    ?: storesNear(req.num("src_lat"), req.num("src_lng")).first().first.s("id")
                val ticket = jsonOf("id" to store.newId(), "owner" to user.s("id"), "state" to 0, "state_text" to "Waiting for pickup",
                    "created_at" to store.now(), "updated_at" to store.now(), "parcel_number" to req.int("estimate_parcel_number", 1),
                    "quick" to true, "pickup_store_id" to branch, "remark" to (req.str("remark") ?: ""))
                copySource(ticket, req.body)
                ticket["ticket_pickup_material"] = pickupMaterials(req.body)
                store.tickets.add(ticket)
                courierFor(ticket)
            }
        }
    }

    // ---- prices ----

    private fun weightOf(body: JsonObject): Long {
        val grams = body.d("weight").toLong()
        if (grams <= 0) throw ApiError(400, Codes.PARAM_MISSING, "weight is required")
        val volume = body.d("length") * body.d("width") * body.d("height") / 6.0 // grams of volumetric weight for cm
        return maxOf(grams, volume.toLong())
    }

    private val promptText = mapOf("add_service_recommend" to ("Protect your parcel" to "Add insurance for its declared value"),
        "happy_return_discounts" to ("Happy return" to "Returns of this parcel ship at a discount"),
        "on_time_delivery" to ("On-time delivery" to "A late delivery refunds its freight"))

    /** The add-on prompts of the place-order form, for the activities the body asks for (add_service_recommend by default). */
    private fun prompts(body: JsonObject): List<JsonObject> {
        val asked = body.getAsJsonArray("activity_name")?.map { it.asString } ?: listOf("add_service_recommend")
        val settlement = body.get("settlement_type")?.takeIf { !it.isJsonNull }?.asInt ?: 1
        val condition = jsonOf("expressCategory" to 1, "settlementType" to settlement, "couponEnabled" to 1, "needCod" to 0,
            "support_insured" to true, "support_opd_insure" to true, "recommend_type" to 1)
        return asked.mapNotNull { name ->
            promptText[name]?.let { (title, text) -> jsonOf("activity_name" to name, "prompt_name" to title, "prompt_message" to text, "show_condition" to condition) }
        }
    }

    private val destinationText = mapOf(
        "APP_ORDER_UPDATE_3PL_DISABLE_COD_01" to "Cash on delivery is not available for this destination",
        "APP_ORDER_UPDATE_3PL_DISABLE_COD_02" to "Cash on delivery is not available for this destination; the COD amount was removed",
        "APP_SEND_FILL_CALL_DST_INFO" to "A partner delivers to this remote area and will call the receiver first")

    /** The destination prompts of the form's types: a remote-area destination (by postal code) is delivered by a partner. */
    private fun destinationPrompts(req: Req): List<JsonObject> {
        val postal = req.str("dst_postal_code")
        val province = store.regions.map { it.asJsonObject }.firstOrNull { province ->
            province.getAsJsonArray("cities").any { city -> city.asJsonObject.getAsJsonArray("districts").any { it.asJsonObject.s("postal_code") == postal } }
        }
        if (province?.get("remote")?.asBoolean != true) return emptyList()
        return req.body.getAsJsonArray("prompt_types")?.map { it.asString }.orEmpty().mapNotNull { type ->
            destinationText[type]?.let { jsonOf("type" to type, "message" to it, "en_message" to it, "cn_message" to it) }
        }
    }

    private fun insurance(declared: Long): Long = if (declared <= 0) 0 else maxOf(1000L, declared * 5 / 1000)

    /** The price of one parcel from its route, weight, size and options (express_category 1 standard, 2 speed, 4 bulky). */
    fun price(body: JsonObject, src: String = "src_", dst: String = "dst_", promo: JsonObject? = null): JsonObject {
        val (srcProvince, _, _) = store.region(body.s("${src}province_code"), null, null)
        val (dstProvince, _, _) = store.region(body.s("${dst}province_code") ?: body.s("province_code"), null, null)
        if (srcProvince == null || dstProvince == null) throw ApiError(400, Codes.PARAM_MISSING, "Sender and receiver provinces are required")
        val category = body.get("express_category")?.asInt ?: 1
        val grams = weightOf(body)
        val limits = store.config.getAsJsonObject("parcel_limits")
        if (category != 4 && grams > limits.get("max_weight").asLong * 1000) throw ApiError(400, Codes.NOT_ALLOWED, "The parcel is heavier than ${limits.get("max_weight").asLong} kg; send it as bulky")
        val base = when {
            srcProvince.s("province_code") == dstProvince.s("province_code") -> 3000L
            srcProvince.s("zone") == dstProvince.s("zone") -> 4000L
            else -> 5500L
        }
        val extraKg = maxOf(0L, (grams - 1) / 1000)
        val parcelAmount = base + extraKg * 1000 + if (category == 4) 20000 else 0
        val speed = if (category == 2) 2000L else 0L
        val upcountry = dstProvince.get("remote")?.asBoolean == true
        val upcountryAmount = if (upcountry) 5000L else 0L
        val codEnabled = body.get("cod_enabled")?.let { it.isJsonPrimitive && (it.asString == "true" || it.asString == "1") } == true
        val codAmount = body.d("cod_amount").toLong()
        val codFee = if (codEnabled) maxOf(1000L, codAmount * 3 / 100) else 0L
        val insured = body.get("insured")?.let { it.asString == "true" || it.asString == "1" } == true
        val insure = if (insured) insurance(body.d("insure_declare_value").toLong()) else 0L
        val freightInsure = if (body.s("freight_insure_enabled").let { it == "true" || it == "1" }) 500L else 0L
        val opdInsure = if (body.s("opd_insure_enabled").let { it == "true" || it == "1" }) 1000L else 0L
        val before = parcelAmount + speed + upcountryAmount + codFee + insure + freightInsure + opdInsure
        val promoAmount = promo?.let { minOf(it.get("amount").asLong, parcelAmount) } ?: 0L
        val total = before - promoAmount
        val items = listOf("parcel_amount" to parcelAmount, "speed_amount" to speed, "upcountry_amount" to upcountryAmount,
            "cod_poundage_amount" to codFee, "insure_amount" to insure, "freight_insure_amount" to freightInsure,
            "opd_insure_amount" to opdInsure, "promo_amount" to -promoAmount, "total_amount" to total)
        return jsonOf("parcel_amount" to parcelAmount, "pre_discount_parcel_amount" to parcelAmount, "speed_amount" to speed,
            "upcountry" to upcountry, "upcountry_amount" to upcountryAmount, "up_country_note" to remoteNote(dstProvince),
            "cod_poundage_amount" to codFee, "insure_amount" to insure, "insure_declare_value" to body.d("insure_declare_value").toLong(),
            "freight_insure_amount" to freightInsure, "opd_insure_enabled" to (opdInsure > 0), "opd_insure_amount" to opdInsure,
            "material_amount" to 0, "fuel_surcharge_amount" to 0, "promo_amount" to promoAmount, "total_amount" to total,
            "estimate_total_amount" to total, "price_policy" to 1, "price_policy_text" to "Standard price", "restricted_enabled" to false,
            "code" to 1, "min_weight" to 1, "max_weight" to limits.get("max_weight").asInt * 1000, "region_surcharge_category" to if (upcountry) 1 else 0,
            "express_category" to category, "express_category_text" to categoryText[category],
            // the OPD and upcountry lines come always (the service step and the price detail read them), hidden while 0
            "order_amounts" to items.filter { it.second != 0L || it.first == "opd_insure_amount" || it.first == "upcountry_amount" }.map { (item, amount) ->
                // the app reads its fee lines by upper-case item code (PARCEL_AMOUNT ... TOTAL_AMOUNT)
                jsonOf("amount" to amount, "amount_text" to "%.2f".format(amount / 100.0), "hidden" to (amount == 0L), "item" to item.uppercase(), "item_text" to item.replace('_', ' '))
            })
    }

    private fun remoteNote(province: JsonObject?): String? =
        if (province?.get("remote")?.asBoolean == true) "${province.s("province_en_name")} is a remote area: a surcharge applies" else null

    private fun promo(body: JsonObject, user: JsonObject?): JsonObject? {
        val code = body.s("promo_code")?.takeIf { it.isNotBlank() } ?: return null
        return store.coupons.firstOrNull { it.s("coupon_code") == code && it.s("owner") == user?.s("id") && it.get("state").asInt == 1 }
            ?: throw ApiError(200, PROMO_CODE_INVALID, "Promo code $code is not valid")
    }

    /**
     * The business code the app's rate observer takes a rejected promo code off for (ServiceAndChargeFragmentInitObserver5);
     * it comes in a 200 answer, as the app's rate calls read only a 200 answer's body.
     */
    private val PROMO_CODE_INVALID = 990002

    private fun rate(body: JsonObject, user: JsonObject?): JsonObject = price(body, promo = promo(body, user)).also {
        it["insure_amount"] = it.get("insure_amount").asLong
    }

    private fun rateByCategory(body: JsonObject, user: JsonObject?): JsonObject {
        val result = JsonObject()
        for ((code, key) in listOf(1 to "standard", 2 to "speed", 4 to "bulky")) {
            val copy = body.copy().apply { this["express_category"] = code }
            try {
                result["${key}_rate"] = price(copy, promo = promo(body, user))
                result["${key}_message"] = null
            } catch (e: ApiError) {
                result["${key}_rate"] = null
                result["${key}_message"] = e.message
            }
        }
        return result
    }

    /** Who pays the freight (settlement_type): 1 the sender, 2 the receiver. */
    private val settlementText = mapOf(1 to "Sender pays", 2 to "Receiver pays")

    private fun rateBatch(req: Req): JsonObject {
        val user = req.user(store)
        val rates = listOf(1, 2).map { category ->
            val copy = req.body.copy().apply { this["express_category"] = category }
            val price = price(copy, promo = promo(req.body, user))
            price.apply {
                for (field in listOf("article_category", "cod_amount", "delivery_method_category", "settlement_type", "insure_express_category")) {
                    this[field] = req.body.get(field)?.takeIf { !it.isJsonNull }?.asLong ?: if (field == "insure_express_category") null else 1L
                }
                this["article_category_text"] = "Goods"; this["cod_enabled"] = req.int("cod_enabled", 0) == 1
                this["delivery_method_category_text"] = "Door to door"; this["freight_insure_enabled"] = req.int("freight_insure_enabled", 0) == 1
                this["insured"] = req.int("insured", 0) == 1; this["settlement_type_text"] = settlementText[get("settlement_type").asInt]
                this["support_freight_insure"] = true; this["support_insured"] = true; this["support_opd_insure"] = true
                this["support_promo_code"] = true; this["fruit_material_enable"] = false; this["tips"] = ""
                this["up_country_note"] = get("up_country_note").takeIf { !it.isJsonNull }?.asString ?: ""
                this["support_insured_pLus"] = true
            }
        }
        return jsonOf("price_result" to listOf(jsonOf("rates" to rates)))
    }

    private fun insureOptions(declared: Long): JsonObject {
        val items = listOf(jsonOf("amount" to insurance(declared), "insure_express_category" to 1, "message" to "Insurance"),
            jsonOf("amount" to insurance(declared) * 2, "insure_express_category" to 2, "message" to "Insurance plus"))
        return jsonOf("items" to items, "items_display" to items)
    }

    private fun rateOrderList(req: Req): JsonObject {
        val user = req.user(store)
        val items = req.body.getAsJsonArray("order_list")?.map { it.asJsonObject } ?: throw ApiError(400, Codes.PARAM_MISSING, "order_list is required")
        val priced = items.map { item -> withSource(item, req.body).let { merged -> item.copy().also { out -> price(merged, promo = promo(item, user)).entrySet().forEach { (k, v) -> if (k != "code") out.add(k, v) } } } }
        val sum = { key: String -> priced.sumOf { it.get(key).asLong } }
        return req.body.copy().apply {
            this["order_list"] = priced.toJsonArray()
            this["insure_amount"] = sum("insure_amount"); this["material_amount"] = 0; this["total_amount"] = sum("total_amount")
            this["pre_discount_parcel_amount"] = sum("pre_discount_parcel_amount"); this["price_policy"] = 1
            this["upcountry"] = priced.any { it.get("upcountry").asBoolean }; this["upcountry_amount"] = sum("upcountry_amount")
        }
    }

    private fun withSource(item: JsonObject, source: JsonObject): JsonObject = item.copy().apply {
        source.entrySet().filter { it.key.startsWith("src_") }.forEach { (k, v) -> add(k, v) }
    }

    // ---- orders and pickup tasks ----

    private fun copySource(ticket: JsonObject, source: JsonObject) {
        val prefixed = source.has("src_province_code")
        for (field in listOf("name", "phone", "province_code", "city_code", "district_code", "detail_address", "postal_code")) {
            ticket["src_$field"] = source.s(if (prefixed) "src_$field" else field)
        }
        val (p, c, d) = store.region(ticket.s("src_province_code"), ticket.s("src_city_code"), ticket.s("src_district_code"))
        if (p == null || c == null || d == null) throw ApiError(400, Codes.PARAM_MISSING, "Sender province, city or district is not valid")
        ticket["src_province_name"] = p.s("province_name"); ticket["src_city_name"] = c.s("city_name"); ticket["src_district_name"] = d.s("district_name")
        ticket["src_country_code"] = "TH"
        if (ticket.s("src_postal_code").isNullOrBlank()) ticket["src_postal_code"] = d.s("postal_code")
    }

    /** The packing the courier brings (ticket_pickup_material), each a material of seed config "packing", priced from it. */
    private fun pickupMaterials(body: JsonObject): JsonArray? {
        val asked = body.get("ticket_pickup_material")?.takeIf { it.isJsonArray }?.asJsonArray ?: return null
        val catalogue = store.config.getAsJsonArray("packing").map { it.asJsonObject }
        return asked.map { it.asJsonObject }.map { pick ->
            val material = catalogue.firstOrNull { it.s("code") == pick.s("material_code") }
                ?: throw ApiError(400, Codes.NOT_FOUND, "Packing material ${pick.s("material_code")} is not offered")
            val count = pick.get("material_count")?.asInt ?: 0
            if (count <= 0) throw ApiError(400, Codes.PARAM_MISSING, "material_count must be above zero")
            jsonOf("material_code" to material.get("code").asLong, "material_name" to material.s("name"), "material_count" to count,
                "amount" to count * material.get("price").asLong)
        }.toJsonArray()
    }

    private val serviceRadiusMetres = 20_000L

    /** The seed's branches with their distance in metres from ([lat], [lng]), nearest first. */
    private fun storesNear(lat: Double, lng: Double): List<Pair<JsonObject, Long>> =
        store.list("stores").map { it.asJsonObject }.map { branch ->
            val dLat = Math.toRadians(branch.d("lat") - lat); val dLng = Math.toRadians(branch.d("lng") - lng)
            val a = Math.sin(dLat / 2).let { it * it } +
                Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(branch.d("lat"))) * Math.sin(dLng / 2).let { it * it }
            branch to (2 * 6_371_000 * Math.asin(Math.sqrt(a))).toLong()
        }.sortedBy { it.second }

    private fun courierFor(ticket: JsonObject): JsonObject {
        val couriers = store.list("couriers").map { it.asJsonObject }
        val courier = couriers[(ticket.s("src_province_code").hashCode() and 0x7fffffff) % couriers.size]
        ticket["staff_info_id"] = courier.s("id"); ticket["staff_info_name"] = courier.s("name"); ticket["staff_info_mobile"] = courier.s("mobile")
        ticket["timeout_at_text"] = store.timeText(ticket.get("created_at").asLong + 4 * 3600)
        return jsonOf("name" to courier.s("name"), "mobile" to courier.s("mobile"), "up_country_note" to ticket.s("up_country_note"),
            "timeout_at_text" to ticket.s("timeout_at_text"), "ticket_message" to "Courier ${courier.s("name")} will pick up before ${ticket.s("timeout_at_text")}",
            "tips_list" to emptyList<String>())
    }

    /** One pickup task with its parcels, each priced from what was sent. */
    private fun createTicket(user: JsonObject, source: JsonObject, items: List<JsonObject>): JsonObject {
        if (items.isEmpty()) throw ApiError(400, Codes.PARAM_MISSING, "At least one parcel is required")
        val ticket = jsonOf("id" to store.newId(), "owner" to user.s("id"), "state" to 0, "state_text" to "Waiting for pickup",
            "created_at" to store.now(), "updated_at" to store.now(), "remark" to (source.s("remark") ?: ""),
            "ka_warehouse_id" to source.s("ka_warehouse_id"))
        copySource(ticket, source)
        val parcels = items.map { item -> newParcel(user, ticket, item) }
        ticket["parcel_number"] = parcels.size
        ticket["cod_number"] = parcels.count { it.get("cod_enabled").asBoolean }
        ticket["total_amount"] = parcels.sumOf { it.get("total_amount").asLong }
        ticket["estimate_total_amount"] = ticket.get("total_amount").asLong
        ticket["up_country_note"] = parcels.firstNotNullOfOrNull { it.s("up_country_note") }
        store.tickets.add(ticket)
        store.parcels.addAll(parcels)
        parcels.mapNotNull { it.s("promo_code") }.forEach { code -> store.coupons.firstOrNull { it.s("coupon_code") == code }?.let { it["state"] = 2 } }
        return ticket
    }

    private fun newParcel(user: JsonObject, ticket: JsonObject, item: JsonObject): JsonObject {
        for (field in listOf("dst_name", "dst_phone", "dst_province_code", "dst_city_code", "dst_district_code", "dst_detail_address")) {
            if (item.s(field).isNullOrBlank()) throw ApiError(400, Codes.PARAM_MISSING, "$field is required")
        }
        val (p, c, d) = store.region(item.s("dst_province_code"), item.s("dst_city_code"), item.s("dst_district_code"))
        if (p == null || c == null || d == null) throw ApiError(400, Codes.PARAM_MISSING, "Receiver province, city or district is not valid")
        val parcel = item.copy()
        ticket.entrySet().filter { it.key.startsWith("src_") }.forEach { (k, v) -> parcel.add(k, v) }
        val price = price(parcel, promo = promo(item, user))
        price.entrySet().filter { it.key != "code" }.forEach { (k, v) -> parcel.add(k, v) }
        val number = store.newId()
        parcel["order_id"] = "O$number"; parcel["id"] = "O$number"; parcel["pno"] = "TH$number${number.sumOf { it - '0' } % 10}"; parcel["pno_display"] = parcel.s("pno")
        parcel["recent_pno"] = parcel.s("pno"); parcel["owner"] = user.s("id"); parcel["ticket_pickup_id"] = ticket.s("id")
        parcel["dst_province_name"] = p.s("province_name"); parcel["dst_city_name"] = c.s("city_name"); parcel["dst_district_name"] = d.s("district_name")
        parcel["dst_country_code"] = "TH"; parcel["dst_country_name"] = "Thailand"
        if (parcel.s("dst_postal_code").isNullOrBlank()) parcel["dst_postal_code"] = d.s("postal_code")
        parcel["weight"] = parcel.d("weight").toLong(); parcel["cod_amount"] = parcel.d("cod_amount").toLong()
        parcel["cod_enabled"] = parcel.s("cod_enabled").let { it == "true" || it == "1" }
        parcel["insured"] = parcel.s("insured").let { it == "true" || it == "1" }
        parcel["article_category"] = parcel.get("article_category")?.takeIf { !it.isJsonNull }?.asInt ?: 1
        parcel["article_category_text"] = parcel.s("article_category_text") ?: "Goods"
        parcel["created_at"] = store.now(); parcel["updated_at"] = store.now()
        parcel["state"] = 0; parcel["state_text"] = parcelStates[0]
        parcel["parcel_routes"] = JsonArray()
        route(parcel, "CREATED", "Order created; waiting for the courier")
        return parcel
    }

    private fun submit(req: Req, listKey: String): Any {
        val user = req.user(store)
        val items = (req.body.getAsJsonArray(listKey) ?: req.body.getAsJsonArray("order_list") ?: req.body.getAsJsonArray("order_form_list"))
            ?.map { it.asJsonObject } ?: throw ApiError(400, Codes.PARAM_MISSING, "$listKey is required")
        val source = req.body.copy()
        if (user.s("kind") == "KA" && source.s("ka_warehouse_id") != null) store.find(store.warehouses, user, "id", source.s("ka_warehouse_id"), "Warehouse")
        // the packing the courier brings with the pickup (the delivery page's materials), kept on the order as the quick call keeps it
        val materials = pickupMaterials(req.body)
        val ticket = createTicket(user, source, items)
        ticket["ticket_pickup_material"] = materials
        val estimate = req.body.get("estimate_total_amount")?.asLong ?: 0L
        if (estimate > 0 && estimate != ticket.get("total_amount").asLong) {
            // The app showed a price that no longer holds: refuse and let it price again.
            store.tickets.remove(ticket); store.parcels.removeIf { it.s("ticket_pickup_id") == ticket.s("id") }
            throw ApiError(400, Codes.CONFLICT, "The price changed to ${ticket.get("total_amount").asLong / 100.0} THB; please check the order again")
        }
        return courierFor(ticket).apply { this["pno_list"] = ticketParcels(ticket).map { it.s("pno") } }
    }

    /** A label printed on the spot: one parcel at once, answered with the fields the label shows. */
    private fun meow(req: Req): JsonObject {
        val user = req.user(store)
        val ticket = createTicket(user, req.body, listOf(req.body.copy().apply { if (!has("weight")) this["weight"] = 1000 }))
        val parcel = ticketParcels(ticket).first()
        return parcel.copy().apply {
            this["meow_pno"] = parcel.s("pno"); this["encrypt_recent_pno"] = java.util.Base64.getEncoder().encodeToString(parcel.s("pno")!!.toByteArray())
            this["src_abbreviation"] = parcel.s("src_province_code"); this["dst_abbreviation"] = parcel.s("dst_province_code")
            this["src_country_name"] = "Thailand"; this["dst_country_name"] = "Thailand"; this["fh_delivery_note"] = ""
        }
    }

    private fun alter(req: Req): Any? {
        val parcel = ownParcel(req, "order_id", req.need("orderId"))
        if (parcel.get("state").asInt != 0) throw ApiError(400, Codes.NOT_ALLOWED, "The parcel is already picked up and can't be changed")
        val changed = parcel.copy()
        req.body.entrySet().forEach { (k, v) -> changed.add(k, v) }
        // the personal form sends its weight (grams) as weight_unit_dc and weight 0
        if (changed.d("weight") <= 0) changed.add("weight", parcel.get("weight").takeIf { changed.d("weight_unit_dc") <= 0 } ?: changed.get("weight_unit_dc"))
        val fresh = newParcel(req.user(store), store.tickets.first { it.s("id") == parcel.s("ticket_pickup_id") }.let { t ->
            t.copy().apply { changed.entrySet().filter { it.key.startsWith("src_") }.forEach { (k, v) -> add(k, v) } }
        }, changed)
        for (key in listOf("order_id", "id", "pno", "pno_display", "recent_pno", "created_at", "parcel_routes")) fresh.add(key, parcel.get(key))
        store.parcels[store.parcels.indexOf(parcel)] = fresh
        route(fresh, "MODIFY", "Order details changed by the sender")
        return null
    }

    /** A parcel as an order of its pickup task: the app counts orders 1 waiting for the courier, 2 picked up, 9 cancelled. */
    private fun orderView(parcel: JsonObject): JsonObject = view(parcel).apply {
        this["state"] = when (parcel.get("state").asInt) { 0 -> 1; 9 -> 9; else -> 2 }
    }

    private fun cancelParcel(parcel: JsonObject) {
        if (parcel.get("state").asInt != 0) throw ApiError(400, Codes.NOT_ALLOWED, "Only orders not yet picked up can be cancelled")
        parcel["state"] = 9; parcel["state_text"] = parcelStates[9]
        route(parcel, "CANCELLED", "Order cancelled by the sender")
    }

    // ---- parcels ----

    fun parcel(pno: String): JsonObject = store.parcels.firstOrNull { it.s("pno") == pno || it.s("order_id") == pno }
        ?: throw ApiError(404, Codes.NOT_FOUND, "Parcel $pno not found")

    private fun ownParcel(req: Req, key: String, value: String): JsonObject = store.find(store.parcels, req.user(store), key, value, "Order")

    /** A parcel its sender or its receiver (by mobile) may see. */
    private fun visibleParcel(req: Req, pno: String): JsonObject {
        val user = req.user(store)
        return parcel(pno).takeIf { it.s("owner") == user.s("id") || it.s("dst_phone") == user.s("mobile") }
            ?: throw ApiError(404, Codes.NOT_FOUND, "Parcel $pno not found")
    }

    private fun sent(req: Req) = store.owned(store.parcels, req.user(store)).sortedByDescending { it.get("created_at").asLong }

    private fun received(req: Req): List<JsonObject> {
        val mobile = req.user(store).s("mobile")
        return store.parcels.filter { it.s("dst_phone") == mobile }.sortedByDescending { it.get("created_at").asLong }
    }

    /** A page of parcels of the list [type] (0 all): sent 1 to pick up, 2 on the way, 3 delivered, 4 cancelled; the record tabs ([tabs]) 1 delivering, 2 received, 3 other. */
    private fun parcelPage(req: Req, list: List<JsonObject>, tabs: Boolean = false): JsonObject {
        val type = req.int("type", 0)
        val filtered = list.filter { p ->
            val state = p.get("state").asInt
            if (tabs) when (type) { 1 -> state in 0..3; 2 -> state == 5; 3 -> state > 5; else -> true } else when (type) { 1 -> state == 0; 2 -> state in 1..3; 3 -> state == 5; 4 -> state == 9; else -> true }
        }
        val page = req.int("currentPage", 1).coerceAtLeast(1)
        return jsonOf("last_page" to (page * pageSize >= filtered.size), "parcel_info_simples" to filtered.drop((page - 1) * pageSize).take(pageSize).map { view(it) })
    }

    // a search that matches none of the list answers the app's CODE_NO_PACKAGE (100142), which its result list shows as such
    private fun search(list: List<JsonObject>, text: String): List<JsonObject> =
        list.filter { p -> listOf("pno", "dst_name", "dst_phone", "src_name", "src_phone").any { p.s(it)?.contains(text, ignoreCase = true) == true } }.map { view(it) }
            .ifEmpty { throw ApiError(404, 100142, "No parcel of yours matches $text") }

    private fun ticketParcels(ticket: JsonObject) = store.parcels.filter { it.s("ticket_pickup_id") == ticket.s("id") }

    private fun ownTicket(req: Req, id: String): JsonObject = store.find(store.tickets, req.user(store), "id", id, "Pickup task")

    private fun ticketPage(req: Req): JsonObject {
        val page = req.int("currentPage", 1).coerceAtLeast(1)
        val list = store.owned(store.tickets, req.user(store)).sortedByDescending { it.get("created_at").asLong }
        val items = list.drop((page - 1) * pageSize).take(pageSize).map { t ->
            val first = ticketParcels(t).firstOrNull()
            t.copy().apply {
                this["cancelable"] = t.get("state").asInt == 0; this["update_enabled"] = t.get("state").asInt == 0
                this["coupon_total_amount"] = ticketParcels(t).sumOf { it.get("promo_amount")?.asLong ?: 0L }
                this["store_diff_phones"] = emptyList<String>(); this["staff_phones"] = listOfNotNull(t.s("staff_info_mobile"))
                this["store_diff_phone"] = ""; this["avatar_path"] = null; this["evaluation"] = t.has("evaluation")
                this["can_evaluation"] = t.get("state").asInt == 2 && !t.has("evaluation"); this["negative_evaluation"] = false
                this["ticket_message"] = null
                listOf("dst_name", "dst_phone", "dst_country_code", "dst_country_name", "dst_province_code", "dst_province_name", "dst_city_code",
                    "dst_city_name", "dst_district_code", "dst_district_name", "dst_detail_address", "dst_postal_code").forEach { add(it, first?.get(it)) }
                if (first == null) this["dst_postal_code"] = ""
            }
        }
        return jsonOf("isLastPage" to (page * pageSize >= list.size), "list" to items)
    }

    private fun lastRoute(parcel: JsonObject): JsonObject? = parcel.getAsJsonArray("parcel_routes").lastOrNull()?.asJsonObject

    private fun route(parcel: JsonObject, action: String, message: String) {
        parcel.getAsJsonArray("parcel_routes").add(jsonOf("routed_at" to store.now().toDouble(), "route_action" to action, "message" to message,
            "route_icon" to parcel.get("state").asInt, "staff_info_id" to parcel.s("staff_info_id"), "contact_phone" to parcel.s("staff_info_mobile"),
            "contact_information_type" to 1, "store_diff_phones" to branchPhones(parcel), "staff_phones" to listOfNotNull(parcel.s("staff_info_mobile")),
            "ticket_route_extra_value_list" to emptyList<Any>(), "state" to parcel.get("state").asInt, "state_text" to parcel.s("state_text"),
            "order_state" to parcel.get("state").asInt))
        parcel["updated_at"] = store.now()
    }

    /** One step along the route the parcel's provinces give: pickup, the hubs of both zones, delivery, signing. */
    fun advance(parcel: JsonObject) {
        val ticket = store.tickets.firstOrNull { it.s("id") == parcel.s("ticket_pickup_id") }
        val (src, srcCity, _) = store.region(parcel.s("src_province_code"), parcel.s("src_city_code"), null)
        val (dst, dstCity, _) = store.region(parcel.s("dst_province_code"), parcel.s("dst_city_code"), null)
        val next = when (parcel.get("state").asInt) { 0 -> 1; 1 -> 2; 2 -> 3; 3 -> 5; else -> throw ApiError(400, Codes.NOT_ALLOWED, "The parcel can't move on") }
        parcel["state"] = next; parcel["state_text"] = parcelStates[next]
        when (next) {
            1 -> {
                ticket?.let { if (!it.has("staff_info_id")) courierFor(it); it["state"] = 2; it["state_text"] = "Picked up" }
                listOf("staff_info_id", "staff_info_name", "staff_info_mobile").forEach { parcel.add(it, ticket?.get(it)) }
                route(parcel, "RECEIVED", "Picked up in ${srcCity?.s("city_en_name")} by ${parcel.s("staff_info_name")}")
            }
            2 -> {
                route(parcel, "ARRIVAL_HUB", "Arrived at the ${src?.s("zone")} hub")
                if (src?.s("zone") != dst?.s("zone")) route(parcel, "DEPARTURE_HUB", "Left the ${src?.s("zone")} hub for the ${dst?.s("zone")} hub")
            }
            3 -> route(parcel, "DELIVERY_TICKET_CREATION_SCAN", "Out for delivery in ${dstCity?.s("city_en_name")}, ${dst?.s("province_en_name")}")
            5 -> {
                parcel["finished_at"] = store.now()
                if (parcel.get("cod_enabled").asBoolean) parcel["cod_signed_num"] = store.newId("CR")
                parcel["signed_info"] = jsonOf("image_url" to null, "image_url_th" to "", "image_url_x3" to "", "other_image_url" to "",
                    "other_image_url_th" to "", "other_image_url_x3" to "", "signer_category" to 0, "signer_category_text" to "Receiver",
                    "signer_content" to parcel.s("dst_name"), "image_url_list" to emptyList<Any>())
                deliveryRecords(parcel)
                route(parcel, "DELIVERY_CONFIRM", "Delivered; signed by ${parcel.s("dst_name")}")
            }
        }
    }

    private fun sla(parcel: JsonObject): JsonObject {
        val created = parcel.get("created_at").asLong
        val days = if (parcel.get("express_category")?.asInt == 2) 1L else 3L
        val due = created + days * 86400
        val finished = parcel.get("finished_at")?.asLong ?: 0L
        return jsonOf("actualFinishedAt" to finished, "actualFinishedAtText" to if (finished > 0) store.timeText(finished) else "",
            "actualSla" to if (finished > 0) (finished - created) / 3600 else 0, "actualSlaText" to "", "compensationAmount" to 0,
            "compensationRate" to 0, "overtimeEnabled" to (finished > due || (finished == 0L && store.now() > due)), "pno" to parcel.s("pno"),
            "slaEvaluationCategory" to 1, "slaEvaluationCategoryText" to "", "speedCutTime" to created, "speed_cut_time" to created,
            "speedCutTimeText" to store.timeText(created), "speed_cut_time_text" to store.timeText(created), "speedSla" to days * 24,
            "speedSlaText" to "$days days", "theoreticalFinishedAt" to due, "theoretical_finished_at" to due,
            "theoreticalFinishedAtText" to store.timeText(due), "theoretical_finished_at_text" to store.timeText(due),
            "theoreticalSla" to days * 24, "theoreticalSlaText" to "$days days")
    }

    private fun track(parcel: JsonObject, pubQuery: Boolean): JsonObject = jsonOf("state" to parcel.get("state").asInt,
        "state_text" to parcel.s("state_text"), "pickup_store_phone" to (store.config.s("store_phone") ?: ""),
        "src_name" to if (pubQuery) mask(parcel.s("src_name")) else parcel.s("src_name"),
        "dst_name" to if (pubQuery) mask(parcel.s("dst_name")) else parcel.s("dst_name"),
        "src_province_name" to parcel.s("src_province_name"), "dst_province_name" to parcel.s("dst_province_name"),
        "sign_info" to parcel.get("signed_info"), "pno" to parcel.s("pno"), "pno_display" to parcel.s("pno"),
        "insured" to parcel.get("insured").asBoolean, "freight_insure_enabled" to (parcel.get("freight_insure_amount")?.asLong ?: 0L > 0),
        "opd_insure_enabled" to parcel.get("opd_insure_enabled").asBoolean, "parcel_routes" to parcel.get("parcel_routes").asJsonArray.reversed(),
        "selected" to false, "signed_not_received_enabled" to if (parcel.get("state").asInt != 5) 0 else if (parcel.has("inquiries")) 1 else 2)

    private fun mask(name: String?): String = name?.let { it.take(1) + "*".repeat(maxOf(0, it.length - 1)) } ?: ""

    /** A parcel in the superset of fields the app's parcel and order classes read (OrderListData, ParcelInfoData, OrderDetail, ...). */
    fun view(parcel: JsonObject): JsonObject = parcel.copy().apply {
        val state = parcel.get("state").asInt
        this["parcel_routes"] = parcel.getAsJsonArray("parcel_routes").reversed()
        this["routes"] = get("parcel_routes")
        this["evaluation"] = parcel.has("evaluation"); this["complained"] = store.complaints.any { it.s("pno") == parcel.s("pno") }
        this["claim_button_state"] = state == 5; this["claim_button_state_v2"] = if (state == 5) 1 else 0
        this["claim_id"] = store.claims.firstOrNull { it.s("pno") == parcel.s("pno") }?.s("id") ?: ""
        this["show_claim_detail"] = ""; this["confirm_text"] = ""; this["claim_button_text"] = "Claim"; this["store_claim_button"] = ""
        this["store_claim_button_text"] = ""; this["hide_claims_button_enabled"] = false; this["negative_evaluation"] = false
        this["finished_at"] = parcel.get("finished_at")?.asLong ?: 0L; this["credit_pay"] = false
        this["settlement_type"] = parcel.get("settlement_type")?.takeIf { !it.isJsonNull }?.asInt ?: 1
        this["settlement_type_text"] = settlementText[get("settlement_type").asInt]; this["store_total_amount"] = parcel.get("total_amount").asLong
        this["exhibition_weight"] = parcel.get("weight").asLong; this["store_weight"] = parcel.get("weight").asLong
        this["store_length"] = parcel.get("length"); this["store_width"] = parcel.get("width"); this["store_height"] = parcel.get("height")
        this["store_parcel_amount"] = parcel.get("parcel_amount").asLong; this["parcel_amount_before"] = parcel.get("pre_discount_parcel_amount").asLong
        this["exhibit_parcel_amount_before"] = parcel.get("pre_discount_parcel_amount").asLong
        this["coupon_deduction_amount"] = parcel.get("promo_amount")?.asLong ?: 0L
        this["up_country_note"] = parcel.s("up_country_note") ?: ""
        this["delivery_method_category_text"] = "Door to door"; this["src_phone_show_enable"] = true
        this["remark"] = parcel.s("remark") ?: ""; this["signed_info"] = parcel.get("signed_info")
        this["speed_sla_dto"] = if (parcel.get("express_category")?.asInt == 2) sla(parcel) else null
        this["channel_category"] = 1; this["channel_category_text"] = "App"; this["batch_no"] = parcel.s("ticket_pickup_id")
        this["profile_id"] = parcel.s("owner"); this["out_trade_no"] = parcel.s("out_trade_no") ?: ""
        this["pkg_code"] = null; this["avatar_path"] = null
        // the receiver may leave a delivery preference until the parcel is delivered
        // a delivered parcel may be reported not received: 2 offers the report, 1 once it is being looked into
        this["signed_not_received_enabled"] = if (state != 5) 0 else if (parcel.has("inquiries")) 1 else 2
        this["dst_preference_enabled"] = state in 0..3; this["parcel_all_note"] = parcel.getAsJsonObject("preference")?.s("receiverNote")
        // a delivered COD parcel offers a COD refund (1), or its refund's detail once one is applied for (2)
        this["cod_signe_refund_state"] = if (!parcel.get("cod_enabled").asBoolean || state != 5) 0 else if (parcel.has("cod_refund_id")) 2 else 1
        this["cod_signe_refund_id"] = parcel.get("cod_refund_id")
    }

    // ---- tracking: what the route screen shows of a parcel's delivery (branch phones, courier calls, sign images) ----

    /** The phones of the branches serving the parcel where it is: the sender's province up to pickup, the receiver's after. */
    private fun branchPhones(parcel: JsonObject): List<String> {
        val province = parcel.s(if (parcel.get("state").asInt <= 1) "src_province_code" else "dst_province_code")
        return store.list("stores").map { it.asJsonObject }.filter { it.s("province_code") == province }.mapNotNull { it.s("phone") }
    }

    /**
     * On delivery: the courier's calls to the receiver (the parcel's courier_calls, ring and talk seconds) go on the
     * out-for-delivery route as the app's RecordList, and the signature and the photo of the parcel handed over become
     * the sign images (SignImageNew) on the file host.
     */
    private fun deliveryRecords(parcel: JsonObject) {
        val calls = parcel.getAsJsonArray("courier_calls")?.map { it.asJsonObject } ?: emptyList()
        lastRoute(parcel)?.set("ticket_route_extra_value_list", calls.map { call ->
            jsonOf("phone" to parcel.s("dst_phone"), "start_time" to store.timeText(), "call_duration" to call.get("call_duration").asInt,
                "diabolo_duration" to call.get("diabolo_duration").asInt)
        })
        parcel.getAsJsonObject("signed_info")["image_url_list"] = listOf("signature", "parcel").map { kind ->
            val url = "${store.config.s("file_url")}/sign/${parcel.s("pno")}-$kind.jpg"
            jsonOf("other_image_url" to url, "other_image_url_th" to url, "other_image_url_x3" to url)
        }
    }
}
