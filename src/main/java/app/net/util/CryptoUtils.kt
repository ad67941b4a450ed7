/*
 * Provides hex conversion, an SSL socket factory, an HTTP cacheability test and modular inverses
 * of big numbers. Both inverse routines take little-endian arrays of 32-bit words and repack them
 * into 30-bit limbs with wordsToLimbs. They then run batches of 30 divsteps on f and g. Each
 * batch's 2x2 matrix is applied to f and g by montgomeryReduce, and to the coefficients d and e
 * modulo m by montgomeryMultiply, before d is written back with limbsToWords. tryModInverse runs a
 * fixed number of batches, while modInverse loops until g is zero and uses addLimbs and
 * negateLimbs for its sign fix-up. The hex, SSL and cache members share no state with the
 * arithmetic or with each other.
 */
package app.net.util

import app.security.BigIntSecurityUtil
import bigint.BigIntHelper
import hash.HashCombiner
import okhttp3.Request
import okhttp3.Response
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

object CryptoUtils {

    /**
     * Adds b to a in place over len limbs; every limb below the top holds 30 unsigned bits and the
     * top limb keeps the signed remainder, and len must be at least 1. Returns a[last] shr 30: 0
     * for a nonnegative top limb under 2^30 and -1 for a negative one. Example with len 2: a =
     * [2^30-1, 0] and b = [1, 0] give c = 2^30, so a[0] = 0 and the carry 1 lands in a[1],
     * returning 0.
     */
    fun addLimbs(a: IntArray, len: Int, b: IntArray): Int {
        var c = 0
        val last = len - 1
        for (i in 0 until last) {
            c += a[i] + b[i]
            a[i] = c and 0x3FFFFFFF
            c = c shr 30
        }
        c += a[last] + b[last]
        a[last] = c
        return c shr 30
    }

    /**
     * Null or empty input gives an empty string. Each byte is masked to 0..255 so negative bytes
     * are not sign-extended, and single digits get a leading zero, so -1 becomes ff and 10 becomes
     * 0a, always two lowercase characters per byte.
     */
    fun bytesToHex(bytes: ByteArray?): String {
        if (bytes != null && bytes.size != 0) {
            val builder = StringBuilder()
            for (i in bytes.indices) {
                val hex = Integer.toHexString(bytes[i].toInt() and 0xff)
                if (hex.length == 1) {
                    builder.append('0')
                }
                builder.append(hex)
            }
            return builder.toString()
        }
        return ""
    }

    /**
     * tryModInverse writes result before it reports, so result is overwritten even when this
     * throws.
     */
    fun checkedModInverse(modulus: IntArray, value: IntArray, result: IntArray) {
        if (tryModInverse(modulus, value, result) == 0) {
            throw ArithmeticException("Inverse does not exist.")
        }
    }

    /**
     * Replaces x with -x in place, in the same limb form as addLimbs, borrowing through c, and
     * returns the new top limb shifted right 30, which modInverse uses as the sign. Example with
     * len 2 and x = [1, 0]: c = -1 gives x[0] = 2^30-1 with borrow -1, then x[1] = -1, returning
     * -1.
     */
    fun negateLimbs(len: Int, x: IntArray): Int {
        var c = 0
        val last = len - 1
        for (i in 0 until last) {
            c -= x[i]
            x[i] = c and 0x3FFFFFFF
            c = c shr 30
        }
        c -= x[last]
        x[last] = c
        return c shr 30
    }

    /**
     * Repacks 30-bit limbs into 32-bit words covering bitLen bits. Limbs are pulled into a 64-bit
     * window until it holds 32 bits, or all that remain, and then the low 32 bits are emitted; dst
     * needs ceil(bitLen/32) slots. Example for bitLen 60: limbs 0 and 1 fill 60 bits, the first
     * word takes 32, and the remaining 28 become the second word without reading a third limb.
     */
    fun limbsToWords(src: IntArray, bitLen: Int, dst: IntArray) {
        var windowAcc = 0L
        var windowBits = 0
        var sIdx = 0
        var dIdx = 0
        var srcBitsLeft = bitLen
        while (srcBitsLeft > 0) {
            while (windowBits < Math.min(32, srcBitsLeft)) {
                windowAcc = windowAcc or (src[sIdx++].toLong() shl windowBits)
                windowBits += 30
            }
            dst[dIdx++] = windowAcc.toInt()
            windowAcc = windowAcc ushr 32
            windowBits -= 32
            srcBitsLeft -= 32
        }
    }

