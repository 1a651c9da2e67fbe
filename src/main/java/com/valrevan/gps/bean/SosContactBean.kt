package com.valrevan.gps.bean

/**
 * An emergency (SOS) contact. id stays null until the server has stored the contact; index is its
 * place in the server's list.
 */
data class SosContactBean(
    var name: String = "",
    var contactInformation: String = "",
    var id: String? = null,
    var index: Int = 0
)
