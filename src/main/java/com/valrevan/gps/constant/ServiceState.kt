/*
 * Source-only annotation whose companion holds the integer codes for a service's payment and
 * activation states.
 */
package com.valrevan.gps.constant

/**
 * 服务状态
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ServiceState {
    companion object {
        const val PAY_STATE = 1
        const val NOT_PAY_STATE = 2
        const val EXPERIENCE_STATE = 3
        const val EXPIRED_STATE = 4
        const val NOT_ACTIVATION_STATE = 5
    }
}
