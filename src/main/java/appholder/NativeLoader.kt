package appholder

import android.app.Application
import android.util.Log
import com.facebook.soloader.SoLoader
import com.velmebex.express.core.BaseURL
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import loader.DataModule
import routing.Region

object NativeLoader {

    /**
     * 根据国家/地区编码和地址获取区域
     *
     * @param country 国家/地区编码
     * @param location 根据地址获取区域
     * @return 国家/地区
     */
    @JvmStatic
    fun resolveRegion(country: String?, location: String?): Region {
        var region: Region = Region.DEFAULT
        // A non-null country always decides, and an unknown code gives DEFAULT; location is only
        // consulted when country is null.
        if (country != null) {
            // 根据国家获取区域
            region = when (country) {
                "CN" -> Region.CHINA
                "RU" -> Region.RUSSIA
                "DE" -> Region.GERMANY
                "SG" -> Region.SINGAPORE
                else -> Region.DEFAULT
            }
        } else if (location != null) {
            // 根据地址获取区域
            if (location.contains("connect-drcn")) {
                region = Region.CHINA
            } else if (location.contains("connect-dre")) {
                region = Region.GERMANY
            } else if (location.contains("connect-drru")) {
                region = Region.RUSSIA
            } else if (location.contains("connect-dra")) {
                region = Region.SINGAPORE
            }
        }
        return region
    }

    /**
     * 生成以单个 '/' 开头的路径
     *
     * @param fullPath url
     * @return url
     */
    @JvmStatic
    fun normalizePath(fullPath: String): String {
        var index = 0
        val len = fullPath.length
        if (len > 0) {
            while (index < len && fullPath[index] == '/') {
                index++
            }
        }
        // Example: "//a/b" gives "/a/b", "a" gives "/a", and "" or "///" gives "/".
        return "/" + fullPath.substring(index)
    }

    /**
     * 构建分享的内容
     *
     * @param product 数据
     * @param pno  单号
     * @param dst_name 收件人
     * @param dst_phone  收件人电话
     * @return 内容
     */
    @JvmStatic
    fun buildShareText(product: String?, pno: String, dst_name: String,
                               dst_phone: String): String {
        val shareUrl = BaseURL.shareUrl()
        val domainUrl = BaseURL.shareUrl()
        // pno appears twice, as the tracking number and as the se query value; a null product is
        // written as "null".
        return "track your parcel at\n$shareUrl\nData:" +
            product +
            "\nTracking No.:" +
            pno +
            "\nConsignee:" +
            dst_name +
            "\nTel:" +
            dst_phone +
            "\n" +
            domainUrl +
            "/?se=" +
            pno
    }


    // 锁定对象（类锁），必须同步
    private val LOCK: Any? = NativeLoader::class.java

    // 外部关联
    @JvmField
    var application: Application? = null

    // 操作对象
    @JvmField
    var delegate: DataModule? = null

    /**
     * 初始化
     *
     * @param delegate 委托
     */
    @JvmStatic
    @Synchronized
    fun init(delegate: DataModule) {
        val z: Boolean
        synchronized(LOCK!!) {
            z = (this.delegate != null)
        }
        // A repeat call returns silently, so the first delegate set stays in place.
        if (z) {
            return
        }
        synchronized(LOCK!!) {
            if (this.delegate != null) {
                throw IllegalStateException("Cannot re-initialize NativeLoader.")
            }
            this.delegate = delegate
        }
    }

    /**
     * 加载本地库
     *
     * @param shortName 名称
     * @return 是否加载成功
     */
    @JvmStatic
    fun loadLibrary(shortName: String): Boolean {
        // init() is required before any load, including the direct System.loadLibrary branch.
        synchronized(LOCK!!) {
            if (delegate == null) {
                throw IllegalStateException(
                        "NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).")
            }
        }
        var newlyLoaded: Boolean? = null
        // SoSource 尚未建立时：Android 上要求已初始化，其他环境直接使用系统加载
        if (SoLoader.d == null) {
            val sourcesLock: ReentrantReadWriteLock = SoLoader.c
            sourcesLock.readLock().lock()
            try {
                // This is checked again under the read lock because another thread may set
                // SoLoader.d between the first check and taking the lock.
                if (SoLoader.d == null) {
                    if ("http://www.android.com/" == System.getProperty("java.vendor.url")) {
                        if (!SoLoader.g()) {
                            throw IllegalStateException("SoLoader.init() not yet called")
                        }
                    } else {
                        synchronized(SoLoader::class.java) {
                            // Names already in SoLoader.h are not loaded again, and the method
                            // then returns false.
                            val needsLoad = !SoLoader.h.contains(shortName)
                            if (needsLoad) {
                                System.loadLibrary(shortName)
                            }
                            newlyLoaded = needsLoad
                        }
                    }
                }
            } finally {
                sourcesLock.readLock().unlock()
            }
        }
        // This is non-null only when the direct System.loadLibrary branch ran; that result is
        // returned and the SoSource lookup below is skipped.
        if (newlyLoaded != null) {
            return newlyLoaded!!
        }
        val appType = SoLoader.m
        if (appType != 2) {
        }
        val soName = System.mapLibraryName(shortName)
        val lock: ReentrantReadWriteLock = SoLoader.c
        val sourcesVersion: AtomicInteger = SoLoader.e
        var loaded = false
        var retry = false
        // A failed load is retried only when SoLoader.g.c() reports a change. The retry increments
        // SoLoader.e, so the version check below does not rethrow and the loop runs again.
        do {
            try {
                loaded = SoLoader.h(soName, shortName, 0, null)
                retry = false
            } catch (error: UnsatisfiedLinkError) {
                // The version is read before taking the write lock; if no retry bumped it, the
                // original UnsatisfiedLinkError is rethrown.
                val version = sourcesVersion.get()
                lock.writeLock().lock()
                try {
                    if (SoLoader.g != null && SoLoader.g.c()) {
                        Log.w("SoLoader",
                                "sApplicationSoSource updated during load: $soName, attempting load again.")
                        sourcesVersion.getAndIncrement()
                        retry = true
                    } else {
                        retry = false
                    }
                } catch (e: IOException) {
                    throw RuntimeException(e)
                } finally {
                    lock.writeLock().unlock()
                }
                // 加载期间 SoSource 未更新时直接抛出
                if (sourcesVersion.get() == version) {
                    throw error
                }
            }
        } while (retry)
        return loaded
    }

    /**
     * 从Stream中读取数据
     *
     * @param stream 数据
     * @return 内容
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readStream(stream: InputStream): String {
        val writer = StringWriter()
        val reader = InputStreamReader(stream, "UTF-8")
        val buffer = CharArray(4096)
        // Reads to end of stream in 4096-char chunks; the stream is not closed here.
        while (true) {
            val count = reader.read(buffer)
            if (-1 == count) {
                break
            }
            writer.write(buffer, 0, count)
        }
        return writer.toString()
    }
}
