/*
 * Collects static helpers that share no state except the initialized flag. initMapsSdk installs
 * the camera-update and bitmap-descriptor delegates from the maps loader once per process.
 * deriveAesKey rebuilds a password from three hex components with byte shifts and XORs, then runs
 * it through PBE key derivation and wraps the result as an AES key. decryptAes uses such a key on
 * a prefixed CBC payload. The log helpers prefix the tag and format the message before passing
 * both to the shared logger, and the last two functions read the application singleton.
 */
package app.map.remote

import android.content.Context
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import app.imaging.BitmapDescriptorFactoryHolder
import app.util.compat.CompatHelper
import codec.HexCodec
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.ServerMode
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.firebase.components.a_2
import common.Checks
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.text.MessageFormat
import java.util.Arrays
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import logging.Logger
import maps.CreatorDelegate
import mapscamera.CameraUpdateFactoryHolder
import mapsinit.MapsLoader

object SecurityUtils {

    @JvmStatic
    @Synchronized
    fun initMapsSdk(context: Context) {
        Checks.notNull(context, "Context is null")

        // The method holds the object's lock throughout, so two threads cannot both pass this
        // check and install delegates twice.
        if (initialized) {
            return
        }

        val mapsDelegate: CreatorDelegate
        try {
            mapsDelegate = MapsLoader.getCreator(context)
        } catch (e: GooglePlayServicesNotAvailableException) {
            // If Play services is missing, initialized stays false, so a later call tries again
            // rather than giving up for good.
            return
        }

        try {
            val cameraUpdateFactoryDelegate = mapsDelegate.getCameraUpdateFactoryDelegate()
            Checks.checkNotNull(cameraUpdateFactoryDelegate)
            // The camera delegate is replaced on every successful run, while the bitmap descriptor
            // delegate below is kept if one is already set.
            CameraUpdateFactoryHolder.delegate = cameraUpdateFactoryDelegate

            val bitmapDescriptorFactoryDelegate = mapsDelegate.getBitmapDescriptorFactoryDelegate()
            if (BitmapDescriptorFactoryHolder.delegate == null) {
                Checks.checkNotNull(bitmapDescriptorFactoryDelegate)
                BitmapDescriptorFactoryHolder.delegate = bitmapDescriptorFactoryDelegate
            }
        } catch (e: RemoteException) {
            // Binder failures are rethrown as an unchecked exception, and initialized then stays
            // false.
            throw RuntimeRemoteException(e)
        }

        // This is set last, so only a run that obtained both delegates counts as done.
        this.initialized = true
    }

    // 由密钥分量经移位与异或还原口令，再通过 PBE 派生 AES 密钥
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun deriveAesKey(data: a_2): SecretKeySpec {
        val algorithm = data.g as String?
        val iterations = data.b
        val keyLengthBytes = data.c
        val saltBase64 = data.f as String?
        val encryptedKeyHex = data.a
        val initialXorHex = data.d as String?
        val finalXorHex = data.e as String?
        if (TextUtils.isEmpty(encryptedKeyHex) ||
                TextUtils.isEmpty(initialXorHex) ||
                TextUtils.isEmpty(finalXorHex) ||
                TextUtils.isEmpty(saltBase64)) {
            throw IllegalArgumentException("invalid data for generating the key.")
        }

        // All three key components must be hex of exactly keyLengthBytes bytes. For a 16-byte key
        // each string is 32 characters and the derived key is 128 bits. Every check fails with the
        // same message.
        if (encryptedKeyHex.length != initialXorHex!!.length ||
                initialXorHex.length != finalXorHex!!.length ||
                finalXorHex.length != keyLengthBytes * 2) {
            throw IllegalArgumentException("invalid data for generating the key.")
        }

        if (iterations < 0) {
            throw IllegalArgumentException("invalid data for generating the key.")
        }

        if (TextUtils.isEmpty(algorithm)) {
            throw IllegalArgumentException("invalid data for generating the key.")
        }

        // The salt string goes through HexCodec like the three components.
        val encryptedKey = HexCodec.decode(encryptedKeyHex)
        val initialXor = HexCodec.decode(initialXorHex)
        val finalXor = HexCodec.decode(finalXorHex)

        // Order matters because shiftBytes works in place. The encrypted key is shifted left 4
        // within each byte, XORed with the first mask into a new array, that array is shifted
        // right 6, then XORed with the second mask. For example, byte 0x3C becomes 0xC0 after the
        // first shift.
        shiftBytes(encryptedKey, -4)
        val temp0 = xorBytes(encryptedKey, initialXor)
        shiftBytes(temp0, 6)
        val temp1 = xorBytes(temp0, finalXor)

        // The password fed to PBE is the hex text of the combined bytes, not the raw bytes.
        val pskc = HexCodec.encode(temp1)

        val factory = SecretKeyFactory.getInstance(algorithm)
        val key = factory.generateSecret(PBEKeySpec(pskc.toCharArray(), HexCodec.decode(saltBase64), iterations, keyLengthBytes * 8))

        // Only the derived key's bytes are kept, tagged as AES so they can be used with an AES
        // cipher.
        return SecretKeySpec(key.encoded, "AES")
    }

