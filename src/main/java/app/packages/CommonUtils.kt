/*
 * Groups static helpers in one object: a clamp, rebuilding a point from bytes with field-element
 * arithmetic, locale-aware month labels built from hyphen-split strings, a cached instant-app
 * check, and a pairwise tree reduction of key chunks. decodePoint uses squareAddChain to get the
 * one-bit values it compares. buildTree calls computeParentNode for every pair at every level,
 * passing fresh address copies so the caller's address is not changed. The only shared state is
 * the appContext/instantAppCache pair, which isInstantApp2 reads and rewrites under the object's
 * lock; the other methods keep nothing between calls.
 */
package app.packages

import android.content.Context
import android.text.TextUtils
import app.locale.LocaleHelper
import app.util3.AppUtils
import com.velmebex.express.R
import ec.AddressEntryOriginP
import ec.BasePlaceOrderFragmentInterface
import ec.CurveConstants
import ec.FocusChangeListener
import java.math.BigInteger
import java.util.Locale
import java.util.Random
import kotlin.math.ceil
import kotlin.math.floor
import org.bouncycastle.pqc.crypto.xmss.XMSSNode
import org.bouncycastle.pqc.crypto.xmss.d_2
import org.bouncycastle.pqc.crypto.xmss.e
import org.bouncycastle.pqc.crypto.xmss.f
import org.bouncycastle.pqc.crypto.xmss.g_2
import org.bouncycastle.pqc.crypto.xmss.i_2
import org.bouncycastle.pqc.crypto.xmss.k_2

object CommonUtils {

    /**
     * 缓存上次检查的应用上下文及 Instant App 结果，以减少处理次数
     */
    @JvmField
    var appContext: Context? = null
    /**
     * A null instantAppCache means nothing is stored. Both fields are public, so code outside
     * isInstantApp2 can change them without taking its lock.
     */
    @JvmField
    var instantAppCache: Boolean? = null

    /**
     * min is checked first, so when min is greater than max, a value below min returns min and any
     * other value returns max: clamp(5, 10, 0) gives 10, and clamp(20, 10, 0) gives 0.
     */
    @JvmStatic
    fun clamp(x: Int, min: Int, max: Int): Int {
        if (x < min) return min
        return if (x > max) max else x
    }

    /**
     * x is read from the bytes, and y is found as x times a root z of z² + z = beta; the low bit
     * of the last byte picks z or z + 1. Throws IllegalArgumentException when the root search
     * fails, and an empty array fails on its first index.
     */
    @JvmStatic
    fun decodePoint(d: FocusChangeListener, data: ByteArray): AddressEntryOriginP {
        // The same low bit also stays inside x below, because x is read from every byte.
        val yTilde = d.fromBigInteger(BigInteger.valueOf((data[data.size - 1].toInt() and 1).toLong()))
        // BigInteger(1, data) reads the bytes as an unsigned big-endian number, so a set top bit
        // never makes x negative.
        var x: BasePlaceOrderFragmentInterface = d.fromBigInteger(BigInteger(1, data))
        val xp = squareAddChain(x)
        // When squareAddChain(x) differs from coefficientA, x is moved to x + 1 before solving.
        if (xp != d.coefficientA) {
            x = x.addOne()
        }

        var y: BasePlaceOrderFragmentInterface?

        if (x.isZero()) {
            y = d.coefficientB.sqrt()
        } else {
            // beta = b / x² + a + x. Then y = x·z with z² + z = beta gives y² + x·y = x²·beta = x³
            // + a·x² + b in characteristic 2.
            val beta = x.square().invert().multiply(d.coefficientB).add(d.coefficientA).add(x)
            y = beta
            // calculate correct root
            if (!beta.isZero()) {
                // Each trial starts gamma from n and draws a random element of te bits, where te
                // is the field size of beta.
                val n = d.fromBigInteger(CurveConstants.START_VALUE)
                val r = Random()
                var root: BasePlaceOrderFragmentInterface? = null
                val te = beta.getFieldSize()
                var z = n
                var gamma: BasePlaceOrderFragmentInterface
                var w: BasePlaceOrderFragmentInterface

                var mustBreak = false
                // Over te - 1 rounds, w follows the same steps as squareAddChain(beta). A nonzero
                // end value counts as no root, and the loop exits with root still null. A gamma
                // for which gamma² + gamma is zero is rejected and another random element is
                // drawn; otherwise gamma is kept as the root.
                do {
                    // This local y shadows the outer y and holds only this trial's random element.
                    val y = d.fromBigInteger(BigInteger(te, r))
                    w = beta
                    gamma = n
                    // Runs te - 1 rounds. With te equal to 1, no round runs and w stays beta.
                    for (i in 1..te - 1) {
                        val w2 = w.square()
                        gamma = gamma.square().add(w2.multiply(y))
                        w = w2.add(beta)
                    }
                    if (w.isZero()) {
                        z = gamma
                    } else {
                        mustBreak = true
                        break
                    }
                } while (gamma.square().add(gamma).isZero())
                // mustBreak means the search gave up, so root stays null and the exception below
                // is thrown.
                if (!mustBreak) {
                    root = z
                }
                y = root
            }

            if (y != null) {
                // Keeps z or swaps it for z + 1 so that squareAddChain of the chosen root equals
                // yTilde, then scales by x.
                y = x.multiply(if (squareAddChain(y) == yTilde) y else y.addOne())
            }
        }

        if (y == null) {
            throw IllegalArgumentException("Invalid point compression")
        }

        return d.createPoint(x.toBigInteger(), y.toBigInteger())
    }

