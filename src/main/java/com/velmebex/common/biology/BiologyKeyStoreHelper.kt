/*
 * Creates, checks and uses an EC P-256 signing key pair in the Android KeyStore that can sign only
 * after the user authenticates. generateKeyIfNeeded uses hasKey and getSignKeyStatus to decide
 * whether to keep, delete or replace an existing entry. getSignKeyStatus tests whether the key can
 * be used by calling createSignatureForCryptoObject, then sorts any exception by walking its cause
 * chain. A caller takes the Signature from createSignatureForCryptoObject, lets the authentication
 * prompt unlock it, and then passes it to signChallenge. Every method reopens the KeyStore, so no
 * state is kept between calls.
 */
package com.velmebex.common.biology

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.security.keystore.UserNotAuthenticatedException
import android.util.Base64
import android.util.Log
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.UnrecoverableKeyException
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec

/**
 * 生物识别签名密钥管理：AndroidKeyStore 生成/读取 ES256（secp256r1+SHA-256）密钥，
 * 并提供与 BiometricPrompt.CryptoObject 配套的 [createSignatureForCryptoObject] 构造。
 */
object BiologyKeyStoreHelper {

    private const val KEYSTORE_PROVIDER = "AndroidKeyStore"
    private const val CURVE_NAME = "secp256r1"
    private const val SIGNATURE_ALGORITHM = "SHA256withECDSA"
    /**
     * Byte length of one P-256 coordinate, so the encoded public key is 1 + 2 × 32 = 65 bytes.
     */
    private const val KEY_SIZE_BYTES = 32
    /**
     * Used both when throwing and when recognising the missing-key case, so the two stay matched
     * only through this constant.
     */
    private const val PRIVATE_KEY_NOT_FOUND_MESSAGE = "Private key not found"

    /**
     * generateKeyIfNeeded replaces a key only for MISSING or PERMANENTLY_INVALIDATED.
     */
    enum class SignKeyStatus {
        AVAILABLE,
        MISSING,
        PERMANENTLY_INVALIDATED,
        TEMPORARILY_UNAVAILABLE
    }

    /** 默认密钥别名，用于生物识别签名 */
    const val DEFAULT_KEY_ALIAS = "flash_biology_sign_es256_key"

