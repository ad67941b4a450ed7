package app.headers

import okhttp3.t_2
import okhttp3.v_2

/**
 * namesAndValues alternates name, value. Names sit at even indices.
 */
class HeaderBuilder {
    lateinit var namesAndValues: ArrayList<String>

    constructor(type: Int) {
        // Type 1 preallocates 20 slots, room for 10 pairs.
        namesAndValues = if (type == 1) {
            ArrayList<String>(20)
        } else {
            ArrayList()
        }
    }

    // Leaves [namesAndValues] to be assigned by the caller.
    constructor()

    /** Adds a header line without any validation. */
    fun addUnchecked(name: String, value: String): Unit {
        namesAndValues.add(name)
        // Only the value is trimmed. The name is stored as given.
        namesAndValues.add(value.trim())
    }

    /**
     * Adds a header with the specified name and value.
     */
    fun add(name: String, value: String): Unit {
        t_2.a(name)
        t_2.b(value, name)
        addUnchecked(name, value)
    }

    fun addLine(line: String): Unit {
        // Searching from index 1 skips a leading colon, so ":path:/a" splits into ":path" and
        // "/a". An empty line throws here.
        val index = line.indexOf(':', 1)


        if (index != -1) {
            val name = line.substring(startIndex = 0, endIndex = index)
            val value = line.substring(startIndex = index + 1)
            addUnchecked(name, value)
        } else if (line.get(0) == ':') {
            // A line that starts with a colon gets an empty name.

            val value: String = line.substring(startIndex = 1)
            addUnchecked("", value)
        } else {
            addUnchecked("", line)
        }
    }

    operator fun get(name: String): String? {
        val list = this.namesAndValues
        // Pairs are walked from last to first, so the most recently added match wins. With size 4,
        // the names at 2 then 0 are checked, ignoring case. An empty list returns null.
        val downTo: IntProgression = (list.size - 2 downTo 0) step 2
        var index = downTo.first
        val last = downTo.last
        val step = downTo.step

        if (if (step >= 0) index <= last else index >= last) {
            while (!name.equals(list[index], ignoreCase = true)) {
                if (index == last) {
                    return null
                } else {
                    index += step
                }
            }

            return list.get(index + 1)
        } else {
            return null
        }
    }

    /**
     * Removes all headers named [name], regardless of value.
     */
    fun removeAll(name: String) {
        val list = this.namesAndValues
        var i = 0

        while (i < list.size) {
            if (name.equals(list[i], ignoreCase = true)) {
                list.removeAt(i) // name
                list.removeAt(i) // value
                // Stepping back 2 cancels the increment below, so the pair that shifted into slot
                // i is checked next.
                i -= 2
            }

            i += 2
        }
    }

    fun build(): v_2 {
        return v_2(namesAndValues.toTypedArray())
    }
}
