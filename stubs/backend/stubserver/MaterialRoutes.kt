package stubserver

import com.google.gson.JsonObject

/**
 * Material (packing supplies) orders: the catalogue with stock from the seed, receiver phones verified by SMS,
 * orders split into one sub-order per material, their states (0 waiting, 1 preparing, 2 in transit, 3 delivered,
 * 4 signed, 5 cancelled), cancel and sign.
 */
class MaterialRoutes(private val store: Store) {
    private val catalogue = store.list("materials").map { it.asJsonObject.copy() }
    private val states = listOf("Waiting for review", "Preparing", "In transit", "Delivered", "Signed", "Cancelled")

    init {
        store.advanceMaterial = { orderId -> advance(store.materialOrders.first { it.s("id") == orderId }) }
    }

    fun register(router: Router) {
        router.get("oms/customer/app/material/list") { req ->
            req.user(store)
            val (page, size) = paging(req, 100)
            jsonOf("items" to catalogue.drop((page - 1) * size).take(size).map { m ->
                jsonOf("barcode" to m.s("barcode"), "num" to 0, "name" to m.s("name"), "materialTxt" to m.s("materialTxt"),
                    "price" to m.get("price").asLong, "specification" to m.s("specification"), "urls" to m.get("urls"))
            }, "pagination" to pagination(page, size, catalogue.size))
        }
        router.post("oms/customer/app/material/phone/list") { req -> phones(req.user(store)).map { it.s("phone") } }
        router.post("oms/customer/app/material/{phone}/check") { req ->
            val phone = req.need("phone")
            // asked before a code is sent to add a receiver phone: a phone already on the list needs no new code
            if (phones(req.user(store)).any { it.s("phone") == phone }) throw ApiError(400, Codes.NOT_ALLOWED, "The phone $phone is already a receiver")
            null
        }
        router.post("oms/customer/app/material/send_verify_code") { req -> req.user(store); store.sendSms(req.need("phone")); null }
        router.post("oms/customer/app/material/phone/add") { req ->
            val user = req.user(store)
            val phone = req.need("phone")
            store.useSmsCode(phone, req.str("code"))
            if (phones(user).none { it.s("phone") == phone }) store.materialPhones.add(jsonOf("owner" to user.s("id"), "phone" to phone))
            null
        }
        router.post("oms/customer/app/material/phone/delete") { req ->
            val user = req.user(store)
            store.materialPhones.remove(store.find(store.materialPhones, user, "phone", req.need("phone"), "Phone")); null
        }
        router.post("oms/customer/app/material/order/v3") { req -> order(req, true) }
        router.post("oms/customer/app/material/order") { req -> order(req, false) }
        router.get("oms/customer/app/material/order/list/v3") { req ->
            val (page, size) = paging(req, 10)
            val keyword = req.str("keyWord")?.lowercase()
            val wanted = when (req.int("type", 0)) { 1 -> 0..3; 2 -> 4..4; 3 -> 5..5; else -> 0..5 }
            val rows = store.owned(store.materialOrders, req.user(store)).sortedByDescending { it.get("created_at").asLong }.flatMap { order ->
                subOrders(order).filter { it.get("state").asInt in wanted }.map { order to it }
            }.filter { (order, sub) ->
                keyword == null || listOf(order.s("id"), sub.s("pno"), order.s("name"), order.s("phone"), sub.s("material_name")).any { it?.lowercase()?.contains(keyword) == true }
            }
            jsonOf("items" to rows.drop((page - 1) * size).take(size).map { (order, sub) ->
                address(order).apply {
                    for (key in listOf("barcode", "cod_amount", "material_name", "material_specification", "material_urls", "num", "pno", "state", "state_text", "sign_at")) this[key] = sub.get(key)
                    this["id"] = order.s("id"); this["created_at"] = order.get("created_at").asLong
                    this["processing"] = if (sub.get("state").asInt in 0..3) 1 else 0; this["channel"] = 1
                }
            }, "pagination" to pagination(page, size, rows.size))
        }
        router.get("oms/customer/app/material/order/list") { req ->
            val (page, size) = paging(req, 10)
            val orders = store.owned(store.materialOrders, req.user(store)).sortedByDescending { it.get("created_at").asLong }
            jsonOf("items" to orders.drop((page - 1) * size).take(size).map { order ->
                address(order).apply {
                    this["cod_amount"] = subOrders(order).filter { it.get("state").asInt != 5 }.sumOf { it.get("cod_amount").asLong }
                    this["created_at"] = order.get("created_at").asDouble; this["main_order_id"] = order.s("id"); this["src_phone"] = order.s("user_phone")
                }
            }, "pagination" to pagination(page, size, orders.size))
        }
        router.get("oms/customer/app/material/order/detail") { req ->
            subOrders(order(req, req.need("mainOrderId")))
        }
        router.post("oms/customer/app/material/sign/confirm") { req ->
            val sub = subOrder(req)
            if (sub.get("state").asInt != 3) throw ApiError(400, Codes.NOT_ALLOWED, "Only a delivered order can be signed for")
            setState(sub, 4); sub["sign_at"] = store.now(); null
        }
        router.post("oms/customer/app/material/order/cancel/v3") { req -> cancel(subOrder(req)); null }
        router.post("oms/customer/app/material/order/{orderId}/cancel") { req ->
            val open = subOrders(order(req, req.need("orderId"))).filter { it.get("state").asInt in 0..1 }
            if (open.isEmpty()) throw ApiError(400, Codes.NOT_ALLOWED, "This order can no longer be cancelled")
            open.forEach { cancel(it) }; null
        }
    }

