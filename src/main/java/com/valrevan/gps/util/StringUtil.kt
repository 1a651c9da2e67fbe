/*
 * Exposes the trimAtPercent String extension under an object-style name.
 */
package com.valrevan.gps.util

object StringUtil {
    fun cutStringWithPercent(template: String): String = template.trimAtPercent()
}
