/*
 * Holds small static helpers used across the app. They map a country code or an endpoint address
 * to a Region, normalize a path to one leading slash, compose parcel share text and read a whole
 * stream as UTF-8 text. They share no state; the application reference is kept here for other code
 * to assign and read.
 */
package appholder

import android.app.Application
import com.velmebex.express.core.BaseURL
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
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
        // A non-null country always decides, even when unknown: country FR with any location gives
        // DEFAULT, and the location is never examined.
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
                // These are case-sensitive substring matches on the location; when none matches,
                // the region stays DEFAULT.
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
            // Drops every leading slash before adding exactly one: //a/b gives /a/b, a gives /a
            // and an empty string gives /. Slashes later in the path are left alone.
            while (index < len && fullPath[index] == '/') {
                index++
            }
        }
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
        // Both links come from the same call. The tracking number appears twice, once after its
        // label and once as the se query value. A null product is written as the text null.
        val shareUrl = BaseURL.shareUrl()
        val domainUrl = BaseURL.shareUrl()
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


    // 外部关联
    lateinit var application: Application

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
        while (true) {
            // Reads 4096-character chunks until read returns -1. The stream is not closed here, so
            // the caller keeps ownership of it.
            val count = reader.read(buffer)
            if (-1 == count) {
                break
            }
            writer.write(buffer, 0, count)
        }
        return writer.toString()
    }
}
