package stubserver

import com.google.gson.JsonObject

/** Address book (C and KA), KA warehouses, address parsing and recommendation, and the map look-ups. */
class AddressRoutes(private val store: Store) {
    private val pageSize = 20

    fun register(router: Router) {
        router.get("addrbooks_v2") { req ->
            val list = book(req, 0)
            // The C book takes the whole list (ResponseListData); the KA book pages it (currentPage).
            if (req.str("currentPage") == null) list else page(req, list, "user_addrbooks")
        }
        router.get("addrbooks_v2/list") { req -> page(req, book(req, req.int("typeCode", 0)), "user_addrbooks") }
        router.get("oms/customer/address_book/app/v1") { req -> page(req, book(req, req.int("typeCode", 0)), "user_addrbooks") }
        router.post("addrbooks") { req -> save(req, null); null }
        router.post("oms/customer/address_book/add") { req -> save(req, null); null }
        router.patch("addrbooks/{id}") { req -> save(req, req.need("id")); null }
        router.post("oms/customer/address_book/edit") { req -> save(req, req.need("id")); null }
        router.delete("addrbooks/{id}") { req -> remove(req, store.addresses, req.need("id")) }
        router.post("oms/customer/addr_book/info/delete") { req -> remove(req, store.addresses, req.need("addressId")) }

        router.get("warehouse/v2") { req -> page(req, warehouses(req), "ka_warehouse_dtos") }
        router.get("oms/customer/warehouse/app/v1") { req -> page(req, warehouses(req), "ka_warehouse_dtos") }
        router.post("warehouse") { req -> saveWarehouse(req, null) }
        router.post("oms/customer/warehouse/app/add") { req -> saveWarehouse(req, null) }
        router.patch("warehouse/{id}") { req -> saveWarehouse(req, req.need("id")) }
        router.post("oms/customer/warehouse/app/edit") { req -> saveWarehouse(req, req.need("id")) }
        router.delete("warehouse/{id}") { req -> remove(req, store.warehouses, req.need("id")) }
        router.post("oms/customer/api/warehouse/delete") { req -> remove(req, store.warehouses, req.need("kaWarehouseId")) }

        router.post("address/divide") { req -> parse(req.need("text")) }
        router.post("oms/customer/address/address_ai_divide") { req -> parse(req.need("text")) }
        router.post("address/recommend/addressRecommend") { req -> recommend(req) }
        router.post("oms/customer/address/recommend/address_recommend_v2") { req -> recommend(req) }
        router.post("oms/customer/address/resolution_add_log") { req -> req.need("addr_text"); null }
        router.post("oms/customer/address/resolution_result_report") { req ->
            req.need("detail_address_text"); jsonOf("report_id" to store.newId("R"))
        }
        router.post("bluetooth_device") { req -> req.need("mac"); null }

        router.post("oms/customer/maps/suggest_address") { req ->
            val text = req.need("address").lowercase()
            districts().filter { (p, c, d) -> listOf(p, c, d).any { r -> names(r).any { it.contains(text) || text.contains(it) } } }
                .map { place ->
                    val (p, c, d) = place
                    jsonOf("placeId" to d.s("district_code"), "description" to description(place),
                        "mainText" to d.s("district_en_name"), "secondaryText" to "${c.s("city_en_name")}, ${p.s("province_en_name")}")
                }
        }
        router.post("oms/customer/maps/place_detail") { req ->
            listOfNotNull(districts().firstOrNull { it.third.s("district_code") == req.need("placeId") }?.let { coordinate(it, description(it)) })
        }
        router.post("oms/customer/maps/geocoding") { req ->
            val lat = req.num("lat"); val lng = req.num("lng")
            val nearest = districts().minByOrNull { (_, _, d) -> Math.hypot(d.d("lat") - lat, d.d("lng") - lng) }
            listOfNotNull(nearest?.let { coordinate(it, description(it)) })
        }
        router.post("oms/customer/maps/address_gps") { req ->
            val (_, _, district) = store.region(req.need("provinceCode"), req.need("cityCode"), req.need("district_code"))
                .takeIf { it.third != null } ?: throw ApiError(400, Codes.PARAM_MISSING, "Province, city or district is not valid")
            jsonOf("sessionToken" to req.str("session_token"), "lat" to district!!.d("lat"), "lng" to district.d("lng"))
        }
    }

