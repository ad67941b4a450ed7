package stubserver

import com.google.gson.JsonObject

/** Invoices (over the paid pickup tasks, the "cash" records), invoice titles and electronic receipts. */
class FinanceRoutes(private val store: Store) {

    fun register(router: Router) {
        for (prefix in listOf("fau/customer/api/invoice", "fau/customer/api/franchisee/invoice")) {
            router.get("$prefix/cash_list") { req ->
                val page = req.int("currentPage", 1).coerceAtLeast(1)
                val invoiced = req.int("hasInvoiced", 0) == 1
                val list = cash(req).filter { it.has("invoice_id") == invoiced }
                jsonOf("last_page" to (page * 20 >= list.size), "data" to list.drop((page - 1) * 20).take(20).map { view(it) })
            }
            router.get("$prefix/select_all") { req ->
                val open = cash(req).filter { !it.has("invoice_id") }
                jsonOf("invoice_amount" to open.sumOf { it.get("total_amount").asLong }, "invoice_num" to open.size, "ids" to open.map { it.s("id") })
            }
            router.post("$prefix/application_invoice") { req ->
                val user = req.user(store)
                val ids = req.body.getAsJsonArray("cash_ids")?.map { it.asString }?.takeIf { it.isNotEmpty() }
                    ?: throw ApiError(400, Codes.PARAM_MISSING, "cash_ids is required")
                req.need("email")
                // as the app sends it (and the title API has it): 1 a company, 2 a person
                if (req.int("invoice_type", 1) == 1) req.need("company_name", "company_tax_no") else req.need("personal_name")
                val tickets = ids.map { id -> store.find(store.tickets, user, "id", id, "Payment record") }
                if (tickets.any { it.has("invoice_id") || it.get("state").asInt != 2 }) throw ApiError(400, Codes.NOT_ALLOWED, "Some records can't be invoiced")
                val invoice = req.body.copy().apply { this["id"] = store.newId("INV"); this["owner"] = user.s("id"); this["created_at"] = store.now() }
                store.invoices.add(invoice)
                tickets.forEach { it["invoice_id"] = invoice.s("id") }
                null
            }
        }
        router.get("fau/customer/api/invoice/invoice_title_list") { req ->
            val page = req.int("currentPage", 1).coerceAtLeast(1); val size = req.int("pageSize", 10)
            val list = store.owned(store.invoiceTitles, req.user(store))
            jsonOf("current_page" to page, "offset" to (page - 1) * size, "order" to null, "per_page" to size, "total_count" to list.size,
                "items" to list.drop((page - 1) * size).take(size).map { t ->
                    jsonOf("id" to t.s("id"), "identity_or_tax_no" to (t.s("company_tax_no") ?: t.s("personal_identity_no") ?: ""),
                        "invoice_title_type" to t.get("invoice_title_type").asInt, "invoice_title_type_text" to t.s("invoice_title_text"),
                        "name" to t.s("name"), "default_title" to t.get("default_title").asBoolean)
                })
        }
        router.get("fau/customer/api/invoice/default_invoice_title") { req ->
            store.owned(store.invoiceTitles, req.user(store)).firstOrNull { it.get("default_title").asBoolean }
        }
        router.get("fau/customer/api/invoice/invoice_title_detail") { req -> store.find(store.invoiceTitles, req.user(store), "id", req.need("id"), "Invoice title") }
        router.post("fau/customer/api/invoice/create_invoice_title") { req -> saveTitle(req, null) }
        router.post("fau/customer/api/invoice/edit_invoice_title") { req -> saveTitle(req, req.need("id")) }
        router.post("fau/customer/api/invoice/delete_invoice_title") { req ->
            store.invoiceTitles.remove(store.find(store.invoiceTitles, req.user(store), "id", req.need("id"), "Invoice title")); null
        }
        router.get("receipt/getList") { req ->
            val page = req.int("page", 1).coerceAtLeast(1)
            val list = cash(req, req.str("begin_date"), req.str("end_date")).map { t ->
                jsonOf("user_id" to t.s("owner"), "pickup_id" to t.s("id"), "short_url" to "${store.config.s("receipt_url")}/${t.s("id")}",
                    "long_url" to "${store.config.s("receipt_url")}/${t.s("id")}?full=1", "pickup_at" to store.timeText(t.get("created_at").asLong))
            }
            jsonOf("last_page" to (page * 20 >= list.size), "list" to list.drop((page - 1) * 20).take(20))
        }
    }

