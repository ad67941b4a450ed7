/*
 * Turns hyphen-separated date strings into localized month, year-month and day-month labels. Each
 * method splits the input on "-", maps the second part to a month string resource, then picks a
 * layout from the app locale or, when that is empty, from the system language. Only a Chinese
 * ("zh") locale gets a distinct order with 年/月/日 markers; within each method, Thai, English and
 * any other locale share one layout.
 */
package com.velmebex.creditpay.utils

import android.content.Context
import android.text.TextUtils
import app.locale.LocaleHelper
import java.util.Locale
import com.velmebex.express.R

object MonthUtil {

    fun getMonthText(context: Context,billMonth:String): String {

        // Input without a "-" leaves a single element, so date[1] throws
        // IndexOutOfBoundsException.
        val date =billMonth.split("-")

        // Both unpadded and zero-padded month numbers match; anything else, such as "13" or " 3",
        // silently falls back to the first month.
        return when(date[1]){
            "1" -> context.resources.getString(R.string.month_1)
            "2" -> context.resources.getString(R.string.month_2)
            "3" -> context.resources.getString(R.string.month_3)
            "4" -> context.resources.getString(R.string.month_4)
            "5" -> context.resources.getString(R.string.month_5)
            "6" -> context.resources.getString(R.string.month_6)
            "7" -> context.resources.getString(R.string.month_7)
            "8" -> context.resources.getString(R.string.month_8)
            "9" -> context.resources.getString(R.string.month_9)
            "01" -> context.resources.getString(R.string.month_1)
            "02" -> context.resources.getString(R.string.month_2)
            "03" -> context.resources.getString(R.string.month_3)
            "04" -> context.resources.getString(R.string.month_4)
            "05" -> context.resources.getString(R.string.month_5)
            "06" -> context.resources.getString(R.string.month_6)
            "07" -> context.resources.getString(R.string.month_7)
            "08" -> context.resources.getString(R.string.month_8)
            "09" -> context.resources.getString(R.string.month_9)
            "10"-> context.resources.getString(R.string.month_10)
            "11" -> context.resources.getString(R.string.month_11)
            "12" -> context.resources.getString(R.string.month_12)
            else -> context.resources.getString(R.string.month_1)
        }

    }

    /**
     * Expects at least "year-month"; the year goes through toInt(), so leading zeros are dropped
     * ("007" prints as 7), and a non-numeric year throws NumberFormatException.
     */
    fun getYearMonthText(context: Context,billMonth:String): String {

        val date =billMonth.split("-")
        // Same month lookup as getMonthText, including the fallback to the first month.
        val realDate = when(date[1]){
            "1" -> context.resources.getString(R.string.month_1)
            "2" -> context.resources.getString(R.string.month_2)
            "3" -> context.resources.getString(R.string.month_3)
            "4" -> context.resources.getString(R.string.month_4)
            "5" -> context.resources.getString(R.string.month_5)
            "6" -> context.resources.getString(R.string.month_6)
            "7" -> context.resources.getString(R.string.month_7)
            "8" -> context.resources.getString(R.string.month_8)
            "9" -> context.resources.getString(R.string.month_9)
            "01" -> context.resources.getString(R.string.month_1)
            "02" -> context.resources.getString(R.string.month_2)
            "03" -> context.resources.getString(R.string.month_3)
            "04" -> context.resources.getString(R.string.month_4)
            "05" -> context.resources.getString(R.string.month_5)
            "06" -> context.resources.getString(R.string.month_6)
            "07" -> context.resources.getString(R.string.month_7)
            "08" -> context.resources.getString(R.string.month_8)
            "09" -> context.resources.getString(R.string.month_9)
            "10"-> context.resources.getString(R.string.month_10)
            "11" -> context.resources.getString(R.string.month_11)
            "12" -> context.resources.getString(R.string.month_12)
            else -> context.resources.getString(R.string.month_1)
        }
        //采用应用设置的语言
        if (!TextUtils.isEmpty(LocaleHelper.getAppLocale().toString())){
            // Matching is by substring on the whole locale string, so the Thai test also catches
            // strings with "TH" only in the country part; Thai, English and the fallback all yield
            // "month year", so only the zh branch changes the result.
            return if (LocaleHelper.getAppLocale().toString().contains("th") || LocaleHelper.getAppLocale().toString().contains("TH")){
                realDate + " " + date[0].toInt()
            }else if (LocaleHelper.getAppLocale().toString().contains("en")){
                realDate + " " + date[0].toInt()
            }else if (LocaleHelper.getAppLocale().toString().contains("zh")){
                "${date[0].toInt()}年$realDate"
            }else{
                realDate + " " + date[0].toInt()
            }
        }else{
            //采用系统语言
            val language = Locale.getDefault().language
            // Locale.getDefault().language is the language code alone and is lowercase, so the
            // "TH" test adds nothing here.
            return if (language.contains("th") || language.contains("TH")){
                realDate + " " + date[0].toInt()
            }else if (language.contains("en")){
                realDate + " " + date[0].toInt()
            }else if (language.contains("zh")){
                "${date[0].toInt()}年$realDate"
            }else{
                // Any other language, including an empty one, gets the month-first layout.
                realDate + " " + date[0].toInt()
            }

        }
    }


