package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.Clock
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.random.Random

/** Sets a member from any value (string, number, boolean, JSON, list, map or null). */
operator fun JsonObject.set(name: String, value: Any?) {
    add(name, if (value == null) JsonNull.INSTANCE else value as? JsonElement ?: BackendServer.gson.toJsonTree(value))
}

fun JsonObject.s(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

fun JsonObject.d(name: String): Double = s(name)?.toDoubleOrNull() ?: 0.0

fun JsonObject.copy(): JsonObject = deepCopy()

fun jsonOf(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { (k, v) -> this[k] = v } }

fun List<JsonObject>.toJsonArray(): JsonArray = JsonArray().also { array -> forEach { array.add(it) } }

/**
 * Everything the server knows, in memory; seeded from the data file. Records are JSON objects in the app's field names.
 * [clock] gives the server's time (a test sets it to a day of the month that its job needs).
 */
class Store(private val seed: JsonObject, val clock: Clock = Clock.systemUTC()) {
    var log: (String) -> Unit = {}
    /** Moves a parcel one step along its route, as the courier network would (set by OrderRoutes). */
    var advance: (String) -> Unit = {}
    /** Moves a material order one step (reviewed, shipped, delivered; set by MaterialRoutes). */
    var advanceMaterial: (String) -> Unit = {}
    val smsCodes = HashMap<String, String>()
    val imageCodes = HashMap<String, String>()
    /** Push ids whose message a user opened (push/eventTracking), in the order reported. */
    val openedPushes = java.util.concurrent.CopyOnWriteArrayList<String>()
    val users = ArrayList<JsonObject>()
    private val sessions = HashMap<String, JsonObject>()
    val addresses = ArrayList<JsonObject>()
    val warehouses = ArrayList<JsonObject>()
    val orders = ArrayList<JsonObject>()
    val parcels = ArrayList<JsonObject>()
    val tickets = ArrayList<JsonObject>()
    val complaints = ArrayList<JsonObject>()
    val problems = ArrayList<JsonObject>()
    val claims = ArrayList<JsonObject>()
    val coupons = ArrayList<JsonObject>()
    val invoiceTitles = ArrayList<JsonObject>()
    val invoices = ArrayList<JsonObject>()
    val materialOrders = ArrayList<JsonObject>()
    val materialPhones = ArrayList<JsonObject>()
    /** Image keys handed out for the OSS client's put (to their owner's id) and those whose file came in (ImageUploads). */
    val imageKeys = HashMap<String, String>()
    val imagesPut = HashSet<String>()
    private var nextId = 100000L

    val config: JsonObject = seed.getAsJsonObject("config")
    val regions: JsonArray = seed.getAsJsonArray("regions")
    val files: JsonObject = seed.getAsJsonObject("files") ?: JsonObject()

    init {
        seed.getAsJsonArray("users").forEach { users.add(it.asJsonObject.copy()) }
        listOf("addresses" to addresses, "warehouses" to warehouses, "coupons" to coupons,
            "problems" to problems).forEach { (key, list) ->
            seed.getAsJsonArray(key)?.forEach { list.add(it.asJsonObject.copy()) }
        }
        (addresses + warehouses).forEach { fillRegion(it) }
    }

    fun list(key: String): JsonArray = seed.getAsJsonArray(key) ?: JsonArray()

    fun newId(prefix: String = ""): String = prefix + (++nextId)

    fun now(): Long = clock.millis() / 1000

    fun timeText(seconds: Long = now()): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(seconds * 1000))

    fun code(digits: Int): String = (1..digits).joinToString("") { Random.nextInt(10).toString() }

    fun openSession(user: JsonObject): String {
        val sessionId = UUID.randomUUID().toString().replace("-", "")
        sessions.entries.removeIf { it.value === user }
        sessions[sessionId] = user
        user["sessionid"] = sessionId
        return sessionId
    }

    fun closeSession(sessionId: String) {
        sessions.remove(sessionId)?.remove("sessionid")
    }

    fun sessionUser(sessionId: String): JsonObject? = sessions[sessionId]

    fun userByMobile(mobile: String, kind: String): JsonObject? =
        users.firstOrNull { it.s("kind") == kind && it.s("mobile") == mobile }

    fun owned(list: List<JsonObject>, user: JsonObject): List<JsonObject> = list.filter { it.s("owner") == user.s("id") }

    fun find(list: List<JsonObject>, user: JsonObject, key: String, value: String?, what: String): JsonObject =
        owned(list, user).firstOrNull { it.s(key) == value } ?: throw ApiError(404, Codes.NOT_FOUND, "$what not found")

    /** Takes a code sent to [mobile]: wrong or missing codes are refused, a right one is used up. */
    fun useSmsCode(mobile: String, code: String?) {
        if (code.isNullOrBlank() || smsCodes[mobile] != code) throw ApiError(400, Codes.WRONG_CODE, "Verification code is wrong or expired")
        smsCodes.remove(mobile)
    }

    fun sendSms(mobile: String): String {
        if (!mobile.matches(Regex("0?\\d{8,11}"))) throw ApiError(400, Codes.PARAM_MISSING, "Mobile number is not valid")
        val code = code(6)
        smsCodes[mobile] = code
        log("SMS to $mobile: $code")
        return code
    }

    /** Province, city and district records for the codes given, from the region table of the seed. */
    fun region(provinceCode: String?, cityCode: String?, districtCode: String?): Triple<JsonObject?, JsonObject?, JsonObject?> {
        val province = regions.map { it.asJsonObject }.firstOrNull { it.s("province_code") == provinceCode }
        val city = province?.getAsJsonArray("cities")?.map { it.asJsonObject }?.firstOrNull { it.s("city_code") == cityCode }
        val district = city?.getAsJsonArray("districts")?.map { it.asJsonObject }?.firstOrNull { it.s("district_code") == districtCode }
        return Triple(province, city, district)
    }

    /** Region codes checked and their names filled into [address] (province_name, city_en_name, ...). */
    fun fillRegion(address: JsonObject): JsonObject {
        val (province, city, district) = region(address.s("province_code"), address.s("city_code"), address.s("district_code"))
        if (province == null || city == null || district == null) throw ApiError(400, Codes.PARAM_MISSING, "Province, city or district is not valid")
        for ((level, record) in listOf("province" to province, "city" to city, "district" to district)) {
            address["${level}_name"] = record.s("${level}_name")
            address["${level}_en_name"] = record.s("${level}_en_name")
        }
        if (address.s("postal_code").isNullOrBlank()) address["postal_code"] = district.s("postal_code")
        address["country_code"] = address.s("country_code") ?: "TH"
        address["country_name"] = "Thailand"
        return address
    }
}
