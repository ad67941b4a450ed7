/*
 * Keystore and preference helpers for biometric signing. They build SHA256withECDSA signatures
 * from an AndroidKeyStore private key, export the matching EC public key as a raw uncompressed
 * point, classify whether a key alias is usable, and report per-user login and pay biometric flags
 * stored in MMKV. getSignKeyStatus probes a key by running initSignature. getBiologyEnableStatus
 * resolves the current user through the Hilt entry point, then moves legacy global flags into
 * per-user keys before reading them.
 */
package com.velmebex.common.biology

import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.UserNotAuthenticatedException
import android.util.Base64
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.ExpressEntryPointEleven
import com.tencent.mmkv.MMKV
import dagger.hilt.android.EntryPointAccessors
import org.json.JSONObject
import java.math.BigInteger
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.UnrecoverableKeyException
import java.security.interfaces.ECPublicKey

object BiologyUtils {

    /**
     * Initialises signing with the alias's private key. A missing key throws an
     * IllegalStateException whose exact message getSignKeyStatus matches. A user-not-authenticated
     * failure, thrown directly or as the cause of an InvalidKeyException, is swallowed and the
     * Signature is returned anyway. Any other InvalidKeyException propagates.
     */
    fun initSignature(alias: String): Signature {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        val privateKey = keyStore.getKey(alias, null) as? PrivateKey
            ?: throw IllegalStateException("Private key not found")

        val signature = Signature.getInstance("SHA256withECDSA")
        try {
            signature.initSign(privateKey)
        } catch (e: UserNotAuthenticatedException) {
        } catch (e: InvalidKeyException) {
            if (e.cause !is UserNotAuthenticatedException) {
                throw e
            }
        }
        return signature
    }

    /**
     * Returns null when there is no cached user, profile or id, or when the id is blank. Throws if
     * the application instance is not yet set.
     */
    fun getCurrentUserId(): String? {
        val ctx = ExpressApplication.instance!!
        val entryPoint = EntryPointAccessors.fromApplication(ctx, ExpressEntryPointEleven::class.java)

        return entryPoint.userCacheService().commonUser()?.profile?.flp_open_user_id
            ?.takeIf { it.isNotBlank() }
    }

    /**
     * Always reads the fixed alias, whatever alias is passed elsewhere. Output is 65 bytes: 0x04,
     * then 32-byte X, then 32-byte Y. Throws if the certificate is absent or the key is not EC.
     */
    fun getPublicKeyBase64(): String {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        val publicKey = keyStore.getCertificate("flash_biology_sign_es256_key")?.publicKey
            ?: throw IllegalStateException("Key not found, call generateKeyIfNeeded first")

        val ecPublicKey = publicKey as? ECPublicKey
            ?: throw IllegalArgumentException("Expect ECPublicKey, got ${publicKey.algorithm}")

        val x = ecPublicKey.w.affineX.toFixed32Bytes()
        val y = ecPublicKey.w.affineY.toFixed32Bytes()

        val raw = ByteArray(65).also  { out ->
            out[0] = 0x04
            x.copyInto(out, 1, 0, 32)
            y.copyInto(out, 33, 0, 32)
        }

        return Base64.encodeToString(raw, Base64.NO_WRAP)
    }

    /**
     * Returns MISSING when the alias is absent and AVAILABLE when initSignature succeeds,
     * including the swallowed not-authenticated case. Failures are classified by scanning the
     * whole cause chain. An invalidated or unrecoverable key takes priority. Next, the "Private
     * key not found" message maps to MISSING. Anything else counts as temporarily unavailable.
     */
    fun getSignKeyStatus(alias: String): BiologyKeyStoreHelper.SignKeyStatus {
        return try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

            if (!keyStore.containsAlias(alias)) {
                BiologyKeyStoreHelper.SignKeyStatus.MISSING
            } else {
                initSignature(alias)
                BiologyKeyStoreHelper.SignKeyStatus.AVAILABLE
            }
        } catch (e: Exception) {
            val causes = generateSequence<Throwable>(e) { it.cause }

            if (causes.any { it is KeyPermanentlyInvalidatedException || it is UnrecoverableKeyException }) {
                BiologyKeyStoreHelper.SignKeyStatus.PERMANENTLY_INVALIDATED
            } else if (causes.any { it is IllegalStateException && it.message == "Private key not found" }) {
                BiologyKeyStoreHelper.SignKeyStatus.MISSING
            } else {
                BiologyKeyStoreHelper.SignKeyStatus.TEMPORARILY_UNAVAILABLE
            }
        }
    }

    /**
     * Runs the migration only while neither per-user key exists for this uid. A legacy value of 1
     * is copied as 1 and any other value is dropped. The legacy key is deleted either way, so a
     * later uid cannot inherit it.
     */
    fun migrateLegacyVerifyFlags(uid: String) {
        val store = MMKV.defaultMMKV()

        val hasNewLoginFlag = store.containsKey("biology_login_$uid")
        val hasNewPayFlag = store.containsKey("biology_pay_$uid")
        if (hasNewLoginFlag || hasNewPayFlag) return

        if (store.containsKey("LOGIN_BIOLOGY_VERIFY")) {
            if (store.decodeInt("LOGIN_BIOLOGY_VERIFY") == 1) {
                store.encode("biology_login_$uid", 1)
            }
            store.removeValueForKey("LOGIN_BIOLOGY_VERIFY")
        }

        if (store.containsKey("PAYMENT_BIOLOGY_VERIFY")) {
            if (store.decodeInt("PAYMENT_BIOLOGY_VERIFY") == 1) {
                store.encode("biology_pay_$uid", 1)
            }
            store.removeValueForKey("PAYMENT_BIOLOGY_VERIFY")
        }
    }

    /**
     * Returns login_enable and pay_enable as 0 or 1, both 0 when no user is resolved. Only a
     * stored 1 counts as enabled; a missing key decodes to MMKV's default of 0.
     */
    fun getBiologyEnableStatus(): JSONObject {
        val userId = getCurrentUserId()
        if (userId.isNullOrBlank()) {
            return JSONObject().apply {
                put("login_enable", 0)
                put("pay_enable", 0)
            }
        }

        val obj = JSONObject()
        migrateLegacyVerifyFlags(userId)
        obj.put("login_enable", if (MMKV.defaultMMKV().decodeInt("biology_login_$userId") == 1) 1 else 0)

        migrateLegacyVerifyFlags(userId)
        obj.put("pay_enable", if (MMKV.defaultMMKV().decodeInt("biology_pay_$userId") == 1) 1 else 0)
        return obj
    }

    /**
     * Normalises a coordinate to exactly 32 big-endian bytes. toByteArray prepends a sign byte
     * when the top bit is set, giving 33 bytes, so the last 32 are kept. A value with a leading
     * zero byte yields 31 bytes and is copied to offset 1 behind a zero.
     */
    fun BigInteger.toFixed32Bytes(): ByteArray {
        val b = this.toByteArray()
        if (b.size == 32) return b
        if (b.size > 32) return b.copyOfRange(b.size - 32, b.size)

        val out = ByteArray(32)
        b.copyInto(out, 32 - b.size, 0, b.size)
        return out
    }

}