    /**
     * Expects "year-month-day"; the year is ignored, the day is parsed with toInt() so "05"
     * becomes 5, and fewer than three parts throws IndexOutOfBoundsException.
     */
    fun getDateText(context: Context,billMonth:String): String {

        val date =billMonth.split("-")
        val realDate = when(date[1]){
            "1" -> context.resources.getString(R.string.month_1)
            "2" -> context.resources.getString(R.string.month_2)
            "3" -> context.resources.getString(R.string.month_3)
            "4" -> context.resources.getString(R.string.month_4)
            "5" -> context.resources.getString(R.string.month_5)
            "6" -> context.resources.getString(R.string.month_6)
            "7" -> context.resources.getString(R.string.month_7)
            "8" -> context.resources.getString(R.string.month_8)
            "9" -> context.resources.getString(R.string.month_9)
            "01" -> context.resources.getString(R.string.month_1)
            "02" -> context.resources.getString(R.string.month_2)
            "03" -> context.resources.getString(R.string.month_3)
            "04" -> context.resources.getString(R.string.month_4)
            "05" -> context.resources.getString(R.string.month_5)
            "06" -> context.resources.getString(R.string.month_6)
            "07" -> context.resources.getString(R.string.month_7)
            "08" -> context.resources.getString(R.string.month_8)
            "09" -> context.resources.getString(R.string.month_9)
            "10"-> context.resources.getString(R.string.month_10)
            "11" -> context.resources.getString(R.string.month_11)
            "12" -> context.resources.getString(R.string.month_12)
            else -> context.resources.getString(R.string.month_1)
        }
        //采用应用设置的语言
        if (!TextUtils.isEmpty(LocaleHelper.getAppLocale().toString())){
            // Branch order matters here because the layouts differ: a locale string such as
            // "en_TH" hits the Thai test first and gets day-first output instead of the English
            // month-first one.
            return if (LocaleHelper.getAppLocale().toString().contains("th") || LocaleHelper.getAppLocale().toString().contains("TH")){
                // Day and month are separated by a tab character, not a space.
                date[2].toInt().toString() + "\t" + realDate
            }else if (LocaleHelper.getAppLocale().toString().contains("en")){
                realDate + "\t" + date[2].toInt()
            }else if (LocaleHelper.getAppLocale().toString().contains("zh")){
                "${realDate}月${date[2].toInt()}日"
            }else{
                date[2].toInt().toString() + "\t" + realDate
            }
        }else{
            //采用系统语言
            val language = Locale.getDefault().language
            // Same choice as above, but driven by the system language code only.
            return if (language.contains("th") || language.contains("TH")){
                date[2].toInt().toString() + "\t" + realDate
            }else if (language.contains("en")){
                realDate + "\t" + date[2].toInt()
            }else if (language.contains("zh")){
                "${realDate}月${date[2].toInt()}日"
            }else{
                date[2].toInt().toString() + "\t" + realDate
            }

        }
    }

}