    /**
     * The second part of the string picks the month string, and the third part is parsed as an
     * integer day, so leading zeros drop. For parts "x", "03", "07", English gives month_3, a tab,
     * then 7, and Chinese gives month_3 followed by 月7日. Fewer than three parts throws
     * IndexOutOfBoundsException, and a non-numeric day throws NumberFormatException.
     */
    @JvmStatic
    fun formatMonthDay(context: Context, billMonth: String): String {
        val value_month: String
        val months = billMonth.split("-")
        val month = months[1]
        // Only "1" to "12" and the padded "01" to "09" match. Anything else, such as "13" or " 3",
        // falls back to month_1 without failing.
        when (month) {
            "1", "01" -> {
                value_month =
                    context.resources.getString(R.string.month_1)
            }
            "2", "02" -> {
                value_month =
                    context.resources.getString(R.string.month_2)
            }
            "3", "03" -> {
                value_month =
                    context.resources.getString(R.string.month_3)
            }
            "4", "04" -> {
                value_month =
                    context.resources.getString(R.string.month_4)
            }
            "5", "05" -> {
                value_month =
                    context.resources.getString(R.string.month_5)
            }
            "6", "06" -> {
                value_month =
                    context.resources.getString(R.string.month_6)
            }
            "7", "07" -> {
                value_month =
                    context.resources.getString(R.string.month_7)
            }
            "8", "08" -> {
                value_month =
                    context.resources.getString(R.string.month_8)
            }
            "9", "09" -> {
                value_month =
                    context.resources.getString(R.string.month_9)
            }
            "10" -> {
                value_month =
                    context.resources.getString(R.string.month_10)
            }
            "11" -> {
                value_month =
                    context.resources.getString(R.string.month_11)
            }
            "12" -> {
                value_month =
                    context.resources.getString(R.string.month_12)
            }
            else -> {
                value_month =
                    context.resources.getString(R.string.month_1)
            }
        }
        // The app locale decides when its string form is non-empty; otherwise the system default
        // language does. The checks run in order, so a locale string like en_TH matches the Thai
        // check first and gets day-first order. Locales that match no check also get day, tab,
        // month.
        if (!TextUtils.isEmpty(LocaleHelper.getAppLocale().toString())) {
            if (LocaleHelper.getAppLocale().toString().contains("th") || LocaleHelper.getAppLocale().toString().contains("TH")) {
                return "${Integer.parseInt(months[2])}\t${value_month}"
            } else if (LocaleHelper.getAppLocale().toString().contains("en")) {
                return "${value_month}\t${Integer.parseInt(months[2])}"
            } else if (LocaleHelper.getAppLocale().toString().contains("zh")) {
                return "${value_month}月${Integer.parseInt(months[2])}日"
            } else
                return "${Integer.parseInt(months[2])}\t${value_month}"
        } else {
            // Locale.language holds only the language code, so region letters cannot reach the
            // Thai branch here.
            if (Locale.getDefault().language.contains("th") || Locale.getDefault().language.contains("TH")) {
                return "${Integer.parseInt(months[2])}\t${value_month}"
            } else if (Locale.getDefault().language.contains("en")) {
                return "${value_month}\t${Integer.parseInt(months[2])}"
            } else if (Locale.getDefault().language.contains("zh")) {
                return "${value_month}月${Integer.parseInt(months[2])}日"
            } else
                return "${Integer.parseInt(months[2])}\t${value_month}"
        }
    }

