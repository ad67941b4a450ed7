/*
 * Bundles several unrelated interface implementations in one class: a hex codec, an RSA-OAEP
 * decrypt path over a shared key store, a byte-level binary search over a newline-separated rule
 * list, and log helpers. The static keyStore must be assigned before decrypt runs. decrypt holds
 * the static lock, so concurrent decrypt calls run one after another. The kind field only chooses
 * what toString returns, and DEFAULT is the instance with kind 0.
 */
package app.network

import android.content.Context
import android.util.Log
import cachekey.DigestCallback
import cipher.CipherBuilder
import codec.ConfigInitializer
import codec.HexCodec
import com.huawei.wisesecurity.kfs.crypto.cipher.CipherAlg
import com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider
import com.huawei.wisesecurity.kfs.exception.CodecException
import com.huawei.wisesecurity.kfs.exception.KfsException
import com.huawei.wisesecurity.ucs.common.exception.UcsKeyStoreException
import com.huawei.wisesecurity.ucs.credential.outer.HACapability
import crypto.DecryptingCipher
import hex.HexChars
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.Normalizer
import keystore.EncryptionKeyStore
import logging.LogEntry
import messaging.MessageHandler
import org.bouncycastle.jcajce.provider.asymmetric.x509.b_2
import report.ReportEvent
import report.ReportEventData
import rx.exceptions.OnErrorNotImplementedException
import rx.functions.Action1
import app.map.remote.SecurityUtils

