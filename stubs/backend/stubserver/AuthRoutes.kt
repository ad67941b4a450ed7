package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/** Accounts, codes, sessions, profile and the app's start-up configuration. */
class AuthRoutes(private val store: Store) {

    fun register(router: Router) {
        router.post("auth/get_image_code") { imageCode(it.need("mobile")) }
        router.post("oms/customer/api/seller/get_image_code") { imageCode(it.need("mobile", "phone")) }
        router.post("oms/customer/api/seller/verify_image_code") { req ->
            checkImageCode(req.need("mobile", "phone"), req.need("image_code", "imageCode", "code")); null
        }
        router.post("auth/send_sms_code") { req ->
            val mobile = req.need("mobile")
            checkImageCode(mobile, req.need("image_code"))
            store.sendSms(mobile)
            jsonOf("description" to "A verification code was sent to $mobile")
        }
        router.post("auth/customer/account/user/send_sms_code") { store.sendSms(it.need("mobile")); null }
        router.post("auth/customer/account/user/set_password") { req ->
            val mobile = req.need("mobile")
            val user = store.userByMobile(mobile, "C") ?: throw ApiError(404, Codes.NOT_FOUND, "No account with this mobile")
            store.useSmsCode(mobile, req.str("smsCode", "sms_code"))
            user["password"] = checkedPassword(req.need("password"))
            null
        }
        router.post("auth/new_device_login") { req -> login(req) }
        router.post("auth/device_relogin") { req ->
            val user = store.sessionUser(req.need("sessionid"))?.takeIf { it.s("tid") == req.str("tid") }
                ?: throw ApiError(200, Codes.SESSION_EXPIRED, "Session expired, please log in again")
            userData(user, req)
        }
        router.post("auth/new_user_reg") { req ->
            val mobile = req.need("mobile")
            if (store.userByMobile(mobile, "C") != null) throw ApiError(409, Codes.CONFLICT, "This mobile is already registered")
            store.useSmsCode(mobile, req.str("sms_code"))
            val user = jsonOf("id" to store.newId(), "kind" to "C", "mobile" to mobile, "tid" to store.newId("T"),
                "password" to req.str("password")?.let { checkedPassword(it) }, "referee_mobile" to req.str("referee_mobile"),
                "profile" to jsonOf())
            store.users.add(user)
            store.openSession(user)
            userData(user, req)
        }
        router.post("account/sign_out") { req ->
            store.closeSession(req.user(store).s("sessionid")!!); null
        }
        router.post("account/device_token") { req ->
            req.user(store)["device_token"] = req.need("device_token"); null
        }
        router.get("push/eventTracking") { req -> req.need("id"); store.openedPushes.add(req.need("push_id")); null }
        router.post("qrcode/auth_qrcode") { req ->
            val user = req.user(store)
            store.config.getAsJsonObject("qrcodes")["" + req.need("qrtoken")] = user.s("id"); null
        }
        for (path in listOf("app/get_hide_cfg", "oms/pub/customer/config/get_hide_cfg")) {
            router.get(path) { store.config.get("switches") }
        }
        for (path in listOf("configuration/resource", "oms/pub/customer/config/resource", "configuration/resource/address",
            "oms/pub/customer/config/resource/address")) {
            router.get(path) { req ->
                val current = store.config.get("resversion").asLong
                val behind = (req.str("resversion")?.toLongOrNull() ?: 0L) < current
                // A client behind the server's version is sent the config package (cancel reasons and their texts); the
                // address library made from the seed's regions goes with every answer (the app counts an answer without
                // its file as a failed sync, which keeps its area pickers shut).
                val file = if (path.endsWith("address")) "configuration/resource/address/file" else "configuration/resource/file"
                // the type-and-weight page's own fetch of the config (oms/pub/...) downloads it over https only
                // (ConfigStore.saveConfigFromUrl): it is sent the https port's link
                val url = if (!behind && !path.endsWith("address")) null
                    else if (path == "oms/pub/customer/config/resource") "${store.config.get("tls_base").asString}/$file" else "http://${req.header("Host")}/$file"
                jsonOf("resversion" to maxOf(current, req.str("resversion")?.toLongOrNull() ?: 0L), "download_url" to url)
            }
        }
        router.get("configuration/resource/file") { RawReply(store.config.get("resource").toString()) }
        // One row a district, as the app's address sync reads it: district| city| province| postal code| district code| English names
        router.get("configuration/resource/address/file") {
            RawReply(com.google.gson.Gson().toJson(store.regions.map { it.asJsonObject }.flatMap { p ->
                p.getAsJsonArray("cities").map { it.asJsonObject }.flatMap { c ->
                    c.getAsJsonArray("districts").map { it.asJsonObject }.map { d ->
                        listOf(d.s("district_name"), c.s("city_name"), p.s("province_name"), d.s("postal_code"), d.s("district_code"),
                            d.s("district_en_name"), c.s("city_en_name"), p.s("province_en_name")).joinToString("| ")
                    }
                }
            }))
        }
        for (path in listOf("oms/pub/customer/banner/get_img_result", "oms/customer/banner/get_img_result", "banner/get_img_result")) {
            router.get(path) { store.config.get("banners") }
        }
        for (path in listOf("info", "oms/customer/api/info/user")) {
            router.get(path) { req -> personInfo(req.user(store)) }
        }
        router.get("info/modify_email") { req ->
            val email = req.need("email")
            if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw ApiError(400, Codes.PARAM_MISSING, "Email is not valid")
            req.user(store)["email"] = email; null
        }
        router.post("oms/customer/api/agreement/add_agree_agreement") { req -> agreements(req, true) }
        router.post("oms/customer/api/agreement/delete_agree_agreement") { req -> agreements(req, false) }
        router.get("oms/customer/balance/payment/find/one/unpaid") { req ->
            val user = req.user(store)
            store.owned(store.orders, user).firstOrNull { it.s("pay_state") == "unpaid" }?.let {
                jsonOf("payment_view_url" to "${store.config.s("payment_web_url")}?order_id=${it.s("order_id")}")
            }
        }
        router.get("radar/check") { req ->
            val user = req.user(store)
            val count = store.owned(store.parcels, user).size.toLong()
            jsonOf("cnt" to count, "flag" to (count > 0), "msg" to if (count > 0) "$count parcels" else "No parcels yet: the radar opens once you have sent a parcel")
        }
        router.post("oms/customer/api/external_account/bind/infos") { req ->
            req.user(store).getAsJsonArray("external_accounts") ?: JsonArray()
        }
        router.post("oms/customer/api/external_account/bind/auth_link") { req -> authLink(req, req.user(store).s("id")) }
        router.post("auth/customer/account/external/auth_link") { req -> authLink(req, null) }
        router.post("oms/customer/api/external_account/bind/result") { req ->
            val user = req.user(store)
            val link = store.config.getAsJsonObject("auth_links").get(req.need("state", "externalType"))?.asJsonObject
                ?: throw ApiError(404, Codes.NOT_FOUND, "Authorisation not found")
            val accounts = user.getAsJsonArray("external_accounts") ?: JsonArray().also { user["external_accounts"] = it }
            accounts.add(jsonOf("externalAccount" to link.s("account"), "externalType" to link.get("externalType")?.asInt,
                "email" to link.s("account"), "name" to user.s("mobile")))
            null
        }
        router.post("oms/customer/api/external_account/bind/unbind") { req ->
            val user = req.user(store)
            val type = req.need("externalType").toDouble().toInt()
            user.getAsJsonArray("external_accounts")?.removeAll { it.asJsonObject.get("externalType")?.asInt == type }
            null
        }
        router.post("auth/customer/account/external/login") { req ->
            val type = req.need("externalType").toDouble().toInt()
            val account = req.need("externalAccount", "code", "token")
            val user = store.users.firstOrNull { u ->
                u.getAsJsonArray("external_accounts")?.any {
                    it.asJsonObject.s("externalAccount") == account && it.asJsonObject.get("externalType")?.asInt == type
                } == true
            } ?: throw ApiError(404, Codes.NOT_FOUND, "No account is bound to this login")
            store.openSession(user)
            userData(user, req)
        }
    }

