/*
 * Holds a vehicle's owner, insurance, registration and repair-shop details as a Parcelable, so it
 * can be passed between Android components.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarInfo(
    val id:Long? = null,
    val carId:Long? = null,
    val ownerName:String? = null,
    val brand:String? = null,
    val insuranceCompany:String? = null,
    val licensePlate:String? = null,
    val model:String? = null,
    val ownerPhone:String? = null,
    val policyNumber:String? = null,
    val registrationDate:String? = null,
    val repairShopAddress:String? = null,
    val repairShopName:String? = null,
    val repairShopPhone:String? = null,
    val vin:String? = null,
    val sceneType:Int? = null
) : Parcelable
