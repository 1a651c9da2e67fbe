/*
 * Receives an account's name and email through onAccountChanged.
 */
package com.valrevan.gps.listener

interface AccountListener {
    fun onAccountChanged(name: String, email: String)
}
