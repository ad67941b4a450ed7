/*
 * Keeps EC key pairs in memory behind a JCA provider named like the platform key store, so code
 * that generates and reads keys there can run on a JVM. The nested Store and EcGenerator share one
 * static map from alias to Entry. A caller initialises EcGenerator with a KeyGenParameterSpec, and
 * generateKeyPair records the pair under that spec's keystore alias. Store then answers key,
 * certificate, alias and size queries from the map. install clears the map and registers the
 * provider, and uninstall removes the provider and clears the map again, so tests call them in
 * pairs.
 */
package com.beldalio.express.launcher

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration

/**
 * The "AndroidKeyStore" every phone has and Robolectric lacks: a JCA provider whose key store keeps the key pairs that
 * its EC generator makes (from a KeyGenParameterSpec, under the spec's alias) in memory. [install] it in a test's setup,
 * [uninstall] after.
 */
class InMemoryAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
    /**
     * The JCA finds these services by class name and builds them through a no-argument
     * constructor. That is why Store and EcGenerator keep no state of their own beyond the spec
     * and read and write the companion's map instead.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyPairGenerator.EC", EcGenerator::class.java.name)
    }

    /** A key pair's entry: the private key, and a certificate that carries its public key. */
    class Entry(val pair: KeyPair, val created: Date = Date())

    /**
     * Carries only a public key. getEncoded returns the key's own encoding, and both verify
     * overloads return without throwing, so a caller can use it for little more than getPublicKey.
     */
    private class KeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey?) = Unit
        override fun verify(key: PublicKey?, sigProvider: String?) = Unit
        override fun toString() = "certificate of ${key.algorithm} key"
        override fun getPublicKey() = key
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.pair?.private
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = engineGetCertificate(alias)?.let { arrayOf(it) }
        /**
         * A new KeyCertificate is built on every call, so two lookups give unequal objects whose
         * public keys compare equal.
         */
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.let { KeyCertificate(it.pair.public) }
        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created
        /**
         * Both setKeyEntry overloads throw, so entries only ever come from
         * EcGenerator.generateKeyPair.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("keys are made by the key pair generator")
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("keys are made by the key pair generator")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException("no certificate entries")
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        /**
         * Enumerates a copy of the keys, so deleting an alias while walking the enumeration does
         * not disturb it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = entries.containsKey(alias)
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String) = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        /**
         * Scans linearly for a pair whose public key equals the certificate's. If two aliases hold
         * the same key, HashMap iteration order decides which one is returned.
         */
        override fun engineGetCertificateAlias(cert: Certificate): String? = entries.entries.firstOrNull { it.value.pair.public == cert.publicKey }?.key
        /**
         * Both load and store do nothing. KeyStore.load(null) therefore succeeds, and the entries
         * live in the companion map rather than in any stream.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class EcGenerator : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("give a KeyGenParameterSpec")
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any other parameter type throws InvalidAlgorithmParameterException, and the last
            // accepted spec replaces any earlier one.
            spec = params as? KeyGenParameterSpec ?: throw java.security.InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed")
        }

        override fun generateKeyPair(): KeyPair {
            val spec = spec ?: throw IllegalStateException("not initialised")
            // the JDK's own EC generator (this provider is installed last, so it is not picked again)
            val pair = KeyPairGenerator.getInstance("EC").apply { initialize(spec.algorithmParameterSpec) }.generateKeyPair()
            // Generating again under an alias that already exists replaces its pair and resets its
            // creation date to now.
            entries[spec.keystoreAlias] = Entry(pair)
            return pair
        }
    }

    companion object {
        /**
         * One map serves every Store and EcGenerator instance and every provider object. It is an
         * unsynchronised HashMap.
         */
        val entries = HashMap<String, Entry>()

        /**
         * The map is cleared first so that keys from an earlier test never appear.
         * Security.addProvider appends this provider at the lowest priority.
         */
        fun install() { entries.clear(); Security.addProvider(InMemoryAndroidKeyStore()) }

        fun uninstall() { Security.removeProvider("AndroidKeyStore"); entries.clear() }
    }
}