    /**
     * Uses the same month lookup as formatMonthDay, with no locale ordering. Only the second part
     * is read, but a string with no hyphen still throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getMonthName(context: Context, billMonth: String): String {
        val value_month: String
        val months = billMonth.split("-")
        val month = months[1]
        when (month) {
            "1", "01" -> {
                value_month =
                    context.resources.getString(R.string.month_1)
            }
            "2", "02" -> {
                value_month =
                    context.resources.getString(R.string.month_2)
            }
            "3", "03" -> {
                value_month =
                    context.resources.getString(R.string.month_3)
            }
            "4", "04" -> {
                value_month =
                    context.resources.getString(R.string.month_4)
            }
            "5", "05" -> {
                value_month =
                    context.resources.getString(R.string.month_5)
            }
            "6", "06" -> {
                value_month =
                    context.resources.getString(R.string.month_6)
            }
            "7", "07" -> {
                value_month =
                    context.resources.getString(R.string.month_7)
            }
            "8", "08" -> {
                value_month =
                    context.resources.getString(R.string.month_8)
            }
            "9", "09" -> {
                value_month =
                    context.resources.getString(R.string.month_9)
            }
            "10" -> {
                value_month =
                    context.resources.getString(R.string.month_10)
            }
            "11" -> {
                value_month =
                    context.resources.getString(R.string.month_11)
            }
            "12" -> {
                value_month =
                    context.resources.getString(R.string.month_12)
            }
            else -> {
                value_month =
                    context.resources.getString(R.string.month_1)
            }
        }

        return value_month;
    }

    /**
     * The first part is parsed as an integer year and the second part picks the month. Chinese
     * gives the year, 年, then the month; every other locale gives the month, a space, then the
     * year. For parts "0012", "11" outside Chinese, the result is month_11, a space, then 12.
     */
    @JvmStatic
    fun formatMonthYear(context: Context, billMonth: String): String {

        val value_month: String
        val months = billMonth.split("-")
        val month = months[1]
        when (month) {
            "1", "01" -> {
                value_month =
                    context.resources.getString(R.string.month_1)
            }
            "2", "02" -> {
                value_month =
                    context.resources.getString(R.string.month_2)
            }
            "3", "03" -> {
                value_month =
                    context.resources.getString(R.string.month_3)
            }
            "4", "04" -> {
                value_month =
                    context.resources.getString(R.string.month_4)
            }
            "5", "05" -> {
                value_month =
                    context.resources.getString(R.string.month_5)
            }
            "6", "06" -> {
                value_month =
                    context.resources.getString(R.string.month_6)
            }
            "7", "07" -> {
                value_month =
                    context.resources.getString(R.string.month_7)
            }
            "8", "08" -> {
                value_month =
                    context.resources.getString(R.string.month_8)
            }
            "9", "09" -> {
                value_month =
                    context.resources.getString(R.string.month_9)
            }
            "10" -> {
                value_month =
                    context.resources.getString(R.string.month_10)
            }
            "11" -> {
                value_month =
                    context.resources.getString(R.string.month_11)
            }
            "12" -> {
                value_month =
                    context.resources.getString(R.string.month_12)
            }
            else -> {
                value_month =
                    context.resources.getString(R.string.month_1)
            }
        }

        // The Thai, English and fallback branches return the same format; only the zh branch
        // changes the order.
        if (!TextUtils.isEmpty(LocaleHelper.getAppLocale().toString())) {
            if (LocaleHelper.getAppLocale().toString().contains("th") || LocaleHelper.getAppLocale().toString().contains("TH")) {
                return "${value_month} ${Integer.parseInt(months[0])}"
            } else if (LocaleHelper.getAppLocale().toString().contains("en")) {
                return "${value_month} ${Integer.parseInt(months[0])}"
            } else if (LocaleHelper.getAppLocale().toString().contains("zh")) {
                return "${Integer.parseInt(months[0])}年${value_month}"
            } else
                return "${value_month} ${Integer.parseInt(months[0])}"
        } else {
            if (Locale.getDefault().language.contains("th") || Locale.getDefault().language.contains("TH")) {
                return "${value_month} ${Integer.parseInt(months[0])}"
            } else if (Locale.getDefault().language.contains("en")) {
                return "${value_month} ${Integer.parseInt(months[0])}"
            } else if (Locale.getDefault().language.contains("zh")) {
                return "${Integer.parseInt(months[0])}年${value_month}"
            } else
                return "${value_month} ${Integer.parseInt(months[0])}"
        }
    }

