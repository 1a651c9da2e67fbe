package com.valrevan.gps.friends

import com.valrevan.gps.AppFixture
import com.valrevan.gps.standin.Platform

/**
 * What the friends and trip tests share: accounts of phone users logged in on the platform's stand-in, and their
 * phones' positions through the stand-in's device-side entry.
 */
class PhoneFixture : AppFixture() {
    /** Logs in an account (registering it unless told not to); returns it as the platform holds it. */
    fun logInAccount(email: String, register: Boolean = true): Platform.Account =
        account(logIn(email, register = register))

    /** The phone of the account logged in under login reports where it is. */
    fun phoneAt(login: String, lat: Double, lon: Double) =
        deviceSide("POST", "phone", """{"login":"$login","lat":$lat,"lon":$lon}""")
}