    private fun authLink(req: Req, userId: String?): Any {
        val state = store.newId("S")
        store.config.getAsJsonObject("auth_links")[state] = jsonOf("user" to userId,
            "externalType" to req.int("externalType", 1), "account" to req.str("externalAccount", "email"))
        return jsonOf("authLink" to "${store.config.s("external_auth_url")}?state=$state")
    }

    private fun imageCode(mobile: String): Any {
        val code = store.code(4)
        store.imageCodes[mobile] = code
        val image = BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 120, 40)
            color = Color.DARK_GRAY; font = Font(Font.MONOSPACED, Font.BOLD, 28); drawString(code, 18, 30)
            dispose()
        }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return jsonOf("mine" to "image/png", "base64" to Base64.getEncoder().encodeToString(bytes))
    }

    private fun checkImageCode(mobile: String, code: String) {
        if (store.imageCodes[mobile] == null || !store.imageCodes[mobile].equals(code, ignoreCase = true)) {
            throw ApiError(400, Codes.WRONG_CODE, "Image code is wrong")
        }
        store.imageCodes.remove(mobile)
    }

    private fun checkedPassword(password: String): String {
        if (password.length < 6) throw ApiError(400, Codes.PARAM_MISSING, "Password must have at least 6 characters")
        return password
    }

    /** C login by mobile with an SMS code (login_verify_type 1) or password (2); KA login by account name and password. */
    private fun login(req: Req): Any {
        val user: JsonObject
        if (req.str("login") != null) {
            val login = req.need("login")
            user = store.users.firstOrNull { it.s("kind") == "KA" && (it.s("login") == login || it.s("mobile") == login) }
                ?: throw ApiError(400, Codes.WRONG_PASSWORD, "Account or password is wrong")
            if (user.s("password") != req.need("password")) throw ApiError(400, Codes.WRONG_PASSWORD, "Account or password is wrong")
        } else {
            val mobile = req.need("mobile")
            if (req.int("login_verify_type", 1) == 2) {
                user = store.userByMobile(mobile, "C")?.takeIf { it.s("password") != null && it.s("password") == req.need("password") }
                    ?: throw ApiError(400, Codes.WRONG_PASSWORD, "Mobile or password is wrong")
            } else {
                store.useSmsCode(mobile, req.str("sms_code"))
                user = store.userByMobile(mobile, "C") ?: jsonOf("id" to store.newId(), "kind" to "C", "mobile" to mobile,
                    "tid" to store.newId("T"), "profile" to jsonOf()).also { store.users.add(it) }
            }
        }
        store.openSession(user)
        return userData(user, req)
    }

    /** UserData / KAUserData: tid, sessionid, the whole profile and version_info when the app is behind. */
    fun userData(user: JsonObject, req: Req): Any {
        val latest = store.config.getAsJsonObject("version_info")
        val appVersion = req.obj("deviceinfo")?.s("app_version") ?: req.str("version") ?: ""
        val behind = appVersion.isNotEmpty() && compareVersions(appVersion, latest.s("version")!!) < 0
        return jsonOf("tid" to user.s("tid"), "sessionid" to user.s("sessionid"),
            "profile" to profile(user), "version_info" to if (behind) latest else null)
    }

    private fun compareVersions(a: String, b: String): Int {
        val left = a.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        val right = b.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val c = (left.getOrElse(i) { 0 }).compareTo(right.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /** The ID code's TOTP secret is Base32 (A-Z, 2-7), as authenticator secrets are: the session id's hex digits as letters. */
    private fun otpSecret(user: JsonObject): String? = user.s("sessionid")?.map { "ABCDEFGHIJKLMNOP"[it.digitToInt(16)] }?.joinToString("")

    fun profile(user: JsonObject): JsonObject {
        val addresses = store.owned(store.addresses, user)
        val limits = store.config.getAsJsonObject("parcel_limits")
        val common = jsonOf("mobile" to user.s("mobile"), "otp_token" to otpSecret(user),
            "src_default_address" to addresses.firstOrNull { it.get("src_default")?.asBoolean == true },
            "cod_enabled" to true, "beneficiary_enabled" to true,
            // the ID number and its photos on record (the ID-card approval stores them)
            "has_num_and_images" to (user.s("credentials_num") != null && (user.getAsJsonArray("approve_image_keys")?.size() ?: 0) > 0),
            "user_pin" to user.s("user_pin"), "open_user_id" to user.s("open_user_id"), "bulky_enable" to true,
            "use_promo_enable" to true, "support_two_decimal_cod_enabled" to true, "fruit_product_enable" to true,
            "fruit_enable" to true, "cod_amount_max" to 50000L, "cod_amount_min" to 1L, "head_picture_url" to (user.s("head_picture_url") ?: ""),
            "agreement_list" to (user.getAsJsonArray("agreement_list") ?: JsonArray()))
        limits.entrySet().forEach { (k, v) -> common.add(k, v) }
        // the app reads the profile's weight limit in grams (the seed gives kilograms)
        common["max_weight"] = limits.get("max_weight").asLong * 1000
        val profile = if (user.s("kind") == "KA") {
            common.apply {
                this["id"] = user.s("id"); this["otp_id"] = user.s("id")!!.filter(Char::isDigit).toLong()
                this["name"] = user.s("name"); this["primary_account"] = true; this["client_grade"] = 1
                this["settlement_category"] = 1; this["settlement_category_text"] = "Monthly settlement"
                this["ka_default_warehouse"] = store.owned(store.warehouses, user).firstOrNull()
                this["restricted"] = false; this["authentication_type"] = 1
                if (get("src_default_address").isJsonNull) this["src_default_address"] = addresses.firstOrNull()
            }
        } else {
            common.apply {
                this["id"] = user.s("id")!!.toLong(); this["email"] = user.s("email"); this["country_code"] = "TH"
                this["dst_default_address"] = addresses.firstOrNull { it.get("dst_default")?.asBoolean == true }
                this["approve_enabled"] = true; this["approve_text"] = ""; this["approve_state"] = user.get("approve_state")?.asInt ?: 0
                this["real_approve_state"] = user.get("approve_state")?.asInt ?: 0; this["register_cod_enabled"] = true
                this["pin"] = user.s("user_pin"); this["flp_open_user_id"] = user.s("flp_open_user_id"); this["flp_pin"] = user.s("flp_pin")
                this["set_password"] = user.s("password") != null
            }
        }
        user.getAsJsonObject("profile")?.entrySet()?.forEach { (k, v) -> profile.add(k, v) }
        return profile
    }

    private fun personInfo(user: JsonObject): Any {
        val approve = user.get("approve_state")?.asInt ?: 0
        return jsonOf("email" to user.s("email"), "mobile" to user.s("mobile"), "register_cod_enabled" to true,
            "beneficiary_appellation_category" to user.get("beneficiary")?.asJsonObject?.get("appellation_category"),
            "beneficiary_client_name" to user.get("beneficiary")?.asJsonObject?.s("client_name"),
            "beneficiary_identity_num" to user.get("beneficiary")?.asJsonObject?.s("identity_num"),
            "beneficiary_created_at_text" to user.get("beneficiary")?.asJsonObject?.s("created_at_text"),
            "real_name_verified" to (approve == 2), "authentication_citizen_id" to user.s("credentials_num"),
            "credentials_category" to user.get("credentials_category"), "credentials_category_text" to ProfileRoutes.credentials[user.get("credentials_category")?.asInt],
            "approve_images" to user.getAsJsonArray("approve_image_keys")?.map { jsonOf("object_key" to it.asString, "object_url" to "${store.config.s("file_url")}/${it.asString}") },
            // the page's state in its own numbering (0 under review, 1 approved, 2 rejected; its colours yellow, green, red)
            "customer_approve_state" to approve - 1,
            "customer_approve_state_text" to listOf("Not submitted", "Under review", "Approved", "Rejected")[approve])
    }

    private fun agreements(req: Req, agree: Boolean): Any {
        val user = req.user(store)
        val list = user.getAsJsonArray("agreement_list") ?: JsonArray().also { user["agreement_list"] = it }
        val names = req.body.getAsJsonArray("agreement_list")?.map { it.asString }
            ?: throw ApiError(400, Codes.PARAM_MISSING, "agreement_list is required")
        for (name in names) {
            list.remove(JsonPrimitive(name))
            if (agree) list.add(name)
        }
        return list.map { it.asString }.mapIndexed { i, name ->
            jsonOf("agreeAt" to store.now().toInt(), "agreementCategory" to name, "agreementCategoryText" to name,
                "clientId" to user.s("id"), "customerTypeCategory" to if (user.s("kind") == "KA") 2 else 1, "id" to "${user.s("id")}-$i")
        }
    }
}