    /**
     * 同一应用上下文下复用缓存的检查结果，以减少处理次数
     */
    @JvmStatic
    @Synchronized
    fun isInstantApp2(context: Context): Boolean {
        // The stored context is compared by identity, so any context whose applicationContext is
        // that same object hits the cache.
        val applicationContext = context.applicationContext
        if (appContext != null && instantAppCache != null && appContext === applicationContext) {
            return instantAppCache!!
        }

        // Clearing comes before the query, so if isInstantApp throws, the cache stays empty and
        // the next call asks the package manager again.
        instantAppCache = null
        val value = applicationContext.packageManager.isInstantApp
        instantAppCache = value
        appContext = applicationContext
        return value
    }

    // Repeatedly squares and adds the original element (fieldSize - 1 times)
    @JvmStatic
    fun squareAddChain(w: BasePlaceOrderFragmentInterface): BasePlaceOrderFragmentInterface {
        // In characteristic 2, after k rounds the value is w + w² + w⁴ + … up to w squared k
        // times. A field size of 3 gives w + w² + w⁴, and a field size of 1 returns w unchanged.
        var w_ret = w
        for (i in 1..w.getFieldSize() - 1) {
            w_ret = w_ret.square().add(w)
        }
        return w_ret
    }

    /**
     * Turns each secret-key chunk into a leaf and combines neighbours pairwise with
     * computeParentNode, level by level, until one node is left. An odd last node moves up a level
     * unchanged. Address fields go into new objects at every step, and the remaining node is
     * returned.
     */
    @JvmStatic
    fun buildTree(params: i_2, wotsPlusSecretKey: com.huawei.location.lite.common.http.d_2, address: g_2): XMSSNode? {
        var address = address
        var tailNode: XMSSNode? = null
        val wotsPlus = params.a

        // k is the count still to combine and comes from wotsPlus.c, not from the array size, so
        // it must not exceed the number of chunks.
        var k = wotsPlus.c

        // Wrap each key chunk as a leaf node
        var privateKeyOTS = wotsPlusSecretKey.b as Array<ByteArray>
        privateKeyOTS = AppUtils.deepCopyBytes(privateKeyOTS)
        val nodes = arrayOfNulls<XMSSNode>(privateKeyOTS.size)
        for (i in privateKeyOTS.indices) {
            nodes[i] = XMSSNode(0, privateKeyOTS[i])
        }
        run {
            // Begins from a copy of address with field f set to 0. f then rises by one per level,
            // and g is set to the pair index inside a level, so each combining step gets its own
            // (f, g) pair.
            val addressBuilder = f(0)
            addressBuilder.c = address.a
            addressBuilder.b = address.b
            addressBuilder.e = address.e
            addressBuilder.f = 0
            addressBuilder.g = address.g
            addressBuilder.d = address.d
            address = g_2(addressBuilder)
        }
        while (k > 1) {
            var i = 0
            // There are floor(k / 2) pairs per level. Pair i reads slots 2i and 2i + 1 and writes
            // slot i; writing in place works because later pairs only read slots above i.
            while (i < floor(k.toDouble() / 2).toInt()) {
                val nodeAddressBuilder = f(0)
                nodeAddressBuilder.c = address.a
                nodeAddressBuilder.b = address.b
                nodeAddressBuilder.e = address.e
                nodeAddressBuilder.f = address.f
                nodeAddressBuilder.g = i
                nodeAddressBuilder.d = address.d
                val nodeAddress = g_2(
                    nodeAddressBuilder
                )
                nodes[i] = computeParentNode(params, nodes[i * 2], nodes[1 + i * 2], nodeAddress)
                i++
            }
            // Example with k = 5: pairs (0,1) and (2,3) go to slots 0 and 1, node 4 moves to slot
            // 2, and k becomes 3. Next, (0,1) goes to slot 0, node 2 moves to slot 1, and k
            // becomes 2. A last pair fills slot 0 and k becomes 1.
            if (k % 2 == 1) {
                nodes[floor(k.toDouble() / 2).toInt()] = nodes[k - 1]
            }
            k = ceil(k.toDouble() / 2).toInt()
            run {
                val addressBuilder = f(0)
                addressBuilder.c = address.a
                addressBuilder.b = address.b
                addressBuilder.e = address.e
                addressBuilder.f = address.f + 1
                addressBuilder.g = address.g
                addressBuilder.d = address.d
                address = g_2(addressBuilder)
            }
        }
        tailNode = nodes[0]
        return tailNode
    }

