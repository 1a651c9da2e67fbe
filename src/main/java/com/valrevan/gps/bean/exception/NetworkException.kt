/*
 * Unchecked exception pairing an integer code with its message; the private constructor leaves
 * of() as the only way to build one.
 */
package com.valrevan.gps.bean.exception

class NetworkException private constructor(val code: Int, message: String) : RuntimeException(message) {
    override fun toString(): String {
        return "exception code is $code msg is $message"
    }

    companion object {
        fun of(code: Int, message: String): NetworkException {
            return NetworkException(code, message)
        }
    }
}
