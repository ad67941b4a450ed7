// Backend replacement: one HTTP server on 127.0.0.1 serving the app's hosts by base path, state in memory.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock

/** An answer with another success code than [Codes.SUCCESS] (the credit pay host counts 0 as success). */
class Reply(val code: Int, val data: Any?)

/** An answer sent as it is, outside the app's wrapper (a file the app downloads). */
class RawReply(val text: String)

/** A failed call: answered with [status] and the app's ResponseData shape carrying [code]. */
class ApiError(val status: Int, val code: Int, override val message: String) : RuntimeException(message)

/** Codes the app reacts to (SessionTimeoutHandler 100112, answered in a 200 body: the data sources that read only 2xx bodies see it too) and the ones this server uses for bad input. */
object Codes {
    const val SUCCESS = 1
    const val SESSION_EXPIRED = 100112
    const val PARAM_MISSING = 100002
    const val WRONG_CODE = 100003
    const val WRONG_PASSWORD = 100004
    const val NOT_FOUND = 100404
    const val CONFLICT = 100409
    const val NOT_ALLOWED = 100403
}

/** One call as a handler sees it: the base it came under, path parameters, query and JSON body. */
class Req(
    private val exchange: HttpExchange,
    val base: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val body: JsonObject,
) {
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** A value from the path, the body or the query, in that order; blank counts as absent. */
    fun str(vararg names: String): String? {
        for (name in names) {
            val value = params[name] ?: body.get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: query[name]
            if (!value.isNullOrBlank()) return value
        }
        return null
    }

    fun need(vararg names: String): String =
        str(*names) ?: throw ApiError(400, Codes.PARAM_MISSING, "${names.first()} is required")

    fun int(name: String, default: Int): Int = str(name)?.toDoubleOrNull()?.toInt() ?: default

    fun num(name: String, default: Double = 0.0): Double = str(name)?.toDoubleOrNull() ?: default

    fun bool(name: String): Boolean = str(name).let { it == "true" || it == "1" }

    fun obj(name: String): JsonObject? = body.get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    /** The signed-in account by the session id the app sends (X-FLE-SESSION-ID, X-KA-SESSION-ID or a bearer token). */
    fun user(store: Store): JsonObject {
        val token = header("X-FLE-SESSION-ID") ?: header("X-KA-SESSION-ID")
            ?: header("Authorization")?.removePrefix("Bearer")?.trim()
        return token?.takeIf { it.isNotEmpty() }?.let { store.sessionUser(it) }
            ?: throw ApiError(200, Codes.SESSION_EXPIRED, "Session expired, please log in again")
    }
}

/** Routes by method and path pattern ("orders/update/{orderId}") after the host's base path is taken off. */
class Router {
    private class Route(val method: String, val segments: List<String>, val handler: (Req) -> Any?)

    private val routes = ArrayList<Route>()

    fun get(pattern: String, handler: (Req) -> Any?) = add("GET", pattern, handler)
    fun post(pattern: String, handler: (Req) -> Any?) = add("POST", pattern, handler)
    fun delete(pattern: String, handler: (Req) -> Any?) = add("DELETE", pattern, handler)
    fun put(pattern: String, handler: (Req) -> Any?) = add("PUT", pattern, handler)
    fun patch(pattern: String, handler: (Req) -> Any?) = add("PATCH", pattern, handler)

    private fun add(method: String, pattern: String, handler: (Req) -> Any?) {
        routes.add(Route(method, pattern.split('/'), handler))
    }

    fun find(method: String, path: String): Pair<(Req) -> Any?, Map<String, String>>? {
        val parts = path.split('/')
        for (route in routes) {
            if (route.method != method || route.segments.size != parts.size) continue
            val params = HashMap<String, String>()
            val matches = route.segments.indices.all { i ->
                val segment = route.segments[i]
                if (segment.startsWith("{")) {
                    params[segment.trim('{', '}')] = parts[i]
                    true
                } else segment.equals(parts[i], ignoreCase = true)
            }
            if (matches) return route.handler to params
        }
        return null
    }
}

object BackendServer {
    const val DEFAULT_SEED = "stubs/backend/seed.json"

    /** Base paths of the hosts in BaseURL (user, ka, pub, user_p, gw); anything else is a root host (app, credit pay, its image host, wallet, integral). */
    private val BASES = listOf("api/user/v1/" to "user", "api/ka/v1/" to "ka", "api/pub/v1/" to "pub", "api/user_p/" to "php", "gw/" to "gw")

    val gson = GsonBuilder().serializeNulls().create()

    /** A running server: its port, its state (codes it sent, for the caller that plays the phone) and stop(). */
    class Handle(val port: Int, val store: Store, private val server: HttpServer, private val tls: HttpsServer) {
        val baseUrl: String get() = "http://127.0.0.1:$port"
        fun lastSmsCode(mobile: String): String? = store.smsCodes[mobile]
        fun lastImageCode(mobile: String): String? = store.imageCodes[mobile]
        /** Moves a parcel one step (picked up, at the hubs, out for delivery, delivered). */
        fun advanceParcel(pno: String) = synchronized(store) { store.advance(pno) }
        /** Moves a material order one step (reviewed, handed to a courier, delivered). */
        fun advanceMaterialOrder(orderId: String) = synchronized(store) { store.advanceMaterial(orderId) }
        /** Decides an identity check under review (state 2 approved, 3 rejected with [remark]). */
        fun reviewIdentity(userId: String, approved: Boolean, remark: String = "") = synchronized(store) {
            val user = store.users.first { it.s("id") == userId && it.get("approve_state")?.asInt == 1 }
            user["approve_state"] = if (approved) 2 else 3
            user["approve_remark"] = remark
        }
        fun stop() { server.stop(0); tls.stop(0) }
    }

