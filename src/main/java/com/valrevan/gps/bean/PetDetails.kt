package com.valrevan.gps.bean

/** A pet's profile as its info page shows it. */
data class PetDetails(
    var imageUrl: String? = null,
    var name: String? = null,
    var type: String? = null,
    var age: String? = null,
    var weight: String? = null,
    var phone: String? = null
)
