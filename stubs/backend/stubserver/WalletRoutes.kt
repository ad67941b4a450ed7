package stubserver

import com.google.gson.JsonObject
import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

/**
 * Wallet host (success code 0): open login by the user's wallet id and PIN, and FIDO credentials: binding a device
 * key for login (bizType 1) or payment (bizType 2), challenges, and login by a signature over the challenge made
 * with the bound key (SHA256withECDSA or SHA256withRSA, base64 of the X.509 public key, or of the app's raw P-256 point,
 * and of the signature).
 */
class WalletRoutes(private val store: Store) {
    private class Credential(val user: JsonObject, val credentialId: String, val aaguid: String, val bizType: Int, val friendlyName: String?, val key: PublicKey)

    private class Flow(val user: JsonObject, val aaguid: String, val bizType: Int, val expire: Long)

    private class Challenge(val credential: Credential, val expire: Long, val amount: Long?)

    private val tokens = HashMap<String, JsonObject>()
    private val flows = HashMap<String, Flow>()
    private val challenges = HashMap<String, Challenge>()
    private val credentials = ArrayList<Credential>()

    fun register(router: Router) {
        router.post("wallet/open-login") { req ->
            val user = store.users.firstOrNull { it.s("flp_open_user_id") == req.need("openUserId") && it.s("flp_pin") == req.need("pin") }
                ?: throw ApiError(401, LOGIN_FAILED, "Wallet login failed: unknown user or PIN")
            ok(jsonOf("userToken" to openToken(user)))
        }
        router.post("wallet/open-logout") { req ->
            val user = walletUser(req)
            tokens.entries.removeIf { it.value === user }
            ok(null)
        }
        router.post("fido/pre-bind-auth") { req ->
            val user = walletUser(req)
            val bizType = bizType(req)
            if (bizType == 2) checkPassword(req, user)
            val flowNo = store.newId("PAF") + store.code(8)
            flows[flowNo] = Flow(user, req.need("aaguid"), bizType, store.now() + FLOW_SECONDS)
            ok(jsonOf("preAuthFlowNo" to flowNo))
        }
        router.post("fido/bind-login-auth") { req -> bind(req, 1) }
        router.post("fido/bind-payment-auth") { req -> bind(req, 2) }
        router.post("fido/unbind") { req ->
            val user = walletUser(req)
            val bizType = bizType(req)
            if (bizType == 2) checkPassword(req, user)
            val credential = credentials.firstOrNull { it.user === user && it.bizType == bizType && it.aaguid == req.need("aaguid") &&
                it.credentialId == req.need("credentialId") } ?: throw ApiError(404, Codes.NOT_FOUND, "No such bound device")
            credentials.remove(credential)
            challenges.values.removeIf { it.credential === credential }
            ok(null)
        }
        router.post("fido/pre-login") { req ->
            val user = store.users.firstOrNull { it.s("flp_open_user_id") == req.need("openUserId") }
                ?: throw ApiError(404, Codes.NOT_FOUND, "Unknown wallet user")
            ok(challenge(user, 1, req.need("aaguid"), null))
        }
        router.post("fido/login") { req ->
            val challenge = challenges.remove(req.need("challenge"))?.takeIf { it.expire >= store.now() && it.amount == null }
                ?: throw ApiError(400, Codes.WRONG_CODE, "The challenge is unknown or expired")
            val credential = challenge.credential
            if (credential.credentialId != req.need("credentialId") || credential.aaguid != req.need("aaguid")) {
                throw ApiError(400, Codes.WRONG_CODE, "The challenge was issued for another device")
            }
            if (!verify(credential.key, req.need("challenge"), req.need("signContext"))) throw ApiError(401, SIGNATURE_FAILED, "Signature check failed")
            ok(jsonOf("userToken" to openToken(credential.user)))
        }
        router.post("fido/pre-payment") { req ->
            val user = walletUser(req)
            val amount = req.need("amount").toDouble().toLong()
            if (amount <= 0) throw ApiError(400, Codes.PARAM_MISSING, "amount must be positive")
            ok(challenge(user, 2, req.need("aaguid"), amount))
        }
    }