    /** Picked-up (paid) pickup tasks of the caller, within the dates given (yyyy-MM-dd). */
    private fun cash(req: Req, from: String? = req.str("startDate"), to: String? = req.str("endDate")): List<JsonObject> =
        store.owned(store.tickets, req.user(store)).filter { t ->
            val day = store.timeText(t.get("created_at").asLong).take(10)
            t.get("state").asInt == 2 && (from == null || day >= from) && (to == null || day <= to)
        }

    private fun view(ticket: JsonObject): JsonObject {
        val parcels = store.parcels.filter { it.s("ticket_pickup_id") == ticket.s("id") }
        val sum = { key: String -> parcels.sumOf { it.get(key)?.takeIf { v -> !v.isJsonNull }?.asLong ?: 0L } }
        return jsonOf("id" to ticket.s("id"), "business_time" to ticket.get("created_at").asDouble, "created_at" to ticket.get("created_at").asDouble,
            "customer_id" to ticket.s("owner"), "customer_mobile" to ticket.s("src_phone"), "customer_name" to ticket.s("src_name"), "customer_type" to 1,
            "customer_invoice_details" to parcels.map { jsonOf("dn" to it.s("order_id"), "dpt" to receiverAddress(it), "pno" to it.s("pno")) },
            "fic_no" to ticket.s("id"), "freight_insure_num" to parcels.count { (it.get("freight_insure_amount")?.asLong ?: 0L) > 0 },
            "freight_insure_total_amount" to sum("freight_insure_amount"), "pickup_num" to parcels.size, "pnos" to parcels.map { it.s("pno") },
            "returnd_num" to 0, "src_detail_address" to ticket.s("src_detail_address"), "state" to ticket.get("state").asInt,
            "state_text" to ticket.s("state_text"), "total_amount" to sum("total_amount"), "total_cod_poundage_amount" to sum("cod_poundage_amount"),
            "total_cod_poundage_num" to parcels.count { it.get("cod_enabled").asBoolean }, "total_insure_amount" to sum("insure_amount"),
            "total_insure_num" to parcels.count { it.get("insured").asBoolean }, "total_material_amount" to 0, "total_material_num" to 0,
            "total_parcel_amount" to sum("parcel_amount"), "total_upcountry_amount" to sum("upcountry_amount"), "invoice_id" to ticket.s("invoice_id"))
    }

    /** The receiver's address of a parcel, as the invoice rows print it: the street, then district, city and province. */
    private fun receiverAddress(parcel: JsonObject): String =
        listOf("dst_detail_address", "dst_district_name", "dst_city_name", "dst_province_name").mapNotNull { parcel.s(it)?.takeIf { v -> v.isNotBlank() } }.joinToString(", ")

    private fun saveTitle(req: Req, id: String?): Any? {
        val user = req.user(store)
        val title = if (id != null) store.find(store.invoiceTitles, user, "id", id, "Invoice title") else JsonObject()
        val type = req.need("invoice_title_type").toDouble().toInt()
        for (field in listOf("name", "email", "phone", "province_code", "city_code", "district_code", "detail_address")) title[field] = req.need(field)
        // the app's title form sends a company title as type 1 and a personal one as type 2
        if (type == 1) title["company_tax_no"] = req.need("company_tax_no") else title["personal_identity_no"] = req.need("personal_identity_no")
        title["invoice_title_type"] = type; title["invoice_title_text"] = if (type == 1) "Company" else "Personal"
        title["company_type"] = req.int("company_type", 1); title["company_subsidiary_no"] = req.str("company_subsidiary_no") ?: ""
        title["company_type_category_text"] = if (req.int("company_type", 1) == 1) "Head office" else "Branch"
        title["postal_code"] = req.str("postal_code"); title["tin"] = req.str("tin"); title["country"] = req.str("country")?.toDouble()?.toInt()
        title["company_tax_no"] = title.s("company_tax_no") ?: ""; title["personal_identity_no"] = title.s("personal_identity_no") ?: ""
        store.fillRegion(title)
        val isDefault = req.bool("default_title")
        if (isDefault) store.owned(store.invoiceTitles, user).forEach { it["default_title"] = false }
        title["default_title"] = isDefault
        if (id == null) { title["id"] = store.newId("IT"); title["owner"] = user.s("id"); store.invoiceTitles.add(title) }
        return null
    }
}