    /**
     * Shifts each byte in place. Negative bits shift left by -bits and keep the low 8 bits.
     * Positive bits shift the sign-extended value right, so bytes with the top bit set fill with
     * ones: 0x90 is -112, and shifting it right by 6 gives -2, stored as 0xFE. Bits of 0 leave the
     * array unchanged.
     */
    @JvmStatic
    fun shiftBytes(data: ByteArray, bits: Int) {
        for (i in data.indices) {
            if (bits < 0) {
                val b = data[i]
                data[i] = (b.toInt() shl -bits).toByte()
            } else {
                val b = data[i]
                data[i] = (b.toInt() shr bits).toByte()
            }
        }
    }

    // 密文格式：1 字节前缀 + 16 字节 IV + 加密数据
    @JvmStatic
    @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
    )
    fun decryptAes(key: SecretKeySpec?, cipherText: ByteArray): ByteArray {
        if (key == null) {
            throw NullPointerException("key or cipherText must not be null.")
        }

        // Byte 0 is skipped and bytes 1 to 16 form the IV. For a 49-byte input, the remaining 32
        // bytes starting at offset 17 are decrypted.
        val iv = Arrays.copyOfRange(cipherText, 1, 17)

        // doFinal strips PKCS5 padding, so the result can be shorter than the ciphertext; a wrong
        // key usually surfaces as BadPaddingException.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))

        val cipherTextWithoutIv = cipherText.size - iv.size - 1
        return cipher.doFinal(cipherText, iv.size + 1, cipherTextWithoutIv)
    }

    @JvmStatic
    fun xorBytes(left: ByteArray, right: ByteArray): ByteArray {
        if (left.size != right.size) {
            throw IllegalArgumentException("left and right must be the same length.")
        }
        val result = ByteArray(left.size)
        for (i in left.indices) {
            result[i] = (left[i].toInt() xor right[i].toInt()).toByte()
        }
        return result
    }

    /**
     * Every log helper writes through this field, so replacing it redirects all output from this
     * object.
     */
    @JvmField
    var logger: Logger = CompatHelper(26)

    @JvmStatic
    fun logDebug(
            tag: String,
            message: String,
            vararg args: Any?
    ) {
        logger.d(logTag(tag), formatMessage(tag, message, *args))
    }

    @JvmStatic
    fun logInfo(
            tag: String,
            message: String,
            vararg args: Any?
    ) {
        logger.i(logTag(tag), formatMessage(tag, message, *args))
    }

    @JvmStatic
    fun logWarn(
            tag: String,
            message: String,
            vararg args: Any?
    ) {
        logger.e(logTag(tag), formatMessage(tag, message, *args))
    }

    @JvmStatic
    fun logTag(
            tag: String
    ): String {
        // For example, tag Net gives UCS-Net.
        return "UCS-$tag"
    }

    @JvmStatic
    fun formatMessage(
            tag: String,
            message: String,
            vararg args: Any?
    ): String {
        return try {
            // Placeholders use MessageFormat syntax such as {0}, and single quotes in the message
            // act as quote characters. If formatting throws, the error is logged under the raw tag
            // and a fixed fallback text is returned instead of the exception propagating.
            MessageFormat.format(message, *args)
        } catch (e: Throwable) {
            Log.e(tag, "log error : ${e.message}")
            "return default"
        }
    }

    @JvmStatic
    fun getConfig(): ExpressApplication {
        // Throws NullPointerException if the application instance has not been set yet.
        return ExpressApplication.instance!!
    }

    @JvmStatic
    fun currentServerMode(): ServerMode {
        val serverMode = ExpressApplication.envName
        // Null, or any value other than 0, 1 or 2, falls back to ONLINE.
        return when (serverMode) {
            "0" -> ServerMode.ONLINE
            "1" -> ServerMode.DEVELOP
            "2" -> ServerMode.TRAINING
            else -> ServerMode.ONLINE
        }
    }

    /**
     * initMapsSdk reads and writes this under the object's lock. As a public field, it can also be
     * changed outside that lock.
     */
    @JvmField
    var initialized = false
}
