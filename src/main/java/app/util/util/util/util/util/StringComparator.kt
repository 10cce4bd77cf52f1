/*
 * Orders strings by plain String.compareTo, which is case-sensitive and goes by UTF-16 code units.
 */
package app.util.util.util.util.util

import java.util.Comparator

class StringComparator : Comparator<String> {
    override fun compare(str1: String, str2: String): Int {
        return str1.compareTo(str2)
    }
}
