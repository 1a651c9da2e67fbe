package com.valrevan.gps.bean

/**
 * A pet's profile. Every field may be left null: an update sends only the fields it sets.
 * type 32 is a dog and 31 a cat; each length has its unit beside it.
 */
data class PetInfo(
    var id: String? = null,
    var carId: String? = null,
    var name: String? = null,
    var type: Int? = null,
    var breed: String? = null,
    var gender: Int? = null,
    var birth: String? = null,
    var imageUrl: String? = null,
    var weight: String? = null,
    var weightUnit: Int? = null,
    var altitude: String? = null,
    var altitudeUnit: Int? = null,
    var limbs: String? = null,
    var limbsUnit: Int? = null,
    var thorax: String? = null,
    var thoraxUnit: Int? = null,
    var activeTarget: Int? = null
) {
    fun hasWeight(): Boolean = !weight.isNullOrEmpty()

    fun hasBirth(): Boolean = !birth.isNullOrEmpty()

    /** Whether a daily activity target is set. */
    fun hasTarget(): Boolean = (activeTarget ?: 0) > 0
}