    // Masks both children with derived bitmasks and hashes them into the parent node
    @JvmStatic
    fun computeParentNode(
        params: i_2,
        left: XMSSNode?,
        right: XMSSNode?,
        address: k_2
    ): XMSSNode {
        if (left == null) {
            throw NullPointerException("left == null")
        }
        if (right == null) {
            throw NullPointerException("right == null")
        }
        // A parent keeps the left child's height, so this check also passes for nodes that
        // buildTree carries up unchanged.
        if (left.height != right.height) {
            throw IllegalStateException("height of both nodes must be equal")
        }

        // Three prf outputs come from one seed and from address copies that differ only in field
        // d: 0 gives the hash key, 1 gives the left mask and 2 gives the right mask.
        val seed = params.d
        val hashFunctions = params.b
        val wotsPlus = params.a

        val seedCopy = org.bouncycastle.util.d_2.b(seed)
        var keyAddress = address
        // Only the address kinds g_2 and e are copied with d replaced. Any other kind goes
        // unchanged into all three prf calls.
        if (keyAddress is g_2) {
            val addressSource = keyAddress
            val builder = f(0)
            builder.c = addressSource.a
            builder.b = addressSource.b
            builder.e = addressSource.e
            builder.f = addressSource.f
            builder.g = addressSource.g
            builder.d = 0
            keyAddress = g_2(builder)
        } else if (keyAddress is e) {
            val addressSource = keyAddress
            val builder = d_2()
            builder.c = addressSource.a
            builder.b = addressSource.b
            builder.e = addressSource.e
            builder.f = addressSource.f
            builder.d = 0
            keyAddress = e(builder)
        }
        val address1 = hashFunctions.prf(seedCopy, keyAddress.a())

        // keyAddress is reset to the caller's address before each copy, so each derivation starts
        // from the original fields.
        keyAddress = address
        if (keyAddress is g_2) {
            val addressSource = keyAddress
            val builder = f(0)
            builder.c = addressSource.a
            builder.b = addressSource.b
            builder.e = addressSource.e
            builder.f = addressSource.f
            builder.g = addressSource.g
            builder.d = 1
            keyAddress = g_2(builder)
        } else if (keyAddress is e) {
            val addressSource = keyAddress
            val builder = d_2()
            builder.c = addressSource.a
            builder.b = addressSource.b
            builder.e = addressSource.e
            builder.f = addressSource.f
            builder.d = 1
            keyAddress = e(builder)
        }
        val bitmask0 = hashFunctions.prf(seedCopy, keyAddress.a())

        keyAddress = address
        if (keyAddress is g_2) {
            val addressSource = keyAddress
            val builder = f(0)
            builder.c = addressSource.a
            builder.b = addressSource.b
            builder.e = addressSource.e
            builder.f = addressSource.f
            builder.g = addressSource.g
            builder.d = 2
            keyAddress = g_2(builder)
        } else if (keyAddress is e) {
            val addressSource = keyAddress
            val builder = d_2()
            builder.c = addressSource.a
            builder.b = addressSource.b
            builder.e = addressSource.e
            builder.f = addressSource.f
            builder.d = 2
            keyAddress = e(builder)
        }
        val bitmask1 = hashFunctions.prf(seedCopy, keyAddress.a())

        // The buffer holds the masked left value followed by the masked right value, wotsPlus.a
        // bytes each. Both node values and both masks must be at least that long, or indexing
        // throws.
        val XOR = ByteArray(2 * wotsPlus.a)
        for (i in 0 until wotsPlus.a) {
            XOR[i] = (left.value[i].toInt() xor bitmask0[i].toInt()).toByte()
        }

        for (i in 0 until wotsPlus.a) {
            XOR[i + wotsPlus.a] = (right.value[i].toInt() xor bitmask1[i].toInt()).toByte()
        }

        // These length checks run only after the prf calls and the masking. Together they require
        // wotsPlus.a to equal digestSize and the first prf output to be digestSize long.
        if (address1.size != hashFunctions.digestSize) {
            throw IllegalArgumentException("wrong key length")
        }
        if (XOR.size != hashFunctions.digestSize * 2) {
            throw IllegalArgumentException("wrong in length")
        }

        return XMSSNode(
            left.height,
            hashFunctions.hash(1, address1, XOR)
        )
    }
}