    /** The caller's addresses; typeCode 1 = senders, 2 = receivers, anything else all; keyWord matches name, phone or address. */
    private fun book(req: Req, typeCode: Int): List<JsonObject> {
        val keyword = req.str("keyWord")?.lowercase()
        return store.owned(store.addresses, req.user(store)).filter { address ->
            (typeCode !in 1..2 || address.get("address_type")?.asInt == typeCode) &&
                (keyword == null || listOf("name", "phone", "detail_address").any { address.s(it)?.lowercase()?.contains(keyword) == true })
        }
    }

    private fun page(req: Req, list: List<JsonObject>, key: String): JsonObject {
        val page = req.int("currentPage", 1).coerceAtLeast(1)
        val items = list.drop((page - 1) * pageSize).take(pageSize)
        return jsonOf(key to items, "last_page" to (page * pageSize >= list.size))
    }

    private fun save(req: Req, id: String?) {
        val user = req.user(store)
        val address = if (id != null) store.find(store.addresses, user, "id", id, "Address") else JsonObject()
        for (field in listOf("name", "phone", "province_code", "city_code", "district_code", "detail_address")) {
            address[field] = req.need(field)
        }
        address["phone2"] = req.str("phone2")
        address["postal_code"] = req.str("postal_code")
        address["request_id"] = req.str("request_id")
        address["addr_core_id"] = req.str("addr_core_id")?.toDouble()?.toInt()
        address["address_type"] = req.int("address_type", address.get("address_type")?.asInt ?: 2)
        store.fillRegion(address)
        for (flag in listOf("src_default", "dst_default")) {
            val on = req.bool(flag)
            // One default sender and one default receiver per book.
            if (on) store.owned(store.addresses, user).forEach { it[flag] = false }
            address[flag] = on
        }
        if (id == null) {
            address["id"] = store.newId("A")
            address["owner"] = user.s("id")
            store.addresses.add(address)
        }
    }

    private fun remove(req: Req, list: MutableList<JsonObject>, id: String): Any? {
        list.remove(store.find(list, req.user(store), "id", id, "Address"))
        return null
    }

    private fun warehouses(req: Req): List<JsonObject> {
        val user = req.user(store)
        if (user.s("kind") != "KA") throw ApiError(403, Codes.NOT_ALLOWED, "Warehouses belong to business accounts")
        val keyword = req.str("keyWord")?.lowercase()
        return store.owned(store.warehouses, user).filter { w ->
            keyword == null || listOf("name", "phone", "detail_address", "warehouse_no").any { w.s(it)?.lowercase()?.contains(keyword) == true }
        }
    }

    private fun saveWarehouse(req: Req, id: String?): Any? {
        val user = req.user(store)
        if (user.s("kind") != "KA") throw ApiError(403, Codes.NOT_ALLOWED, "Warehouses belong to business accounts")
        val warehouse = if (id != null) store.find(store.warehouses, user, "id", id, "Warehouse") else JsonObject()
        for (field in listOf("name", "phone", "province_code", "city_code", "district_code", "detail_address", "src_name")) {
            warehouse[field] = req.need(field)
        }
        warehouse["postal_code"] = req.str("postal_code")
        warehouse["warehouse_no"] = req.str("warehouse_no") ?: warehouse.s("warehouse_no") ?: store.newId("WH-")
        store.fillRegion(warehouse)
        if (id == null) {
            warehouse["id"] = store.newId("W")
            warehouse["owner"] = user.s("id")
            store.warehouses.add(warehouse)
        }
        return null
    }

    private fun districts(): List<Triple<JsonObject, JsonObject, JsonObject>> =
        store.regions.map { it.asJsonObject }.flatMap { p ->
            p.getAsJsonArray("cities").map { it.asJsonObject }.flatMap { c ->
                c.getAsJsonArray("districts").map { Triple(p, c, it.asJsonObject) }
            }
        }

    private fun names(record: JsonObject): List<String> =
        record.entrySet().filter { it.key.endsWith("name") }.mapNotNull { it.value.asString?.lowercase() }

