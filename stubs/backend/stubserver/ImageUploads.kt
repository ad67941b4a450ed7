package stubserver

import com.google.gson.JsonObject

/**
 * The image host's OSS side, shared by the app's uploads (avatar, complaints and suggestions, evaluations): a key under a
 * bucket handed out to its owner with the descriptor the app's OSS client puts the file with, and the put itself.
 */
class ImageUploads(private val store: Store) {

    /** A key in [bucket] for [owner]'s [fileName], as the OSS descriptor the app reads (ImagePreItem's fields). */
    fun grant(owner: JsonObject, bucket: String, fileName: String): JsonObject {
        val key = "$bucket/${store.newId()}-$fileName"
        store.imageKeys[key] = owner.s("id")!!
        val url = "${store.config.s("file_url")}/$key"
        // the OSS client puts to an IP endpoint only with a Host it is configured with (the app sets none): the image host goes by name
        val endpoint = java.net.URL(url).let { "${it.protocol}://localhost:${it.port}" }
        return jsonOf("access_key_id" to "local", "bucket_name" to bucket, "content_type" to "image/jpeg", "date" to store.timeText(),
            "endpoint" to endpoint, "method" to "PUT", "object_key" to key, "object_url" to url, "object_url_th" to url,
            "object_url_x3" to url, "signature" to "")
    }

    /** Whether [key] was handed out to [owner]. */
    fun granted(owner: JsonObject, key: String) = store.imageKeys[key] == owner.s("id")

    /** Whether [owner]'s file under [key] came in. */
    fun uploaded(owner: JsonObject, key: String) = granted(owner, key) && key in store.imagesPut

    /**
     * The put of a file to its bucket (the OSS client's path is the object key; the credit pay OBS client's is its bucket,
     * then a key with a folder): only a key handed out is taken.
     */
    fun register(router: Router) {
        for (pattern in listOf("{bucket}/{name}", "{bucket}/{folder}/{name}")) {
            router.put(pattern) { req ->
                val key = listOfNotNull(req.need("bucket"), req.str("folder"), req.need("name")).joinToString("/")
                if (key !in store.imageKeys) throw ApiError(403, Codes.NOT_ALLOWED, "No upload was granted for this key")
                store.imagesPut.add(key)
                RawReply("")
            }
        }
    }
}
