/*
 * Source-retained annotation grouping the integer codes for base and paid service.
 */
package com.valrevan.gps.constant

@Retention(AnnotationRetention.SOURCE)
annotation class ServiceType {
    companion object {
        const val BASE_SERVICE = 0x001
        const val PAY_SERVICE = 0x002
    }
}