    /** A place's address as the map search shows it: district, city, province and postal code. */
    private fun description(region: Triple<JsonObject, JsonObject, JsonObject>): String {
        val (p, c, d) = region
        return "${d.s("district_en_name")}, ${c.s("city_en_name")}, ${p.s("province_en_name")} ${d.s("postal_code")}"
    }

    private fun coordinate(region: Triple<JsonObject, JsonObject, JsonObject>, detail: String): JsonObject {
        val (p, c, d) = region
        return jsonOf("countryCode" to "TH", "countryName" to "Thailand", "detailAddress" to detail,
            "provinceCode" to p.s("province_code"), "provinceName" to p.s("province_name"), "cityCode" to c.s("city_code"),
            "cityName" to c.s("city_name"), "districtCode" to d.s("district_code"), "districtName" to d.s("district_name"),
            "postalCode" to d.s("postal_code"), "lat" to d.d("lat"), "lng" to d.d("lng"))
    }

    /** Splits pasted text into name, phone, postal code, region and the rest of the address. */
    private fun parse(text: String): JsonObject {
        val phone = Regex("0\\d{8,9}").find(text.replace("-", ""))?.value
        val postal = Regex("\\b\\d{5}\\b").find(text)?.value
        val lower = text.lowercase()
        val region = districts().filter { (_, _, d) -> postal == null || d.s("postal_code") == postal }
            .map { it to listOf(it.first, it.second, it.third).count { r -> names(r).any { n -> n.isNotEmpty() && lower.contains(n) } } }
            .filter { (_, told) -> postal != null || told > 0 }.maxByOrNull { it.second }?.first
        var rest = text
        listOfNotNull(phone, postal).forEach { rest = rest.replace(it, " ") }
        region?.toList()?.flatMap { names(it) }?.sortedByDescending { it.length }?.forEach { name -> rest = rest.replace(Regex(Regex.escape(name), RegexOption.IGNORE_CASE), " ") }
        val parts = rest.split(',', '\n', ' ').map { it.trim() }.filter { it.isNotEmpty() }
        val name = parts.takeWhile { part -> part.none(Char::isDigit) }.take(2).joinToString(" ").ifEmpty { null }
        val address = parts.drop(name?.split(' ')?.size ?: 0).joinToString(" ")
        val (p, c, d) = region ?: Triple(null, null, null)
        return jsonOf("name" to name, "phone" to phone, "postal_code" to (postal ?: d?.s("postal_code")), "address" to address,
            "region_code" to p?.s("zone"), "region_name" to p?.s("zone"), "province_code" to p?.s("province_code"),
            "province_name" to p?.s("province_name"), "city_code" to c?.s("city_code"), "city_name" to c?.s("city_name"),
            "district_code" to d?.s("district_code"), "district_name" to d?.s("district_name"),
            "province_en_name" to p?.s("province_en_name"), "city_en_name" to c?.s("city_en_name"), "district_en_name" to d?.s("district_en_name"))
    }

    /** Districts that fit the codes or postal code given, each with its core id (its place in the region table). */
    private fun recommend(req: Req): JsonObject {
        val all = districts()
        val fits = all.filter { (p, c, d) ->
            (req.str("province_code") == null || p.s("province_code") == req.str("province_code")) &&
                (req.str("city_code") == null || c.s("city_code") == req.str("city_code")) &&
                (req.str("district_code") == null || d.s("district_code") == req.str("district_code")) &&
                (req.str("postal_code") == null || d.s("postal_code") == req.str("postal_code"))
        }
        val list = fits.map { region ->
            val (p, c, d) = region
            jsonOf("addr_core_id" to all.indexOf(region) + 1, "city_code" to c.s("city_code"), "city_name" to c.s("city_name"),
                "detail_address" to (req.str("detail_address") ?: ""), "district_code" to d.s("district_code"),
                "district_name" to d.s("district_name"), "postal_code" to d.s("postal_code"),
                "province_code" to p.s("province_code"), "province_name" to p.s("province_name"))
        }
        return jsonOf("address_simple_info_list" to list, "input_unique" to (req.str("input_unique") ?: ""),
            "request_id" to store.newId("RQ"), "use_tag" to (list.size == 1))
    }
}
