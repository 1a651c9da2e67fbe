/*
 * Unchecked exception built only through of(); its toString prints the message after fixed text
 * rather than the class name.
 */
package com.valrevan.gps.bean.exception

class JsonException private constructor(message: String) : RuntimeException(message) {
    override fun toString(): String {
        return "exception msg is $message"
    }

    companion object {
        fun of(message: String): JsonException {
            return JsonException(message)
        }
    }
}