    /**
     * Words are read as unsigned, and a single if suffices because one 32-bit word always refills
     * the window past 30 bits. dst receives ceil(bitLen/30) limbs, for example 3 for bitLen 64.
     */
    fun wordsToLimbs(src: IntArray, bitLen: Int, dst: IntArray) {
        var sIdx = 0
        var dIdx = 0
        var windowAcc = 0L
        var windowBits = 0
        var srcBitsLeft = bitLen
        while (srcBitsLeft > 0) {
            if (windowBits < Math.min(30, srcBitsLeft)) {
                windowAcc = windowAcc or ((src[sIdx++].toLong() and 0xffffffffL) shl windowBits)
                windowBits += 32
            }
            dst[dIdx++] = windowAcc.toInt() and 0x3FFFFFFF
            windowAcc = windowAcc ushr 30
            windowBits -= 30
            srcBitsLeft -= 30
        }
    }

    /**
     * 基于系统默认信任管理器的 SSLSocketFactory
     */
    val trustAllSslSocketFactory: SSLSocketFactory
        get() = try {
            // Each read of this property builds a fresh SSLContext and factory; nothing is cached.
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, null, SecureRandom()) // 初始化 Context
            sslContext.socketFactory
        } catch (e: Exception) {
            // Checked failures from getInstance or init reach callers as a RuntimeException
            // wrapping the cause.
            throw RuntimeException(e)
        }


    // 将16进制字符串转换为字节数组
    fun hexToBytes(value: String?): ByteArray {
        // Null or empty input returns an empty array; the English locale keeps uppercasing free of
        // locale-specific letter rules.
        if (android.text.TextUtils.isEmpty(value)) {
            return ByteArray(0)
        }
        val v: String
        try {
            v = value!!.uppercase(java.util.Locale.ENGLISH)
        } catch (t: Throwable) {
            BigIntSecurityUtil.logError("HexUtil", "hex string toUpperCase exception : " + t.message)
            return ByteArray(0)
        }

        val len = v.length
        // Only len / 2 pairs are read, so an odd-length string drops its last character, and abc
        // yields one byte from ab.
        val byteLen = len / 2
        val raw = ByteArray(byteLen)
        var hs: Byte
        var ls: Byte
        try {
            val bArr = v.toByteArray(charset("UTF-8"))
            var i = 0
            while (i < byteLen) {
                val hexStr = String(byteArrayOf(bArr[i * 2]), charset("UTF-8"))
                // Each character is parsed alone as a hex digit; a non-hex character throws
                // NumberFormatException, which returns an empty array rather than partial output.
                val hexInt = java.lang.Byte.decode("0x$hexStr").toInt()
                hs = (hexInt shl 4).toByte()
                ls =
                    java.lang.Byte.decode("0x" + String(byteArrayOf(bArr[i * 2 + 1]), charset("UTF-8")))
                        .toByte()
                // hs carries the high nibble, sign-extended by toInt, and ls the low nibble, so
                // xor merges them without overlap. For A1, hs is 0xA0 as byte -96, ls is 1, and
                // the stored byte is 0xA1.
                raw[i] = (hs.toInt() xor ls.toInt()).toByte()
                i++
            }
        } catch (e: java.io.UnsupportedEncodingException) {
            BigIntSecurityUtil.logError(
                "HexUtil",
                "hex string 2 byte array exception : " + e.message
            )
            return ByteArray(0)
        } catch (e: NumberFormatException) {
            BigIntSecurityUtil.logError(
                "HexUtil",
                "hex string 2 byte array exception : " + e.message
            )
            return ByteArray(0)
        }

        return raw
    }

    /**
     * Constant-time inverse of value modulo the odd modulus, written to result.
     * Returns -1 if the inverse exists, otherwise 0.
     */
    fun tryModInverse(modulus: IntArray, value: IntArray, result: IntArray): Int {
        val len = modulus.size
        // bitLength counts bits up to the highest set bit of the top word, and n2 is the number of
        // 30-bit limbs that holds them, so a 2048-bit modulus gives n2 = 69.
        val bitLength = (len shl 5) - Integer.numberOfLeadingZeros(modulus[len - 1])
        val n2 = (bitLength + 29) / 30
        val d = IntArray(n2)
        val e = IntArray(n2)
        val f = IntArray(n2)
        val g = IntArray(n2)
        val m = IntArray(n2)
        // With f = m, g = value, d = 0 and e = 1, f ≡ d·value and g ≡ e·value modulo m hold from
        // the start; the batches keep them true, which is why d ends as the inverse once f is ±1.
        e[0] = 1
        wordsToLimbs(value, bitLength, g)
        wordsToLimbs(modulus, bitLength, m)
        System.arraycopy(m, 0, f, 0, n2)
        // Newton iteration for the inverse of m[0] modulo 2^32
        val m0 = m[0]
        // An odd m0 is its own inverse modulo 8, and each step doubles the correct low bits, 3 to
        // 6, 12, 24 and 48, so four steps cover 32 bits; m0 must be odd.
        var m0Inv = (2 - m0 * m0) * m0
        m0Inv = (2 - m0 * m0Inv) * m0Inv
        m0Inv = (2 - m0 * m0Inv) * m0Inv
        m0Inv = (2 - m0 * m0Inv) * m0Inv
        // maxDivsteps bounds the divsteps needed for g to reach zero at this size. For bitLength
        // 256 it is (12544 + 47) / 17 = 740, and stepping by 30 runs 25 batches, or 750 divsteps.
        val maxDivsteps = (bitLength * 49 + (if (bitLength < 46) 80 else 47)) / 17
        var delta = -1
        for (step in 0 until maxDivsteps step 30) {
            var f0 = f[0]
            var g0 = g[0]
            var u = 1
            var v = 0
            var q = 0
            var r = 1
            // Each step is branch-free: c1 is all ones when delta is negative, c2 when g0 is odd,
            // and c3 when both hold. x is g0 - f0 when both hold, g0 + f0 when only g0 is odd, and
            // g0 otherwise. Under c3, f0 takes the old g0 and delta becomes -delta - 1; otherwise
            // delta drops by 1. g0 is then halved, and the rows (u, v) for f and (q, r) for g are
            // doubled, so after 30 steps they carry the 2^30 factor that montgomeryReduce divides
            // out.
            for (i in 0 until 30) {
                val c1 = delta shr 31
                val c2 = -(g0 and 1)
                val x = g0 + (((f0 xor c1) - c1) and c2)
                q += ((u xor c1) - c1) and c2
                r += ((v xor c1) - c1) and c2
                val c3 = c1 and c2
                delta = (delta xor c3) - (c3 + 1)
                f0 += x and c3
                g0 = x shr 1
                u = (u + (q and c3)) shl 1
                v = (v + (c3 and r)) shl 1
            }
            val matrix = intArrayOf(u, v, q, r)
            // d and e receive the same matrix as f and g, so the congruences between them still
            // hold after the batch.
            montgomeryMultiply(n2, d, e, matrix, m0Inv, m)
            montgomeryReduce(n2, f, g, matrix)
        }
        val last = n2 - 1
        // Sign fix-up without branches: f is negated when negative so it ends as +1 on success. d
        // is lifted by m if negative, negated along with f, then lifted by m once more if still
        // negative, leaving it in 0..m-1.
        val signF = f[last] shr 31
        var carry = 0
        for (i in 0 until last) {
            val t = (f[i] xor signF) - signF + carry
            f[i] = t and 0x3FFFFFFF
            carry = t shr 30
        }
        f[last] = (f[last] xor signF) - signF + carry
        val signD = d[last] shr 31
        carry = 0
        for (i in 0 until last) {
            val t = ((d[i] + (m[i] and signD)) xor signF) - signF + carry
            d[i] = t and 0x3FFFFFFF
            carry = t shr 30
        }
        d[last] = ((d[last] + (signD and m[last])) xor signF) - signF + carry
        val signD2 = d[last] shr 31
        carry = 0
        for (i in 0 until last) {
            val t = d[i] + (m[i] and signD2) + carry
            d[i] = t and 0x3FFFFFFF
            carry = t shr 30
        }
        d[last] = d[last] + (signD2 and m[last]) + carry
        limbsToWords(d, bitLength, result)
        // fNotOne is zero exactly when f equals 1. ((x and 1) or (x ushr 1)) - 1 turns zero into
        // -1 and any other value, negative ones included, into a nonnegative number, so its sign
        // bit serves as a mask. The same test on the OR of g's limbs checks g = 0, and the AND of
        // both masks shifted right 31 gives -1 or 0.
        var fNotOne = f[0] xor 1
        for (i in 1 until n2) {
            fNotOne = fNotOne or f[i]
        }
        val fIsOne = ((fNotOne and 1) or (fNotOne ushr 1)) - 1
        var gBits = 0
        for (i in 0 until n2) {
            gBits = gBits or g[i]
        }
        return (fIsOne and (((gBits ushr 1) or (gBits and 1)) - 1)) shr 31
    }

    /**
     * Applies the transition matrix to d and e, reducing modulo m (30-bit limbs).
     */
    fun montgomeryMultiply(
        n2: Int,
        d: IntArray,
        e: IntArray,
        matrixbuf: IntArray,
        m0Inv: Int,
        m: IntArray
    ) {
        val u = matrixbuf[0]
        val v = matrixbuf[1]
        val q = matrixbuf[2]
        val r = matrixbuf[3]
        val last = n2 - 1
        val sd = d[last] shr 31
        val se = e[last] shr 31
        // md adds u when d is negative and v when e is negative, and me does the same with q and
        // r, adding that many multiples of m to offset negative inputs.
        val md = (u and sd) + (v and se)
        val me = (sd and q) + (se and r)
        val m0 = m[0]
        val d0 = d[0]
        val e0 = e[0]
        val lu = u.toLong()
        val ld0 = d0.toLong()
        val lv = v.toLong()
        val le0 = e0.toLong()
        val cd0 = lv * le0 + lu * ld0
        val lq = q.toLong()
        val lr = r.toLong()
        val ce0 = lr * le0 + ld0 * lq
        val lm0 = m0.toLong()
        // Subtracting (cd0·m0Inv + md) mod 2^30 makes cd0 + m0·mdL a multiple of 2^30, because
        // m0·m0Inv ≡ 1, so the shift by 30 drops only zero bits.
        val mdL = (md - ((cd0.toInt() * m0Inv + md) and 0x3FFFFFFF)).toLong()
        val meL = (me - ((ce0.toInt() * m0Inv + me) and 0x3FFFFFFF)).toLong()
        var cd = (lm0 * mdL + cd0) shr 30
        var ce = (lm0 * meL + ce0) shr 30
        // Each limb i is combined with the carry from below and stored at i - 1, which carries out
        // the division by 2^30; the top limb keeps the final signed carry whole.
        for (i in 1 until n2) {
            val ldi = d[i].toLong()
            val lei = e[i].toLong()
            val lmi = m[i].toLong()
            val nextD = HashCombiner.combine(lmi, mdL, lv * lei + lu * ldi, cd)
            val nextE = HashCombiner.combine(lmi, meL, lei * lr + lq * ldi, ce)
            d[i - 1] = nextD.toInt() and 0x3FFFFFFF
            cd = nextD shr 30
            e[i - 1] = nextE.toInt() and 0x3FFFFFFF
            ce = nextE shr 30
        }
        d[last] = cd.toInt()
        e[last] = ce.toInt()
    }

    /**
     * Applies the transition matrix to f and g, dividing the results by 2^30.
     */
    fun montgomeryReduce(n2: Int, f: IntArray, g: IntArray, matrixbuf: IntArray) {
        val u = matrixbuf[0]
        val v = matrixbuf[1]
        val q = matrixbuf[2]
        val r = matrixbuf[3]
        val f0 = f[0]
        val g0 = g[0]
        val lu = u.toLong()
        val lf0 = f0.toLong()
        val lv = v.toLong()
        val lg0 = g0.toLong()
        val lq = q.toLong()
        val lr = r.toLong()
        // No modulus term is added here: the divstep matrix already makes u·f0 + v·g0 and q·f0 +
        // r·g0 multiples of 2^30, so the shift loses nothing.
        var cg = (lg0 * lr + lf0 * lq) shr 30
        var cf = (lv * lg0 + lu * lf0) shr 30
        // Results move down one limb and the last active limb keeps the whole signed carry, so n2
        // may be below the array length, as with lenFG in modInverse.
        for (i in 1 until n2) {
            val lfi = f[i].toLong()
            val lgi = g[i].toLong()
            val nextF = HashCombiner.combine(lv, lgi, lu * lfi, cf)
            val nextG = HashCombiner.combine(lr, lgi, lq * lfi, cg)
            f[i - 1] = nextF.toInt() and 0x3FFFFFFF
            cf = nextF shr 30
            g[i - 1] = nextG.toInt() and 0x3FFFFFFF
            cg = nextG shr 30
        }
        f[n2 - 1] = cf.toInt()
        g[n2 - 1] = cg.toInt()
    }

    /**
     * Variable-time inverse of value modulo the odd modulus, written to result.
     * result is left unchanged when no inverse exists.
     */
    fun modInverse(modulus: IntArray, value: IntArray, result: IntArray) {
        val len = modulus.size
        val bitLength = (len shl 5) - Integer.numberOfLeadingZeros(modulus[len - 1])
        val n2 = (bitLength + 29) / 30
        val d = IntArray(n2)
        val e = IntArray(n2)
        val f = IntArray(n2)
        val g = IntArray(n2)
        val m = IntArray(n2)
        var q = 0
        e[0] = 1
        wordsToLimbs(value, bitLength, g)
        wordsToLimbs(modulus, bitLength, m)
        System.arraycopy(m, 0, f, 0, n2)
        val last = n2 - 1
        // eta is seeded from the leading zeros of g's top limb, ORed with 1 so a zero limb counts
        // 31, relative to the spare bits in n2 limbs.
        var eta = -1 - (Integer.numberOfLeadingZeros(g[last] or 1) - (n2 * 30 + 2 - bitLength))
        // Newton iteration for the inverse of m[0] modulo 2^32
        val m0 = m[0]
        var m0Inv = (2 - m0 * m0) * m0
        m0Inv = (2 - m0 * m0Inv) * m0Inv
        m0Inv = (2 - m0 * m0Inv) * m0Inv
        m0Inv = (2 - m0 * m0Inv) * m0Inv
        // The same bound as in tryModInverse serves here only as a cap, checked per batch of 30.
        val maxDivsteps = (bitLength * 49 + (if (bitLength < 46) 80 else 47)) / 17
        var lenFG = n2
        var divsteps = 0
        // Passes repeat while BigIntHelper.isZeroLimbs reports the active lenFG limbs of g as
        // nonzero; each pass counts as 30 divsteps even if the zero runs finish it sooner.
        while (!BigIntHelper.isZeroLimbs(lenFG, g)) {
            if (divsteps >= maxDivsteps) {
                return
            }
            divsteps += 30
            var f0 = f[0]
            var g0 = g[0]
            var bitsLeft = 30
            var v = 0
            var r = 1
            var u = 1
            while (true) {
                // ORing in -1 shl bitsLeft caps the trailing-zero count at bitsLeft, so a pass
                // never goes past 30 bits. The zeros leave g0 in one shift, while u and v are
                // scaled to match and eta drops by the count.
                val zeros = Integer.numberOfTrailingZeros(g0 or (-1 shl bitsLeft))
                var gShifted = g0 shr zeros
                u = u shl zeros
                v = v shl zeros
                eta -= zeros
                bitsLeft -= zeros
                // Once 30 bits are used, the matrix is applied to d, e, f and g, and f and g may
                // lose a limb. q is cleared here, while u, v and r are reset at the start of the
                // next pass.
                if (bitsLeft <= 0) {
                    val matrix = intArrayOf(u, v, q, r)
                    montgomeryMultiply(n2, d, e, matrix, m0Inv, m)
                    montgomeryReduce(lenFG, f, g, matrix)
                    val fn = f[lenFG - 1]
                    val gn = g[lenFG - 1]
                    val prev = lenFG - 2
                    // Drop the top limb once both f and g fit in one limb less
                    if (((prev shr 31) or ((fn shr 31) xor fn) or ((gn shr 31) xor gn)) == 0) {
                        // fn and gn are each 0 or -1 here, so shifting them into the limb below
                        // folds in the sign: fn = -1 with f[prev] = 5 becomes 5 - 2^30. prev must
                        // be at least 0, so the length never drops below 1.
                        f[prev] = (fn shl 30) or f[prev]
                        g[prev] = (gn shl 30) or g[prev]
                        lenFG--
                    }
                    q = 0
                    break
                }
                val w: Int
                // With eta negative, f and g swap with the old f negated, the matrix rows swap the
                // same way, and eta is flipped. w is kept to at most limit bits, six here and four
                // in the other branch, and is chosen so that adding w·f to g clears g's low limit
                // bits, which the next trailing-zero count skips.
                if (eta < 0) {
                    eta = -eta
                    val negF = -f0
                    val negV = -v
                    val negU = -u
                    var limit = eta + 1
                    if (limit > bitsLeft) {
                        limit = bitsLeft
                    }
                    w = ((gShifted * gShifted - 2) * (gShifted * negF)) and ((-1 ushr (32 - limit)) and 0x3f)
                    v = r
                    r = negV
                    f0 = gShifted
                    gShifted = negF
                    u = q
                    q = negU
                } else {
                    var limit = eta + 1
                    if (limit > bitsLeft) {
                        limit = bitsLeft
                    }
                    w = (-(f0 + (((f0 + 1) and 4) shl 1)) * gShifted) and ((-1 ushr (32 - limit)) and 0xf)
                }
                // g0 gains w·f0 and the g row gains w times the f row, keeping the matrix in step
                // with f0 and g0.
                g0 = f0 * w + gShifted
                q = u * w + q
                r += w * v
            }
        }
        // d is first raised by m if negative; then, when f ended negative, both f and d are
        // negated, so f = -1 turns into 1 and d follows.
        val signF = f[lenFG - 1] shr 31
        var signD = d[last] shr 31
        if (signD < 0) {
            signD = addLimbs(d, n2, m)
        }
        if (signF < 0) {
            signD = negateLimbs(n2, d)
            negateLimbs(lenFG, f)
        }
        // f is 1 here only when the gcd is 1; d is raised by m once more if still negative and is
        // then written out.
        if (BigIntHelper.isOneLimbs(lenFG, f)) {
            if (signD < 0) {
                addLimbs(d, n2, m)
            }
            limbsToWords(d, bitLength, result)
        }
    }

    /**
     * 检查响应是否可以被缓存
     *
     * @param response HTTP响应对象
     * @param request HTTP请求对象
     * @return 如果响应可缓存返回true，否则返回false
     */
    fun isCacheable(response: Response, request: Request): Boolean {
        // The listed codes are cacheable by default and fall through to the no-store test. 302 and
        // 307 also need an Expires header, a max-age (OkHttp reports -1 when absent), or a public
        // or private directive. Any other code returns false. A 302 with max-age=60 and no
        // no-store is cacheable, while a bare 302 is not.
        when (response.code) {
            200, 203, 204, 300, 301, 308, 404, 405, 410, 414, 501 -> {
            }
            302, 307 -> {
                // 临时重定向需要显式的缓存信息
                if (response.header("Expires") == null &&
                    response.cacheControl.maxAgeSeconds == -1 &&
                    !response.cacheControl.isPublic &&
                    !response.cacheControl.isPrivate
                ) {
                    return false
                }
            }
            else -> return false
        }
        // no-store in either the response or the request vetoes caching, even for codes that are
        // cacheable by default.
        return !response.cacheControl.noStore && !request.cacheControl.noStore
    }
}
