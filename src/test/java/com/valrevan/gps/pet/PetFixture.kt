package com.valrevan.gps.pet

import com.valrevan.gps.AppFixture
import com.valrevan.gps.bean.Device

/** What the pet tests add to AppFixture: a pet tracker (scene type 22) that reported and is bound. */
class PetFixture : AppFixture() {
    /** A pet tracker that reported, bound by the logged-in account and selected as the home map does. */
    fun bindPetTracker(imei: String = "860000000000022", machineType: Int = 96): Device =
        bindTracker(imei, machineType, sceneType = 22)
}