    private fun bind(req: Req, bizType: Int): Reply {
        val user = walletUser(req)
        val flow = flows.remove(req.need("preAuthFlowNo"))
            ?.takeIf { it.user === user && it.bizType == bizType && it.aaguid == req.need("aaguid") && it.expire >= store.now() }
            ?: throw ApiError(400, Codes.WRONG_CODE, "The binding request is unknown or expired")
        val key = publicKey(req.need("publicKey"))
        val credentialId = req.need("credentialId")
        credentials.removeIf { it.user === user && it.bizType == bizType && it.aaguid == flow.aaguid }
        credentials.add(Credential(user, credentialId, flow.aaguid, bizType, req.str("friendlyName"), key))
        return ok(jsonOf("userId" to user.s("flp_open_user_id")))
    }

    private fun challenge(user: JsonObject, bizType: Int, aaguid: String, amount: Long?): JsonObject {
        val credential = credentials.firstOrNull { it.user === user && it.bizType == bizType && it.aaguid == aaguid }
            ?: throw ApiError(404, Codes.NOT_FOUND, "This device is not bound")
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(store.code(32).toByteArray())
        challenges[challenge] = Challenge(credential, store.now() + FLOW_SECONDS, amount)
        return jsonOf("challenge" to challenge, "credentialId" to credential.credentialId, "timestamp" to store.now() * 1000)
    }

    private fun publicKey(text: String): PublicKey {
        val bytes = decode(text) ?: throw ApiError(400, Codes.PARAM_MISSING, "publicKey is not base64")
        // the app's biometric key: a P-256 point uncompressed (0x04, X, Y), as BiologyUtils encodes it
        if (bytes.size == 65 && bytes[0] == 4.toByte()) {
            val curve = AlgorithmParameters.getInstance("EC").apply { init(ECGenParameterSpec("secp256r1")) }.getParameterSpec(ECParameterSpec::class.java)
            val point = ECPoint(BigInteger(1, bytes.copyOfRange(1, 33)), BigInteger(1, bytes.copyOfRange(33, 65)))
            return runCatching { KeyFactory.getInstance("EC").generatePublic(ECPublicKeySpec(point, curve)) }
                .getOrElse { throw ApiError(400, Codes.PARAM_MISSING, "publicKey is not a point of P-256") }
        }
        val spec = X509EncodedKeySpec(bytes)
        for (algorithm in listOf("EC", "RSA")) runCatching { return KeyFactory.getInstance(algorithm).generatePublic(spec) }
        throw ApiError(400, Codes.PARAM_MISSING, "publicKey is not an EC or RSA public key")
    }

    private fun verify(key: PublicKey, challenge: String, signature: String): Boolean = runCatching {
        Signature.getInstance(if (key.algorithm == "EC") "SHA256withECDSA" else "SHA256withRSA").run {
            initVerify(key)
            update(challenge.toByteArray())
            verify(decode(signature))
        }
    }.getOrDefault(false)

    private fun decode(text: String): ByteArray? =
        runCatching { Base64.getDecoder().decode(text) }.recoverCatching { Base64.getUrlDecoder().decode(text) }.getOrNull()

    private fun bizType(req: Req): Int = req.int("bizType", 0).takeIf { it == 1 || it == 2 }
        ?: throw ApiError(400, Codes.PARAM_MISSING, "bizType must be 1 (login) or 2 (payment)")

    private fun checkPassword(req: Req, user: JsonObject) {
        val info = req.obj("passwordInfo") ?: throw ApiError(400, Codes.PARAM_MISSING, "passwordInfo is required")
        if (info.s("deviceId").isNullOrBlank()) throw ApiError(400, Codes.PARAM_MISSING, "passwordInfo.deviceId is required")
        if (info.s("password") != user.s("flp_pay_password")) throw ApiError(400, Codes.WRONG_PASSWORD, "Payment password is wrong")
    }

    private fun openToken(user: JsonObject): String {
        tokens.entries.removeIf { it.value === user }
        return (store.newId("WLT") + store.code(16)).also { tokens[it] = user }
    }

    /** The caller by the token from open-login (bearer), or by the app's session of a user who holds one. */
    private fun walletUser(req: Req): JsonObject {
        req.header("Authorization")?.removePrefix("Bearer")?.trim()?.let { tokens[it] }?.let { return it }
        val user = runCatching { req.user(store) }.getOrNull()
        return user?.takeIf { tokens.containsValue(it) } ?: throw ApiError(401, TOKEN_EXPIRED, "Wallet session expired, please log in again")
    }

    private fun ok(data: Any?) = Reply(0, data)

    companion object {
        const val LOGIN_FAILED = 900101
        const val TOKEN_EXPIRED = 900102
        const val SIGNATURE_FAILED = 900103
        const val FLOW_SECONDS = 5 * 60L
    }
}
