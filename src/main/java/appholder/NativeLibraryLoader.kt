// SoLoader's NativeLoader (init, loadLibrary) merged by the shrinker into appholder.NativeLoader; nothing calls it
package appholder

import android.util.Log
import com.facebook.soloader.SoLoader
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import loader.DataModule

object NativeLibraryLoader {

    // 锁定对象（类锁），必须同步
    private val LOCK: Any? = NativeLoader::class.java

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

}
