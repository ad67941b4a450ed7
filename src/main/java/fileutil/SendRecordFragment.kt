package fileutil

import java.util.Locale

/** The letter headers of the address lists, sorted by initial as PinyinComparator sorts them. */
object SendRecordFragment {
    /** The header for a name's first character: the character upper-cased. */
    @JvmStatic
    fun getLetter(initial: Char): String = initial.toString().uppercase(Locale.ENGLISH)
}
