package com.velmebex.express.addressparser

import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.address_lib.getFlashAppDatabaseAddress

/**
 * Working replacement of the address parser's JNI class (its native library "AddressParser" and its data file th.txt
 * are served by no registry): [parse] splits a pasted receiver into the map its callers (AddressIntelligentParser)
 * read — "name", "tel" (a Thai number, dashes dropped, +66 as 0), "postcode" (five digits), "cleanaddr" (the rest)
 * and "addrcode" (the district code, where the app's address library knows the postcode and the text tells one of
 * its districts), empty where the text holds none. The data file path is not read: the address library stands in
 * for it.
 */
object AddressParser {
    private val PHONE = Regex("(?<![\\d+])(?:\\+66-?|0)\\d(?:-?\\d){7,8}(?![\\d-])")
    private val POSTCODE = Regex("(?<!\\d)\\d{5}(?!\\d)")
    private val SEPARATORS = " \t,;:，、"

    @JvmStatic
    fun parse(address: String, options: String?): Map<String, String> {
        val phone = PHONE.find(address)
        val tel = phone?.value?.replace("-", "")?.replace(Regex("^\\+66"), "0") ?: ""
        var rest = if (phone == null) address else address.replaceRange(phone.range, "\n")
        val postcode = POSTCODE.findAll(rest).lastOrNull()
        rest = if (postcode == null) rest else rest.replaceRange(postcode.range, " ")

        // the name: the first line with no digit when the text comes in lines, else the words before the phone,
        // else the leading words with no digit
        val lines = rest.split('\n').map { it.trim(*SEPARATORS.toCharArray()) }
        val nameLine = lines.firstOrNull { it.isNotEmpty() }
        val name = when {
            nameLine != null && nameLine.none(Char::isDigit) && lines.count { it.isNotEmpty() } > 1 -> nameLine
            else -> nameLine?.split(' ', ',')?.map { it.trim() }?.filter { it.isNotEmpty() }
                ?.takeWhile { word -> word.none(Char::isDigit) }?.joinToString(" ") ?: ""
        }
        var detail = lines.joinToString(" ")
        if (name.isNotEmpty()) detail = detail.replaceFirst(Regex(name.split(' ').joinToString("[\\s,]+") { Regex.escape(it) }), " ")
        val cleanaddr = detail.replace(Regex("\\s+"), " ").replace(Regex("\\s+,"), ",").trim(*SEPARATORS.toCharArray())

        val code = postcode?.value?.let { districtCode(it, address) } ?: ""
        return mapOf("name" to name, "tel" to tel, "postcode" to (postcode?.value ?: ""), "cleanaddr" to cleanaddr, "addrcode" to code)
    }

    /** The district of [postcode] in the address library: its only one, or the one whose name [text] tells. */
    private fun districtCode(postcode: String, text: String): String? {
        var items: List<AddressTableItem>? = null
        // the library (Room) takes no query on the main thread, where the paste boxes call
        Thread { items = getFlashAppDatabaseAddress().addressDao().queryByPostalCode(postcode) }.apply { start(); join() }
        val districts = items.orEmpty().filter { it.postal_code == postcode }
        val lower = text.lowercase()
        val told = districts.filter { d -> listOfNotNull(d.district_name, d.district_en_name).any { it.isNotBlank() && lower.contains(it.lowercase()) } }
        return (if (districts.size == 1) districts else told.takeIf { it.size == 1 })?.single()?.district_code
    }
}
