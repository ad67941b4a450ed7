/*
 * Device checks: a root test that looks for an executable su binary, an emulator test on Build
 * properties, and a string-to-escape encoder. isRoot calls isCanExecute for each of two fixed
 * paths. encode uses format to pad each hex code to four digits.
 */
package com.velmebex.express.utils

import android.content.Context
import android.os.Build

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

object EquipmentUtil {

    fun isRoot(): Boolean {
        val binPath = "/system/bin/su"
        val xBinPath = "/system/xbin/su"
        if (File(binPath).exists() && isCanExecute(binPath)) return true
        if (File(xBinPath).exists() && isCanExecute(xBinPath)) return true
        return false
    }

    private fun isCanExecute(filePath: String): Boolean {
        var process: Process? = null
        return try {
            // The first output line starts with the permission string, such as "-rwsr-xr-x". Index
            // 3 is the owner execute slot, where 's' means setuid and 'x' means plain execute.
            process = Runtime.getRuntime().exec("ls -l $filePath")
            // 获取返回内容
            val `in` = BufferedReader(
                InputStreamReader(
                    process.inputStream
                )
            )
            val str = `in`.readLine()
            if (str != null && str.length >= 4) {
                val flag = str[3]
                if (flag == 's' || flag == 'x') return true
            }
            false
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } finally {
            if (process != null) {
                process.destroy()
            }
        }
    }

    fun isEmulator(context: Context): Boolean {
        // A single match among these checks is enough to return true.
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.lowercase(Locale.ROOT).contains("vbox")
                || Build.FINGERPRINT.lowercase(Locale.ROOT).contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == Build.PRODUCT)
    }

    fun encode(str: String): String {
        val prifix = "\\u"
        val unicode = StringBuffer()

        for (i in str.indices) {
            val hexS: String = Integer.toHexString(str[i].code)
            val unicodeS: String = prifix + format(hexS)
            unicode.append(unicodeS)
        }

        return unicode.toString()
    }

    // 左侧补 0 到 4 位
    private fun format(str: String): String {
        // A Char's hex is at most four digits, so count is never negative.
        val count = 4 - str.length
        var newStr: String = str
        for (i in 0 until count) {
            newStr = "0$newStr"
        }
        return newStr
    }

}
