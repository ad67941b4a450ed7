// Library code (bit interleaving, a seeded SP800 SecureRandom) that the shrinker merged into NetClientUtils; nothing calls it
package app.net.util

import app.security.BigIntSecurityUtil
import bits.BitOps
import entropy.EntropyProvider
import org.bouncycastle.crypto.prng.SP800SecureRandom
import random.RandomWrapper
import seed.SeedState
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

object NetClientBits {

    /**
     * Spreads the low half of each of the first `len` words of `src` over the even bits of
     * `dest[2i]` and the high half over the even bits of `dest[2i + 1]`.
     */
    fun splitBits(len: Int, src: LongArray, dest: LongArray) {
        // dest must hold at least 2*len words.
        var di = 0
        for (i in 0 until len) {
            val t = BitOps.permuteStepLong(
                BitOps.permuteStepLong(
                    BitOps.permuteStepLong(
                        BitOps.permuteStepLong(
                            BitOps.permuteStepLong(src[i], 0xFFFF0000L, 16),
                            0x0000FF000000FF00L, 8
                        ),
                        0x00F000F000F000F0L, 4
                    ),
                    0x0C0C0C0C0C0C0C0CL, 2
                ),
                0x2222222222222222L, 1
            )
            dest[di] = t and 0x5555_5555_5555_5555L
            dest[di + 1] = (t ushr 1) and 0x5555_5555_5555_5555L
            di += 2
        }
    }

    /**
     * Spreads bit i of `x` to bit 2i of the result.
     */
    fun expandBits(x: Int): Long {
        val v = BitOps.permuteStep(
            BitOps.permuteStep(
                BitOps.permuteStep(
                    BitOps.permuteStep(x, 0x0000FF00, 8),
                    0x00F000F0, 4
                ),
                0x0C0C0C0C, 2
            ),
            0x22222222, 1
        )
        // The odd-position bits go to the high 32 bits and the even ones to the low 32. For
        // example, x = 5 gives 17 (bit 2 moves to bit 4).
        return (((v ushr 1).toLong() and 0x55555555L) shl 32) or (0x55555555L and v.toLong())
    }

    /**
     * Gathers the even bits of `x` into the low half and the odd bits into the high half.
     */
    fun mergeBits(x: Long): Long {
        // Applies splitBits' masks and shifts in reverse order.
        return BitOps.permuteStepLong(
            BitOps.permuteStepLong(
                BitOps.permuteStepLong(
                    BitOps.permuteStepLong(
                        BitOps.permuteStepLong(x, 0x2222222222222222L, 1),
                        0x0C0C0C0C0C0C0C0CL, 2
                    ),
                    0x00F000F000F000F0L, 4
                ),
                0x0000FF000000FF00L, 8
            ),
            0xFFFF0000L, 16
        )
    }

    fun secureRandomBytes(byteNum: Int): ByteArray {
        var rand: SecureRandom? = null
        try {
            // The strong platform source is preferred. If it is missing, SHA1PRNG is tried next.
            rand = SecureRandom.getInstanceStrong()
        } catch (e: NoSuchAlgorithmException) {
            BigIntSecurityUtil.logError("EncryptUtil", "getSecureRandomBytes: NoSuchAlgorithmException")
        }
        try {
            if (rand == null) {
                rand = SecureRandom.getInstance("SHA1PRNG")
            }
            val seedBytes = ByteArray(32)
            val seedState = SeedState()
            seedState.data = null
            // The seed is drawn from the base generator before it is wrapped.
            rand.nextBytes(seedBytes)
            val engineProvider = EntropyProvider(RandomWrapper(rand), 384)
            // The base generator is wrapped in the SP800 generator. Any failure here is swallowed,
            // leaving rand as the bare base generator, or null if no base was found.
            rand = SP800SecureRandom(
                rand,
                engineProvider,
                com.huawei.location.lite.common.util.filedownload.a_2(seedState, seedBytes, null, 11),
                false
            )
        } catch (e: NoSuchAlgorithmException) {
            BigIntSecurityUtil.logError("EncryptUtil", "NoSuchAlgorithmException")
        } catch (e: Throwable) {}
        var seed: ByteArray
        // rand is null only when both generator lookups failed. The caller then gets an empty
        // array, not byteNum bytes.
        if (rand == null) {
            seed = ByteArray(0)
        } else {
            seed = ByteArray(byteNum)
            rand.nextBytes(seed)
        }
        return seed
    }
    /**
     * Returns 2*len lowercase hex characters, or "" when len is 0 or no generator was available.
     */
    fun getRandomHex(len: Int): String {
        return CryptoUtils.bytesToHex(
            secureRandomBytes(
                len
            )
        )
    }
}