    /**
     * 若 alias 下已有仍可用的密钥则不覆盖，返回 false；已失效的密钥先删除（删除失败返回 false），
     * 再生成并返回 true。
     */
    fun generateKeyIfNeeded(alias: String = DEFAULT_KEY_ALIAS): Boolean {
        // An existing key that is AVAILABLE or TEMPORARILY_UNAVAILABLE is kept and false is
        // returned, so a passing failure never destroys a working key.
        if (hasKey(alias)) {
            val status = getSignKeyStatus(alias)
            if (status == SignKeyStatus.MISSING || status == SignKeyStatus.PERMANENTLY_INVALIDATED) {
                // If deletion fails, generation is skipped rather than written over a stale entry.
                if (!deleteKey(alias)) return false
            } else {
                return false
            }
        }
        val keyPairGenerator = java.security.KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_EC,
            KEYSTORE_PROVIDER
        )
        val spec = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        )
            .setAlgorithmParameterSpec(ECGenParameterSpec(CURVE_NAME))
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setUserAuthenticationRequired(true)
            .setInvalidatedByBiometricEnrollment(true)
            .apply {
                // On API 30+, a timeout of 0 means each signing operation needs its own
                // strong-biometric authentication; older versions keep the builder defaults.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    setUserAuthenticationParameters(
                        0,
                        KeyProperties.AUTH_BIOMETRIC_STRONG
                    )
                }
            }
            .build()
        keyPairGenerator.initialize(spec)
        // The pair is stored under alias inside the KeyStore; the returned object is discarded
        // because later calls reload the key by alias.
        keyPairGenerator.generateKeyPair()
        return true
    }

    /** 该 alias 是否已有密钥 */
    fun hasKey(alias: String = DEFAULT_KEY_ALIAS): Boolean {
        // The AndroidKeyStore must be loaded with load(null) before it can be queried.
        val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER).apply { load(null) }
        return keyStore.containsAlias(alias)
    }

    /**
     * 构造已 init 成「等待生物认证后签名」的 Signature，用于 CryptoObject。
     * 需在已注册密钥后调用；签名算法为 SHA256withECDSA。
     */
    fun createSignatureForCryptoObject(alias: String = DEFAULT_KEY_ALIAS): Signature {
        val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER).apply { load(null) }
        // A missing alias or an entry that is not a private key throws the shared message, which
        // getSignKeyStatus maps to MISSING.
        val privateKey = keyStore.getKey(alias, null) as? PrivateKey
            ?: throw IllegalStateException(PRIVATE_KEY_NOT_FOUND_MESSAGE)
        val signature = Signature.getInstance(SIGNATURE_ALGORITHM)
        try {
            signature.initSign(privateKey)
        } catch (_: UserNotAuthenticatedException) {
            // KeyStore 已 init 到需生物认证的阶段，此时 initSign 会抛出，属预期；BiometricPrompt 内部会完成认证后使用该 Signature。
        } catch (e: InvalidKeyException) {
            // KeyPermanentlyInvalidatedException is an InvalidKeyException without this cause, so
            // it is rethrown for getSignKeyStatus to classify.
            if (e.cause !is UserNotAuthenticatedException) throw e
        }
        return signature
    }

    /**
     * 规则：存在性由 KeyStore alias 判断；可用性由 Signature.initSign 判断。
     */
    fun getSignKeyStatus(alias: String = DEFAULT_KEY_ALIAS): SignKeyStatus {
        // Example: after a new fingerprint is enrolled, initSign throws
        // KeyPermanentlyInvalidatedException, and the result is PERMANENTLY_INVALIDATED. Any other
        // failure, such as the KeyStore failing to load, gives TEMPORARILY_UNAVAILABLE.
        return try {
            if (!hasKey(alias)) return SignKeyStatus.MISSING
            createSignatureForCryptoObject(alias)
            SignKeyStatus.AVAILABLE
        } catch (e: Exception) {
            when {
                // Invalidation is checked before the missing case; exceptions from hasKey are
                // classified too, because it runs inside the try.
                isKeyInvalidated(e) -> SignKeyStatus.PERMANENTLY_INVALIDATED
                isPrivateKeyMissing(e) -> SignKeyStatus.MISSING
                else -> SignKeyStatus.TEMPORARILY_UNAVAILABLE
            }
        }
    }

    private fun isPrivateKeyMissing(throwable: Throwable?): Boolean {
        // The whole cause chain is walked, so a wrapped exception is still found; the message must
        // match exactly.
        var cursor = throwable
        while (cursor != null) {
            if (cursor is IllegalStateException && cursor.message == PRIVATE_KEY_NOT_FOUND_MESSAGE) {
                return true
            }
            cursor = cursor.cause
        }
        return false
    }

    private fun isKeyInvalidated(throwable: Throwable?): Boolean {
        var cursor = throwable
        while (cursor != null) {
            if (cursor is KeyPermanentlyInvalidatedException) return true
            // UnrecoverableKeyException also counts as invalidated, which makes
            // generateKeyIfNeeded delete and regenerate the key.
            if (cursor is UnrecoverableKeyException) return true
            cursor = cursor.cause
        }
        return false
    }

    /**
     * 用已通过 BiometricPrompt 认证的 [signature] 对 [challenge] 签名，返回 Base64(NO_WRAP) 字符串。
     */
    fun signChallenge(signature: Signature, challenge: String): String {
        // The verifier must hash the same UTF-8 bytes; sign() throws if the Signature has not been
        // unlocked by authentication.
        signature.update(challenge.toByteArray(Charsets.UTF_8))
        val sigBytes = signature.sign()
        return Base64.encodeToString(sigBytes, Base64.NO_WRAP)
    }

    /** 从 KeyStore 读取公钥并编码为 raw key Base64（0x04 + X、Y 各 32 字节，共 65 字节） */
    fun getPublicKeyBase64(alias: String = DEFAULT_KEY_ALIAS): String {
        val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER).apply { load(null) }
        val publicKey = keyStore.getCertificate(alias)?.publicKey
            ?: throw IllegalStateException("Key not found, call generateKeyIfNeeded first")
        return encodeEcPublicKeyRawBase64(publicKey)
    }

    fun encodeEcPublicKeyRawBase64(publicKey: PublicKey): String {
        val ecPublicKey = publicKey as? ECPublicKey
            ?: throw IllegalArgumentException("Expect ECPublicKey, got ${publicKey.algorithm}")
        // Each coordinate is forced to 32 bytes, because BigInteger may be shorter or may carry an
        // extra sign byte.
        val x = ecPublicKey.w.affineX.toFixedLength(KEY_SIZE_BYTES)
        val y = ecPublicKey.w.affineY.toFixedLength(KEY_SIZE_BYTES)
        val out = ByteArray(1 + KEY_SIZE_BYTES * 2)
        // 0x04 is the SEC1 prefix for an uncompressed point.
        out[0] = 0x04
        System.arraycopy(x, 0, out, 1, KEY_SIZE_BYTES)
        System.arraycopy(y, 0, out, 1 + KEY_SIZE_BYTES, KEY_SIZE_BYTES)
        return Base64.encodeToString(out, Base64.NO_WRAP)
    }

    /** 删除 alias 指定的密钥 */
    fun deleteKey(alias: String = DEFAULT_KEY_ALIAS): Boolean = try {
        val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER).apply { load(null) }
        // An absent alias also counts as success; false is returned only when the KeyStore throws.
        if (keyStore.containsAlias(alias)) keyStore.deleteEntry(alias)
        true
    } catch (e: Exception) {
        Log.w("BiologyKeyStore", "Failed to delete signing key", e)
        false
    }

    /** 转为定长大端字节：过长截取低位，不足则高位补零 */
    private fun java.math.BigInteger.toFixedLength(length: Int): ByteArray {
        val raw = toByteArray()
        return when {
            raw.size == length -> raw
            raw.size > length -> raw.copyOfRange(raw.size - length, raw.size)
            else -> ByteArray(length).also { out ->
                System.arraycopy(raw, 0, out, length - raw.size, raw.size)
            }
        }
    }
}