    /** The certificate (and key) the backend's https port answers with, for 127.0.0.1 and localhost; its store's password. */
    const val TLS_STORE = "stubs/backend/tls.p12"
    const val TLS_PASSWORD = "backend1"

    /** An https port beside the http one, answering the same routes: the app fetches some files over https only. */
    private fun tlsServer(): HttpsServer {
        val keys = KeyStore.getInstance("PKCS12").apply { File(TLS_STORE).inputStream().use { load(it, TLS_PASSWORD.toCharArray()) } }
        val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, TLS_PASSWORD.toCharArray()) }
        val context = SSLContext.getInstance("TLS").apply { init(managers.keyManagers, null, null) }
        return HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { httpsConfigurator = HttpsConfigurator(context) }
    }

    @JvmStatic
    @JvmOverloads
    fun start(port: Int, seedPath: String = DEFAULT_SEED, clock: Clock = Clock.systemUTC()): Handle {
        val store = Store(JsonParser.parseString(File(seedPath).readText()).asJsonObject, clock)
        val router = Router()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        // the seed's links to this machine ("http://127.0.0.1/files") take the port the server listens on
        // (before the routes start: the records they seed hold such links)
        store.config.entrySet().filter { it.value.isJsonPrimitive && it.value.asString.startsWith("http://127.0.0.1/") }
            .forEach { store.config.addProperty(it.key, it.value.asString.replace("127.0.0.1/", "127.0.0.1:${server.address.port}/")) }
        AuthRoutes(store).register(router)
        AddressRoutes(store).register(router)
        val orders = OrderRoutes(store).also { it.register(router) }
        val uploads = ImageUploads(store)
        ServiceRoutes(store, uploads).register(router)
        FinanceRoutes(store).register(router)
        CreditRoutes(store, uploads).register(router)
        WalletRoutes(store).register(router)
        MaterialRoutes(store).register(router)
        ClaimRoutes(store, orders, uploads).register(router)
        ProfileRoutes(store, uploads).register(router)
        uploads.register(router)
        server.createContext("/") { exchange -> serve(exchange, router, store) }
        server.start()
        val tls = tlsServer()
        tls.createContext("/") { exchange -> serve(exchange, router, store) }
        tls.start()
        store.config.addProperty("tls_base", "https://127.0.0.1:${tls.address.port}")
        return Handle(server.address.port, store, server, tls)
    }

    private fun serve(exchange: HttpExchange, router: Router, store: Store) {
        var status = 200
        // files the seed holds at file_url (the credit-pay resource pack) go out as they are, not in the answer shape
        val file = store.files.get(exchange.requestURI.path.removePrefix("/files/"))?.takeIf { exchange.requestURI.path.startsWith("/files/") }
        val reply: Any = file ?: try {
            var path = exchange.requestURI.path.trimStart('/')
            var base = "root"
            while (true) {
                val match = BASES.firstOrNull { path.startsWith(it.first) } ?: break
                if (base == "root") base = match.second
                path = path.removePrefix(match.first)
            }
            path = path.trimEnd('/')
            val (handler, params) = router.find(exchange.requestMethod.uppercase(), path)
                ?: throw ApiError(404, Codes.NOT_FOUND, "No such endpoint: ${exchange.requestMethod} /$path")
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // a PUT carries a file (the image host's uploads), not fields
            val body = if (text.isBlank() || exchange.requestMethod == "PUT") JsonObject() else parseBody(text.trim())
            val data = synchronized(store) {
                handler(Req(exchange, base, path, params, parseQuery(exchange.requestURI.rawQuery), body))
            }
            if (data is RawReply) data else if (data is Reply) envelope(data.code, "success", data.data, true) else envelope(Codes.SUCCESS, "success", data)
        } catch (e: ApiError) {
            status = e.status
            envelope(e.code, e.message, null)
        } catch (e: Exception) {
            status = 500
            envelope(500, e.toString(), null)
        }
        val bytes = (if (reply is RawReply) reply.text else gson.toJson(reply)).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The app's wrapper (com.velmebex.core.net.ResponseData over handler.ApiResponse): code, ret, success, message, data. */
    fun envelope(code: Int, message: String, data: Any?, success: Boolean = code == Codes.SUCCESS): Map<String, Any?> = linkedMapOf(
        "code" to code, "ret" to code, "success" to success, "message" to message,
        "msg" to message, "data" to data, "requestId" to ""
    )

    /** A JSON body (what the app's Gson converter sends), else a form. */
    private fun parseBody(text: String): JsonObject {
        if (!text.startsWith("{") && !text.startsWith("[")) {
            return JsonObject().apply { parseQuery(text).forEach { (k, v) -> addProperty(k, v) } }
        }
        val element = JsonParser.parseString(text)
        return if (element.isJsonObject) element.asJsonObject else JsonObject().apply { add("list", element) }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
            val key = URLDecoder.decode(it.substringBefore('='), "UTF-8")
            key to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        } ?: emptyMap()

    /** Runs the server standalone: args are the port (0 = a free one) and optionally the seed file. */
    @JvmStatic
    fun main(args: Array<String>) {
        val handle = start(args.getOrNull(0)?.toInt() ?: 8090, args.getOrNull(1) ?: DEFAULT_SEED)
        handle.store.log = { println(it) }
        println("Backend replacement on ${handle.baseUrl} (debugApiHost=${handle.baseUrl}, gateway ${handle.baseUrl}/gw/, credit pay/wallet/integral ${handle.baseUrl}/)")
        Thread.currentThread().join()
    }
}