class SecureCodec(@JvmField val kind: Int) : b_2, DigestCallback, HexCodec,
    ConfigInitializer, Action1<Any?>, HACapability,  MessageHandler {

    companion object {
        /**
         * Shared by every instance. decrypt dereferences it with !!, so it throws
         * NullPointerException until some caller assigns it.
         */
        @JvmField
        var keyStore: EncryptionKeyStore? = null

        @JvmField
        val DEFAULT = SecureCodec(0)

        /**
         * Monitor that decrypt holds while it builds and runs the cipher.
         */
        @JvmField
        val lock = Any()

        // Binary search over the newline-separated, sorted rule list for the rule matching the labels
        @JvmStatic
        fun findSuffixRule(rule: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            var low = 0
            var high = rule.size
            while (low < high) {
                var mid = (low + high) / 2
                // Walks mid back to the previous newline byte (10), or to -1 at the array start,
                // so start becomes the first byte of the line that contains mid.
                while (mid > -1 && rule[mid] != 10.toByte()) {
                    mid--
                }
                val start = mid + 1
                // Scans forward for the line's closing newline, so every line, the last one
                // included, must end with byte 10 or the index runs past the array.
                var end = 1
                while (rule[start + end] != 10.toByte()) {
                    end++
                }
                val lineEnd = start + end
                val lineLength = lineEnd - start

                // Compares the labels from labelIndex onward, joined by '.', against the line byte
                // by byte; for example, labels ["co", "uk"] with labelIndex 0 are compared as
                // co.uk.
                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var ruleByteIndex = 0
                var compareResult: Int
                while (true) {
                    val labelByte = if (expectDot) {
                        expectDot = false
                        46 /* '.' */
                    } else {
                        labels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    compareResult = labelByte - (rule[start + ruleByteIndex].toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    ruleByteIndex++
                    labelByteIndex++
                    if (ruleByteIndex == lineLength) {
                        break
                    }
                    if (labels[currentLabel].size != labelByteIndex) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    // labelByteIndex is set to -1 because the next pass emits the dot instead of a
                    // label byte and then increments the index to 0.
                    currentLabel++
                    labelByteIndex = -1
                    expectDot = true
                }
                // A negative result means the labels sort before this line, so the upper half is
                // dropped. A positive result drops the lower half by moving low past this line.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    // All compared bytes matched, so the remaining lengths decide the outcome.
                    // Fewer label bytes than rule bytes sorts before the line and more sorts
                    // after. Equal, which only happens when both are zero (co.uk against the line
                    // co.uk), returns the line.
                    val ruleBytesLeft = lineLength - ruleByteIndex
                    var labelBytesLeft = labels[currentLabel].size - labelByteIndex
                    currentLabel++
                    val labelsSize = labels.size
                    while (currentLabel < labelsSize) {
                        labelBytesLeft += labels[currentLabel].size
                        currentLabel++
                    }
                    if (labelBytesLeft >= ruleBytesLeft) {
                        if (labelBytesLeft <= ruleBytesLeft) {
                            return String(rule, start, lineLength, StandardCharsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }
                high = mid
            }
            return null
        }

        @JvmStatic
        fun newLogEntry(priority: Int, tag: String?, msg: String?, tr: RuntimeException?): LogEntry {
            // Prefixes the tag with LITE_SDK- and appends a newline plus the stack trace text of
            // tr to the message.
            val entry = LogEntry(priority, "LITE_SDK-" + tag)
            entry.message.append(msg).append('\n').append(Log.getStackTraceString(tr))
            return entry
        }

        @JvmStatic
        fun printLog(level: Int, tag: String?, msg: String?) {

            // Passes null as tr, so the message ends with the newline followed by the empty text
            // that Log.getStackTraceString returns for null.
            val entry = newLogEntry(level, tag, msg, null)
            val actMsg = buildString { entry.appendHeader(this) } + ' ' + entry.message
            // NFKC folds compatibility characters. Then the two-character sequences backslash-n
            // and backslash-r are removed, and the result is logged under the unprefixed tag.
            val normalized = Normalizer.normalize(actMsg,
                Normalizer.Form.NFKC
            ).replace("\\n", "").replace("\\r", "")
            Log.println(level, tag, normalized)
        }
    }

    override fun reset() {
    }

    @Throws(UcsKeyStoreException::class)
    fun decrypt(data: ByteArray): ByteArray? {
        // The block's last expression, the decrypted bytes, becomes the result, and it is computed
        // while the lock is held.
        val check = synchronized(lock) {
            try {
                // Each call builds a fresh RSA-OAEP cipher bound to the key under alias
                // ucs_alias_rootKey in the shared store.
                val dp = CipherBuilder(keyStore!!.b as KeyStoreProvider)
                dp.algorithm = CipherAlg.RSA_OAEP
                dp.setAlias("ucs_alias_rootKey")
                val cipher = dp.build() as DecryptingCipher
                cipher.decryptHandler.from(data).to()
            } catch (e: KfsException) {
                // A KfsException is logged and rethrown as UcsKeyStoreException with the same
                // message; other exceptions pass through unchanged.
                SecurityUtils.logWarn("KeyStoreManager", "doDecrypt failed, " + e.message)
                throw UcsKeyStoreException("doDecrypt failed , exception " + e.message)
            }
        }
        return check
    }

    override fun onUpdate(data: ByteArray, index: Any, digest: MessageDigest?) {
    }

    override fun call(error: Any?) {
        // Rethrows the received error, wrapped. An argument that is not a Throwable fails the cast
        // instead.
        throw OnErrorNotImplementedException(error as Throwable)
    }

    override fun onEvent(context: Context?, eventId: String?, event: ReportEvent?) {
        // The event must be a ReportEventData, or the cast throws before anything is forwarded.
        com.huawei.location.lite.common.report.b_2.c().d(1, eventId, (event as ReportEventData).data)
    }

    override fun encode(byteArray: ByteArray?): String? {
        // A null input yields null, and an empty array yields an empty string.
        if (byteArray == null)
            return null
        val length = byteArray.size
        val target = CharArray(length shl 1)
        var i = 0
        var j = 0
        while (i < length) {
            val data = byteArray[i]
            // Writes the high nibble first: byte 0x3A produces DIGITS[3] and then DIGITS[10].
            // Masking with 0xF0 before the shift keeps sign extension of negative bytes out of the
            // index.
            target[j++] = HexChars.DIGITS[(0xF0 and data.toInt()).ushr(4)]
            target[j++] = HexChars.DIGITS[data.toInt() and 0xF]
            i++
        }
        return String(target)
    }

    @Throws(CodecException::class)
    override fun decode(hex: String): ByteArray? {
        val chars = hex.toCharArray()
        val charCount: Int = chars.size
        // Odd lengths are rejected up front because each byte needs two characters.
        if (charCount and 0x01 != 0) {
            throw CodecException("Odd number of characters.")
        }
        val bytes = ByteArray(charCount shr 1)
        var i = 0
        var j = 0
        while (i < charCount) {
            // Character.digit accepts either case and returns -1 for non-hex characters, and the
            // reported index points at the offending character.
            val previousMask: Int = Character.digit(chars[i], 16)
            if (previousMask == -1) {
                throw CodecException("Illegal hexadecimal character at index " + i);
            }
            val mask: Int = Character.digit(chars[++i], 16)
            if (mask == -1) {
                throw CodecException("Illegal hexadecimal character at index " + i);
            }
            // For example, "3a" gives (3 shl 4) or 10 = 58, which is stored as byte 0x3A.
            val item = (previousMask shl 4) or mask and 0xFF
            i++
            bytes[j++] = item.toByte()
        }
        return bytes
    }

    override fun toString(): String {
        // Only kind 18 has a fixed description; every other kind falls back to the default Object
        // text.
        return when (kind) {
            18 -> "CreateAsyncFetchJobsRequest [url=null, bucket=null, host=null, key=null, md5=null, callBackUrl=null, callBackBody=null, callBackBodyType=null, callBackHost=null, fileType=null, ignoreSameKey=false]"
            else -> super.toString()
        }
    }


}