    private fun order(req: Req, verifiedPhone: Boolean): JsonObject {
        val user = req.user(store)
        val name = req.need("name"); val phone = req.need("phone")
        if (verifiedPhone && phones(user).none { it.s("phone") == phone }) throw ApiError(400, Codes.NOT_ALLOWED, "Please verify the phone $phone first")
        val infos = req.body.getAsJsonArray("material_infos")?.map { it.asJsonObject }?.takeIf { it.isNotEmpty() }
            ?: throw ApiError(400, Codes.PARAM_MISSING, "material_infos is required")
        val wanted = infos.map { info ->
            val material = catalogue.firstOrNull { it.s("barcode") == info.s("barcode") } ?: throw ApiError(404, Codes.NOT_FOUND, "Material ${info.s("barcode")} not found")
            val num = info.get("num")?.asInt ?: 0
            if (num <= 0) throw ApiError(400, Codes.PARAM_MISSING, "num must be at least 1")
            if (num > material.get("stock").asInt) throw ApiError(400, Codes.NOT_ALLOWED, "Only ${material.get("stock").asInt} of ${material.s("name")} left")
            material to num
        }
        val address = jsonOf("province_code" to req.need("province_code"), "city_code" to req.need("city_code"), "district_code" to req.need("district_code"),
            "detail_address" to req.need("detail_address"), "postal_code" to req.str("postal_code"))
        store.fillRegion(address)
        val order = jsonOf("id" to store.newId("MO"), "owner" to user.s("id"), "user_phone" to user.s("mobile"), "name" to name, "phone" to phone,
            "remark" to req.str("remark"), "address" to address, "created_at" to store.now())
        order["sub_orders"] = wanted.map { (material, num) ->
            material["stock"] = material.get("stock").asInt - num
            jsonOf("sub_order_id" to store.newId("MS"), "pno" to null, "state" to 0, "state_text" to states[0], "cod_amount" to material.get("price").asLong * num,
                "barcode" to material.s("barcode"), "material_name" to material.s("name"), "material_price" to material.get("price").asLong,
                "material_specification" to material.s("specification"), "num" to num, "material_urls" to material.get("urls"), "sign_at" to null)
        }
        store.materialOrders.add(order)
        if (req.bool("save_address") && store.owned(store.addresses, user).none { it.s("phone") == phone && it.s("detail_address") == address.s("detail_address") }) {
            store.addresses.add(address.copy().apply {
                this["id"] = store.newId("A"); this["owner"] = user.s("id"); this["address_type"] = 2; this["name"] = name; this["phone"] = phone
                this["phone2"] = null; this["src_default"] = false; this["dst_default"] = false
            })
        }
        val remote = store.region(address.s("province_code"), null, null).first?.get("remote")?.asBoolean == true
        return jsonOf("name" to name, "phone" to phone, "estimate_delivery_date" to store.timeText(store.now() + (if (remote) 5 else 3) * 86400L).take(10))
    }

    /** Moves each open sub-order one step: reviewed, handed to a courier with a parcel number, delivered. */
    private fun advance(order: JsonObject) {
        subOrders(order).filter { it.get("state").asInt in 0..2 }.forEach { sub ->
            val state = sub.get("state").asInt + 1
            if (state == 2) sub["pno"] = store.newId("THM")
            setState(sub, state)
        }
    }

    private fun cancel(sub: JsonObject) {
        if (sub.get("state").asInt !in 0..1) throw ApiError(400, Codes.NOT_ALLOWED, "This order can no longer be cancelled")
        catalogue.firstOrNull { it.s("barcode") == sub.s("barcode") }?.let { it["stock"] = it.get("stock").asInt + sub.get("num").asInt }
        setState(sub, 5)
    }

    private fun setState(sub: JsonObject, state: Int) { sub["state"] = state; sub["state_text"] = states[state] }

    private fun subOrder(req: Req): JsonObject {
        val barcode = req.need("barcode")
        return subOrders(order(req, req.need("order_id"))).firstOrNull { it.s("barcode") == barcode }
            ?: throw ApiError(404, Codes.NOT_FOUND, "No $barcode in this order")
    }

    private fun order(req: Req, id: String) = store.find(store.materialOrders, req.user(store), "id", id, "Material order")

    private fun subOrders(order: JsonObject) = order.getAsJsonArray("sub_orders").map { it.asJsonObject }

    private fun phones(user: JsonObject) = store.owned(store.materialPhones, user)

    private fun address(order: JsonObject): JsonObject {
        val a = order.getAsJsonObject("address")
        return jsonOf("dst_name" to order.s("name"), "dst_phone" to order.s("phone"), "dst_detail_address" to a.s("detail_address"), "dst_postal_code" to a.s("postal_code"),
            "dst_province_code" to a.s("province_code"), "dst_province_name" to a.s("province_en_name"), "dst_city_code" to a.s("city_code"),
            "dst_city_name" to a.s("city_en_name"), "dst_district_code" to a.s("district_code"), "dst_district_name" to a.s("district_en_name"))
    }

    private fun paging(req: Req, defaultSize: Int) = req.int("pageNum", 1).coerceAtLeast(1) to req.int("pageSize", defaultSize).coerceAtLeast(1)

    private fun pagination(page: Int, size: Int, total: Int) = jsonOf("current_page" to page, "per_page" to size, "total_count" to total)
}
