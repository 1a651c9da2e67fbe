/*
 * Carries a user id and an integer user type, with an optional lang that defaults to null.
 */
package com.valrevan.gps.bean

data class StsUser(
    val lang: String? = null,
    val userId: String,
    val userType: Int
)
